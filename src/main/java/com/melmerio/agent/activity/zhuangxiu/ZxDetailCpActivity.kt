/*
 * Runs a Compose detail screen that takes an "id" and "status" from the launching intent and keeps
 * the status in Compose state. getData fills that state before setContent, then observes
 * mModel.mZxDetail, so each fetched entity replaces the cached entity and status. Several result
 * launchers handle child screens: on result code 1 they refetch details through mModel.getZxDetail
 * or call mModel.editAgent. After a successful change the screen calls setResult(1), so its own
 * caller learns something changed. The older onActivityResult override handles the same kinds of
 * results for screens started by request code.
 */
package com.melmerio.agent.activity.zhuangxiu

import android.content.Intent
import android.os.Bundle
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.colorResource
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.activity.zhuangxiu.entity.ZxGjList
import com.melmerio.agent.activity.zhuangxiu.model.ZxModel
import com.melmerio.agent.entity.ZxDetailEntity
import com.melmerio.agent.http.ZxRequest
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.utils.safe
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.activity.zhuangxiu.entity.JieDian
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.melmerio.agent.activity.KeyImgActivty
import com.melmerio.agent.entity.ZxOptionEntity
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import java.io.IOException
import java.util.ArrayList
import okhttp3.Call
import androidx.compose.foundation.horizontalScroll
import android.app.Activity
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.melmerio.agent.BuildConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.runtime.remember
import android.content.Context
import androidx.compose.ui.text.style.TextOverflow

class ZxDetailCpActivity : BaseCpActivity() {

    private var phone: TextView? = null
    private var  mobilePopupWindow1:PopupWindow? = null

    private var zxDetailEntity: ZxDetailEntity? = null

    private var zxRequest: ZxRequest? = null
    /**
     * Built on first access, which is the observe call in getData, so one model instance serves
     * every launcher and refetch.
     */
    internal val  mModel:ZxModel by lazy {
       return@lazy ZxModel()
    }
    /**
     * Compose state holder: any composable that read it through getStatus recomposes when it is
     * written; it holds "" until getData runs.
     */
    internal val status: MutableState<String?> = mutableStateOf("")

