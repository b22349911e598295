/*
 * Builds a Jetpack Compose detail screen for one renovation lead from the detail object observed
 * on the model's mZxDetail LiveData. On first composition it calls the model's initRequest with
 * the base context, then requests the record for mId when one is set. Each new detail value
 * recomposes the whole tree. The result of getStatus() decides which sections appear and which
 * buttons the bottom bar offers. "有效" shows the assignee rows, stage strip, follow-up timeline and
 * a call/complete/create-follow-up bar; "待处理" and "无效" show only basic info plus status-specific
 * buttons that the access flags of the loaded detail switch on. Because the load runs once, mId
 * must be set before getInfo first composes.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.zhuangxiu.entity.JieDian
import com.melmerio.agent.entity.ZxDetailEntity
import com.melmerio.agent.utils.safe

/**
 * Activity on BaseCpActivity that keeps the record id and a captured window position, and defines
 * the composable getInfo that draws the detail page from model data.
 */
class ZxDetailCpActivity : BaseCpActivity() {
    /**
     * Id of the record to load. It is read only once, inside the LaunchedEffect, so a value
     * assigned after getInfo first composes triggers no request. A null value skips the detail
     * request entirely.
     */
    var mId: String? = null
    /**
     * Window-relative top-left corner of the "创建跟进" button. The button's onGloballyPositioned
     * rewrites it on every layout pass. It stays Offset.Zero until that button has been laid out,
     * which happens only in the "有效" state.
     */
    private var textPosition: Offset = Offset.Zero

