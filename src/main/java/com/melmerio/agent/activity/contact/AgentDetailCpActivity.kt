/*
 * Renders one agent's detail screen in Compose and lets the user lock or unlock that agent. The
 * agent id comes from the launching intent into the agentId field. The screen observes the model's
 * mAgentDetail LiveData and redraws the header, the detail rows and the action buttons whenever it
 * emits. Each button opens a confirm dialog, and confirming calls model.jssd with agentId. On
 * success the screen sets result code 1 and asks the model for the detail again. agentId must be
 * read before any click handler runs, which is why getData runs ahead of getAgentDetail in the
 * same composition.
 */
package com.melmerio.agent.activity.contact

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.approval.model.AgentModel
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.utils.safe

/**
 * Activity hosting the detail screen; progress dialog, toast and result handling come from
 * BaseCpActivity helpers and the platform Activity API.
 */
class AgentDetailCpActivity : BaseCpActivity() {

    /**
     * Created on first access, which is the first composition of setContent, and kept for the
     * activity's lifetime, so every recomposition and click handler shares one model and its
     * LiveData.
     */
    private val agentModel by lazy { AgentModel() }
    /**
     * Stays 0 until getData reads the "agent_id" extra, and also when the intent carries no such
     * extra. The value is read later by the confirm handlers when they call jssd and
     * getAgentDetail.
     */
    var agentId: Int = 0
    /**
     * Builds the whole UI inside setContent; nothing is loaded here directly, since the first
     * request is started by a LaunchedEffect inside the composable.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MyApplicationTheme {
                Surface(
                    modifier = Modifier
                        .fillMaxSize()
                        .clipToBounds(),
                    color = colorResource(R.color.white)
                ) {
                    // Runs as part of composition, so it re-reads the intent extra each time this
                    // Surface content recomposes. Calling it before getAgentDetail means agentId
                    // is already set when that composable's effects and handlers use it.
                    getData()
                    getAgentDetail(agentModel)
                }
            }
        }
    }

    /**
     * Copies the int extra "agent_id" into agentId, using 0 as the default when the extra is
     * absent.
     */
    private fun getData() {
        agentId = intent.getIntExtra("agent_id", 0)
    }

