/*
 * Shows the detail of one platform entrust, chosen by the intent extra "id", as a Compose screen,
 * and lets the agent act on it. getData creates the request helpers, reads "id" and "pushid", and
 * reports a push message as read when a push id is present. getInfo then asks PtwtModel for the
 * detail and renders every field from the model's entrustDetail flow. A second collector in
 * lifecycleScope copies the same flow into the entrustDetail field. The bottom buttons open the
 * operation log, accept the entrust, open its house or enter a house, and onActivityResult turns
 * child results into setResult(1) and, for request 666, a reload.
 */
package com.melmerio.agent.activity.ptwt

import com.melmerio.agent.activity.house.AddHouseSimpleActivity
import com.melmerio.agent.activity.house.HouseDetailActivity2
import java.io.IOException
import okhttp3.Call
import com.melmerio.agent.http.HttpResponse
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.PopupWindow
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.lifecycleScope
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.ptwt.model.PtwtModel
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.entity.BaseEntity
import com.melmerio.agent.entity.EntrustDetail
import com.melmerio.agent.http.CrmRequest
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.http.TrackRequest
import com.melmerio.agent.utils.safe
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.util.TypedValue
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.width
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.State
import coil.compose.AsyncImage
import com.melmerio.agent.activity.KeyImgActivty
import com.melmerio.agent.entity.TpDetailResult

class PtwtDetailCpActivity : BaseCpActivity() {
    /**
     * Created on first access. The composable collects its entrustDetail flow and calls it to load
     * or accept, and getData collects the same flow again, so both readers share one model
     * instance.
     */
    val mModel by lazy { PtwtModel() }

    private var id: String? = null
    /**
     * Filled from the "id" extra in getData and null when that extra is missing. Every detail
     * request, the accept call, the log screen and the "wtid" extra for AddHouseSimpleActivity use
     * this value.
     */
    private var mId //id
            : String? = null
    /**
     * Filled from the "pushid" extra. When it is non-empty, pushRead parses it to an Int for the
     * read request.
     */
    private var pushid // 推送id
            : String? = null

    /**
     * Built from mContext in getData, before pushRead runs, so the non-null assertion in pushRead
     * holds on that path.
     */
    private var crmRequest: CrmRequest? = null
    private var trackRequest: TrackRequest? = null
    /**
     * Holds the latest value copied from mModel.entrustDetail by the collector launched in
     * getData, and stays null until the first emission arrives.
     */
    private var entrustDetail: EntrustDetail? = null

    /**
     * Request body for pushRead2ed, with room for exactly one id. The slot stays null when the
     * push id does not parse as an Int.
     */
    class Msg{
        var ids: Array<Int?> = arrayOfNulls(1)
    }

