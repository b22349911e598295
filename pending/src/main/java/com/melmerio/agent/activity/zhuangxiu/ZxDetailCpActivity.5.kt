/*
 * Shows one renovation project's details in a Compose screen, fetched by the integer "id" extra.
 * doBusiness installs the UI first and then starts the request. The request callback writes
 * detailData and isLoading, two StateFlows that the content lambda collects, so the screen redraws
 * once the response arrives. ZxDetailDisplay is an extension on the activity so it can call
 * DetailRowCommon366 and read activity-scope values such as assignDict. Its cards are shown or cut
 * short by the AppUtils and SpUtil checks and by how far assignDict has filled in.
 */
package com.melmerio.agent.activity.zhuangxiu

import android.app.Activity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alibaba.android.arouter.facade.annotation.Route
import com.melmerio.agent.BuildConfig
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 装修详情（CP端）—— Compose 页面
 */
@Route(path = Constants.ACTIVITY.ZX_DETAIL_CP)
class ZxDetailCpActivity : BaseCpActivity() {

    // ==================== 状态 ====================

    private val detailData = MutableStateFlow(ZxDetailItem())
    /**
     * Starts true so the debug-only placeholders show before the first response. The callback sets
     * it to false after both a parsed and an unparsed response, so loading always ends once a
     * callback runs.
     */
    private val isLoading = MutableStateFlow(true)
    /**
     * Created once per activity and handed to rememberScaffoldState, so the same host survives
     * recomposition.
     */
    private val snackBarHostState = SnackbarHostState()
    /**
     * Assigned only inside the composition, so it must not be read before setContent's lambda has
     * run.
     */
    private lateinit var scope: CoroutineScope

    // ==================== 生命周期 ====================

    override fun doBusiness() {
        // The content is installed before loadData, so the screen already shows default
        // ZxDetailItem values while the request is in flight.
        setContent {
            // rememberCoroutineScope returns the same scope across recompositions, so reassigning
            // the field here on every pass keeps it the same object.
            scope = rememberCoroutineScope()
            // Each collectAsState().value read subscribes this lambda, so any write to either flow
            // from loadData recomposes the page.
            ZxDetailDisplay(
                detailData = detailData.collectAsState().value,
                isLoading = isLoading.collectAsState().value,
                scope = scope,
                snackBarHostState = snackBarHostState,
                onBack = { finish() }
            )
        }
        // Runs after setContent so the flows it updates already have collectors.
        loadData()
    }

    // ==================== 数据加载 ====================