    /**
     * Composes the full screen from model.mAgentDetail: a top bar with a back image that finishes
     * the activity, a header with avatar, name, role badge and org, four label/value rows, and
     * bottom buttons that appear only when the permission flags allow. Two remembered booleans
     * switch the lock and unlock confirm dialogs, which are drawn after the Scaffold so they sit
     * above it. Until the LiveData emits, agentDetailResult.value is null and every field falls
     * back to its null-handling branch.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun getAgentDetail(model: AgentModel) {
        // observeAsState returns a State whose value starts as the LiveData's current value,
        // possibly null, and each later emission triggers recomposition of the readers below.
        val agentDetailResult = model.mAgentDetail.observeAsState()
        var showLockDialog by remember { mutableStateOf(false) } // 控制对话框显示状态
        var showUnlockDialog by remember { mutableStateOf(false) } // 控制对话框显示状态
        // 创建一个 SnackbarHostState
        val snackbarHostState = remember { SnackbarHostState() }
        // Together with snackbarMessage, this drives the snackbar LaunchedEffect further down;
        // setting it true with a message is what makes the snackbar appear.
        var showSnackbar by remember { mutableStateOf(false) }
        var snackbarMessage by remember { mutableStateOf("") }
        val view = LocalView.current

        // 进入页面时加载经纪人详情
        LaunchedEffect(Unit) {
            // The Unit key makes this run once when the composable first enters composition, not
            // on every recomposition, so the detail is requested a single time on entry.
            loadAgentDetail(model, this@AgentDetailCpActivity)
        }

        // Scaffold supplies the top bar and the snackbar slot; the content lambda's padding value
        // is used only for its top inset.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Text(text = "经纪人详情")
                    },
                    navigationIcon = {
                        Image(
                            painter = painterResource(id = R.mipmap.back2),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .height(22.dp)
                                .width(22.dp)
                                .pointerInput(Unit) {//点击事件
                                    // detectTapGestures is used instead of clickable, so a tap
                                    // finishes the activity without a ripple indication.
                                    detectTapGestures { finish() }
                                },
                            contentScale = ContentScale.Fit,
                        )
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = colorResource(id = R.color.white),
                    ),
                )
            },
            snackbarHost = { SnackbarHost(snackbarHostState) }
        ) {
            // Offsets the content by the Scaffold's top padding so it starts below the TopAppBar
            // instead of under it.
            Column(
                modifier = Modifier
                    .padding(top = it.calculateTopPadding())
                    .background(colorResource(R.color.white))
            ) {
                // Header row: the 50dp avatar sits on the left, with the text column filling the
                // rest of the width.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = 12.dp, top = 15.dp, end = 12.dp, bottom = 15.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Corner radius 50dp on a 50x50dp box exceeds half the side, and Compose
                    // clamps corners to half the smallest dimension, so the avatar is clipped to a
                    // full circle. A null avatar URL leaves the space empty.
                    AsyncImage(
                        modifier = Modifier
                            .padding(0.dp)
                            .height(50.dp)
                            .width(50.dp)
                            .clip(
                                shape = RoundedCornerShape(50.dp) // 指定圆角的半径
                            ),
                        model = agentDetailResult.value?.avatar,
                        contentDescription = null,
                        contentScale = ContentScale.Fit
                    )
                    // The outer zero padding has no effect; the inner start padding of 15dp is
                    // what separates the text from the avatar.
                    Column(
                        modifier = Modifier
                            .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                            .background(colorResource(R.color.white))
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(start = 15.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                    ) {
                        // Name and role badge sit side by side on one line, both wrapping their
                        // content width.
                        Row(
                            modifier = Modifier
                                .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                                .background(colorResource(R.color.white))
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                        ) {
                            Text(
                                modifier = Modifier
                                    .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                                    .wrapContentWidth()
                                    .wrapContentHeight()
                                    .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                                text = agentDetailResult.value?.name.safe(""),
                                color = colorResource(R.color.blackfont1),
                                fontSize = 15.sp,
                            )
                            // Modifier order forms a pill. The outer 12dp horizontal padding
                            // spaces the badge from the name, the background is drawn inside that,
                            // and the inner 12dp/4dp padding keeps the role text off the pill's
                            // edges.
                            Text(
                                modifier = Modifier
                                    .wrapContentSize()
                                    .padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 0.dp)
                                    .background(colorResource(R.color.bg1), RoundedCornerShape(4.dp))
                                    .padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 4.dp),
                                text = agentDetailResult.value?.role.safe(""),
                                color = colorResource(R.color.dhzjcolor),
                                fontSize = 12.sp,
                            )
                        }

                        // The org line sits 6dp under the name row and spans the full width of the
                        // text column.
                        Text(
                            modifier = Modifier
                                .padding(start = 0.dp, top = 6.dp, end = 0.dp, bottom = 0.dp)
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            text = agentDetailResult.value?.org.safe(""),
                            color = colorResource(R.color.blackfont1),
                            fontSize = 12.sp,
                        )
                    }
                }

                // An 8dp-high Divider in the bg1 color acts as a spacer band between the header
                // and the detail rows.
                Divider(
                    color = colorResource(R.color.bg1),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(8.dp)
                )


                // Org and role appear both here and in the header; both places read the same
                // LiveData value.
                DetailRow("所属门店", agentDetailResult.value?.org.safe(""))
                DetailRow("担任职务", agentDetailResult.value?.role.safe(""))
                // Built with a string template, so the raw Int? is inserted as is. For example, 3
                // shows "3年", and before data arrives a null value shows "null年".
                DetailRow(
                    "从业时间",
                    "${agentDetailResult.value?.worked_years}年"
                )
                // toString on a nullable receiver is Kotlin's Any?.toString, which yields "null"
                // for a missing value instead of throwing, so the row shows that text until the
                // detail loads.
                DetailRow("综合评分", agentDetailResult.value?.star.toString())

                // fillMaxSize with Arrangement.Bottom takes the space left below the detail rows
                // and stacks the buttons against its bottom edge, 10dp above the screen bottom.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 10.dp),
                    verticalArrangement = Arrangement.Bottom
                ) {
                    // The first check keeps the !! from ever seeing a null permission, but lock
                    // itself must be non-null once permission exists. The button shows only when
                    // the lock flag is true. Lock and unlock are checked independently, so both
                    // buttons can stack if both flags are true.
                    if (agentDetailResult.value?.permission != null && agentDetailResult.value?.permission?.lock!!) {
                        // 按钮触发对话框
                        Box(
                            modifier = Modifier
                                .height(50.dp)
                                .padding(horizontal = 12.dp, vertical = 0.dp) // 内部内容的内边距
                                .fillMaxWidth()
                                .clickable(onClick = { showLockDialog = true }) // 按钮可点击
                                .background(
                                    colorResource(R.color.dhzjcolor),
                                    RoundedCornerShape(8.dp)
                                ),
                            contentAlignment = Alignment.Center // 居中对齐内容
                        ) {
                            Text(
                                text = "锁定",
                                color = colorResource(R.color.white),
                                fontSize = 16.sp,
                                textAlign = TextAlign.Center // 文本居中
                            )
                        }
                    }
                    // Same gate as the lock button but on permission.unlock. Its red background
                    // distinguishes it, and a tap opens the unlock dialog instead of the lock one.
                    if (agentDetailResult.value?.permission != null && agentDetailResult.value?.permission?.unlock!!) {
                        // 按钮触发对话框
                        Box(
                            modifier = Modifier
                                .height(50.dp)
                                .padding(horizontal = 12.dp, vertical = 0.dp) // 内部内容的内边距
                                .fillMaxWidth()
                                .clickable(onClick = { showUnlockDialog = true }) // 按钮可点击
                                .background(
                                    colorResource(R.color.redfont),
                                    RoundedCornerShape(8.dp)
                                ),
                            contentAlignment = Alignment.Center // 居中对齐内容
                        ) {
                            Text(
                                text = "解锁",
                                color = colorResource(R.color.white),
                                fontSize = 16.sp,
                                textAlign = TextAlign.Center // 文本居中
                            )
                        }
                    }
                }

                // Keyed on showSnackbar, so the effect restarts whenever the flag changes. When it
                // turns true, showSnackbar suspends until the snackbar is dismissed or times out,
                // then the flag is reset to false. That reset restarts the effect once more, but
                // the if skips it, so each true value shows one snackbar.
                LaunchedEffect(showSnackbar) {
                    if (showSnackbar) {
                        snackbarHostState.showSnackbar(snackbarMessage)
                        showSnackbar = false // 隐藏 Snackbar
                    }
                }
            }
        }

        // 显示对话框
        if (showLockDialog) {
            // Dismissal by back press or an outside tap only clears the flag; no request is sent
            // on that path.
            Dialog(
                onDismissRequest = { showLockDialog = false },
                properties = DialogProperties(
                    usePlatformDefaultWidth = false
                )

            ) {
                // Because usePlatformDefaultWidth is false, fillMaxWidth spans the whole window,
                // and the 20dp padding applied before the background is what insets the white
                // rounded card from the screen edges.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(20.dp)
                        .background(Color.White, RoundedCornerShape(10.dp)) // 设置圆角背景
                ) {
                    // Stacks title, message and the two-button row in the card, with 20dp
                    // horizontal padding on each side.
                    Column(
                        modifier = Modifier
                            .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 0.dp)
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .align(Alignment.Center)
                            .background(Color.White)
                    ) {
                        // 提示标题
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(top = 15.dp, bottom = 15.dp)
                                .clickable { }
                                .background(Color.White),
                            text = "提示",
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center, // 居中对齐
                            color = colorResource(R.color.black)
                        )
                        // The empty clickable on this and the title text consumes taps on them, so
                        // touching the text does nothing.
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(top = 0.dp, bottom = 25.dp)
                                .clickable { }
                                .background(Color.White),
                            text = "锁定后该经纪人不可登录本系统",
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center, // 居中对齐
                            color = colorResource(R.color.txtcolor2)
                        )
                        // The two Boxes below take weight 1f each, so Cancel and Confirm split the
                        // 50dp-high row into equal halves.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(50.dp)
                        ) {
                            // Cancel only hides the dialog and leaves agentId and the model
                            // untouched.
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .height(50.dp)
                                    .padding(horizontal = 12.dp, vertical = 0.dp)
                                    .fillMaxWidth()
                                    .clickable {
                                        showLockDialog = false
                                    },
                                contentAlignment = Alignment.Center // 居中对齐
                            ) {
                                Text(
                                    text = "取消", fontSize = 16.sp, fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center, // 居中对齐
                                    color = colorResource(id = R.color.textc1)
                                )
                            }

                            // Confirm sends the lock request for the current agentId.
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .height(50.dp)
                                    .padding(horizontal = 12.dp, vertical = 0.dp)
                                    .fillMaxWidth()
                                    .clickable {
                                        // The confirm dialog is closed before the progress dialog
                                        // is shown, so the two dialogs never appear together.
                                        showLockDialog = false
                                        showProgressDialog()
                                        // The trailing lambda is the completion callback; it
                                        // receives a success flag and a message that is shown to
                                        // the user in either case.
                                        model.jssd(agentId)
                                        { isSuccess, msg ->
                                            hideProgressDialog()
                                            // The message is toasted whether or not the request
                                            // succeeded; only the follow-up steps below depend on
                                            // isSuccess.
                                            AlertToast(msg)
                                            if (isSuccess) {
                                                // Result code 1 is what the launching screen
                                                // receives when this activity finishes after at
                                                // least one successful change. A failed request
                                                // leaves the result untouched.
                                                setResult(1)
                                                // Requests the detail again for the same id. A new
                                                // mAgentDetail value recomposes the screen, and the
                                                // permission flags then decide again which button is
                                                // shown.
                                                model.getAgentDetail(agentId)

                                            }
                                        }

                                    },
                                contentAlignment = Alignment.Center // 居中对齐
                            ) {
                                Text(
                                    text = "确定", fontSize = 16.sp, fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center, // 居中对齐
                                    color = colorResource(id = R.color.dhzjcolor)
                                )
                            }
                        }
                    }
                }
            }
        }

        // Mirrors the lock dialog in structure: same card, same Cancel/Confirm layout and the same
        // dismissal behavior, with unlock wording.
        if (showUnlockDialog) {
            // As with the lock dialog, a back press or an outside tap only clears
            // showUnlockDialog.
            Dialog(
                onDismissRequest = { showUnlockDialog = false },
                properties = DialogProperties(
                    usePlatformDefaultWidth = false
                )

            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(20.dp)
                        .background(Color.White, RoundedCornerShape(10.dp)) // 设置圆角背景
                ) {
                    Column(
                        modifier = Modifier
                            .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 0.dp)
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .align(Alignment.Center)
                            .background(Color.White)
                    ) {
                        // 提示标题
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(top = 15.dp, bottom = 15.dp)
                                .clickable { }
                                .background(Color.White),
                            text = "提示",
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center, // 居中对齐
                            color = colorResource(R.color.black)
                        )
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(top = 0.dp, bottom = 25.dp)
                                .clickable { }
                                .background(Color.White),
                            text = "解除锁定后该经纪人可登录本系统",
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center, // 居中对齐
                            color = colorResource(R.color.txtcolor2)
                        )
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(50.dp)
                        ) {
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .height(50.dp)
                                    .padding(horizontal = 12.dp, vertical = 0.dp)
                                    .fillMaxWidth()
                                    .clickable {
                                        showUnlockDialog = false
                                    },
                                contentAlignment = Alignment.Center // 居中对齐
                            ) {
                                Text(
                                    text = "取消", fontSize = 16.sp, fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center, // 居中对齐
                                    color = colorResource(id = R.color.textc1)
                                )
                            }

                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .height(50.dp)
                                    .padding(horizontal = 12.dp, vertical = 0.dp)
                                    .fillMaxWidth()
                                    .clickable {
                                        // Closing the confirm dialog first, then showing progress,
                                        // keeps only one dialog on screen while the request runs.
                                        showUnlockDialog = false
                                        showProgressDialog()
                                        // Calls the same model.jssd method with agentId as the
                                        // lock confirm does, and handles its callback identically:
                                        // hide progress, toast msg, then on success set the result
                                        // and request the detail again.
                                        model.jssd(agentId)
                                        { isSuccess, msg ->
                                            hideProgressDialog()
                                            AlertToast(msg)
                                            if (isSuccess) {
                                                // Result code 1 is also set here on success, so the
                                                // caller cannot tell a lock from an unlock by the
                                                // code alone.
                                                setResult(1)
                                                model.getAgentDetail(agentId)
                                            }
                                        }

                                    },
                                contentAlignment = Alignment.Center // 居中对齐
                            ) {
                                Text(
                                    text = "确定", fontSize = 16.sp, fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center, // 居中对齐
                                    color = colorResource(id = R.color.dhzjcolor)
                                )
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Draws one label/value line: a bold label followed 12dp later by the value in a gray font.
     * Callers pass already-formatted strings, so this composable does no null handling of its own.
     */
    @Composable
    fun DetailRow(title: String, content: String) {
        // Vertical padding of 14dp above and below each row gives the four detail rows even
        // spacing; there is no end padding, so long values run to the screen edge.
        Row(
            modifier = Modifier
                .padding(start = 15.dp, top = 14.dp, end = 0.dp, bottom = 14.dp)
                .background(colorResource(R.color.white))
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.Top
        ) {
            // The label wraps its own width, so the value's start position varies with label
            // length; all four labels shown have the same length, which keeps the values aligned.
            Text(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(0.dp),
                text = title,
                color = colorResource(R.color.blackfont1),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            // wrapContentSize with start padding 12dp places the value right after the label. Long
            // text wraps within the remaining row width.
            Text(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 12.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                text = content,
                color = colorResource(R.color.grayfont),
                fontSize = 15.sp
            )
        }
    }


    @Composable
    open fun showCustomDialog(title: String, msg: String) {


    }


    /**
     * Displays "Hello" followed by the given name in a Text, applying the caller's modifier, which
     * defaults to the empty Modifier.
     */
    @Composable
    fun Greeting(name: String, modifier: Modifier = Modifier) {
        Text(
            text = "Hello $name!",
            modifier = modifier
        )
    }

    /**
     * Preview entry that renders Greeting with the argument "Android" inside MyApplicationTheme on
     * a background.
     */
    @Preview(showBackground = true)
    @Composable
    fun GreetingPreview() {
        MyApplicationTheme {
            Greeting("Android")
        }
    }
}