    /**
     * Null when the intent has no "id" extra; the mId?.let refreshes are then skipped.
     */
    internal var mId: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContent so mId and status already hold the intent values at the first
        // composition.
        getData()
        setContent {
            MyApplicationTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(id = R.color.transparent)
                ) {
                    // Reading status here subscribes this Surface content to recomposition on
                    // every status change.
                    LogUtil.i("wangbo","stauts11="+getStatus())
                    getInfo()
                }
            }
          }
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts, as the result API requires; any result code other than 1 is ignored.
     */
    val launcher = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == 1) {
            mId?.let {
                mModel.getZxDetail(it)
            }
        }

    }

    private fun getData() {

        zxRequest = ZxRequest(mContext)
        this.mId = intent.getStringExtra("id")
        status.value = intent.getStringExtra("status")
        // Bound to this activity's lifecycle; a null entity or a missing basic sets status to
        // null, which replaces the intent value.
        mModel.mZxDetail.observe(this) { entity: ZxDetailEntity? ->
            zxDetailEntity = entity
            status.value = entity?.basic?.status
        }
    }

    fun getStatus(): String? {
        return status.value
    }

    private fun setStatus(value: String?) {
        status.value = value
    }



    /**
     * Reads "agent_id" from the picked result, shows progress and calls editAgent with "agent";
     * the callback hides progress, shows msg, and on success reports 1 upward and refetches.
     */
    val launcher1 = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == 1) {
            val data = result.data
            if (data != null) {
                val agentId = data.getStringExtra("agent_id")
                showProgressDialog()
                mModel.editAgent(mId!!, agentId!!,"agent",
                    { onSuccess, msg ->
                        hideProgressDialog()
                        AlertToast(msg)
                        if (onSuccess) {
                            setResult(1)
                            mId?.let {
                                mModel.getZxDetail(it)
                            }
                        }

                    })
            }
        }

    }


    /**
     * Same flow as launcher1, but editAgent receives "report" as its third argument.
     */
    val launcher2 = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == 1) {
            val data = result.data
            if (data != null) {
                val agentId = data.getStringExtra("agent_id")
                showProgressDialog()
                mModel.editAgent(mId!!, agentId!!,"report",
                    { onSuccess, msg ->
                        hideProgressDialog()
                        AlertToast(msg)
                        if (onSuccess) {
                            setResult(1)
                            mId?.let {
                                mModel.getZxDetail(it)
                            }
                        }

                    })
            }
        }

    }



    /**
     * Copies the returned "str" extra into et_reason.
     */
    val launcher3 = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == 1) {
            val data = result.data
            if (data != null) {
              val string = data.getStringExtra("str")
                et_reason!!.setText(string)
            }
        }

    }

    var textPosition: Offset = Offset.Zero

    var listItems: MutableList<ZxGjList.GjDatas> = ArrayList()



    /**
     * Legacy request-code path: 16 refetches only when resultCode is 1, 100 only passes 1 upward,
     * 666 refetches whatever the result code, and 68 mirrors launcher3.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            16 -> {
                if (resultCode == 1) {
                    setResult(1)
                    mModel.getZxDetail(mId.safe())
                }
            }

            100 -> {
                if (resultCode == 1) {
                    setResult(1)
                }
            }
            666 -> {
                setResult(1)
                mModel.getZxDetail(mId.safe())
            }
            68 -> {
                if (resultCode == 1) {
                    if (data != null) {
                        val string = data.getStringExtra("str")
                        et_reason?.setText(string)
                    }
                }
            }
        }
    }

    // Detail page: basic info, renovation stage, follow-up records and the bottom action bar.
    @Composable
    fun getInfo() {
        // Delegated read of the LiveData. detail is null until the first value arrives, so every
        // field below is reached through ?. and a fallback value is given for the loading state.
        val detail by mModel.mZxDetail.observeAsState()
        val scrollState= rememberLazyListState()

        // Keyed on Unit, so the effect runs once when getInfo enters composition. Recompositions
        // caused by new detail values do not restart it, which means the request is sent once per
        // entry into composition.
        LaunchedEffect(Unit) {
            // initRequest runs before getZxDetail in the same coroutine, so the detail load always
            // comes after the model's setup with the base context.
            mModel.initRequest(baseContext)
            // When mId is null, only initRequest runs, and detail keeps whatever value the
            // LiveData already holds.
            mId?.let {
                mModel.getZxDetail(it)
            }
        }

        // The full-size Surface is transparent, so whatever lies behind the composable shows
        // through around the white content.
        Surface(modifier = Modifier.fillMaxSize()
                ,color = colorResource(id = R.color.transparent)) {
                // The outer column stacks the title, the detail body and the bottom bar. The
                // bottom bar is its last child, placed below the inner body.
                Column(modifier = Modifier
                    .padding(top = 0.dp)
                    .background(colorResource(id = R.color.transparent))
                    .fillMaxSize(),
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
                                GetInfoEditTapHandler(this@ZxDetailCpActivity, kotlin.jvm.internal.Ref.ObjectRef<androidx.compose.runtime.State<ZxDetailEntity?>>().apply {
                                    element = object : androidx.compose.runtime.State<ZxDetailEntity?> { override val value get() = mModel.mZxDetail.value } }).invoke(this)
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
                            createImage(res = painterResource(id =R.mipmap.go),width = 16.dp,height=16.dp,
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
                                ScrollableTextRow(textList = list2)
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
                                    GetInfoMobileTapHandler(this@ZxDetailCpActivity, kotlin.jvm.internal.Ref.ObjectRef<androidx.compose.runtime.State<ZxDetailEntity?>>().apply {
                                        element = object : androidx.compose.runtime.State<ZxDetailEntity?> { override val value get() = mModel.mZxDetail.value } }).invoke(this)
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
                                        GetInfoCancelTapHandler(this@ZxDetailCpActivity, kotlin.jvm.internal.Ref.ObjectRef<androidx.compose.runtime.State<ZxDetailEntity?>>().apply {
                                        element = object : androidx.compose.runtime.State<ZxDetailEntity?> { override val value get() = mModel.mZxDetail.value } }).invoke(this)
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
                                        GetInfoTraceTapHandler(kotlin.jvm.internal.Ref.ObjectRef<androidx.compose.runtime.State<ZxDetailEntity?>>().apply {
                                            element = object : androidx.compose.runtime.State<ZxDetailEntity?> { override val value get() = mModel.mZxDetail.value } }, this@ZxDetailCpActivity).invoke(this)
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
                                .pointerInput(Unit) { GetInfoInvalidTapHandler(this@ZxDetailCpActivity).invoke(this) },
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
                                .pointerInput(Unit) { GetInfoValidTapHandler(this@ZxDetailCpActivity).invoke(this) },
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
                                .pointerInput(Unit) { GetInfoDeleteTapHandler(this@ZxDetailCpActivity).invoke(this) },
                            color = colorResource(id = R.color.wb_red6),
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }

        }
    }

    fun showMobilePop1(mobile: String?) {
        val view = layoutInflater.inflate(R.layout.popwindow_zx_mobile, null, false)
        val popCancell = view.findViewById<ImageView>(R.id.cancle)
        val popBlank = view.findViewById<View>(R.id.blank)
        phone = view.findViewById<TextView>(R.id.phone)
        val see: ImageView = view.findViewById<ImageView>(R.id.see)
        val call: ImageView = view.findViewById<ImageView>(R.id.call)
        // Shows the number passed in until a view request replaces it.
        phone!!.setText(mobile)
        see.setOnClickListener(View.OnClickListener { getMobile("view") })
        call.setOnClickListener(View.OnClickListener { getMobile("call") })
        val clickListener: View.OnClickListener = View.OnClickListener { hideMobilePop1() }
        popCancell.setOnClickListener(clickListener)
        popBlank.setOnClickListener(clickListener)
        // Full-screen and focusable, so the blank view covers the screen and tapping it closes the
        // popup.
        mobilePopupWindow1 = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        mobilePopupWindow1!!.setAnimationStyle(R.style.AnimationPop)
        mobilePopupWindow1!!.setBackgroundDrawable(BitmapDrawable())
        mobilePopupWindow1!!.setFocusable(true)
        mobilePopupWindow1!!.setClippingEnabled(false)
        // Anchored to the decor view at bottom center with no offset.
        mobilePopupWindow1!!.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    /**
     * @param type 显示/拨打
     */
    private fun getMobile(type: String) {
        // The callback hides the progress dialog on success and failure alike, and a failed call
        // shows a toast.
        zxRequest!!.getPhone(mId, type, ZxOptionEntity::class.java, object : OkHttpCallback<ZxOptionEntity> {
            override fun onResponse(httpResponse: HttpResponse<ZxOptionEntity>?) {
                hideProgressDialog()
                // Only HTTP 200 acts. A type of "view" updates the text, and any other value, such
                // as "call", opens the dialer.
                if (httpResponse!!.response.code() == 200) {
                    if (type.equals("view")) {
                        phone!!.setText(httpResponse.result!!.mobile)
                    } else {
                        var intent: Intent = Intent(Intent.ACTION_DIAL)
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call.
                        intent.setData(Uri.parse("tel:" + httpResponse.result!!.mobile))
                        startActivity(intent)
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                hideProgressDialog()
                AlertToast("获取号码失败")
            }
        })
    }

    private fun hideMobilePop1() {
        // Returns quietly when no popup has been shown yet, and skips dismiss when the popup is
        // already closed.
        if (mobilePopupWindow1 == null) {
            return
        }
        if (mobilePopupWindow1!!.isShowing()) {
            mobilePopupWindow1!!.dismiss()
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun DisplayImageGrid1(lists: List<ZxDetailEntity.Pics>) {
        // An empty list shows centered bold placeholder text instead of the grid.
        if (lists.isEmpty()) {
            Text(
                "暂无",
                modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(bottom = 0.dp, top = 15.dp, end = 15.dp, start = 0.dp), color = colorResource(
                    R.color.black
                ), fontSize = 16.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center
            )
        } else {
            // At most four thumbnails fit in a row, indented 46dp. With six pictures, the rows
            // hold 4 and 2.
            FlowRow(
                modifier = Modifier.padding(top = 0.dp, bottom = 0.dp, start = 46.dp),
                maxItemsInEachRow = 4
            ) {
                for (j in lists.indices) {
                    Box(modifier = Modifier.padding(bottom = 10.dp, top = 0.dp, end = 18.dp, start = 0.dp)
                        .height(height = 55.dp)
                        .width(width = 55.dp)) {
                        AsyncImage(model = lists[j]?.url, contentDescription = null, modifier = Modifier.padding(bottom = 0.dp, start = 0.dp, top = 0.dp, end = 0.dp)
                            .height(height = 55.dp)
                            .width(width = 55.dp)
                            .clickable {
                                // Every click rebuilds the full URL list so the viewer gets all
                                // pictures. A null URL becomes the text "null" through toString.
                                val intent = Intent(mContext, KeyImgActivty::class.java)
                                val list = ArrayList<String>()
                                val num = lists.size
                                for (i in 0..num - 1) {
                                    list.add(lists[i]?.url.toString())
                                }
                                intent.putStringArrayListExtra("url", list)
                                // j is the tapped index, so tapping the third thumbnail sends pos
                                // 2.
                                intent.putExtra("pos", j)
                                startActivity(intent)
                            },
                            contentScale = ContentScale.FillBounds)
                    }
                }
            }
        }
    }

    /**
     * Converts dp to pixels with the device density, then adds 0.5 before truncating to round to
     * the nearest pixel. For example, 10dp at density 2.75 gives 27.5, plus 0.5 is 28.0, so the
     * result is 28.
     */
    fun dpTpPxc(value: Float): Int {
        val v: Float
        v = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()
        )
        return (v + 0.5).toInt()
    }

    /**
     * Horizontally scrolling row of stage labels, each with its colored dot and
     * the dividers that connect it to its neighbours.
     */
    @Composable
    fun ScrollableTextRow(textList: List<JieDian>) {
        // Remembered so the scroll offset survives recomposition, which keeps the user's position
        // when the list or a selection changes.
        val scrollState = rememberScrollState()

        // With horizontalScroll, children keep their full widths, and the row scrolls once their
        // sum plus the 24dp side padding is wider than the screen. The padding is applied before
        // the scroll modifier, so it stays fixed while the content scrolls inside it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 0.dp)
                .horizontalScroll(scrollState),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Width tiers are picked from jieduan.length, counted in UTF-16 chars. The first stage
            // and the others use different thresholds: a 4-char label gets 60dp as the first stage
            // but 96dp elsewhere. An empty list draws nothing.
            textList.forEachIndexed { index, it ->
                val length = it.jieduan.length
                // The first stage uses the narrow table: up to 2 chars gives 40dp, 3–4 chars gives
                // 60dp and anything longer gives 96dp. Its label is centered.
                if(index == 0){
                    Column(
                        modifier = Modifier
                            .width(
                                if(length > 2 && length <=4){
                                    60.dp
                                }else if(length > 4){
                                    96.dp
                                }else{
                                    40.dp
                                }
                            )
                            .wrapContentHeight(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment =Alignment.Start
                    ) {
                       // The strip's width repeats the column's width; if one of the two tables is
                       // changed, the other and the divider widths must change with it.
                       Row(
                           modifier = Modifier
                               .width(
                                   if(length > 2 && length <=4){
                                       60.dp
                                   }else if(length > 4){
                                       96.dp
                                   }else{
                                       40.dp
                                   }
                               )
                               .height(10.dp),
                           verticalAlignment = Alignment.CenterVertically,
                           horizontalArrangement = Arrangement.Start
                       ) {
                            // Coloured by this stage's own isSelected. Together with the 10dp dot
                            // and the trailing divider, each tier sums to the column width:
                            // 15+10+15=40, 25+10+25=60 and 40+10+46=96. The dot is therefore
                            // centered in the two narrow tiers and 3dp left of centre in the
                            // widest.
                            createDivider(color = if(it.isSelected){
                                colorResource(
                                    R.color.wb_text_color3
                                )
                            }else {
                                colorResource(
                                    R.color.vbfont2
                                )
                            }, modifier = Modifier
                                .width(
                                    if(length > 2 && length <=4){
                                        25.dp
                                    }else if(length > 4){
                                        40.dp
                                    }else{
                                        15.dp
                                    }
                                )
                                .height(2.dp)
                            )
                            // The clip comes before the background, so only the circle is filled.
                            // The dot uses the same colour choice as the leading divider.
                            Box(
                                modifier = Modifier
                                    .width(10.dp)
                                    .height(10.dp)
                                    .clip(CircleShape)
                                    .background(
                                        if(it.isSelected){
                                            colorResource(
                                                R.color.wb_text_color3
                                            )
                                        }else {
                                            colorResource(
                                                R.color.vbfont2
                                            )
                                        }
                                    )
                            )
                            // This guard keeps textList[index+1] in range. For the last stage, or
                            // a one-item list, the strip ends at the dot and the rest of its width
                            // stays empty.
                            if (index != textList.lastIndex){
                                // Coloured by the next stage, not this one. If this stage is
                                // selected and the next is not, the line after this dot uses
                                // vbfont2, matching the next stage's leading divider.
                                createDivider(color = if(textList[index+1].isSelected){
                                    colorResource(
                                        R.color.wb_text_color3
                                    )
                                }else {
                                    colorResource(
                                        R.color.vbfont2
                                    )
                                }, modifier = Modifier
                                    .width(
                                        if (length > 2 && length <= 4) {
                                            25.dp
                                        } else if (length > 4) {
                                            46.dp
                                        } else {
                                            15.dp
                                        }
                                    )
                                    .height(2.dp)
                                )
                            }
                        }
                        // The fixed 30dp height makes every column 40dp tall together with the
                        // 10dp strip. fillMaxWidth with centred alignment places the label under
                        // the dot in the two narrow tiers.
                        Text(
                            text = it.jieduan,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(30.dp),
                            fontSize = 13.sp,
                            textAlign = TextAlign.Center,
                        )
                    }
                }else{
                    // The remaining stages use the wide table: up to 3 chars gives 70dp, 4–6 gives
                    // 96dp, 7–10 gives 160dp and anything longer gives 210dp.
                    Column(
                        modifier = Modifier
                            .width(
                                if(length > 3 && length <=6){
                                    96.dp
                                }else if(length > 6 && length <= 10){
                                    160.dp
                                }else if(length > 10){
                                    210.dp
                                }else{
                                    70.dp
                                }
                            )
                            .wrapContentHeight(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // This strip must equal the column width. It is a 50dp leading divider,
                        // the 10dp dot and a trailing divider of 10, 36, 100 or 150dp. For
                        // example, a 5-char label gives 50+10+36=96dp.
                        Row(
                           modifier =  Modifier
                               .width(
                                   if(length > 3 && length <=6){
                                       96.dp
                                   }else if(length > 6 && length <= 10){
                                       160.dp
                                   }else if(length > 10){
                                       210.dp
                                   }else{
                                       70.dp
                                   }
                               ).height(10.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // The leading divider is 50dp in every tier, so the dot always sits
                            // 50–60dp from the column's left edge and any extra width goes to the
                            // trailing divider.
                            createDivider(color = if(it.isSelected){
                                colorResource(
                                    R.color.wb_text_color3
                                )
                            }else {
                                colorResource(
                                    R.color.vbfont2
                                )
                            }, modifier = Modifier
                                .width(50.dp)
                                .height(2.dp)
                            )
                            // Same dot as for the first stage, coloured by this stage's
                            // isSelected.
                            Box(
                                modifier = Modifier
                                    .width(10.dp)
                                    .height(10.dp)
                                    .clip(CircleShape)
                                    .background(
                                        if(it.isSelected){
                                            colorResource(
                                                R.color.wb_text_color3
                                            )
                                        }else {
                                            colorResource(
                                                R.color.vbfont2
                                            )
                                        }
                                    )
                            )
                            // Same bound check as for the first stage; the last stage gets no
                            // trailing divider.
                            if (index != textList.lastIndex){
                                // Takes the next stage's colour, so the whole line between two
                                // dots (this trailing divider plus the next column's 50dp leading
                                // divider) reads as one colour. With A selected and B not, the
                                // line into B is vbfont2.
                                createDivider(color = if(textList[index+1].isSelected){
                                    colorResource(
                                        R.color.wb_text_color3
                                    )
                                }else {
                                    colorResource(
                                        R.color.vbfont2
                                    )
                                }, modifier = Modifier
                                    .width(
                                        if(length > 3 && length <=6){
                                            36.dp
                                        }else if(length > 6 && length <= 10){
                                            100.dp
                                        }else if(length > 10){
                                            150.dp
                                        }else{
                                            10.dp
                                        }
                                    )
                                    .height(2.dp)
                                )
                            }
                        }
                        // The text is end-aligned, so the label ends near the column's right edge
                        // and not under the dot, which sits about 50dp in. The end padding below
                        // pulls it back from that edge.
                        Text(
                            text = it.jieduan,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(30.dp)
                                .padding(
                                    start = 0.dp,
                                    top = 0.dp,
                                    end = if(length > 3 && length <=6){
                                        10.dp
                                    }else{
                                        2.dp
                                    },
                                    bottom = 0.dp,
                                ),
                            fontSize = 13.sp,
                            textAlign = TextAlign.End
                        )
                    }
                }
            }
        }
    }

    /**
     * Draws one label/value line on white. The title is followed by the content, which gets a 10dp
     * start gap. Both use 15sp text in different colours.
     */
    @Composable
    fun DetailRowCommon366(
        title: String,
        content: String
    ) {
        Row(modifier = Modifier.background(color = colorResource(R.color.white)).padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 0.dp).fillMaxWidth().wrapContentHeight()){
            // As the only weighted child of the outer Row, weight(1.2f) makes this inner Row take
            // all the width left after the outer padding.
            Row(modifier = Modifier.background(color = colorResource(R.color.white)).weight(1.2f).wrapContentHeight()){
                Text(
                    text = title,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(0.dp),
                    color = colorResource(R.color.textc1),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Left
                )
                Text(
                    text = content,
                    modifier = Modifier
                        .padding(start = 10.dp).wrapContentWidth()
                        .wrapContentHeight()
                        .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                    color = colorResource(R.color.blackfont1),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Left
                )
            }

        }
    }

    //使用 Composable 注解来标记一个 Composable 函数
    //它告诉 Compose UI 工具包这个函数是用来描述UI的，而不是普通的函数
    // 使用remember在上一次composition中记住一个值，并在composition的过程中返回该值
    @Composable
    fun DetailRowCommon367(title:String,content:String,isEdit:Boolean,index:String){
        // Touch handler for the whole row, rebuilt when the index, edit state or activity changes
        val rowDetailCommonTouchHelper = remember(index, isEdit, this) {
            DetailRowCommon367TapHandler(index,isEdit,this)
        }
        // The outer row has a white background, 12dp padding at the start and 16dp at the end, and
        // fills the width, so the touch area covers the full row including the padding.
        Row(modifier = Modifier
            .background(colorResource(id = R.color.white))
            .padding(start = 12.dp, end = 16.dp, top = 14.dp, bottom = 14.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .pointerInput(rowDetailCommonTouchHelper) { rowDetailCommonTouchHelper.invoke(this) }
            ,verticalAlignment = Alignment.CenterVertically
        ){
            // This is the only weighted child of the outer row, so it takes all the width the
            // fixed-size icon leaves free.
            Row(modifier = Modifier
                .background(colorResource(id = R.color.white))
                .weight(1.2f)
                .wrapContentHeight(),verticalAlignment = Alignment.Top,
            ){
                Text(text = title, modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(0.dp), color = colorResource(id = R.color.black), fontSize = 16.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Left
                )
                // The content starts 40dp after the title and its weight gives it the rest of the
                // inner row, so long content wraps instead of pushing the icon out.
                Text(text = content, modifier = Modifier
                    .padding(start = 40.dp)
                    .weight(1.0f)
                    .wrapContentHeight()
                    .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp), color = colorResource(id = R.color.black), fontSize = 14.sp, textAlign = TextAlign.Left)
            }

            // The arrow is 16dp square with 8dp before it, so it always sits at the row's end.
            createImage(
                res = painterResource(id = R.mipmap.go),
                width = 16.dp,
                height = 16.dp,
                padding = PaddingValues(start = 8.dp, end = 0.dp, top = 0.dp, bottom = 0.dp)
            )
        }
    }

    // One detail row showing two title and content pairs side by side.
    @Composable
    fun DetailRowCommon26(
        title1: String, content1: String,
        title2: String, content2: String
    ) {
        // Padding is 12dp left and right, 6dp on top and none at the bottom. Top alignment keeps
        // both pairs level with the top when one value wraps onto more lines.
        Row(
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .padding(12.dp, 6.dp, 12.dp, 0.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            Arrangement.Start,
            Alignment.Top
        ) {
            // With weights of 1.2 against 1, this pair takes 1.2/2.2, about 55%, of the width left
            // after padding. For example, out of 330dp this pair gets about 180dp and the second
            // pair about 150dp.
            Row(
                modifier = Modifier
                    .background(colorResource(id = R.color.white))
                    .weight(1.2f)
                    .wrapContentHeight(),
                Arrangement.Start,
                Alignment.Top
            ) {
                // The label's weight of 0.7 against the value's 1 gives the label 0.7/1.7, about
                // 41%, of this pair's width.
                Text(
                    text = title1,
                    modifier = Modifier
                        .weight(0.7f)
                        .wrapContentHeight()
                        .padding(0.dp),
                    color = colorResource(id = R.color.txtcolor2),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Left
                )
                // This value has no line limit, so long text wraps and makes the whole row taller.
                Text(
                    text = content1,
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                        .padding(0.dp, 0.dp, 0.dp, 0.dp),
                    color = colorResource(id = R.color.black),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Left
                )
            }
            Row(
                modifier = Modifier
                    .background(colorResource(id = R.color.white))
                    .weight(1f)
                    .wrapContentHeight(),
                Arrangement.Start,
                Alignment.Top
            ) {
                // With 0.8 against 1, the label gets 0.8/1.8, about 44%, of the second pair's
                // width.
                Text(
                    text = title2,
                    modifier = Modifier
                        .weight(0.8f)
                        .wrapContentHeight()
                        .padding(0.dp),
                    color = colorResource(id = R.color.txtcolor2),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Left
                )
                // Unlike the first value, this one is held to one line and cut with an ellipsis,
                // so it never adds height.
                Text(
                    text = content2,
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                        .padding(0.dp, 0.dp, 0.dp, 0.dp),
                    color = colorResource(id = R.color.black),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Left,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

        }
    }

    /**
     * The Int is divided by a Float density, and the result is truncated toward zero. For example,
     * 300 px at density 2.0 gives 150, and 5 px at density 3.0 gives 1.
     */
    fun pxToDp(px: Int, context: Context): Int {
        val density = context.resources.displayMetrics.density
        return (px / density).toInt()
    }

    // Holder for an array of integer ids.
    class Msg {
        /**
         * Starts as a one-slot array holding null until a value is written. Its length stays 1
         * unless the whole array is replaced.
         */
        var ids = arrayOfNulls<Int>(1)

    }
}
