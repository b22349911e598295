package com.melmerio.agent.activity.zhuangxiu

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.zhuangxiu.entity.EditZxParam
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.utils.safe
import com.melmerio.agent.widget.wheel.ValuePairSelectorCpDialog

class ZxEditCpActivity : BaseCpActivity() {
    var editZxParam: EditZxParam? = null
    var name: String? = null
    var phone: String? = null
    var xiaoqu: String? = null
    private var mStyleItems: SnapshotStateList<BaseObject> = mutableStateListOf()

    fun showSelectorDialog2() {
        val selectorDialog = ValuePairSelectorCpDialog(mContext)
        selectorDialog.setChoiceMode(2)
        selectorDialog.setTitle("装修风格")
        selectorDialog.setOptionData(mStyleItems)
        // Only the first selected item is used and position is ignored. If editZxParam is still
        // null when a choice arrives, this throws; an empty list clears style and passes null to
        // setZxfg.
        selectorDialog.setSelectListener { selectList, position ->
            editZxParam!!.style = selectList!!.firstOrNull()?.alias
            setZxfg(selectList.firstOrNull()?.name)
        }
    }

    @Composable
    fun DetailRow7(title: String, content: String?, index: String) {
        // The key-less remember keeps its first value across recompositions, so later changes to
        // content reach the field only through the effect below.
        val textState = remember { mutableStateOf(TextFieldValue(safe(content, ""))) }

        // Resync the field whenever the incoming content changes
        LaunchedEffect(content) {
            // A fresh TextFieldValue has its selection at offset 0, so each resync also moves the
            // cursor to the start of the text.
            textState.value = TextFieldValue(safe(content, ""))
        }

        Row(
            modifier = Modifier
                .background(colorResource(R.color.white))
                .padding(start = 12.dp, top =  14.dp, end = 12.dp, bottom = 14.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ){
            // The weights 1 and 3 give the title a quarter of the row's remaining width and the
            // input field three quarters.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                createStyledText2(text = title, textSize = 16.sp, fontWeight = FontWeight.Bold, modifier = Modifier.wrapContentWidth().wrapContentHeight())
                createStyledText2(text = " ", textSize = 16.sp, color = colorResource(R.color.wb_red5), fontWeight = FontWeight.Bold, modifier = Modifier.wrapContentWidth().wrapContentHeight().padding(start = 2.dp))
            }
            BasicTextField(
                value = fieldValueOf(textState),
                onValueChange = { onDetailFieldChanged(index, this@ZxEditCpActivity, textState, it) },
                modifier = Modifier
                    .weight(3f)
                    .background(colorResource(R.color.white))
                    .padding(start = 30.dp, top = 0.dp, bottom = 0.dp),
                readOnly = false,
                textStyle = TextStyle(
                    color = colorResource(R.color.blackfont),
                    fontSize = 16.sp
                ),
                singleLine = true,
                maxLines = 1,
                decorationBox = { innerTextField ->
                    Box(modifier = Modifier
                        .padding(horizontal = 10.dp),
                        contentAlignment = Alignment.CenterStart) {
                        // The hint is shown only while the text is empty and is drawn under the
                        // inner field in the same Box.
                        if (TextUtils.isEmpty(fieldValueOf(textState).text)) {
                            Text(
                                text = "请输入",
                                style = TextStyle(
                                    color = colorResource(R.color.textc1),
                                    fontSize = 16.sp
                                )
                            )
                        }
                        innerTextField()
                    }
                }
            )
        }

    }
}

private fun fieldValueOf(state: MutableState<TextFieldValue>): TextFieldValue = state.value

// Index "1" edits the community name, "2" the phone number; other rows ignore input
private fun onDetailFieldChanged(
    index: String,
    activity: ZxEditCpActivity,
    state: MutableState<TextFieldValue>,
    newValue: TextFieldValue
) {
    // State is written only for indexes "1" and "2", so on any other row typed characters never
    // appear.
    when (index) {
        "1" -> {
            // The state is updated before the text is read back, so the activity field always
            // holds the text now shown.
            state.value = newValue
            activity.xiaoqu = fieldValueOf(state).text
        }

        "2" -> {
            state.value = newValue
            activity.phone = fieldValueOf(state).text
        }

        else -> Unit
    }
}
