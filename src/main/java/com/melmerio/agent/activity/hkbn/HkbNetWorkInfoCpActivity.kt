/*
 * Lets the user edit an online store's name and description and opens a separate auto-reply
 * setting screen, all drawn with Compose inside one activity. A single CrmModel feeds the screen
 * through its mNetInfo LiveData. getList reads it as Compose state for the name, description and
 * id, while getData observes it directly to fill the auto-reply summary in content. Both edit
 * fields copy their text into the state-backed properties store_title and store_blurb, which the
 * save button reads at tap time to build a WdParam for saveNetInfo. Result code 1 is used both
 * ways: the auto-reply screen returning 1 triggers getAgentStoreSetting again, and a successful
 * save returns 1 to this screen's caller.
 */
package com.melmerio.agent.activity.hkbn

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.hkbn.entity.WdParam
import com.melmerio.agent.activity.hkbn.model.CrmModel
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.utils.safe

/**
 * The three properties below are backed by Compose state, so any composable that reads them
 * recomposes when they change. Plain field access from click handlers still sees the latest value.
 */
class HkbNetWorkInfoCpActivity : BaseCpActivity() {

    /**
     * Name typed in the name field. It starts null until DetailRow2's effect first runs, and save
     * refuses to proceed while it is null or empty.
     */
    internal var store_title: String? by mutableStateOf(null)

    /**
     * Description typed in the description field, kept at 50 characters or fewer by that field's
     * onValueChange. It starts as an empty string and is sent as is on save.
     */
    internal var store_blurb: String by mutableStateOf("")

    /**
     * Auto-reply summary taken from mNetInfo's default_auto_reply by the observer in getData.
     * While it is null, the row shows its fallback text instead.
     */
    private var content: String? by mutableStateOf(null)