    // Detail page: basic info, renovation stage, follow-up records and the bottom action bar.
    @Composable
    fun getInfo() {
        // Delegated read of the LiveData. detail is null until the first value arrives, so every
        // field below is reached through ?. and a fallback value is given for the loading state.
        val detail by getMModel().mZxDetail.observeAsState()
        val scrollState= rememberLazyListState()

        // Keyed on Unit, so the effect runs once when getInfo enters composition. Recompositions
        // caused by new detail values do not restart it, which means the request is sent once per
        // entry into composition.
        LaunchedEffect(Unit) {
            // initRequest runs before getZxDetail in the same coroutine, so the detail load always
            // comes after the model's setup with the base context.
            getMModel().initRequest(baseContext)
            // When mId is null, only initRequest runs, and detail keeps whatever value the
            // LiveData already holds.
            mId?.let {
                getMModel().getZxDetail(it)
            }
        }

        // The full-size Surface is transparent, so whatever lies behind the composable shows
        // through around the white content.
        Surface(modifier = Modifier.fillMaxSize()
                ,color = colorResource(id = R.color.transparent)) {
                // The outer column scrolls the title, the detail body and the bottom bar as one
                // unit. The bottom bar is its last child, placed below the inner body.
                Column(modifier = Modifier
                    .padding(top = 0.dp)
                    .background(colorResource(id = R.color.transparent))
                    .verticalScroll(rememberScrollState()),
                ) {
                    // The title is chosen from the status. "有效" gives "装修详情", and any other value
                    // returned by getStatus gives "客户详情".
                    createTileRow(if(getStatus()=="有效") "装修详情" else  "客户详情")

                    // White inner body. weight(1f) gives it the height left in the outer column
                    // after the title and the bottom bar, and its own scroll state scrolls the
                    // details.
                    Column(modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .background(colorResource(id = R.color.white))
                        .pointerInput(Unit) {
                        }
                        .verticalScroll(rememberScrollState())
                    ) {

                        // 8dp bands in the bg1 colour separate the sections. The white Dividers of
                        // 8–12dp serve only as vertical spacers.
                        Divider(color = colorResource(id = R.color.bg1), modifier = Modifier
                            .fillMaxWidth()
                            .height(8.dp))
                        // Header row. The name takes all free width through weight(1f), which
                        // pushes the arrow icon, when present, to the right edge.
                        Row(modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 6.dp)
                            .pointerInput(Unit) {
                            },
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start) {
                            // Customer name in 18sp bold, with "--" handed to safe as the fallback
                            // for the time before the detail loads or when the name is missing.
                            createStyledText3(safe(detail?.basic?.name,"--"),18.sp, colorResource(id = R.color.black),
                                fontWeight = FontWeight.Bold, modifier = Modifier
                                    .weight(1f)
                                    .wrapContentHeight(), textAlign = TextAlign.Left)
                            // The arrow icon appears only for the "有效" status. The if has no
                            // braces, so it governs just the createImage call.
                            if (getStatus()=="有效")
                            createImage(painter = painterResource(id =R.mipmap.go),width = 16.dp,height=16.dp,
                                padding = PaddingValues(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp))
                        }
                        // Each row holds two label/value pairs. The labels are fixed captions, and
                        // every value goes through safe with "--" as the fallback.
                        DetailRowCommon26("客户状态",safe(detail?.basic?.status,"--"),"是否购房", safe(detail?.basic?.type,"--"))
                        // The _zh fields are passed on as they arrive in the entity, with no
                        // formatting done here.
                        DetailRowCommon26("购置小区",safe(detail?.basic?.community,"--"),"房屋户型", safe(detail?.basic?.room_zh,"--"))
                        // Area and style follow the same two-pair layout and the same "--"
                        // fallback.
                        DetailRowCommon26("房屋面积",safe(detail?.basic?.area_zh,"--"),"装修风格", safe(detail?.basic?.style,"--"))
                        // Both budget values are shown as ready-made strings from the entity; no
                        // arithmetic is done on them here.
                        DetailRowCommon26("半包预算",safe(detail?.basic?.part_budget_zh,"--"),"全部预算", safe(detail?.basic?.all_budget_zh,"--"))
                        // The remark takes a single-pair row, so one label sits beside a value
                        // that can run wide.
                        DetailRowCommon366("备注", safe(detail?.basic?.remark,"--"))
                        // White spacer that closes the basic-info block for every status.
                        Divider(color=colorResource(id = R.color.white), modifier = Modifier
                            .fillMaxWidth()
                            .height(12.dp))
                        // Everything inside this block is drawn only for "有效". Other statuses end
                        // the body after the basic info and the filler band below.
                        if (getStatus()=="有效"){
                            // Grey band that separates the basic info from the assignee rows.
                            Divider(color=colorResource(id = R.color.bg1), modifier = Modifier
                                .fillMaxWidth()
                                .height(8.dp))
                            // White spacer above the assignee rows.
                            Divider(color=colorResource(id = R.color.white), modifier = Modifier
                                .fillMaxWidth()
                                .height(12.dp))
                            // Both assignee rows are drawn only when access.update_so is non-null,
                            // and its value is passed into the row. The two calls differ only in
                            // label, name field and the trailing "1"/"2" argument.
                            detail?.access?.update_so?.let {
                                // Designer row, showing agent_zh with "--" as the fallback.
                                DetailRowCommon367("设计师", safe(detail?.basic?.agent_zh,"--"), it,"1")
                            }
                            // Same guard as the row above, so either both assignee rows appear or
                            // neither does.
                            detail?.access?.update_so?.let {
                                // Reporter row, showing report_zh with "--" as the fallback.
                                DetailRowCommon367("报备人", safe(detail?.basic?.report_zh,"--"),it ,"2")
                            }
                            // Grey band that closes the assignee section.
                            Divider(color=colorResource(id = R.color.bg1), modifier = Modifier
                                .fillMaxWidth()
                                .height(8.dp))
                            // White spacer above the stage heading.
                            Divider(color=colorResource(id = R.color.white), modifier = Modifier
                                .fillMaxWidth()
                                .height(12.dp))
                            // Stage section heading, left aligned and indented 12dp to match the
                            // rows above.
                            createStyledText3("装修阶段",18.sp, colorResource(id = R.color.black),
                                fontWeight = FontWeight.Bold, modifier = Modifier
                                    .padding(start = 12.dp)
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                , textAlign = TextAlign.Left)
                            // Small white gap between the heading and the stage strip.
                            Divider(color=colorResource(id = R.color.white), modifier = Modifier
                                .fillMaxWidth()
                                .height(8.dp))
                            // stage carries the ordered steps and activeIndex, which marks how far
                            // the renovation has progressed.
                            val list = detail?.stage

                            // The strip is drawn only for a non-null, non-empty steps list. A
                            // missing stage, an empty list or a detail that has not loaded yet
                            // falls through to the "暂无数据" text.
                            if (list != null && list.steps != null && list.steps.size > 0) {
                                // A fresh list is built on every recomposition, so the selection
                                // always reflects the current activeIndex.
                                val list2 = mutableListOf<JieDian>()
                                // Steps are mapped one-to-one, in order, so position in list2
                                // matches position in steps.
                                list.steps?.forEachIndexed { index, it ->
                                    val jie = JieDian()
                                    // Each step value is carried into its JieDian unchanged.
                                    jie.jieduan = it
                                    // Steps up to and including activeIndex are marked selected.
                                    // For example, 5 steps with activeIndex 2 select indices 0, 1
                                    // and 2 and leave 3 and 4 unselected. A negative index selects
                                    // none, and any index at or past the last step selects all.
                                    // activeIndex is force-unwrapped, so a non-empty steps list
                                    // requires it to be present.
                                    jie.isSelected = index <= list.activeIndex!!

                                    // Appending in forEachIndexed order keeps the original step
                                    // order.
                                    list2.add(jie)
                                }
                                // The complete list goes to ScrollableTextRow in one call, after
                                // all entries have been built.
                                ScrollableTextRow(list = list2)
                                // The white spacer and grey band are added only under a drawn
                                // strip; the empty case goes straight to the spacer below.
                                Divider(
                                    color = colorResource(id = R.color.white),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(12.dp)
                                )
                                // Grey band that closes the stage section when steps exist.
                                Divider(
                                    color = colorResource(id = R.color.bg1),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(8.dp)
                                )
                            } else {
                                // Centred placeholder shown whenever the stage strip is not drawn.
                                createStyledText3(
                                    "暂无数据",
                                    14.sp,
                                    colorResource(id = R.color.txtcolor2),
                                    fontWeight = FontWeight.Normal,
                                    modifier = Modifier
                                        .padding(start = 12.dp)
                                        .fillMaxWidth()
                                        .wrapContentHeight(),
                                    textAlign = TextAlign.Center
                                )
                            }
                            // White spacer above the follow-up heading, shared by both stage
                            // branches.
                            Divider(color=colorResource(id = R.color.white), modifier = Modifier
                                .fillMaxWidth()
                                .height(12.dp))
                            // Follow-up records heading, styled the same as the stage heading.
                            createStyledText3("跟进记录",18.sp, colorResource(id = R.color.black),
                                fontWeight = FontWeight.Bold, modifier = Modifier
                                    .padding(start = 12.dp)
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                , textAlign = TextAlign.Left)
                            // Container for the vertical timeline of follow-up steps.
                            Column(modifier=Modifier.background(colorResource(id = R.color.white)).fillMaxSize()){
                                // The condition is true only for a non-empty steps list. A null
                                // trace, null steps or an empty list leads to the "暂无数据" text in
                                // the else branch.
                                if (detail?.trace?.steps?.isNotEmpty() == true && (detail?.trace?.steps?.size?:0) > 0){
                                    // One timeline row is drawn per trace step, and the index i
                                    // decides which connector segments that row gets.
                                    detail?.trace?.steps?.forEachIndexed { i, s ->
                                        Row (modifier =Modifier.fillMaxWidth().height(IntrinsicSize.Max)){
                                            // Left rail column. fillMaxHeight, combined with the
                                            // Row's IntrinsicSize.Max height, makes the rail as
                                            // tall as the step's content column. That lets the
                                            // line below the dot run down to the next row.
                                            Column(modifier=Modifier
                                                .wrapContentWidth()
                                                .fillMaxHeight()
                                                .padding(start = 12.dp, end = 12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                                                // Segment above the dot: coloured for every step but
                                                // the first, transparent for the first. The dot
                                                // therefore sits 25dp down in every row, while the
                                                // line visibly starts at the first dot.
                                                if (i!=0) Divider(color=colorResource(id = R.color.dhzjcolor), modifier = Modifier
                                                    .width(1.dp)
                                                    .height(25.dp))
                                                else Divider(color=colorResource(id = R.color.transparent), modifier = Modifier
                                                    .width(1.dp)
                                                    .height(25.dp))
                                                // 10dp round dot in the timeline colour, drawn
                                                // between the two connector segments.
                                                Box(modifier =Modifier
                                                    .width(10.dp)
                                                    .height(10.dp)
                                                    .clip(CircleShape)
                                                    .background(
                                                        colorResource(id = R.color.dhzjcolor)
                                                    ))
                                                // Segment below the dot fills the rest of the row
                                                // and is left out on the last step, so the line ends
                                                // at the final dot. For example, with 3 steps the
                                                // bound is 2: i=0 and i=1 draw it, i=2 does not.
                                                if (i<(detail?.trace?.steps?.size?:0)-1) Divider(color=colorResource(id = R.color.dhzjcolor), modifier = Modifier
                                                    .width(1.dp)
                                                    .fillMaxHeight())
                                            }
                                            // Content column for one step, which takes the width
                                            // left after the rail.
                                            Column (modifier=Modifier
                                                .fillMaxWidth()
                                                .padding(top = 15.dp, end = 20.dp)
                                                .background(colorResource(id = R.color.white))
                                                .wrapContentHeight()
                                                .pointerInput(Unit) {
                                                }
                                            )
                                            {
                                                // Title row. When the step has no traces, the "暂无跟进"
                                                // note sits next to the title.
                                                Row(modifier = Modifier
                                                    .fillMaxWidth()
                                                    .wrapContentHeight(),
                                                    verticalAlignment = Alignment.CenterVertically) {
                                                    // Step title, with an empty string as the fallback
                                                    // so a missing title leaves a blank rather than a
                                                    // dash.
                                                    createStyledText2(safe(s.title,""),14.sp, colorResource(id = R.color.black),
                                                        modifier = Modifier
                                                            .wrapContentSize()
                                                            .padding(top = 10.dp))
                                                    // isNullOrEmpty treats a null list and an empty list
                                                    // the same way.
                                                    if (s.traces.isNullOrEmpty()) {
                                                        // Note placed beside the title on the same centred
                                                        // row, taking the remaining width.
                                                        createStyledText2(
                                                            "暂无跟进",
                                                            14.sp,
                                                            colorResource(id = R.color.txtcolor2),
                                                            modifier = Modifier
                                                                .fillMaxWidth()
                                                                .wrapContentHeight()
                                                                .padding(start = 6.dp, top = 8.dp, bottom = 0.dp),
                                                            textAlign = TextAlign.Left
                                                        )
                                                    }
                                                }
                                                // Holds the trace cards for this step, stacked below
                                                // the title row.
                                                Column(modifier = Modifier
                                                    .fillMaxWidth()
                                                    .wrapContentHeight()) {
                                                    // This check is the complement of the one beside the
                                                    // title, so exactly one of the note or the cards
                                                    // appears.
                                                    if (!s.traces.isNullOrEmpty()) {
                                                        // The !! is guarded by the isNullOrEmpty check just
                                                        // above. Each trace becomes one rounded card.
                                                        s.traces!!.forEach {
                                                            // Modifier order matters here. The outer padding
                                                            // makes the 6dp gap between cards, the background is
                                                            // painted after it, and the inner padding insets the
                                                            // text inside the grey area.
                                                            Column(
                                                                modifier = Modifier
                                                                    .padding(top = 6.dp)
                                                                    .fillMaxWidth()
                                                                    .wrapContentHeight()
                                                                    .background(
                                                                        colorResource(id = R.color.bg1),
                                                                        RoundedCornerShape(4.dp)
                                                                    )
                                                                    .padding(
                                                                        start = 12.dp,
                                                                        top = 6.dp,
                                                                        end = 12.dp
                                                                    )
                                                            ) {
                                                                // Row for the follow-up text itself.
                                                                Row(modifier = Modifier
                                                                    .fillMaxWidth()
                                                                    .wrapContentHeight()){
                                                                    // The only child of its row, so weight(3f) stretches
                                                                    // it to the full width and the content wraps there.
                                                                    createStyledText2(
                                                                        safe(it.content, ""),
                                                                        14.sp,
                                                                        colorResource(id = R.color.black2),
                                                                        modifier = Modifier
                                                                            .weight(3f)
                                                                            .wrapContentHeight()
                                                                            .padding(top = 0.dp),
                                                                        textAlign = TextAlign.Left
                                                                    )
                                                                }
                                                                // Row pairing the "跟进人:" label with the agent name.
                                                                Row(modifier = Modifier
                                                                    .fillMaxWidth()
                                                                    .wrapContentHeight()
                                                                    .padding(top = 0.dp)){
                                                                    // Labels use weight 1.1f and values 3f. The label
                                                                    // therefore takes 1.1/4.1, about 27% of the width,
                                                                    // in every row, which keeps the values aligned in
                                                                    // one column.
                                                                    createStyledText2(
                                                                        "跟进人:",
                                                                        14.sp,
                                                                        colorResource(id = R.color.txtcolor2),
                                                                        modifier = Modifier
                                                                            .weight(1.1f)
                                                                            .wrapContentHeight()
                                                                            .padding(top = 0.dp),
                                                                        textAlign = TextAlign.Left
                                                                    )
                                                                    // Follow-up person's name, with an empty string when
                                                                    // the agent or the name is missing.
                                                                    createStyledText2(
                                                                        safe(it.agent?.name, ""),
                                                                        14.sp,
                                                                        colorResource(id = R.color.txtcolor2),
                                                                        modifier = Modifier
                                                                            .weight(3f)
                                                                            .wrapContentHeight()
                                                                            .padding(top = 0.dp),
                                                                        textAlign = TextAlign.Left
                                                                    )
                                                                }
                                                                // Time row; its 3dp bottom padding ends the card
                                                                // when there are no attachments.
                                                                Row(modifier = Modifier
                                                                    .fillMaxWidth()
                                                                    .wrapContentHeight()
                                                                    .padding(top = 0.dp, bottom = 3.dp)){
                                                                    // Label sized with the same 1.1f weight as the row
                                                                    // above, so the columns line up.
                                                                    createStyledText2(
                                                                        "跟进时间:",
                                                                        14.sp,
                                                                        colorResource(id = R.color.txtcolor2),
                                                                        modifier = Modifier
                                                                            .weight(1.1f)
                                                                            .wrapContentHeight()
                                                                            .padding(top = 0.dp),
                                                                        textAlign = TextAlign.Left
                                                                    )
                                                                    // created_at is shown exactly as the entity holds
                                                                    // it, with no date formatting done here.
                                                                    createStyledText2(
                                                                        safe(it.created_at, ""),
                                                                        14.sp,
                                                                        colorResource(id = R.color.txtcolor2),
                                                                        modifier = Modifier
                                                                            .weight(3f)
                                                                            .wrapContentHeight()
                                                                            .padding(top = 0.dp),
                                                                        textAlign = TextAlign.Left
                                                                    )
                                                                }
                                                                // The attachments row appears only for a non-null,
                                                                // non-empty attachment list.
                                                                if (! it.attachment.isNullOrEmpty()){
                                                                    // Extra 6dp bottom padding below the image grid
                                                                    // closes cards that have attachments.
                                                                    Row(modifier = Modifier
                                                                        .fillMaxWidth()
                                                                        .wrapContentHeight()
                                                                        .padding(top = 0.dp, bottom = 6.dp)){
                                                                        // The label keeps its natural size, and the grid
                                                                        // sits to its right.
                                                                        createStyledText2("附件:",14.sp, colorResource(id = R.color.txtcolor2),
                                                                            modifier = Modifier
                                                                                .wrapContentSize()
                                                                                .padding(
                                                                                    top = 0.dp
                                                                                ))
                                                                        // The attachment list goes to DisplayImageGrid1
                                                                        // after a cast to MutableList<ZxDetailEntity.Pics>.
                                                                        DisplayImageGrid1(it.attachment as MutableList<ZxDetailEntity.Pics>)
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // Thin transparent divider that ends each step's
                                                // content column and adds 2dp of space.
                                                Divider(color=colorResource(id = R.color.transparent), modifier = Modifier
                                                    .padding(top = 2.dp)
                                                    .fillMaxWidth()
                                                    .height(.2.dp))
                                            }

                                        }

                                    }
                                }else
                                    createStyledText2("暂无数据",14.sp, colorResource(id = R.color.txtcolor2),
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .wrapContentHeight()
                                            .padding(top = 20.dp, bottom = 20.dp)
                                        ,textAlign = TextAlign.Center)

                            }
                        }

                        // The weight(1f) band takes whatever height the inner column leaves after
                        // its content, so short pages are filled with bg1 below the last section.
                        Divider(color=colorResource(id = R.color.bg1), modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f))

                    }

                    // Bottom bar. "有效" gets the call/complete/create-follow-up bar; every other
                    // status gets the status-button row, which may end up empty.
                    if (getStatus()=="有效")
                        // Bottom padding equals the navigation-bar inset so the bar sits above the
                        // system navigation bar. The bar is centred horizontally in the outer
                        // column.
                        Row(modifier = Modifier
                            .padding(bottom = WindowInsets.navigationBars.asPaddingValues()
                                .calculateBottomPadding())
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                            .background(colorResource(id = R.color.white))
                            .align(Alignment.CenterHorizontally)){
                            // Call action with fixed 16dp side padding, placed at the left of the
                            // bar.
                            Column(modifier = Modifier
                                .wrapContentSize()
                                .padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 0.dp)
                                .align(Alignment.CenterVertically)
                                .pointerInput(Unit) {
                                }) {
                                // 18dp phone icon above its caption.
                                Image(painter = painterResource(id = R.mipmap.phone01), contentDescription = null,
                                    modifier = Modifier
                                        .height(18.dp)
                                        .width(18.dp))
                                // 11sp caption in textc under the icon.
                                Text("电话",
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .padding(top = 1.dp),
                                    color = colorResource(id = R.color.textc),
                                    fontSize = 11.sp)
                            }
                            // The completion toggle appears only when access.close_so is true.
                            // Both false and null hide it.
                            if (detail?.access?.close_so == true) {
                                // Same column layout as the call action, but with less padding on
                                // its left side.
                                Column(modifier = Modifier
                                    .wrapContentSize()
                                    .padding(start = 6.dp, top = 6.dp, end = 16.dp, bottom = 0.dp)
                                    .align(Alignment.CenterVertically)
                                    .pointerInput(Unit) {
                                    }, horizontalAlignment = Alignment.CenterHorizontally) {
                                    // Icon and caption both follow basic.is_close. "1" shows
                                    // huifu1 with "取消竣工"; any other value, including null, shows
                                    // jiaofu with "已经竣工".
                                    Image(painter = if (detail?.basic?.is_close == "1") painterResource(id = R.mipmap.huifu1)
                                        else painterResource(id = R.mipmap.jiaofu), contentDescription = null,
                                        modifier = Modifier
                                            .height(18.dp)
                                            .width(18.dp))
                                    // Caption chosen by the same is_close check as the icon, so
                                    // the two always match.
                                    Text(if (detail?.basic?.is_close == "1") "取消竣工" else "已经竣工",
                                        modifier = Modifier
                                            .wrapContentSize()
                                            .padding(top = 1.dp),
                                        color = colorResource(id = R.color.textc),
                                        fontSize = 11.sp)
                                }
                            }
                            // The create-follow-up button is the only weighted child, so weight
                            // 1.6f lets it take all the width the icon columns leave.
                            // onGloballyPositioned stores its window position in textPosition on
                            // every layout.
                            Text("创建跟进",
                                modifier = Modifier
                                    .weight(1.6f)
                                    .wrapContentHeight()
                                    .padding(start = 0.dp, top = 12.dp, end = 12.dp, bottom = 12.dp)
                                    .background(
                                        colorResource(id = R.color.dhzjcolor),
                                        RoundedCornerShape(4.dp)
                                    )
                                    .padding(start = 12.dp, top = 10.dp, end = 12.dp, bottom = 10.dp)
                                    .onGloballyPositioned { layoutCoordinates ->
                                        textPosition = layoutCoordinates.positionInWindow()
                                    }
                                    .align(Alignment.CenterVertically)
                                    .pointerInput(Unit) {
                                    },
                                color = colorResource(id = R.color.white),
                                fontSize = 16.sp,
                                textAlign = TextAlign.Center
                            )
                        }
                    else Row(modifier = Modifier
                        .padding(bottom = WindowInsets.navigationBars.asPaddingValues()
                            .calculateBottomPadding())
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                        .background(colorResource(id = R.color.white))
                        .align(Alignment.CenterHorizontally)){
                        // Shown for "待处理" only when access.invalid is true. It is the red button,
                        // placed first.
                        if (getStatus()=="待处理" && detail?.access?.invalid == true) Text("无效",
                            modifier = Modifier
                                .weight(1.6f)
                                .wrapContentHeight()
                                .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 12.dp)
                                .background(
                                    colorResource(id = R.color.wb_red6),
                                    RoundedCornerShape(4.dp)
                                )
                                .padding(start = 12.dp, top = 10.dp, end = 12.dp, bottom = 10.dp)
                                .align(Alignment.CenterVertically)
                                .pointerInput(Unit) {
                                },
                            color = colorResource(id = R.color.white),
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center
                        )
                        // Shown for "待处理" only when access.valid is true. When both flags are
                        // true, the two buttons split the width equally because each has weight
                        // 1.6f.
                        if (getStatus()=="待处理" && detail?.access?.valid == true) Text("有效",
                            modifier = Modifier
                                .weight(1.6f)
                                .wrapContentHeight()
                                .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 12.dp)
                                .background(
                                    colorResource(id = R.color.dhzjcolor),
                                    RoundedCornerShape(4.dp)
                                )
                                .padding(start = 12.dp, top = 10.dp, end = 12.dp, bottom = 10.dp)
                                .align(Alignment.CenterVertically)
                                .pointerInput(Unit) {
                                },
                            color = colorResource(id = R.color.white),
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center
                        )
                        // Reached only for "无效" with access.delete set. If no condition in this
                        // row holds, the bar is an empty white strip padded above the navigation
                        // bar.
                        if (getStatus()=="无效" && detail?.access?.delete == true) Text("删除",
                            modifier = Modifier
                                .weight(1.6f)
                                .wrapContentHeight()
                                .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 12.dp)
                                .background(
                                    colorResource(id = R.color.f10),
                                    RoundedCornerShape(4.dp)
                                )
                                .padding(start = 12.dp, top = 10.dp, end = 12.dp, bottom = 10.dp)
                                .align(Alignment.CenterVertically)
                                .pointerInput(Unit) {
                                },
                            color = colorResource(id = R.color.wb_red6),
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }

        }
    }
}
