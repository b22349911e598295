/*
 * Shows the detail of one verification record in Compose and lets the user edit, delete, approve
 * or reject it. getData reads the record id from the launching intent and asks HyglModel for the
 * detail, and getDetail observes mHyglDetail so the screen redraws whenever that LiveData emits.
 * The action buttons come from the detail's buttons list, and caozuo chooses an action by the
 * label text. Each action calls a model method whose callback toasts the message, sets result 1
 * and then reloads or finishes. When there are more than two buttons, the bottom bar holds the
 * last two, and the others sit in a bottom sheet opened by the "操作" item.
 */
package com.melmerio.agent.activity.hygl

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.KeyImgActivty
import com.melmerio.agent.activity.approval.model.HyglModel
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.entity.TpDetailResult
import com.melmerio.agent.utils.CustomDialog
import com.melmerio.agent.utils.safe
import kotlinx.coroutines.launch

/**
 * Screen for one verification record. mId and mModel are shared by the composables, the button
 * dispatcher caozuo and onActivityResult, so every request and reload goes to the same record and
 * the same model instance.
 */
class HyglCpDetailActivity : BaseCpActivity() {

    /**
     * Record id taken from the intent extra "id" in getData. It stays null until the first
     * composition's effect runs, and every request passes it through safe().
     */
    var mId:String? = null
    /**
     * A plain lazy property, not a ViewModel, so a recreated activity gets a new model and loads
     * again through getData.
     */
    private val mModel:HyglModel by lazy { HyglModel() }

    /**
     * Sets the Compose content. The data load runs from a composition effect, not directly here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MyApplicationTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(id = R.color.white)
                ) {
                    // LaunchedEffect(Unit) runs once when the Surface content enters composition,
                    // not on every recomposition, so the id is read and the request sent once per
                    // activity instance.
                    LaunchedEffect(Unit) { getData() }
                    // Draws the whole screen from mModel. It redraws when mHyglDetail changes.
                    getDetail(mModel)
                }
            }
        }
    }

    /**
     * Request code 1 belongs to the edit screen started in caozuo, and result 1 means it changed
     * the record. setResult(1) passes that on to this screen's own caller before the detail is
     * reloaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 1 && resultCode == 1){
            setResult(1)
            mModel.getHyglDetail(safe(mId))
        }
    }

    /**
     * 获取数据
     */
    private fun getData() {
        // The id must come from the extra "id". If it is absent, mId stays null and the request
        // below still goes out with safe(mId).
        mId = intent.getStringExtra("id")
        // Copies the inherited mContext into a local val once, so the null check smart-casts and
        // the same value is passed to initRequest.
        val mContext = mContext
        if (mContext != null) {
            // Skipped when mContext returns null, and the detail request below is still made.
            mModel.initRequest(mContext)
        }
        // Sends the detail request. The observed mHyglDetail state in getDetail picks up the
        // result and redraws the screen.
        mModel.getHyglDetail(safe(mId))
    }

