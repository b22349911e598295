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
import com.melmerio.agent.activity.zhuangxiu.entity.AddZxParam
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.utils.safe
import com.melmerio.agent.widget.wheel.ValuePairSelectorCpDialog

class ZxAddCpActivity : BaseCpActivity() {

    private var addZx: AddZxParam? = null
    private var name: String? = null
    private var phone: String? = null
    private val mGoufangItems = mutableStateListOf<BaseObject>()//是否购房

    @Composable
    fun DetailRow6(title: String, content: String?, index: String) {
        // Editable state is kept across recompositions, so typing is not lost when the row
        // redraws; content only seeds it.
        var fieldValue by remember { mutableStateOf(TextFieldValue(safe(content, ""))) }
        // Resyncs when content changes from outside. The text check skips the reset when it
        // already matches, so the cursor and selection are kept.
        LaunchedEffect(content) {
            if (!TextUtils.equals(fieldValue.text, content)) {
                fieldValue = TextFieldValue(safe(content, ""))
            }
        }
        Row(
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .padding(start = 12.dp, top = 14.dp, end = 12.dp, bottom = 14.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // Weights 1f here and 3f on the field split the row's width one quarter to three
            // quarters.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                createStyledText2(
                    title,
                    16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight(),
                )
                createStyledText2(
                    "*",
                    16.sp,
                    colorResource(R.color.wb_red5),
                    FontWeight.Bold,
                    Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(start = 2.dp),
                )
            }
            // Only index "1" and "2" accept input. With any other index fieldValue never changes,
            // so the field stays fixed at content.
            BasicTextField(
                value = fieldValue,
                onValueChange = { v ->
                    when (index) {
                        "1" -> {
                            // The state is updated first, so name always equals the text shown in
                            // the field.
                            fieldValue = v
                            name = fieldValue.text
                        }

                        "2" -> {
                            fieldValue = v
                            phone = fieldValue.text
                        }
                    }
                },
                modifier = Modifier
                    .weight(3f)
                    .background(colorResource(id = R.color.white))
                    .padding(start = 30.dp, top = 0.dp, bottom = 0.dp),
                textStyle = TextStyle(
                    color = colorResource(id = R.color.black),
                    fontSize = 14.sp,
                ),
                singleLine = true,
                maxLines = 1,
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 10.dp),
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        // Placeholder is drawn only while empty and before innerTextField, so the
                        // typed text sits on top of it.
                        if (TextUtils.isEmpty(fieldValue.text)) {
                            Text(
                                text = "请输入",
                                style = TextStyle(color = colorResource(id = R.color.txtcolor5), fontSize = 14.sp)
                            )
                        }
                        innerTextField()
                    }
                }
            )
        }
    }

    fun showSelectorDialog1() {
        val mSfgfDialog = ValuePairSelectorCpDialog(mContext)
        mSfgfDialog.setChoiceMode(2)
        mSfgfDialog.setTitle("是否购房")
        mSfgfDialog.setOptionData(mGoufangItems)
        // Only the first selection is used. An empty selection sets both type and the shown name
        // to null. addZx must be assigned before a choice is made, or the !! throws.
        mSfgfDialog.setSelectListener { selections, _ ->
            addZx!!.type = selections.firstOrNull()?.alias
            setSfgf(selections.firstOrNull()?.name)
        }
    }
}
