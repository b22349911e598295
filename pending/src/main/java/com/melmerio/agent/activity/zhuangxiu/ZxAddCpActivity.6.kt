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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.utils.safe

class ZxAddCpActivity : BaseCpActivity() {

    // One detail row: a required title, an editable single-line content field and a unit label.
    @Composable
    fun DetailRow3(
        title: String,
        content: String?,
        unit: String
    ) {
        // Without a key, this initial value is used only on first composition. Later changes to
        // content reach the field only through the effect below.
        val contentText = remember {
            mutableStateOf(TextFieldValue(text = content.safe("")))
        }
        // Keep the field in sync when the supplied content changes
        LaunchedEffect(content) {
            if (TextUtils.isEmpty(contentText.value.text)) {
                // The caret moves to the end of the new text. For example, content "120" puts the
                // cursor at index 3.
                contentText.value = contentText.value.copy(
                    text = content.safe(""),
                    selection = TextRange(content.safe("").length)
                )
            } else if (!contentText.value.text.contentEquals(content)) {
                contentText.value = contentText.value.copy(
                    text = content.safe(""),
                    selection = TextRange(content.safe("").length)
                )
            }
        }
        Row(
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .padding(start = 12.dp, top = 14.dp, end = 12.dp, bottom = 14.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The weights 1f and 3f give the title a quarter of the row's width and the field plus
            // unit three quarters.
            Row(
                modifier = Modifier
                    .weight(1f).wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                createStyledText2(
                    text = title,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                )
                createStyledText2(
                    text = "*",
                    fontSize = 16.sp,
                    color = colorResource(id = R.color.wb_red5),
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight().padding(start = 2.dp)
                )
            }


            Row(
                modifier = Modifier
                    .weight(3f).wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // This is the only weighted child of its Row, so it takes all the width left after
                // the unit label is measured. The value 2f has no other effect.
                BasicTextField(modifier = Modifier
                    .weight(2f)
                    .background(colorResource(id = R.color.white))
                    .padding(start = 30.dp, top = 0.dp, bottom = 0.dp),
                    value = contentText.value,
                    onValueChange = {
                        contentText.value = it
                    },
                    readOnly = false,
                    textStyle = TextStyle(
                        color = colorResource(id = R.color.black),
                        fontSize = 14.sp
                    ),
                    singleLine = true,
                    maxLines = 1, decorationBox = { innerTextField ->
                        Box(
                            modifier = Modifier.padding(horizontal = 10.dp),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            // The hint is drawn only while the text is empty. It sits in the same
                            // Box, behind innerTextField, so the caret stays visible on top of it.
                            if (TextUtils.isEmpty(contentText.value.text)) {
                                Text(
                                    "请输入",
                                    style = TextStyle(
                                        color = colorResource(id = R.color.txtcolor5),
                                        fontSize = 14.sp
                                    )
                                )
                            }
                            innerTextField()
                        }
                    })
                createStyledText2(
                    text = unit,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                )
            }


        }
    }
}