    /**
     * Runs the action for a button label taken from the detail's buttons list. There is no else
     * branch, so a label other than these four does nothing. For example, a tap on "审核" opens the
     * approve confirmation, and only its positive button sends a request.
     */
    fun caozuo(ops:String?){
        when(ops){
            "编辑"->{
                // Starts the edit screen with request code 1 and passes the detail currently held
                // by mHyglDetail as the "data" extra. The change is picked up in onActivityResult.
                val intent1 = Intent(this@HyglCpDetailActivity, HyglCpEditActivity::class.java)
                intent1.putExtra("data", mModel.mHyglDetail.value)
                startActivityForResult(intent1, 1)
            }
            "删除"->{
                // Delete confirmation. The request is sent only after the positive button
                // dismisses the dialog, and the negative button just closes it.
                val ab = CustomDialog.Builder(mContext)
                ab.setMessage("删除后,该操作不可恢复,请谨慎操作")
                ab.setTitle("确定要删除核验吗?")
                ab.setPositiveButton(
                    "确定"
                ) { dialog, which ->
                    dialog.dismiss()
                    // Delete request for this id. The callback hides the progress dialog and
                    // toasts the returned message whether it succeeded or not.
                    mModel.scHy(safe(mId)){ isSuc, mag ->
                        hideProgressDialog()
                        AlertToast(mag)
                        // After a successful delete the record no longer exists, so the screen
                        // reports result 1 and closes instead of reloading.
                        if (isSuc) {
                            setResult(1)
                            finish()
                        }
                    }
                }
                ab.setNegativeButton("取消", object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                    }
                })
                ab.create().show()
            }
            "审核"->{
                // Approve confirmation with an empty message. Only the title asks the user to
                // confirm.
                val ab = CustomDialog.Builder(mContext)
                ab.setMessage("")
                ab.setTitle("是否确定审核为有效？")
                ab.setPositiveButton(
                    "确定"
                ) { dialog, which ->
                    dialog.dismiss()
                    // Approve request. On success the screen stays open and reloads, so the new
                    // status and button set replace the old ones.
                    mModel.shHy(safe(mId), listener = { isSuc:Boolean, mag:String ->
                        hideProgressDialog()
                        AlertToast(mag)
                        if(isSuc){
                            setResult(1)
                            mModel.getHyglDetail(safe(mId))
                        }
                    })
                }
                ab.setNegativeButton("取消", object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                    }
                })
                ab.create().show()
            }
            "驳回"->{

                // Reject dialog with a text field for the required reason. Its lambda receives the
                // typed text and the dialog.
                showEdittextCustomDialog(
                    "驳回",
                    "",
                    "请输入原因(必填)", "", this
                ) { data, dialog ->
                    if(TextUtils.isEmpty(data)){
                        // TextUtils.isEmpty is true for null and for "". The early return leaves
                        // the dialog open, so the user can type a reason and press again.
                        AlertToast("请输入原因")
                        return@showEdittextCustomDialog
                    }
                    dialog.dismiss()
                    // data is past the isEmpty check here, so the !! does not throw. On success
                    // the screen sets result 1 and reloads the detail, as the approve branch does.
                    mModel.bhHy(safe(mId), data!!){ isSuc:Boolean, mag:String ->
                        hideProgressDialog()
                        AlertToast(mag)
                        if(isSuc){
                            setResult(1)
                            mModel.getHyglDetail(safe(mId))
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the screen: a scaffold with a back arrow, a scrolling detail column, a bottom action
     * bar, and a bottom sheet for the extra actions. Every field reads the observed detail state,
     * so a reload redraws them all.
     */
    @OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
    @Composable
    fun getDetail(mModel:HyglModel) {
        // State view of the detail LiveData. It is null before the first response, and every field
        // then shows its placeholder.
        val result = mModel.mHyglDetail.observeAsState()
        var isSheetOpen by remember { mutableStateOf(false) }
        // skipHiddenState = false allows hide() to move the sheet to its hidden state. With
        // sheetPeekHeight set to 0 below, the sheet shows nothing until expand() is called from
        // the "操作" item.
        val scaffoldState = rememberBottomSheetScaffoldState(androidx.compose.material3.rememberStandardBottomSheetState(skipHiddenState = false))
        val scope = rememberCoroutineScope()
        // Shared by the close icon, the body tap and the sheet items to hide the sheet, and by the
        // "操作" item to expand it.
        val sheetState = scaffoldState.bottomSheetState

        LaunchedEffect(key1 = Unit) {
            // Passes the activity itself, while getData passes mContext and skips the call
            // when that is null.
            mModel.initRequest(this@HyglCpDetailActivity)
        }

        // Square corners for the sheet container. The rounded top comes from the header row's own
        // background, and the sheet colours are transparent so that shape is what shows.
        val shape = RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp)

        BottomSheetScaffold(
            sheetContent = {
                Column(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight()
                ) {
                    // Sheet header with the title and a close icon on a rounded background.
                    Row(
                        modifier = Modifier
                            .background(colorResource(id = R.color.background),RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {

                        Text(
                            text = "更多操作",
                            modifier = Modifier.weight(1f).wrapContentHeight().padding(start = 15.dp,top=10.dp,end = 0.dp,bottom = 10.dp,),
                            color = colorResource(id = R.color.textc),
                            fontSize = 15.sp,
                            textAlign = TextAlign.Left
                        )
                        Image(
                            painter = painterResource(id = R.mipmap.close7),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 16.dp).height(15.dp).width(15.dp).align(Alignment.CenterVertically)
                                .pointerInput(Unit) {
                                    // A tap on the close icon hides the sheet in a coroutine,
                                    // because hide() is a suspending animation.
                                    detectTapGestures {
                                        scope.launch { sheetState.hide() }
                                    }
                                },
                            alignment = Alignment.Center
                        )
                    }

                    Column(
                        modifier = Modifier.fillMaxWidth().wrapContentHeight().background(colorResource(id = R.color.white)),
                    ) {
                        // Grid of the extra actions, at most four per row.
                        FlowRow(modifier = Modifier
                            .padding(
                                start = 15.dp,
                                top = 10.dp,
                                end = 0.dp,
                                bottom = 10.dp
                            )
                            .background(colorResource(id = R.color.white)), maxItemsInEachRow = 4) {
                            val tbuttons = result.value?.buttons?:null
                            if (tbuttons != null) {
                                // the last two buttons are shown in the bottom bar
                                for(i in tbuttons.indices){
                                    // Keeps every button except the last two, because those two
                                    // are drawn in the bottom bar. For example, with 5 buttons
                                    // size-3 is 2, so indices 0 to 2 go in the sheet and 3 and 4
                                    // go in the bar. With 2 buttons size-3 is -1, so the sheet
                                    // stays empty.
                                    if(i <= tbuttons.size-3){
                                        Column(
                                            modifier = Modifier
                                                .wrapContentSize()
                                                .pointerInput(tbuttons) {
                                                    detectTapGestures {
                                                        scope.launch { sheetState.hide() }
                                                        // Hides the sheet and then runs the action for the
                                                        // tapped label.
                                                        caozuo(tbuttons[i])
                                                    }
                                                },
                                            verticalArrangement = Arrangement.Top,
                                            horizontalAlignment = Alignment.CenterHorizontally
                                        ) {

                                            // Icon for each known label. Any other label gets 0,
                                            // which means no image is drawn and only the text is
                                            // shown.
                                            val id = when(tbuttons[i]){
                                                "编辑"->{  R.mipmap.bianji }
                                                "删除"->{ R.mipmap.shanchu2 }
                                                "驳回"->{ R.mipmap.opzuofei }
                                                "审核"->{ R.mipmap.shenhe }
                                                else->{ 0 }
                                            }

                                            if (id != 0) {
                                            Image(
                                                painter = painterResource(id = id),
                                                contentDescription = null,
                                                modifier = Modifier.height(48.dp).width(48.dp),
                                                alignment = Alignment.Center
                                            )
                                            }
                                            Text(
                                                text = tbuttons[i].safe(),
                                                modifier = Modifier
                                                    .wrapContentSize()
                                                    .padding(
                                                        start = 0.dp,
                                                        top = 6.dp,
                                                        end = 0.dp,
                                                        bottom = 6.dp
                                                    ),
                                                color = colorResource(id = R.color.black),
                                                fontSize = 14.sp
                                            )
                                        }
                                    }
                                }

                            }
                        }
                    }
                }

            },
            scaffoldState = scaffoldState,
            sheetPeekHeight = 0.dp,
            sheetShape = shape,
            sheetContainerColor = colorResource(id = R.color.transparent),
            sheetContentColor = colorResource(id = R.color.transparent),
            sheetDragHandle = {},
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {

                        Image(
                            painter = painterResource(id = R.mipmap.back2),
                            contentDescription = null, //返回
                            modifier = Modifier
                                .padding(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                                .height(22.dp)
                                .width(22.dp)
                                .pointerInput(Unit) {
                                    detectTapGestures {
                                        finish()
                                    }
                                },
                            contentScale = ContentScale.Fit
                        )

                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = colorResource(id = R.color.white))
                )
            }
        ) {
            // Body under the top bar. The Scaffold's top padding keeps it below the app bar, and a
            // tap anywhere on it hides an open sheet.
            Column (
                modifier = Modifier
                    .padding(top = it.calculateTopPadding())
                    .fillMaxSize()
                    .background(colorResource(id = R.color.bg1))
                    .pointerInput(Unit) {
                        detectTapGestures {
                            scope.launch { sheetState.hide() }
                        }
                    }
            ){
                // weight(1f) lets the scrolling details take all the height above the bottom
                // action bar.
                Column(
                    modifier = Modifier.weight(1f).fillMaxHeight().fillMaxWidth().background(colorResource(id = R.color.white))
                        .verticalScroll(rememberScrollState())

                ) {
                    //房源详情------------------
                    DetailRow("楼盘名称", safe(result.value?.community_title,"暂无"), false)
                    // The last argument turns on the copy icon, here for the listing number. An
                    // absent value shows "——" instead of "暂无".
                    DetailRow("房源编号", safe(result.value?.source_uuid,"——"), true)
                    DetailRow("房源信息", safe(result.value?.source_info,"暂无"), false)
                    //间隔
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(8.dp),
                        color = colorResource(id = R.color.bg1)
                    )

                    // Verification fields use DetailRow1, which has smaller grey titles and top
                    // spacing instead of bottom spacing.
                    DetailRow1("核验人员", safe(result.value?.agent_name,"暂无"), false)
                    // Copy icon for the verification number.
                    DetailRow1("核验编号", safe(result.value?.uuid,"暂无"), true)
                    DetailRow1("核验时间", safe(result.value?.verified_at,"暂无"), false)
                    DetailRow1("创建时间", safe(result.value?.created_at,"暂无"), false)
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(10.dp),
                        color = colorResource(id = R.color.white)
                    )

                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(8.dp),
                        color = colorResource(id = R.color.bg1)
                    )

                    Text(
                        text = "核验信息表",
                        modifier = Modifier
                            .wrapContentHeight()
                            .wrapContentWidth()
                            .padding(start = 15.dp,
                                top = 15.dp,
                                end = 0.dp,
                                bottom = 0.dp),
                        color = colorResource(id = R.color.textc),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )

                    // Passes the State itself rather than its value, so the grid reads the current
                    // links when it composes.
                    DisplayImageGrid(detail = result)

                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(8.dp),
                        color = colorResource(id = R.color.bg1)
                    )

                    Text(
                        text = "备注内容",
                        modifier = Modifier
                            .wrapContentHeight()
                            .wrapContentWidth()
                            .padding(
                                start = 15.dp,
                                top = 15.dp,
                                end = 0.dp,
                                bottom = 0.dp
                            ),
                        color = colorResource(id = R.color.textc),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // Fixed 132dp box for the remark. The padding before background insets the
                    // grey box by 15dp, and the padding after it spaces the text inside. An absent
                    // remark shows as an empty box.
                    Text(
                        text = safe(result.value?.description,""),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(132.dp)
                            .padding(
                                start = 15.dp,
                                top = 15.dp,
                                end = 15.dp,
                                bottom = 10.dp
                            )
                            .background(
                                colorResource(id = R.color.bg1),
                                RoundedCornerShape(4.dp)
                            )
                            .padding(10.dp),
                        color = colorResource(id = R.color.textc),
                        fontSize = 14.sp
                    )

                    //间隔
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth()
                            .background(colorResource(id = R.color.bg1))
                    )
                }
                // The bar appears only when buttons is non-null. An empty list still draws an
                // empty row.
                if(result.value?.buttons != null){
                    Row(
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .padding(0.dp)
                            .background(colorResource(id = R.color.white))
                            .align(Alignment.CenterHorizontally),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // With one button, it takes the whole width in the accent colour.
                        if(result.value?.buttons?.size == 1){
                            Text(text = result.value?.buttons?.get(0)!!,
                                modifier = Modifier.weight(1f).wrapContentHeight().padding(start = 12.dp,top = 8.dp,end = 12.dp,bottom = 8.dp).background(
                                    colorResource(id = R.color.colorAccent),RoundedCornerShape(4.dp)).padding(start = 12.dp,top = 8.dp,end = 12.dp,bottom = 8.dp)
                                    .align(Alignment.CenterVertically)
                                    .pointerInput(Unit) {
                                        // The handler is keyed on Unit but reads result.value when
                                        // tapped, so it acts on the current list even after a
                                        // reload.
                                        detectTapGestures {
                                            caozuo(result.value?.buttons?.get(0)!!)
                                        }
                                    },
                                color = colorResource(id = R.color.white),
                                fontSize = 16.sp,
                                textAlign = TextAlign.Center
                            )
                        }else if(result.value?.buttons?.size == 2){
                            // With two buttons, they share the width. The first uses the accent
                            // colour and the second uses dhzjcolor.
                            Text(text = result.value?.buttons?.get(0)!!,
                                modifier = Modifier.weight(1f).wrapContentHeight().padding(start = 12.dp,top = 8.dp,end = 12.dp,bottom = 8.dp).background(
                                        colorResource(
                                            id = R.color.colorAccent
                                        ),RoundedCornerShape(4.dp)).padding(start = 12.dp,top = 8.dp,end = 12.dp,bottom = 8.dp)
                                    .align(Alignment.CenterVertically)
                                        .pointerInput(Unit) {
                                            detectTapGestures {
                                                caozuo(result.value?.buttons?.get(0)!!)
                                            }
                                        },
                                color = colorResource(id = R.color.white),
                                fontSize = 16.sp,
                                textAlign = TextAlign.Center
                            )

                            Text(text = result.value?.buttons?.get(1)!!,
                                modifier = Modifier.weight(1f).wrapContentHeight().padding(start = 12.dp,top = 8.dp,end = 12.dp,bottom = 8.dp).background(
                                        colorResource(
                                            id = R.color.dhzjcolor
                                        ),RoundedCornerShape(4.dp)).padding(start = 12.dp,top = 8.dp,end = 12.dp,bottom = 8.dp)
                                    .align(Alignment.CenterVertically)
                                        .pointerInput(Unit) {
                                            detectTapGestures {
                                                caozuo(result.value?.buttons?.get(1)!!)
                                            }
                                        },
                                color = colorResource(id = R.color.white),
                                fontSize = 16.sp,
                                textAlign = TextAlign.Center
                            )
                        }
                        else if((result.value?.buttons?.size ?: 0)>2){
                            // With more than two buttons, an "操作" item comes first and expands the
                            // sheet that lists all but the last two.
                            Column(
                                modifier = Modifier
                                    .wrapContentSize()
                                    .padding(
                                        start = 40.dp,
                                        top = 13.dp,
                                        end = 25.dp,
                                        bottom = 12.dp
                                    )
                                    .align(Alignment.CenterVertically)
                                    .pointerInput(Unit) {
                                        detectTapGestures {
                                            scope.launch { sheetState.expand() }
                                        }
                                    }
                            ){
                                Image(
                                    painter = painterResource(id = R.mipmap.operate),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .height(18.dp)
                                        .width(18.dp),
                                    alignment = Alignment.Center
                                )
                                Text(
                                    text = "操作",
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .padding(
                                            start = 0.dp,
                                            top = 6.dp,
                                            end = 0.dp,
                                            bottom = 0.dp
                                        ),
                                    color = colorResource(id = R.color.textc),
                                    fontSize = 11.sp
                                )
                            }
                            // Second-to-last label. For example, with 4 buttons this is index 2,
                            // and the last button, index 3, follows. This matches the sheet, which
                            // holds indices 0 and 1.
                            Text(text = result.value?.buttons?.get((result.value?.buttons?.size ?: 0) - 2)!!,
                                modifier = Modifier.weight(1f).wrapContentHeight().padding(start = 12.dp,top = 8.dp,end = 12.dp,bottom = 8.dp).background(
                                        colorResource(
                                            id = R.color.colorAccent
                                        ),RoundedCornerShape(4.dp)).padding(start = 12.dp,top = 8.dp,end = 12.dp,bottom = 8.dp)
                                    .align(Alignment.CenterVertically)
                                        .pointerInput(Unit) {
                                            detectTapGestures {
                                                caozuo(result.value?.buttons?.get((result.value?.buttons?.size ?: 0) - 2)!!)
                                            }
                                        },
                                color = colorResource(id = R.color.white),
                                fontSize = 16.sp,
                                textAlign = TextAlign.Center
                            )
                            // Last label in dhzjcolor, matching the second slot of the two-button
                            // layout.
                            Text(text = result.value?.buttons?.get((result.value?.buttons?.size ?: 0) -1)!!,
                                modifier = Modifier
                                    .weight(1f)
                                    .wrapContentHeight()
                                    .padding(
                                        start = 12.dp,
                                        top = 8.dp,
                                        end = 12.dp,
                                        bottom = 8.dp
                                    )
                                    .background(
                                        colorResource(
                                            id = R.color.dhzjcolor
                                        ), RoundedCornerShape(4.dp)
                                    )
                                    .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp)
                                    .align(Alignment.CenterVertically)
                                    .pointerInput(Unit) {
                                        detectTapGestures {
                                            caozuo(result.value?.buttons?.get((result.value?.buttons?.size ?: 0) - 1)!!)
                                        }
                                    },
                                color = colorResource(id = R.color.white),
                                fontSize = 16.sp,
                                textAlign = TextAlign.Center
                            )

                        }

                    }
                }

            }
        }
    }

    /**
     * Shows the record's images as 64dp thumbnails, four per row. It shows "暂无" when links is null
     * or empty, and a tap opens KeyImgActivty at the tapped image.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun DisplayImageGrid(contentPadding: PaddingValues = PaddingValues(start = 15.dp, top = 10.dp, end = 0.dp, bottom = 10.dp),detail: State<TpDetailResult.DetailData?>) {
        // The second test already fails for a null list. The grid is drawn only when there is at
        // least one link.
        if (detail.value?.links != null && detail.value?.links?.isNotEmpty() == true) {
            FlowRow(
                modifier = Modifier.padding(contentPadding),
                maxItemsInEachRow = 4
            ) {
                // One thumbnail per link. The index i is captured by the click handler below.
                for (i in 0 until (detail.value?.links?.size ?: 0)) {
                    Box(
                        modifier = Modifier
                            .padding(start = 0.dp, top = 0.dp, end = 18.dp, bottom = 10.dp)
                            .height(64.dp)
                            .width(64.dp)
                    ) {
                        // Coil loads the link's url asynchronously. ContentScale.FillBounds
                        // stretches it to fill the square.
                        AsyncImage(
                            model = detail.value?.links?.get(i)?.url,
                            contentDescription = null,
                            modifier = Modifier
                                .height(64.dp)
                                .width(64.dp)
                                .clickable {
                                    // The intent is built when tapped, so the url list reflects
                                    // the detail as it is at that moment.
                                    val intent1 = Intent(
                                        mContext,
                                        KeyImgActivty::class.java
                                    )
                                    // Collects every url, not just the tapped one, so the viewer
                                    // can page through them all. A null url becomes the text
                                    // "null".
                                    val stringArray1 = arrayListOf<String>()
                                    for (i in 0 until detail.value?.links?.size!!){
                                        stringArray1.add(detail.value?.links?.get(i)?.url.toString())
                                    }
                                    intent1.putStringArrayListExtra("url", stringArray1)
                                    // This i is the outer thumbnail index, because the inner
                                    // loop's i ends before this line. Tapping the third thumbnail
                                    // sends pos 2.
                                    intent1.putExtra("pos",i)
                                    startActivity(intent1)
                                },
                            contentScale = ContentScale.FillBounds
                        )
                    }
                }
            }
        } else {
            // Placeholder shown when there are no images.
            Text(
                text = "暂无",
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(
                        start = 0.dp,
                        top = 15.dp,
                        end = 15.dp,
                        bottom = 0.dp
                    ),
                color = colorResource(id = R.color.black),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,

                )
        }
    }
    //-----房源详情-----列表
    @Composable
    fun DetailRow(title: String, content: String,b:Boolean) {
        // Listing row with a black title and value, spaced by bottom padding. When b is true, a
        // copy icon follows the value.
        Row(
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .padding(
                    start = 15.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 14.dp
                ).fillMaxWidth().wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = title,
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth()
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    ),
                color = colorResource(id = R.color.black),
                fontSize = 15.sp
            )
            Text(
                text = content,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(
                        start = 12.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    ),
                color = colorResource(id = R.color.black),
                fontSize = 15.sp
            )
            if(b){
                Image(
                    painter = painterResource(id = R.mipmap.copy),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(
                            start = 8.dp,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 0.dp
                        )
                        .height(13.dp)
                        .width(13.dp)
                        .align(Alignment.CenterVertically)
                        .clickable {
                            // Copies exactly the shown text, which can be the placeholder when the
                            // field is absent.
                            copy(content)
                        },
                    contentScale = ContentScale.Fit
                )
            }

        }
    }

    /**
     * Same layout as DetailRow, but with a grey 14sp title and top padding, used for the
     * verification fields.
     */
    @Composable
    fun DetailRow1(title: String, content: String,b:Boolean) {
        Row(
            modifier = Modifier.background(colorResource(id = R.color.white))
                .padding(start = 15.dp, top = 10.dp, end = 0.dp, bottom = 0.dp)
                .fillMaxWidth().wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = title,
                modifier = Modifier.wrapContentHeight().wrapContentWidth().padding(0.dp),
                color = colorResource(id = R.color.txtcolor2),
                fontSize = 14.sp
            )
            Text(
                text = content,
                modifier = Modifier.wrapContentSize().padding(start = 12.dp,top = 0.dp,end = 0.dp,bottom = 0.dp),
                color = colorResource(id = R.color.black),
                fontSize = 14.sp
            )
            // Copy icon shown only when b is true. A tap copies the displayed content.
            if(b){
                Image(
                    painter = painterResource(id = R.mipmap.copy),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(
                            start = 8.dp,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 0.dp
                        )
                        .height(13.dp)
                        .width(13.dp)
                        .align(Alignment.CenterVertically)
                        .clickable {
                            copy(content)
                        },
                    contentScale = ContentScale.Fit
                )
            }

        }
    }


}