    /**
     * Read and cleared only by dissmissOperWindow.
     */
    private var popWindowOper: PopupWindow? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both calls run inside the Surface content. getData comes first, so mId is already set
        // when the LaunchedEffect in getInfo reads it after composition.
        setContent {
            MyApplicationTheme(false, false) {
                Surface(
                    modifier = Modifier.fillMaxSize(), color = colorResource(
                        id = R.color.transparent
                    )
                ) {
                    // Sets mId and pushid and starts the flow collector that getInfo's first load
                    // relies on.
                    getData()
                    getInfo()
                }
            }
        }

    }

    /**
     * Prepares the request objects and the ids from the intent, and fires the read receipt for a
     * push. It then keeps the entrustDetail field in step with the model.
     */
    private fun getData() {
        crmRequest = CrmRequest(mContext)
        trackRequest = TrackRequest(mContext)

        // getStringExtra gives null for a missing extra. A null mId means getInfo skips the first
        // load, and later calls send mId.safe() instead.
        mId = intent.getStringExtra("id")
        pushid = intent.getStringExtra("pushid")

        //有推送id时，走已读接口
        if (!TextUtils.isEmpty(pushid)){
            // Sent only when pushid is neither null nor empty. TextUtils.isEmpty treats both cases
            // the same way.
            pushRead()
        }

        // The collector runs in lifecycleScope, so it lives as long as the activity lifecycle and
        // stores each emitted detail, including null, into the field.
        lifecycleScope.launch {
            mModel.entrustDetail.collect(object : FlowCollector<EntrustDetail?> {
                override suspend fun emit(value: EntrustDetail?) {
                    entrustDetail = value
                }
            })

        }

    }

    /**
     * Builds a Msg from pushid and posts it through crmRequest. For example, pushid "42" sends ids
     * [42]. A value such as "4a" throws NumberFormatException, which is caught, so ids stays
     * [null] and the request still goes out. Both callbacks are empty, so success and failure look
     * the same to this screen.
     */
    private fun pushRead(){
        val msg = Msg()
        try {
            msg.ids[0] = pushid!!.toInt()
        } catch (e: Exception) {
        }
        // Uses crmRequest!!, so this call needs getData to have created crmRequest first. The call
        // order inside getData guarantees that.
        crmRequest!!.pushRead2ed(msg, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
            override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
            }

            override fun onFailure(call: Call?, e: IOException?) {
            }
        })
    }

    /**
     * Maps each request code to its handling. Code 68 with result 1 places the returned "str" into
     * et_reason. Code 100, the house entry started by onActionClick, passes result 1 on to this
     * activity's caller. Code 666 sets result 1 for any resultCode and reloads the detail, so the
     * screen shows the change.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            68 -> if (resultCode == 1) {
                if (data != null) {
                    val str = data.getStringExtra("str")
                    et_reason?.setText(str)
                }
            }
            100 -> if (resultCode == 1) {
                setResult(1)
            }
            666 -> {
                setResult(1)
                // mId.safe() gives getDetail a value even when mId is null. The model's reply
                // arrives through entrustDetail and redraws getInfo.
                mModel.getDetail(mId.safe())
            }
        }
    }

    /**
     * Updated on every layout pass with the main action button's position in the window.
     */
    var textPosition = Offset.Zero

    /**
     * Collects the model's flow as Compose state, starting from null, so every field shows its
     * "--" fallback until the first detail arrives. LaunchedEffect(Unit) runs once when this
     * composable enters composition: it initializes the model's requests with baseContext, then
     * loads the detail when mId is non-null. Each new emission recomposes the title bar, the
     * scrolling field list and the bottom action row.
     */
    @Composable
    fun getInfo() {
        var detailState = mModel.entrustDetail.collectAsState(initial = null)
        LaunchedEffect(Unit){
            mModel.initRequest(baseContext)
            mId?.let {
                mModel.getDetail(it)
            }
        }
        Surface(modifier = Modifier.fillMaxSize(), color = colorResource(id = R.color.transparent)) {
            // The navigation bar inset becomes bottom padding, so the action row stays above the
            // system navigation bar.
            val bottomPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
            Column(
                modifier = Modifier
                    .padding(0.dp, 0.dp, 0.dp, bottomPadding)
                    .background(colorResource(id = R.color.transparent))
                    .fillMaxSize()
            ) {

                // Title bar for the screen, built by a helper from the base activity.
                createTileRow("平台委托详情")

                // 内容区域
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .background(colorResource(id = R.color.white))
                        .pointerInput(Unit) {
                            // 拦截内容区域的点击
                            detectTapGestures { }
                        }
                        .verticalScroll(rememberScrollState())
                ) {
                    // The entrust type picks which labels and fields appear. With "出租", the tag is
                    // green and the fourth cell of the elevator row shows 出租方式 from rent_type.
                    // With any other value, including null before loading, that cell shows 期望售价
                    // from high_price. The contact block further down checks "出售" on its own. A
                    // null type therefore shows both 期望售价 and 期望租金.
                    val state = detailState.value?.type
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(12.dp,12.dp,0.dp,6.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top,
                    ) {

                        // 获取背景颜色
                        val backgroundColor =state.safe("").let {
                            // Only the exact text "出租" gets the green tag. An empty type, as
                            // before loading, gets dhzjcolor.
                            if (it=="出租"){
                                colorResource(id = R.color.wbgreencolor1)
                            }else{
                                colorResource(id = R.color.dhzjcolor)
                            }
                        }
                        // The tag text is the type itself, or empty before the detail loads.
                        createBackgroundText(
                            text =state.safe(""),
                            textSize = 10.sp,
                            backgroundColor = backgroundColor,
                            cornerRadius = 2.dp,
                            textPadding = PaddingValues(6.dp, 0.dp, 6.dp, 0.dp),
                            textColor = colorResource(id = R.color.white)
                        )

                        // Community title in bold beside the tag, with "--" as the fallback passed
                        // to safe.
                        createStyledText1(
                            text = detailState.value?.community_title.safe("--"),
                            fontSize = 18.sp,
                            color = colorResource(id = R.color.black),
                            fontWeight = FontWeight.Bold,
                            PaddingValues(8.dp,0.dp,0.dp,0.dp)
                        )


                    }
                    // Single-pair rows let long values such as the address wrap under their title,
                    // because DetailRowCommon366 sets no line limit.
                    DetailRowCommon366("房屋地址",detailState.value?.house_title.safe("--"))
                    DetailRowCommon366("所在楼层",detailState.value?.floor_info.safe("--"))
                    // Two pairs on one line. Layout widths come from DetailRowCommon26's weights.
                    DetailRowCommon26("户型",  detailState.value?.room_title.safe("--"),"建筑面积", detailState.value?.arch_square.safe("--"))
                    DetailRowCommon26("装修情况", detailState.value?.decoration.safe("--"),"房屋朝向", detailState.value?.direction.safe("--"))
                    // Both the third title and its value are chosen from the same state test. The
                    // value then goes through safe("--"), so a missing rent_type or high_price
                    // shows "--".
                    DetailRowCommon26("有无电梯",detailState.value?.elevator.safe("--"),state.let {
                        if (state=="出租"){
                            "出租方式"
                        }else{
                            "期望售价"
                        }
                    },  state.let {
                        if (state=="出租"){
                            detailState.value?.rent_type
                        }else{
                            detailState.value?.high_price
                        }
                    }.safe("--"))
                        // For a sale, the name and contact appear on separate rows. Every other
                        // type, including null, gets 期望租金 and 姓名 paired on one row, followed by
                        // the contact.
                        if(state=="出售"){
                        DetailRowCommon36("姓名",detailState.value?.user_name.safe("--"))
                        DetailRowCommon366("联系方式", detailState.value?.let {
                            // The full user_phone is shown only when status_zh is exactly "已受理".
                            // Every other status shows user_hidden_phone, and a null detail shows
                            // "--".
                            if(it.status_zh=="已受理"){
                                it.user_phone
                            }else{
                                it.user_hidden_phone
                            }
                        }.safe("--"))
                        }else{
                            // Rent-style branch, which is also used when the type is null or any
                            // value other than "出售".
                            DetailRowCommon26("期望租金",detailState.value?.lease_price.safe("--"),"姓名", detailState.value?.user_name.safe("--"))
                        DetailRowCommon366("联系方式", detailState.value?.let {
                            if(it.status_zh=="已受理"){
                                it.user_phone
                            }else{
                                it.user_hidden_phone
                            }
                        }.safe("--"))
                        }
                    // Publish time closes the entrust section. DetailRowCommon36 keeps it inside
                    // the same left column width as the two-pair rows.
                    DetailRowCommon36("发布时间",  detailState.value?.created_date.safe("--"))
                    // 灰色分割线
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(12.dp),
                        color = colorResource(id = R.color.white)
                    )

                    // A white 12dp spacer followed by an 8dp band in bg1 separates the entrust
                    // fields from the acceptance section.
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(8.dp),
                        color = colorResource(id = R.color.bg1)
                    )

                    // Heading of the acceptance section, on a white background so it blends with
                    // the rows below.
                    Text(
                        text = "受理情况",
                        modifier = Modifier
                            .background(colorResource(id = R.color.white))
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(12.dp,12.dp,0.dp,0.dp),
                        color = colorResource(id = R.color.textc),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // DetailRowCommon46 colors the status orange only for "待受理" and uses dhzjcolor
                    // for every other status, including "--".
                    DetailRowCommon46("受理状态",  detailState.value?.status_zh.safe("--"),"受理人", detailState.value?.agent_name.safe("--"))
                    DetailRowCommon366("受理时间",  detailState.value?.authed_at.safe("--"))
                    // DetailRowCommon36 highlights this value only when it equals "已录入".
                    DetailRowCommon36("录入房源", detailState.value?.is_store_source.safe("--"))

                    // 灰色分割线
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(12.dp),
                        color = colorResource(id = R.color.white)
                    )

                    // Bottom filler band in bg1 after the acceptance section.
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        color = colorResource(id = R.color.bg1)
                    )

                }

                // 操作区域
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(0.dp, 0.dp, 0.dp, 0.dp)
                    .background(colorResource(id = R.color.white))
                    .align(Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top,
                ) {
                    // Secondary outlined button. A tap opens the operation log through
                    // agentSubmit.
                    Text(
                        text = "操作日报",
                        modifier = Modifier
                            .weight(1f)
                            .wrapContentHeight()
                            .padding(12.dp)
                            .background(
                                colorResource(id = R.color.white),
                                shape = RoundedCornerShape(4.dp)
                            )
                            .border(1.dp, color = colorResource(id = R.color.txtcolor1), shape = RoundedCornerShape(4.dp))
                            .padding(12.dp,10.dp,12.dp,10.dp)
                            .align(Alignment.CenterVertically)
                            .pointerInput(Unit) {
                                detectTapGestures {
                                    agentSubmit()
                                }
                            },
                        color = colorResource(id = R.color.blackfont1),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                    )

                    // The label follows the same first two checks as onActionClick. can_deal true
                    // gives "我要受理". Otherwise a non-empty source_id gives "查看房源", and anything
                    // else gives "录入房源". For example, with can_deal false, an empty source_id and
                    // if_add_source false, the label reads "录入房源", but a tap only shows
                    // if_open_source_message as a toast.
                    Text(
                        text =detailState.value.let {
                            if( it?.can_deal ==true){
                                "我要受理"
                            }else if( !TextUtils.isEmpty(detailState.value?.source_id)){
                                "查看房源"
                            }else{
                                "录入房源"
                            }
                        },
                        modifier = Modifier
                            .weight(1.6f)
                            .wrapContentHeight()
                            .padding(12.dp)
                            .background(
                                colorResource(id = R.color.dhzjcolor),
                                shape = RoundedCornerShape(4.dp)
                            )
                            .padding(12.dp,10.dp,12.dp,10.dp)
                            .onGloballyPositioned {
                                // Records the button's window position in textPosition each time
                                // it is laid out.
                                textPosition = it.positionInWindow()
                            }
                            .align(Alignment.CenterVertically)
                            .pointerInput(Unit) {
                                // The key is Unit, so this gesture block is never restarted. It
                                // reads detailState.value at tap time, which gives the current
                                // detail rather than the one from the first composition.
                                detectTapGestures {
                                    onActionClick(detailState.value)
                                }
                            },
                        color = colorResource(id = R.color.white),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                    )

                }
            }

        }
    }

    // Converts a dp value to pixels, rounded to the nearest whole pixel.
    // 操作日报: the entrust's operation log.
    private fun agentSubmit() {
        // mId goes to the log screen unchanged as "id", so it may be null when the intent lacked
        // that extra.
        startActivity(Intent(mContext, PtwtLogListCpActivity::class.java).putExtra("id", mId))
    }

    // The main button: accept the entrust while it can be dealt with, else open its house, else
    // enter a house for it (request 100 reports back through onActivityResult).
    private fun onActionClick(detail: EntrustDetail?) {
        // Taps before the first detail arrives do nothing.
        if (detail == null) return
        if (detail.can_deal) {
            // The progress dialog stays up until the model calls back. The callback hides it,
            // shows the message, and on success sets result 1 and reloads, so can_deal and the
            // button label reflect the new state.
            showProgressDialog()
            mModel.acceptNetEntrust(mId.safe()) { success, message ->
                hideProgressDialog()
                AlertToast(message)
                if (success) {
                    setResult(1)
                    mModel.getDetail(mId.safe())
                }
            }
        } else if (!TextUtils.isEmpty(detail.source_id)) {
            // source_id is converted to an Int for the house detail screen's "id" extra.
            startActivity(Intent(mContext, HouseDetailActivity2::class.java).putExtra("id", detail.source_id!!.toInt()))
        } else if (detail.if_add_source) {
            // The house entry screen gets the open-source flag and message, source_type "1", this
            // entrust's id as "wtid" and the owner's full phone. Its result returns under request
            // code 100.
            startActivityForResult(
                Intent(mContext, AddHouseSimpleActivity::class.java)
                    .putExtra("if_open_source", detail.if_open_source)
                    .putExtra("if_open_source_message", detail.if_open_source_message)
                    .putExtra("source_type", "1")
                    .putExtra("wtid", mId)
                    .putExtra("mobile", detail.user_phone), 100
            )
        } else {
            // Reached when can_deal is false, source_id is empty and if_add_source is false.
            AlertToast(detail.if_open_source_message)
        }
    }

    /**
     * applyDimension multiplies by the screen density, and adding 0.5 before truncating rounds
     * halves up for positive values. For example, 10dp at density 2.75 gives 27.5, then 28.0, then
     * 28 px.
     */
    fun dpTpPxc(value: Float): Int {
        val px: Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
        return (px + 0.5).toInt()
    }

    // Detail row with the title on the left and its content beside it; the content is
    // highlighted when it reads "已录入".
    @Composable
    fun DetailRowCommon36(title: String, content: String) {
        // The outer row splits 1.2 to 1.0 like DetailRowCommon26, and the empty right-hand Row
        // only reserves space. A single pair therefore lines up with the first column of the
        // two-pair rows.
        Row(
            modifier = Modifier
                .background(colorResource(R.color.white))
                .padding(
                    start = 12.dp,
                    top = 6.dp,
                    end = 12.dp,
                    bottom = 0.dp
                )
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Inside the left column, the title gets 0.7 and the content 1.0 of its width.
            Row(
                modifier = Modifier
                    .background(colorResource(R.color.white))
                    .weight(1.2f)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    title,
                    Modifier
                        .weight(0.7f)
                        .wrapContentHeight()
                        .padding(
                            0.dp
                        ),
                    colorResource(R.color.textc1),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Left
                )

                Text(
                    content,
                    Modifier
                        .weight(1.0f)
                        .wrapContentHeight()
                        .padding(
                            0.dp
                        ),
                    if (content == "已录入") colorResource(R.color.dhzjcolor) else colorResource(R.color.blackfont1),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Left
                )
            }
            // Left empty on purpose. Its weight keeps the 1.2 to 1.0 split.
            Row(
                modifier = Modifier
                    .background(colorResource(R.color.white))
                    .weight(1.0f)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
            }
        }
    }

    /**
     * Single pair on one line. The only inner Row has weight and no sibling, so it takes the full
     * row width. The content sits 10dp after the title and may wrap onto several lines.
     */
    @Composable
    fun DetailRowCommon366(title: String, content: String) {
        Row(
            Modifier
                .background(colorResource(R.color.white))
                .padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 0.dp)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            //标题
            Row(
                Modifier
                    .background(colorResource(R.color.white)).weight(1.2f)
                    .wrapContentHeight()
            ) {
                Text(
                    text = title,
                    Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(0.dp),
                    colorResource(R.color.textc1),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Left
                )
                Text(
                    text = content,
                    Modifier
                        .padding(start = 10.dp)
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                    colorResource(R.color.blackfont1),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Left
                )
            }
        }
    }

    // A white row holding two title/content pairs side by side; the second content is cut to one line.
    @Composable
    fun DetailRowCommon26(title1: String , content1: String, title2: String , content2: String ) {

        // Both columns use fill=true, so they take exactly 1.2/2.2 and 1.0/2.2 of the width. On a
        // 360dp screen with 24dp of side padding, that is about 183.3dp and 152.7dp. The first
        // title then gets 183.3 × 0.7/1.7, about 75.5dp.
        Row(
            modifier = Modifier
                .background(colorResource(R.color.white))
                .padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 0.dp)

                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Row(
                modifier = Modifier
                    .background(colorResource(R.color.white))
                    .weight(1.2f, true)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = title1,
                    modifier = Modifier
                        .weight(0.7f)
                        .wrapContentHeight()
                        .padding(0.dp),
                    color = colorResource(id = R.color.textc1),
                    fontSize = 15.sp,
                      textAlign = TextAlign.Left,
                )
                Text(
                    text = content1,
                    modifier = Modifier
                        .weight(1.0f)
                        .wrapContentHeight()
                        .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                    color = colorResource(id = R.color.blackfont1),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Left,
                )

            }
            Row(
                modifier = Modifier
                    .background(colorResource(R.color.white))
                    .weight(1.0f, true)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The second title takes 0.8/1.8 of its column, slightly more than the first
                // column's 0.7/1.7 share.
                Text(
                    text = title2,
                    modifier = Modifier
                        .weight(0.8f)
                        .wrapContentHeight()
                        .padding(0.dp),
                    color = colorResource(id = R.color.textc1),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Left,
                )

                // softWrap false with maxLines 1 keeps the second value on one line and ends
                // overflow with an ellipsis.
                Text(
                    text = content2,
                    modifier = Modifier
                        .weight(1.0f)
                        .wrapContentHeight()
                        .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                    color = colorResource(id = R.color.blackfont1),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Left,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                )

            }

        }

    }

    // Two-column detail row, each column holding a title and its content.
    @Composable
    fun DetailRowCommon46(
        title1: String,
        content1: String,
        title2: String,
        content2: String,
    ) {
        // Same 1.2 to 1.0 column split as the other two-pair rows. Here the titles take their
        // natural width and each value follows 12dp after its title, instead of sharing weights.
        Row(
            Modifier
                .background(colorResource(R.color.white))
                .padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 0.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Row(modifier= Modifier
                .background(colorResource(R.color.white))
                .weight(1.2f)
                .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {
                Text(
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(0.dp),
                    text = title1,
                    fontSize = 15.sp,
                    color = colorResource(R.color.textc1)
                )
                // Colored by value: orange for "待受理", dhzjcolor for anything else.
                Text(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(start = 12.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                    text = content1,
                    fontSize = 15.sp,
                    color = colorResource(if (content1=="待受理") R.color.orange else R.color.dhzjcolor)
                )
            }

            Row(modifier= Modifier
                .background(colorResource(R.color.white))
                .weight(1f)
                .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {
                Text(
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(0.dp),
                    text = title2,
                    fontSize = 15.sp,
                    color = colorResource(R.color.textc1)
                )
                // The second value stays on one line and ends with an ellipsis when too long.
                Text(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(start = 12.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                    text = content2,
                    fontSize = 15.sp,
                    color = colorResource(R.color.blackfont1),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
            }
        }
    }

    /**
     * Title, then the content in up to three lines with an ellipsis, then an optional copy icon
     * and a trailing go6 arrow that is always shown.
     */
    @Composable
    fun DetailRowCommon16(title: String, content: String) {
        Row(
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 0.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .pointerInput(Unit) {},
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = title,
                color = colorResource(id = R.color.textc1),
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(0.dp), // margin 通过 padding 实现
                fontSize = 15.sp
            )
            Text(
                text = content,
                color = colorResource(id = R.color.blackfont1),
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 12.dp, top = 0.dp, end = 0.dp, bottom = 0.dp), // margin-left 通过 padding 实现
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                fontSize = 15.sp
            )
            // The copy icon appears only for non-empty content. Tapping it passes the content to
            // copy.
            if (!TextUtils.isEmpty(content)) {
                Image(
                    painter = painterResource(id = R.mipmap.copy),
                    contentDescription = null,
                    modifier = Modifier
                       .padding(start = 8.dp)
                        .height(13.dp)
                        .width(13.dp)
                        .align(Alignment.CenterVertically)
                        .pointerInput(Unit) {
                            detectTapGestures(onTap = {
                                copy(content)
                            })
                        },
                    contentScale = ContentScale.Fit
                )
            }
            // The arrow icon has no tap handler of its own.
            Image(
                painter = painterResource(id = R.mipmap.go6),
                contentDescription = null,
                modifier = Modifier
                      .padding(start = 8.dp)
                    .width(12.dp)
                    .height(12.dp)
                    .align(Alignment.CenterVertically),
                contentScale = ContentScale.Fit
            )

        }
    }

    /**
     * Like DetailRowCommon16 but without the copy icon. The row's pointerInput installs a tap
     * detector with an empty onTap.
     */
    @Composable
    fun DetailRowCommon17(
        title: String,
        content: String,
    ){
        Row(
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 0.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .pointerInput(Unit) {
                    // The tap detector on the row takes taps on the row and does nothing with
                    // them.
                    detectTapGestures(onTap = { })
                },

            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(0.dp),
                fontSize = 15.sp,
                text = title,
                color = colorResource(id = R.color.textc1),
            )
            Text(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 12.dp),
                fontSize = 15.sp,
                color = colorResource(id = R.color.blackfont1),
                text = content,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )
            Image(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .width(12.dp)
                    .height(12.dp)
                    .align(Alignment.CenterVertically),
                painter = painterResource(id = R.mipmap.`go6`),
                contentScale = ContentScale.Fit,
                contentDescription = null,
            )
        }
    }

    /**
     * Title, a location icon 12dp after it, then the content on one line with an ellipsis, all
     * centered vertically.
     */
    @Composable
    fun DetailRowCommon2(
        title: String,
        content: String,
    ){
        Row(
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 0.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .pointerInput(Unit) {
                    detectTapGestures(onTap = { })
                },

            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(0.dp),
                fontSize = 15.sp,
                text = title,
                color = colorResource(id = R.color.textc1),
            )
            Image(
                modifier = Modifier.padding(start = 12.dp).wrapContentSize(),
                painter = painterResource(id = R.mipmap.`loca`),
                contentScale = ContentScale.Fit,
                contentDescription = null,
            )
            Text(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 3.dp),
                fontSize = 15.sp,
                color = colorResource(id = R.color.blackfont1),
                text = content,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }

    /**
     * Shows the detail's link images as 64dp thumbnails, up to four per line. For example, 6 links
     * make a row of 4 and a row of 2. Tapping the third thumbnail opens KeyImgActivty with all six
     * urls and pos 2.
     */
    @Composable
    fun DisplayImageGrid1(
        contentPadding: PaddingValues = PaddingValues(start = 15.dp, top = 10.dp, bottom = 10.dp, end = 0.dp),
        detail: State<TpDetailResult.DetailData?>
    ){
        // isNullOrEmpty is true for a null detail, null links or an empty list, and each of these
        // shows "暂无".
        if(detail.value?.links.isNullOrEmpty()){
            Text(
                text = "暂无",
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 15.dp, end = 15.dp),
                color = colorResource(id = R.color.black),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }else{
            FlowRow(modifier = Modifier.padding(contentPadding), maxItemsInEachRow = 4) {
                // The ?: 0 makes the loop run zero times if links became null.
                for(i in 0 until (detail.value?.links?.size ?: 0)){
                    Box(modifier = Modifier
                        .padding(end = 18.dp, bottom = 10.dp)
                        .height(64.dp)
                        .width(64.dp)
                    ) {
                        AsyncImage(
                            model = detail?.value?.links?.get(i)?.url,
                            contentDescription = null,
                            contentScale = ContentScale.FillBounds,
                            modifier = Modifier
                                .padding(0.dp)
                                .height(64.dp)
                                .width(64.dp)
                                .clickable(onClick = {
                                    // Opens the image viewer with all link urls, starting at the tapped one
                                    val intent = Intent(mContext, KeyImgActivty::class.java)
                                    val data = arrayListOf<String>()
                                    for(j in 0 until detail.value?.links!!.size){
                                        // toString on a null url adds the text "null", so the list
                                        // keeps one entry per link and pos still points at the
                                        // tapped image.
                                        data.add(detail.value?.links?.get(j)?.url.toString())
                                    }
                                    intent.putStringArrayListExtra("url", data)
                                    intent.putExtra("pos",i)
                                    startActivity(intent)
                                }),
                        )
                    }

                }
            }
        }
    }

    /**
     * Divides by the density and truncates toward zero. For example, 100 px at density 2.75 gives
     * 36.36, then 36.
     */
    fun pxToDp(px: Int, context: Context): Int {
        val displayMetrics = context.resources.displayMetrics
        return (px / displayMetrics.density).toInt()
    }

    /**
     * Dismisses the popup and clears the reference only while it is showing. A popup that exists
     * but is not showing keeps its reference.
     */
    private fun dissmissOperWindow(){
        if (popWindowOper != null) {
            if (popWindowOper!!.isShowing) {
                popWindowOper!!.dismiss()
                popWindowOper = null
            }
        }
    }
}
