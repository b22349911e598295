/*
 * A Compose screen where the user picks an agent on another screen, enters a remark, and submits
 * both with the id received in the launching intent. onCreate reads the intent and prepares
 * ZxModel before setContent builds the UI through getInfo. Tapping the selection row starts
 * SelectHouseOrgActivity through launcher1. Its result fills agentid, orgid and the Compose state
 * agentString, so the row redraws with the chosen name. The confirm button needs a non-empty
 * agentid, shows a progress dialog and calls ZxModel.valid; on success it sets result code 1 and
 * closes the screen.
 */
package com.melmerio.agent.activity.zhuangxiu

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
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
import com.melmerio.agent.activity.SelectHouseOrgActivity
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.activity.zhuangxiu.model.ZxModel
import com.melmerio.agent.entity.EntrustDetail
import com.melmerio.agent.http.ZxRequest
import com.melmerio.agent.utils.safe

class ZxValidCpActivity : BaseCpActivity() {
    /**
     * Read from the intent extra "id" in getData and passed as the first argument to mModel.valid
     * when the user confirms.
     */
    var mId: String? = null

    private var zxRequest: ZxRequest? = null
    private var entrustDetail: EntrustDetail? = null


    /**
     * Built lazily on first access, which happens in getData through initRequest, so the confirm
     * tap later uses that same prepared instance.
     */
    private val mModel: ZxModel by lazy {
        ZxModel()
    }

    /**
     * Held as Compose state so the TextField can read and write it and every keystroke recomposes
     * the field; only its text is sent to valid.
     */
    var description: TextFieldValue by mutableStateOf(TextFieldValue(""))
    /**
     * Stays null until launcher1 receives a result carrying "agent_id"; the confirm tap refuses to
     * submit while it is null or empty.
     */
    private var agentid: String? = null
    /**
     * Takes only the first element of the "org_id" list; if the list is null or empty, the
     * previous value is kept.
     */
    private var orgid: String? = null
    /**
     * Compose state so an assignment made in the launcher1 callback redraws the selection row. The
     * placeholder "请选择" is also the value DetailRowCommon367 compares against to pick the grey
     * text colour.
     */
    private var agentString: String? by mutableStateOf("请选择")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent so mId is read and the model is prepared before any UI exists
        // that could trigger a submission.
        getData()

