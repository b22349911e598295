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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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

import androidx.compose.runtime.snapshots.SnapshotStateList

class ZxEditCpActivity : BaseCpActivity() {

    var editZxParam: EditZxParam?=null
    var name:String?=null
    var phone:String?=null
    /**
     * A snapshot list, so changes to the options trigger recomposition wherever it is read.
     */
    private var mGoufangItems: SnapshotStateList<BaseObject> = mutableStateListOf()

    @Composable
    fun DetailRow6(title: String, content: String?, index: String) {
        // TextFieldValue is kept in remember so the cursor and selection survive recomposition
        // instead of being rebuilt from content each time.
        var textFieldValueState by remember {
            mutableStateOf(TextFieldValue(text = safe(content, "")))
        }
        // 监听初始内容的变化
        LaunchedEffect(content) {
            // When content changes, the field text is replaced and the cursor moves to the end,
            // e.g. "abc" puts the cursor at 3. A null content gives empty text with the cursor at
            // 0.
            textFieldValueState = textFieldValueState.copy(
                text = safe(content, ""),
                selection = androidx.compose.ui.text.TextRange(safe(content, "").length),
            )
        }
        Row(
            modifier = Modifier
                .background(colorResource(R.color.white))
                .padding(start = 12.dp, top = 14.dp, end = 12.dp, bottom = 14.dp)
                .fillMaxWidth().wrapContentHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The weights split the row width between label and field 1:3.
            Row(
                modifier = Modifier.weight(1f).wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                createStyledText2(
                    text = title,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.wrapContentWidth().wrapContentHeight()
                )
                createStyledText2(
                    text = "*",
                    fontSize = 16.sp,
                    color = colorResource(R.color.wb_red5),
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.wrapContentWidth().wrapContentHeight().padding(start = 2.dp)
                )
            }

            // Typing is accepted only when index is "1" or "2"; for any other index the state is
            // never updated, so the field keeps its current text.
            BasicTextField(
                value = textFieldValueState,
                onValueChange = {
                    if (index.equals("1")){
                        // Index "1" writes the typed text into name, "2" into phone; both fields
                        // always hold the latest text.
                        textFieldValueState = it
                        name=textFieldValueState.text
                    }else if (index.equals("2")){
                        textFieldValueState = it
                        phone=textFieldValueState.text
                    }

                },
                modifier = Modifier.weight(3f).background(colorResource(R.color.white))
                    .padding(start = 30.dp, top = 0.dp, bottom = 0.dp),
                textStyle = TextStyle(
                    color = colorResource(R.color.black),
                    fontSize = 14.sp
                ),
                singleLine = true,
                maxLines = 1,
                decorationBox = { innerTextField ->
                    Box(
                        contentAlignment = Alignment.CenterStart,
                        modifier = Modifier
                            .padding(horizontal = 10.dp),
                    ) {
                        // 占位符
                        if (TextUtils.isEmpty(textFieldValueState.text)) {
                            // The placeholder is shown only while the text is empty, and
                            // innerTextField is drawn over it in the same Box.
                            Text(
                                text = "请输入",
                                style = TextStyle(
                                    color = colorResource(R.color.txtcolor5),
                                    fontSize = 14.sp
                                )
                            )
                        }
                        // 输入框
                        innerTextField()
                    }
                },
            )
        }
    }
    fun showSelectorDialog1() {
        val languageDialog = ValuePairSelectorCpDialog(getMContext())
        languageDialog.setChoiceMode(2)
        languageDialog.setTitle("是否购房")
        languageDialog.setOptionData(mGoufangItems)
        // Only the first selected item is used. With an empty selection, type and the setSfgf
        // argument are both null. editZxParam must be set before the listener fires, or the !!
        // throws.
        languageDialog.setSelectListener { selecteds, value ->
            editZxParam!!.type = selecteds!!.firstOrNull()?.alias
            setSfgf(selecteds.firstOrNull()?.name)
        }
    }

}
