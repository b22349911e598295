/*
 * Shows a Compose screen that adds a new auto-reply for a shop or edits an existing one. Inside
 * setContent, getData reads the intent extras ("id" as the shop id, "data" as the item to edit)
 * and seeds pcontent before getAddReply draws the title, a text field capped at 50 characters and
 * a save button. pcontent is the state the text field and the save handler share: typing writes it
 * and tapping save reads it. Save branches on whether answer is set: editAutoAnswer for an
 * existing item, addAutoAnswer for a new one. A progress dialog covers each request, and on
 * success the screen sets result code 2 and finishes.
 */
package com.melmerio.agent.activity.hkbn

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.hkbn.entity.AddAutoRely
import com.melmerio.agent.activity.hkbn.model.CrmModel
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.entity.AutoRelyList
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.utils.safe

// 添加/编辑自动回复界面
class HkbAddAutoReplyCpActivity : BaseCpActivity() {
    /**
     * Created on first access, which happens in getData's initRequest call.
     */
    private val mModel: CrmModel by lazy {
        CrmModel()
    }
    /**
     * The item being edited, taken from the "data" extra; non-null puts the screen in edit mode
     * for both the title and the save action.
     */
    private var answer: AutoRelyList.Data? = null
    private var content: String? = null
    private var id: String? = null
    /**
     * Raw "id" extra; only the add branch uses it, parsing it to an Int.
     */
    private var shopId: String? = null
    /**
     * Current reply text; empty for a new reply, preset from answer's content when editing, then
     * kept in step with the text field.
     */
    private var pcontent = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MyApplicationTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(id = R.color.white)
                ) {
                    // getData runs before getAddReply so pcontent already holds the existing
                    // content when the field's remembered initial value is first computed.
                    getData()
                    getAddReply()
                }
            }
        }
    }


    /**
     * Lays out the title row, a weighted text area and a save row at the bottom.
     */
    @Composable
    fun getAddReply() {
        Column(
            modifier = Modifier
                .padding(
                    top = 0.dp,
                    bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                )
                .fillMaxWidth()
                .fillMaxHeight()
                .background(colorResource(id = R.color.white)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // For example, opening with a "data" extra gives the edit title, and opening without
            // one gives the add title.
            if (answer != null) {
                createTileRow("编辑自动回复")
            } else {
                createTileRow("添加自动回复")
            }
            // weight(1f) gives this column all the height left over, which pushes the save row to
            // the bottom edge.
            Column(
                Modifier
                    .padding(0.dp, 0.dp, 0.dp, 0.dp)
                    .fillMaxWidth()
                    .weight(1f)
                    .background(
                        colorResource(id = R.color.bg1)
                    )
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(colorResource(id = R.color.white))
                ) {
                    // remember keeps the field value across recompositions, so pcontent is read
                    // only on the first composition.
                    var textF by remember {
                        mutableStateOf(TextFieldValue(safe(pcontent, "")))
                    }
                    // 回复内容最多 50 个字符
                    BasicTextField(value = textF, onValueChange = { newText ->
                        if (newText.text.length <= 50) {
                            // The state and pcontent change together only here, so they stay
                            // equal; an edit that would reach 51 characters, such as a long paste,
                            // is dropped whole and the previous text stays.
                            textF = newText
                            pcontent = newText.text
                        }
                    },
                        Modifier
                            .padding(start = 12.dp, top = 10.dp, end = 12.dp, bottom = 15.dp)
                            .fillMaxWidth()
                            .height(120.dp)
                            .background(
                                colorResource(id = R.color.bg1),
                                RoundedCornerShape(8.dp)
                            ),
                        singleLine = false,
                        textStyle = TextStyle(
                            color = colorResource(id = R.color.blackfont),
                            fontSize = 16.sp
                        )
                        , decorationBox = {
                            innerTextField ->
                            Box(
                                modifier = Modifier
                                    .padding(
                                        start = 10.dp, end = 10.dp, top = 10.dp, bottom = 10.dp
                                    )
                            ) {
                                // The hint shows only while the field is empty and is drawn before
                                // innerTextField so the cursor and typed text sit on top of it.
                                if (TextUtils.isEmpty(textF.text)) {
                                    Text(
                                        text = "请输入",
                                        style = TextStyle(
                                            color = colorResource(id = R.color.textc1),
                                            fontSize = 16.sp
                                        )
                                    )
                                }
                                // innerTextField must be called exactly once inside the decoration
                                // box for the editable text to appear.
                                innerTextField()
                            }
                        })
                }
            }

            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.white))
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    "保存",
                    Modifier
                        .weight(1f)
                        .wrapContentHeight()
                        .padding(12.dp, 8.dp, 12.dp, 8.dp)
                        .background(
                            colorResource(id = R.color.dhzjcolor),
                            RoundedCornerShape(4.dp)
                        )
                        .padding(12.dp, 11.dp, 12.dp, 11.dp)
                        .align(
                            Alignment.CenterVertically
                        )
                        .pointerInput(Unit) {
                            // The tap handler reads answer and pcontent as activity fields at tap
                            // time, so it always sees the latest typed text even though
                            // pointerInput is keyed on Unit.
                            detectTapGestures(
                                onTap = {
                                    if (answer != null) {
                                        // isEmpty is true only for zero length, so text made only
                                        // of spaces still passes and is sent.
                                        if (TextUtils.isEmpty(pcontent)) {
                                            AlertToast("请填写回复内容")
                                        } else {
                                            // The dialog is hidden in the callback whatever the
                                            // outcome, so each request shows it once and clears it
                                            // once.
                                            showProgressDialog()
                                            val data1 = AutoRelyList.Data()
                                            // A fresh object is sent that carries only the id, the
                                            // new content and the existing is_default flag from
                                            // answer.
                                            data1.id = answer!!.id
                                            data1.content = pcontent
                                            data1.is_default = answer!!.is_default
                                            // On failure only the message is shown and the screen
                                            // stays open for another try.
                                            mModel.editAutoAnswer(data1) { success: Boolean, msg: String ->
                                                hideProgressDialog()
                                                AlertToast(msg)
                                                if (success) {
                                                    // Result code 2 is set only after a successful save,
                                                    // right before the screen closes.
                                                    setResult(2)
                                                    finish()
                                                }
                                            }
                                        }

                                    } else {
                                        if (TextUtils.isEmpty(pcontent)) {
                                            AlertToast("请填写回复内容")
                                        } else {
                                            showProgressDialog()
                                            val data = AddAutoRely()
                                            // parseInt needs the "id" extra to be a decimal
                                            // integer string; a missing or non-numeric value
                                            // throws NumberFormatException here.
                                            data.shop_id = Integer.parseInt(shopId)
                                            data.content = pcontent
                                            // Same callback handling as the edit branch: hide the
                                            // dialog, show the message, and close with result 2
                                            // only on success.
                                            mModel.addAutoAnswer(data) { success: Boolean, msg: String ->
                                                hideProgressDialog()
                                                AlertToast(msg)
                                                if (success) {
                                                    setResult(2)
                                                    finish()
                                                }
                                            }
                                        }
                                    }

                                },
                            )
                        },
                    colorResource(id = R.color.white),
                    textAlign = TextAlign.Center,
                    fontSize = 16.sp
                )
            }

        }
    }

    /**
     * Reads the launch extras into fields; it runs during composition, ahead of the layout that
     * reads them.
     */
    private fun getData() {
        // The model is set up with the context here, before any add or edit request can be made.
        mModel.initRequest(mContext)
        shopId = intent.getStringExtra("id")
        // The cast yields null when no "data" extra was passed, which selects add mode.
        answer = intent.getSerializableExtra("data") as AutoRelyList.Data?
        if (answer != null) {
            LogUtil.i("tester", "isde=${answer!!.is_default}")
            // Seeds the editable text with the stored reply so the field opens showing it.
            pcontent = answer!!.content
        }
    }
}