        setContent {
            MyApplicationTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(R.color.transparent)
                ) {
                    getInfo()
                }
            }
        }
    }


    /**
     * Creates the request helper, reads the id extra and hands the base context to the model so
     * its later valid call has what it needs.
     */
    private fun getData() {
        zxRequest = ZxRequest(mContext)
        mId = intent.getStringExtra("id")
        mModel.initRequest(baseContext)
    }


    @Composable
    fun getInfo() {
        val scrollState = rememberLazyListState()
        // Bottom padding equals the navigation bar inset, which keeps the confirm row above the
        // system navigation bar instead of under it.
        Surface(
            modifier = Modifier
                .padding(
                    top = 0.dp,
                    bottom = WindowInsets.navigationBars
                        .asPaddingValues()
                        .calculateBottomPadding()
                )
                .fillMaxSize(),
            color = colorResource(R.color.transparent)
        ) {
            Column(
                modifier = Modifier
                    .background(colorResource(id = R.color.transparent))
                    .verticalScroll(rememberScrollState())
            ) {
                createTileRow(
                    title = "分配维护人"
                )
                // Inner white panel that holds the selection row, the remark label and the text
                // field; its empty tap detector keeps taps inside the panel from reaching anything
                // behind it.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .background(colorResource(id = R.color.white))
                        .pointerInput(Unit) {
                            // absorbs taps
                            detectTapGestures(onTap = {})
                        }
                        .verticalScroll(rememberScrollState())
                ) {
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(8.dp),
                        color = colorResource(id = R.color.bg1)
                    )
                    // The designer row shows the chosen name, or the placeholder after it passes
                    // through safe; tapping anywhere on it opens the agent picker.
                    DetailRowCommon367("设计师", agentString.safe("请选择"))

                    Row(
                        modifier = Modifier
                            .background(colorResource(id = R.color.white))
                            .padding(start = 12.dp, top = 13.dp, end = 12.dp, bottom = 3.dp)
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .pointerInput(Unit) {
                                // absorbs taps
                                detectTapGestures(onTap = {})
                            }
                    ) {
                        Text(
                            text = "备注内容",
                            modifier = Modifier
                                .wrapContentWidth()
                                .wrapContentHeight()
                                .padding(0.dp),
                            color = colorResource(id = R.color.black),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }

                    // A fixed 120dp remark box on a rounded bg1 background; each update replaces
                    // description wholesale, so selection and cursor state persist across
                    // recompositions.
                    TextField(
                        value = description,
                        onValueChange = { description = it },
                        modifier = Modifier
                            .padding(
                                start = 12.dp,
                                top = 20.dp,
                                end = 12.dp,
                                bottom = 10.dp
                            )
                            .fillMaxWidth()
                            .height(120.dp)
                            .background(
                                color = colorResource(id = R.color.bg1),
                                shape = RoundedCornerShape(8.dp)
                            )
                            .padding(0.dp),
                        textStyle = TextStyle(
                            color = colorResource(id = R.color.textc),
                            fontSize = 14.sp
                        ),
                        placeholder = {
                            Text(text = "请输入备注内容", fontSize = 14.sp)
                        },
                        colors = TextFieldDefaults.colors(
                            focusedTextColor = contentColorFor(colorResource(id = R.color.bg1)),
                            errorContainerColor = colorResource(id = R.color.bg1),
                            disabledContainerColor = colorResource(id = R.color.bg1),
                            unfocusedContainerColor = colorResource(id = R.color.bg1),
                            focusedContainerColor = colorResource(id = R.color.bg1),
                            focusedIndicatorColor = colorResource(id = R.color.bg1),
                            focusedLabelColor = colorResource(id = R.color.bg1),
                            errorIndicatorColor = colorResource(id = R.color.bg1),
                            unfocusedPrefixColor = colorResource(id = R.color.bg1),
                            unfocusedSuffixColor = colorResource(id = R.color.bg1),
                            unfocusedLabelColor = colorResource(id = R.color.bg1),
                            unfocusedIndicatorColor = colorResource(id = R.color.bg1),
                            unfocusedSupportingTextColor = colorResource(id = R.color.bg1),
                            cursorColor = colorResource(id = R.color.black)
                        ),

                    )
                    // With weight 1 this divider takes the panel's leftover height, filling the
                    // space under the text field with the bg1 colour.
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        color = colorResource(id = R.color.bg1)
                    )
                }


                Row(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(0.dp)
                        .background(colorResource(id = R.color.white))
                        .align(Alignment.CenterHorizontally)
                ) {
                    // Weight 1.6 is the only weighted child of the row, so the button spans the
                    // full width minus the outer 12dp padding.
                    Text(
                        text = "确定",
                        modifier = Modifier
                            .weight(1.6f)
                            .wrapContentHeight()
                            .padding(12.dp)
                            .background(
                                colorResource(id = R.color.dhzjcolor),
                                RoundedCornerShape(4.dp)
                            )
                            .padding(
                                start = 12.dp,
                                top = 10.dp,
                                end = 12.dp,
                                bottom = 10.dp
                            )
                            .align(
                                Alignment.CenterVertically
                            )
                            .pointerInput(Unit) {
                                // The tap handler validates first, then shows the progress dialog,
                                // and hides it only inside the valid callback, so the dialog stays
                                // up until the model answers.
                                detectTapGestures(
                                    onTap = {
                                        if (TextUtils.isEmpty(agentid)) {
                                            AlertToastCenter("请选择经纪人")
                                            return@detectTapGestures
                                        }
                                        showProgressDialog()
                                        mModel.valid(mId!!, agentid!!, orgid!!,description.text) { r, msg ->
                                            hideProgressDialog()
                                            // The message is shown whether or not the call
                                            // succeeded, so the model's text is the user's only
                                            // feedback on failure.
                                            AlertToast(msg)
                                            if (r) {
                                                // Result code 1 is set only on success; on failure
                                                // the screen stays open with its inputs so the user
                                                // can try again.
                                                setResult(1)
                                                finish()
                                            }
                                        }
                                    }
                                )
                            },
                        color = colorResource(id = R.color.white),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }


    /**
     * Converts dp to pixels with the display density and rounds half up by adding 0.5 before
     * truncating; for example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
     */
    fun dpTpPxc(dpValue: Float): Int {
        return (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpValue,
            resources.displayMetrics
        ) + 0.5).toInt()
    }


    /**
     * Draws a label row with a red asterisk, the current value and an arrow icon; the whole row is
     * the tap target that starts the agent picker.
     */
    @Composable
    fun DetailRowCommon367(title: String, content: String) {
        Row(
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .padding(start = 12.dp, top = 14.dp, end = 16.dp, bottom = 14.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .pointerInput(Unit) {
                    detectTapGestures(
                        onTap = {
                            val intent = Intent(this@ZxValidCpActivity, SelectHouseOrgActivity::class.java)
                            intent.putExtra("from", "选择经纪人")
                            launcher1.launch(intent)
                        }
                    )
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title group has weight 1.2 against 1 for the value text, so the label side gets
            // slightly more of the remaining width.
            Row(
                modifier = Modifier
                    .background(colorResource(id = R.color.white))
                    .weight(1.2f)
                    .wrapContentHeight()
            ) {
                Text(
                    text = title,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(0.dp),
                    color = colorResource(id = R.color.black),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Left
                )
                createStyledText2(
                    text = "*",
                    fontSize = 16.sp,
                    textColor = colorResource(id = R.color.wb_red5),
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(start = 2.dp)  // 添加一些间距
                )
            }
            // The text is grey only while it equals the placeholder exactly; any chosen name,
            // including an empty one, is drawn in black.
            Text(
                text = content,
                modifier = Modifier
                    .padding(start = 40.dp)
                    .weight(1f)
                    .wrapContentHeight()
                    .padding(0.dp),
                color = if (content == "请选择") colorResource(id = R.color.blackfont_3) else colorResource(
                    id = R.color.black
                ),
                fontSize = 14.sp,
                textAlign = TextAlign.Left
            )

            createImage(
                res = painterResource(id = R.mipmap.go),
                width = 16.dp,
                height = 16.dp,
                padding = PaddingValues(
                    start = 8.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 0.dp
                )
            )
        }
    }

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity is started, as the Activity Result API requires.
     */
    private val launcher1: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == 1) {
            val data = result.data
            if (data != null) {
                // agentid is overwritten even when the extra is missing, so a reply without
                // "agent_id" clears the previous choice and blocks confirmation again.
                agentid = data.getStringExtra("agent_id")
                val name = data.getStringExtra("name")
                val list = data.getStringArrayListExtra("org_id")
                if (list != null && list.size > 0) {
                    orgid = list[0]
                }
                // Assigning the Compose state here triggers recomposition of the designer row; a
                // missing "name" extra makes it null, which the row then passes through safe.
                agentString = name
            }

        }
    }


    /**
     * Holds a one-element array of nullable Int whose single slot starts as null.
     */
    class Msg {
        var ids = arrayOfNulls<Int?>(1)
    }
}