    /**
     * Created on first access and then shared by getData, getList, the save handler and
     * onActivityResult, so all of them work on the same mNetInfo.
     */
    private val mModel: CrmModel by lazy {
        CrmModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MyApplicationTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(id = R.color.white)
                ) {
                    // getData runs inside the composition before getList, so the LiveData observer
                    // that fills content is attached as the UI is first built.
                    getData()
                    getList()
                }
            }
        }
    }

    /**
     * Builds the whole screen: a title bar, the name row, the description editor, the auto-reply
     * row and a bottom save button.
     */
    @Composable
    fun getList() {
        // This State holds the LiveData's current value, or null before any value arrives. Every
        // safe(...?.x, ...) call below relies on that null case.
        val observeAsState = mModel.mNetInfo.observeAsState()
        // Keyed on Unit, so it runs when getList first enters the composition and is not repeated
        // on recomposition.
        LaunchedEffect(Unit) {
            mModel.initRequest(baseContext)
            mModel.getAgentStoreSetting()
        }
        LogUtil.i("devlog", "netinfo")
        // The bottom padding equals the navigation bar inset, so the save row sits above the
        // system bar rather than under it.
        Column(
            modifier = Modifier
                .padding(
                    top = 0.dp,
                    bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                )
                .fillMaxWidth()
                .fillMaxHeight()
                .background(color = colorResource(id = R.color.white))
        ) {
            //内容
            Column(
                modifier = Modifier
                    .padding(0.dp)
                    .fillMaxWidth()
                    .weight(1f)
                    .background(colorResource(id = R.color.bg1))
            ) {
                // Title bar. The back icon on the left takes 12dp padding plus 25dp width, and the
                // title's 20dp end padding partly offsets that to keep the text near the centre.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .background(color = colorResource(id = R.color.white)),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Image(
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .height(25.dp)
                            .width(25.dp)
                            .clickable {
                                // Finishing here sets no result, so the caller receives the
                                // platform default of RESULT_CANCELED rather than 1.
                                finish()
                            },
                        painter = painterResource(id = R.mipmap.back2),
                        contentScale = ContentScale.Fit,
                        alignment = Alignment.CenterStart,
                        contentDescription = null
                    )


                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 20.dp),
                        text = "网店信息",
                        fontSize = 18.sp,
                        textAlign = TextAlign.Center,
                        fontWeight = FontWeight.Bold,
                    )
                }
                // Name row. DetailRow2 writes whatever the user types into store_title.
                DetailRow2("网店名称", safe(observeAsState.value?.name, ""))
                createDivider()
                Row(
                    modifier = Modifier
                        .background(color = colorResource(id = R.color.white))
                        .padding(start = 12.dp, top = 14.dp, end = 12.dp, bottom = 14.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {

                    // Label takes the remaining width (weight 1f), which pushes the hint text
                    // against the right edge.
                    createStyledText2(
                        "网店简介",
                        16.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier
                            .weight(1f)
                            .wrapContentHeight()
                    )
                    createStyledText2(
                        "50字以内，留空则不显示",
                        12.sp,
                        colorResource(id = R.color.txtcolor2),
                        FontWeight.Bold,
                        Modifier
                            .wrapContentWidth()
                            .wrapContentHeight()
                    )
                }
                Box(
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(color = colorResource(id = R.color.white)),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The remembered TextFieldValue survives recomposition and keeps the cursor
                    // and selection along with the text.
                    val value = remember {
                        mutableStateOf(TextFieldValue(""))
                    }
                    // Keyed on the loaded description. When a new value arrives, for example after
                    // the model reloads, any text typed into the field is replaced. The cursor is
                    // also reset, because TextFieldValue(text) defaults to a zero selection. On
                    // the first run the key is null and the field is set to the fallback value.
                    LaunchedEffect(observeAsState.value?.desc) {
                        // Fill the field with the loaded description
                        val desc = safe(observeAsState.value?.desc, "")
                        value.value = TextFieldValue(desc)
                        // Keeps store_blurb in step with the loaded text, so saving without
                        // editing sends back the original description.
                        store_blurb = desc
                    }
                    // An edit is accepted only if the resulting text has at most 50 characters,
                    // otherwise it is dropped whole, not cut short. For example, pasting 3
                    // characters into a 48-character text gives 51, so the field keeps its 48
                    // characters.
                    BasicTextField(
                        value = value.value,
                        onValueChange = {
                            if (it.text.length <= 50) {
                                value.value = it
                                store_blurb = it.text
                            }
                        },
                        modifier = Modifier
                            .padding(start = 12.dp, end = 12.dp, bottom = 15.dp, top = 10.dp)
                            .fillMaxWidth()
                            .height(120.dp)
                            .background(
                                shape = RoundedCornerShape(8.dp),
                                color = colorResource(id = R.color.bg1)
                            )
                        ,
                        textStyle = TextStyle(colorResource(id = R.color.blackfont), fontSize = 16.sp),
                        singleLine = false,
                        decorationBox = { innerTextField ->
                            Box(
                                modifier = Modifier.padding(horizontal = 10.dp, vertical = 10.dp),
                                contentAlignment = Alignment.TopStart,
                            ) {
                                // 当值为空时显示占位文本
                                if (TextUtils.isEmpty(value.value.text)) {
                                    // Placeholder drawn only while the field is empty.
                                    // innerTextField is drawn after it, so the cursor still shows
                                    // on top.
                                    Text(
                                        text = "请输入网店介绍",
                                        style = TextStyle(colorResource(id = R.color.textc1), fontSize = 16.sp),
                                    )
                                }
                                innerTextField()
                            }
                        },
                    )
                }

                // The tap handler is installed once (key Unit) but reads observeAsState.value when
                // the tap happens, so it passes the id that is current at that moment.
                Row(
                    modifier = Modifier
                        .background(color = colorResource(id = R.color.white))
                        .padding(start = 12.dp, top = 14.dp, end = 12.dp, bottom = 14.dp)
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .pointerInput(Unit) {
                            // Request code 1 here is the one onActivityResult checks before
                            // calling getAgentStoreSetting again.
                            detectTapGestures(onTap = {
                                startActivityForResult(Intent(
                                    mContext,
                                    HkbAutoReplyCpActivity::class.java
                                ).apply {
                                    putExtra("id", observeAsState.value?.id)
                                }, 1)
                            })
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    createStyledText2(
                        "自动回复设置",
                        16.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentHeight()
                    )
                    createStyledText2(
                        "*",
                        16.sp,
                        colorResource(id = R.color.wb_red5),
                        modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentHeight()
                    )

                    // Runs on every recomposition of this row, logging the current summary.
                    LogUtil.i("devlog", "conte=" + content)

                    // Shows the auto-reply summary right-aligned, or the not-yet-set fallback
                    // while content is null. Its weight 1f fills the space between the label and
                    // the arrow.
                    createStyledText3(
                        safe(content, "您还没有设置"),
                        14.sp,
                        colorResource(id = R.color.txtcolor2),
                        modifier = Modifier
                            .weight(1f)
                            .wrapContentHeight(),
                        textAlign = TextAlign.Right
                    )

                    createImage(
                        res = painterResource(id = R.mipmap.go6),
                        width = 10.dp,
                        height = 10.dp,
                        padding = PaddingValues(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)

                    )

                }
            }
            //底部按钮
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .background(color = colorResource(id = R.color.white))
                    .align(Alignment.CenterHorizontally),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // The first padding, applied before background, acts as an outer margin of 12dp by
                // 8dp. The second, applied after it, sets the 12dp by 11dp inner space inside the
                // rounded button.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                        .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp)
                        .background(
                            shape = RoundedCornerShape(4.dp),
                            color = colorResource(id = R.color.dhzjcolor)
                        )
                        .padding(start = 12.dp, top = 11.dp, end = 12.dp, bottom = 11.dp)
                        .align(Alignment.CenterVertically)
                        .pointerInput(Unit) {
                            // Reads store_title and store_blurb at tap time, so it sees the latest
                            // edits even though pointerInput is keyed on Unit.
                            detectTapGestures(onTap = {
                                if (TextUtils.isEmpty(store_title)) {
                                    // TextUtils.isEmpty blocks both a null and an empty name, but
                                    // a name made only of spaces passes.
                                    AlertToast("请输入网店标题")
                                    return@detectTapGestures
                                }
                                val wdParam = WdParam()
                                wdParam.name = store_title
                                wdParam.desc = store_blurb
                                showProgressDialog()
                                mModel.saveNetInfo(wdParam) { success, message ->
                                    hideProgressDialog()
                                    // The message from saveNetInfo is shown whether the save
                                    // succeeded or failed, and the progress dialog is always
                                    // closed first.
                                    AlertToast(message)
                                    if (success) {
                                        // 1 is Activity.RESULT_FIRST_USER, not RESULT_OK (-1), so
                                        // the caller must check for 1 to know the save succeeded.
                                        setResult(1)
                                        finish()
                                    }

                                }
                            })
                        },
                    text = "保存",
                    color = colorResource(id = R.color.white),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }

    /**
     * Registers a lifecycle-bound observer. LiveData delivers values only while the activity is at
     * least started and removes the observer when the activity is destroyed.
     */
    private fun getData() {

        mModel.initRequest(baseContext)
        mModel.mNetInfo.observe(this) {
            content = it.default_auto_reply
            LogUtil.i("devlog", "content=" + content)
        }
    }

    //文本行(可编辑的)
    @Composable
    fun DetailRow2(
        title: String,
        content: String?
    ) {
        // Single-line required-field row that mirrors its text into store_title whatever title it
        // is given. The parameter named content shadows the class property content here, so every
        // use in this function refers to the passed value. The name field has no length limit,
        // unlike the 50-character description.
        val value = remember {
            mutableStateOf(TextFieldValue(safe(content, "")))
        }
        // Same pattern as the description: each new loaded name overwrites the field and
        // store_title. Before data arrives this sets store_title to the fallback, so the empty
        // check on save decides whether that value counts.
        LaunchedEffect(content) {
            // Fill the field with the loaded name
            val name = safe(content, "")
            value.value = TextFieldValue(name)
            store_title = name
        }
        Row(
            modifier = Modifier
                .background(color = colorResource(id = R.color.white))
                .padding(start = 12.dp, top = 14.dp, end = 12.dp, bottom = 14.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            createStyledText2(
                title,
                16.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
            )
            createStyledText2(
                "*",
                16.sp,
                colorResource(id = R.color.wb_red5),
                FontWeight.Bold,
                Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(start = 2.dp)
            )
            // Takes weight 2f next to the wrap-content labels, so it fills all the remaining width
            // of the row.
            BasicTextField(
                value = value.value,
                onValueChange = {
                    value.value = it
                    store_title = it.text
                },
                modifier = Modifier
                    .weight(2f)
                    .background(colorResource(id = R.color.white))
                    .padding(start = 30.dp, top = 0.dp, bottom = 0.dp),
                textStyle = TextStyle(colorResource(id = R.color.blackfont), fontSize = 16.sp),
                singleLine = true,
                maxLines = 1,
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier.padding(horizontal = 10.dp),
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        // 当值为空时显示占位文本
                        if (TextUtils.isEmpty(value.value.text)) {
                            // Placeholder shown only while the name is empty, drawn before
                            // innerTextField so the input stays on top.
                            Text(
                                text = "请输入",
                                style = TextStyle(colorResource(id = R.color.textc1), fontSize = 16.sp),
                            )
                        }
                        innerTextField()
                    }
                },
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Responds only to the auto-reply screen started with request code 1, and only when it
        // returns result code 1. Any other result, including a plain back press there, leaves the
        // shown data unchanged.
        if (requestCode == 1 && resultCode == 1) {
            mModel.getAgentStoreSetting()
        }
    }

}