    private fun loadData() {
        // With no "id" extra this falls back to 0, and the request path then ends in "/0".
        val id = intent.getIntExtra("id",0)
        // The detail endpoint is the ZXBUILDER base with the id appended as a path segment, e.g.
        // id 17 gives ZXBUILDER + "/17".
        val url= Constants.URL.ZXBUILDER + "/${id}"

        // The callback is the only writer of detailData and isLoading, apart from their initial
        // values.
        HttpRequestHelper2.send(
            urlPath = url,
            callback = { json ->
                try {
                    // The element class is passed explicitly to parse the generic ResultResp1
                    // wrapper as holding a ZxDetailItem.
                    val resp = GsonUtils.fromJson<ResultResp1<ZxDetailItem>>(json, ZxDetailItem::class.java)
                    val data = resp.data
                    // If parsing throws, this line is skipped and detailData keeps its previous
                    // value, the default ZxDetailItem on the first load.
                    detailData.value = data
                } catch (_: Exception) {
                }
                isLoading.value = false
            },
            method = HttpRequest.GET
        )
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

}

// ======================================================================
// UI 显示
// ======================================================================

@Composable
private fun ZxDetailCpActivity.ZxDetailDisplay(
    detailData: ZxDetailItem,
    isLoading: Boolean,
    scope: CoroutineScope,
    snackBarHostState: SnackbarHostState,
    onBack: () -> Unit
    ) {
    // These colours are read from resources on every recomposition, so theme or resource changes
    // apply without extra state.
    val textColor = colorResource(R.color.textc1) // 黑色文字
    val textColor2 = colorResource(R.color.textc2) // 灰色文字
    val backGroundColor = colorResource(R.color.app_base_background3)
    // Wraps the activity's single SnackbarHostState, so snackbars posted through it appear in this
    // scaffold.
    val mainScaffoldState = rememberScaffoldState(snackbarHostState = snackBarHostState)
    // Later cast to Activity for the QR dialog. The cast holds here because the content is set by
    // an Activity.
    val context = LocalContext.current
    BaseScreen(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            CommonTopAppBar(
                title = "装修项目详情",
                showBack = true,
                onBackClick = onBack
            )
        },
        backgroundColor = backGroundColor,
        scaffoldState = mainScaffoldState,
        shouldBottomBar = true
    ) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize().background(backGroundColor).padding(innerPadding)){
            // Cards stack top to bottom in this order: project details, terminal info, platform
            // management and signing management. Each of the last three has its own visibility
            // check.
            Column(modifier = Modifier.fillMaxSize().padding(top = 8.dp,end=8.dp,start=8.dp)) {
                // The placeholders appear only in debug builds while loading. Release builds show
                // the cards with default data until the response lands.
                val showProgress = isLoading && BuildConfig.DEBUG
                if (showProgress) {
                    Modifier.forSpinKitLoading()
                    // Six loading placeholders are placed above the cards. The cards below still
                    // render at the same time.
                    repeat(6) {
                        SpinKitItemLoading(this)
                    }
                }
                CommonContainerCard86({

                }){
                    CommonTextBBox1CpTitle76(
                        buttonId = R.drawable.ic_action_dibiao,
                        text = "装修项目：",
                    )
                    // 楼号 期号 栋号 室号 面积
                    DetailRowCommon366(
                        title = "楼号: ",
                        content = getV(detailData.lhzt)
                    )
                    // The rows below all go through getV, so each field is formatted the same way.
                    DetailRowCommon366(
                        title = "期号: ",
                        content = getV(detailData.qhzt)
                    )
                    DetailRowCommon366(
                        title = "栋号: ",
                        content = getV(detailData.dhzt)
                    )
                    DetailRowCommon366(
                        title = "室号: ",
                        content = getV(detailData.shzt)
                    )
                    DetailRowCommon366(
                        title = "面积: ",
                        content = getV(detailData.areazt)
                    )
                    // 合同金额 保证金
                    DetailRowCommon366(
                        title = "合同金额: ",
                        content = getV(detailData.contractAmount)
                    )
                    DetailRowCommon366(
                        title = "保证金: ",
                        content = getV(detailData.bzjamount)
                    )
                    //项目地址
                    DetailRowCommon366(
                        title = "项目地址: ",
                        content = getV(detailData.propertyAddressStr)
                    )
                    //客户信息
                    DetailRowCommon366(
                        title = "客户姓名: ",
                        content = getV(detailData.customerName)
                    )
                    DetailRowCommon366(
                        title = "联系电话: ",
                        content = getV(detailData.customerPhone)
                    )
                    // The sales phone row is added only when AppUtils.showCpSD() is true, the same
                    // check that gates the terminal card.
                    if (AppUtils.showCpSD()) {
                        //销售电话
                        DetailRowCommon366(
                            title = "销售电话: ",
                            content = getV(detailData.salePhone)
                        )
                    }
                    //施工队伍
                    DetailRowCommon366(
                        title = "施工队伍: ",
                        content = getV(detailData.partnerEmail)
                    )
                    //安装时间
                    DetailRowCommon366(
                        title = "安装时间: ",
                        content = getV(detailData.constructionPeriod)
                    )
                    //合同状态
                    DetailRowCommon366(
                        title = "合同状态: ",
                        content = if (assignDict?.partnerId.isNullOrEmpty())"未分配" else "已编号"
                    )
                    //工程状态
                    DetailRowCommon366(
                        title = "工程状态: ",
                        content = getRDStatus2(detailData.stateInt)
                    )
                    //工程进度
                    if (detailData.percentage>0) {
                        // Shown only for a positive percentage. For example, 0 hides the row and
                        // 45 shows "45%".
                        DetailRowCommon366(
                            title = "工程进度: ",
                            content = "${detailData.percentage}%"
                        )
                    }

                }
                // The whole terminal card, including the QR button, depends on this check.
                if (AppUtils.showCpSD()) {
                    CommonContainerCard86({

                    }){
                        CommonTextBBox1CpTitle76(
                            buttonId = R.drawable.ic_action_anquan,
                            text = "终端信息：",
                            endBox = {
                                LoadingButton({
                                    //显示二维码
                                    val previewUrl= Constants.URL.ZXBUILDER + "/${detailData.id}/preview"
                                    // The dialog previews ZXBUILDER/{id}/preview. Confirming
                                    // shares the project name with the image at
                                    // ZXBUILDER/{id}/qrcode, so both URLs use the same id.
                                    buildAndShowQRCodeDialog(context = context as Activity,
                                        onConfirm = {
                                            //分享二维码
                                            val shareText=detailData.projectName
                                            val imageUrl=Constants.URL.ZXBUILDER + "/${detailData.id}/qrcode"
                                            val title="点击下方链接访问装修管理，或者使用「微信」扫一扫分享二维码"
                                            ShareUtils.share(context, shareText, imageUrl, title)
                                                        },
                                        url = previewUrl,
                                        shouldRefresh = true,
                                        title = "扫一扫访问装修管理")

                                },
                                    paddingValues = PaddingValues(all = 6.dp),
                                    fontSize = 14.sp,
                                    fontColor = Color.Green,
                                    containerColor = Color.Green.copy(alpha = 0.2f),
                                    buttonText = "显示二维码"
                                )
                            }
                        )
                        // 终端信息
                        DetailRowCommon366(
                            title = "安装序号: ",
                            content = getV(detailData.terminalSerial)
                        )
                        // Terminal address and phone are read straight from detailData, with no
                        // extra request.
                        DetailRowCommon366(
                            title = "终端地址: ",
                            content = getV(detailData.terminalAddress)
                        )
                        DetailRowCommon366(
                            title = "终端电话: ",
                            content = getV(detailData.terminalPhone)
                        )
                        // Bind status comes from stateInt, the same field behind the engineering
                        // status row in the first card.
                        DetailRowCommon366(
                            title = "绑定状态: ",
                            content = getShowStartTwoStyle(detailData.stateInt)
                        )
                    }
                }
                //other fbf
                CommonContainerCard86({

                }){
            //按钮 合同 分配 验收 竣工
                    SpUtil.isRoot() || return@CommonContainerCard86
                    // Reached only when SpUtil.isRoot() is true. For other users the short-circuit
                    // `||` returns from the card lambda before anything inside is drawn.
                    CommonTextBBox1CpTitle76(
                        buttonId = R.drawable.ic_action_fbf,
                        text = "平台管理：",
                        endBox = {
                            LoadingButton({
                                // hasFbfPlatform chooses between its two lambdas. The first opens
                                // the contract page for fbfCompanyId, the second starts the bind
                                // flow.
                                context.hasFbfPlatform({
                                    //生成合同
                                    toNextWebPage(
                                        "https://contract.example/#/pages/contract-sign-flow/index/${detailData.fbfCompanyId}?projectId=",
                                        detailData.fbfCompanyId,
                                        "详情合同"
                                    )
                                }) {
                                    context.startBindUrl {}
                                }

                            },
                                paddingValues = PaddingValues(all = 6.dp),
                                fontSize = 14.sp,
                                fontColor = Color.Blue,
                                containerColor = Color.Blue.copy(alpha = 0.2f),
                                buttonText = "生成合同"
                            )
                        }
                    )
                    HorizontalDivider2(color = Color(0x8DD7EA88))
                    //分配
                    if (AppUtils.showIsSD()) return@CommonContainerCard86
                    // Reached only when AppUtils.showIsSD() is false. For showIsSD users this card
                    // ends at the divider, because the signing card below shows their timeline.
                    DetailRowCommon366(
                        title = "编号: ",
                        content = "  ${getV(assignDict?.partnerName)} ${getV(assignDict?.partnerPhone)} "
                    )
                    // The timeline needs an assigned partner. Without one, the card stops after
                    // the numbering row.
                    if (assignDict==null || assignDict?.partnerId.isNullOrEmpty()) return@CommonContainerCard86
                    // The triple from stateIsIn supplies fallback times: first for the end of
                    // dispatch, second for the end of construction and third for the end of
                    // acceptance.
                    val createdAt=stateIsIn(detailData.stateInt)
                    // The dispatch stage runs from assignDict.createdAt, or "暂未编号" if it is null,
                    // to confirmTime, or the triple's first value if that is null.
                    TimeToMeLinearProgressModifier26(
                        context,
                        assignDict?.createdAt?:"暂未编号",
                        assignDict?.confirmTime?:createdAt.first,
                        Color.Green,
                        isTop = false,
                        title ="派单>工程"
                    )
                    // Each next stage needs the previous milestone's id. For example, with
                    // partnerId set but contractId empty, only the "派单>工程" line is drawn.
                    if (assignDict?.contractId.isNullOrEmpty()) return@CommonContainerCard86
                    TimeToMeLinearProgressModifier26(
                        context,
                        createdAt.first,
                        assignDict?.acceptTime?:createdAt.second,
                        Color.Red,
                        extraContent = "工程中",
                        isTop = false,
                        title ="工程>验收"
                    )
                    // The acceptance-to-completion line appears only once acceptId is non-empty.
                    // It reuses acceptTime, or the triple's second value, as its start.
                    if (assignDict?.acceptId.isNullOrEmpty()) return@CommonContainerCard86
                    TimeToMeLinearProgressModifier26(
                        context,
                        assignDict?.acceptTime?:createdAt.second,
                        assignDict?.expectedSettlement?:createdAt.third,
                        Color.Blue,
                        extraContent = "已完工",
                        isTop = false,
                        title ="验收>竣工"
                    )

                }
            //按钮 派单 分配 进度 管理
                if (AppUtils.showIsSD()) {
                    // This card repeats the platform card's timeline for showIsSD users and adds
                    // the settlement stage and the action buttons.
                    CommonContainerCard86({

                    }){
                        CommonTextBBox1CpTitle76(
                            buttonId = R.drawable.ic_action_glgl,
                            text = "签约管理：",
                            endBox = {
                                Row(modifier = Modifier.wrapContentWidth().wrapContentHeight()){
                                    LoadingButton({
                                        context.showMaterialDialog(
                                            msg="确定要中止合作吗？",
                                            onPositiveCallback = { dialog, which ->
                                            },
                                        )
                                    },
                                        paddingValues = PaddingValues(all = 6.dp),
                                        fontSize = 14.sp,
                                        fontColor = Color.White,
                                        containerColor = Color.Red,
                                        buttonText = "中止合作"
                                    )
                                    SpacerW16()
                                    // The button's text is the third element of the same stateIsIn
                                    // triple, so its label follows stateInt.
                                    LoadingButton({
                                        // Dispatching is refused when the triple's first value is
                                        // empty. This is the same value that fills in a missing
                                        // confirmTime in the timeline.
                                        if (stateIsIn(detailData.stateInt).first.isEmpty()) {
                                            context.toastMe(
                                                "未绑定终端，无法派单",
                                                com.google.android.material.R.style.Theme_Material3_Light
                                            )
                                            // The toast replaces the dispatch call. This return
                                            // exits only the click lambda, not the composable.
                                            return@LoadingButton
                                        }
                                        // The button itself is passed along with the project id,
                                        // so showRuDang gets the LoadingButton as its receiver.
                                        context.showRuDang(detailData.id, this@LoadingButton)
                                    },
                                        paddingValues = PaddingValues(all = 6.dp),
                                        fontSize = 14.sp,
                                        fontColor = Color.White,
                                        containerColor = Color.Blue.copy(alpha = 0.9f),
                                        buttonText = stateIsIn(detailData.stateInt).third
                                    )
                                }
                            }
                        )
                        HorizontalDivider2(color = Color(0x8DD7EA88))

                        // Same partner check as the platform card. Without an assigned partner,
                        // only the header and divider are shown.
                        if (assignDict==null || assignDict?.partnerId.isNullOrEmpty()) return@CommonContainerCard86
                        // Recomputed for this card; it is the same stateIsIn(stateInt) call used
                        // in the platform card, so both timelines share fallbacks.
                        val createdAt=stateIsIn(detailData.stateInt)
                        TimeToMeLinearProgressModifier26(
                            context,
                            assignDict?.createdAt?:"暂未编号",
                            assignDict?.confirmTime?:createdAt.first,
                            Color.Green,
                            isTop = false,
                            title ="派单>工程"
                        )
                        if (assignDict?.contractId.isNullOrEmpty()) return@CommonContainerCard86
                        TimeToMeLinearProgressModifier26(
                            context,
                            createdAt.first,
                            assignDict?.acceptTime?:createdAt.second,
                            Color.Red,
                            extraContent = "工程中",
                            isTop = false,
                            title ="工程>验收"
                        )
                        if (assignDict?.acceptId.isNullOrEmpty()) return@CommonContainerCard86
                        TimeToMeLinearProgressModifier26(
                            context,
                            assignDict?.acceptTime?:createdAt.second,
                            assignDict?.expectedSettlement?:createdAt.third,
                            Color.Blue,
                            extraContent = "已完工",
                            isTop = false,
                            title ="验收>竣工"
                        )
                        // The settlement stage needs expectedSettlement. When settleTime is null,
                        // its end shows "【待分润】".
                        if (assignDict?.expectedSettlement.isNullOrEmpty()) return@CommonContainerCard86
                        // Starts where the acceptance stage ended, so the two lines meet at
                        // expectedSettlement or the triple's third value.
                        TimeToMeLinearProgressModifier26(
                            context,
                            assignDict?.expectedSettlement?:createdAt.third,
                            assignDict?.settleTime?:"【待分润】",
                            Color.Blue,
                            extraContent = "现已完工,待分润",
                            isTop = false,
                            title ="竣工>分润"
                        )
                        // The terminal number is shown only after settleTime is set, making it the
                        // last item of the chain.
                        if (assignDict?.settleTime.isNullOrEmpty()) return@CommonContainerCard86
                        DetailRowCommon366(
                            title = "终端编号: ",
                            content = "${getV(detailData.externalTerminalNumber)}"
                        )
                    }
                }
            }

        }

    }
}

// ======================================================================
// Preview
// ======================================================================

val previewProjectItem = ZxDetailItem().apply {
    // Sample data for previews: a fixed id and short strings in the main text fields, with no
    // network involved.
    id = 1
    xqtzt="示例建筑"
    userInfo = "测试"
    contractAmount = "123"
    bzjamount = "123"
    projectName = "测试测试"
    statuszt = "在售"
    // statusInt is a String here, unlike the numeric stateInt that drives the status rows.
    statusInt = "21"
    areazt = "123"
    pricezt = "123"
    // An empty avatar string gives previews a field with no image path.
    headerAvatar = ""
    mobile = "123456"
    email = "user@mail.example"
    website = "123"
    // The three timestamps share one value, so preview rows that show them look the same.
    createdAt = "2025-01-16 14:10:10"
    updatedAt = "2025-01-16 14:10:10"
    publishTime = "2025-01-16 14:10:10"
}
