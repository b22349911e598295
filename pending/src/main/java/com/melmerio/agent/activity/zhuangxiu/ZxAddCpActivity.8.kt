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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.utils.safe

class ZxAddCpActivity : BaseCpActivity() {

    // 数据详情项：标题、输入框、单位
    @Composable
    fun DetailRow4(
        title: String,
        content: String?,
        unit: String
    ) {
        // The state is remembered once with no key, so a later change to content would not reach
        // it by itself. The LaunchedEffect below handles that.
        val inputText = remember {
            mutableStateOf(TextFieldValue(content.safe(""))) // 输入框内容
        }
        // Overwrites whatever was typed whenever content changes, including a change to null,
        // which goes through safe(""). A new TextFieldValue also moves the cursor back to the
        // start.
        LaunchedEffect(content) {
            inputText.value = TextFieldValue(content.safe(""))
        }
        Row(
            modifier = Modifier
                .background(colorResource(R.color.white))
                .padding(start = 12.dp, end = 12.dp, top = 14.dp, bottom = 14.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Center, // 子组件水平排列方式
            verticalAlignment = Alignment.Top // 子组件垂直排列方式
        ) {
            // 标题
            Row(
                modifier = Modifier
                    .weight(1f) // 占用剩余空间
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start, // 子组件水平排列方式
                verticalAlignment = Alignment.Top // 子组件垂直排列方式
            ) {
                // The weights 1f and 3f give the title a quarter of the width left after the 12dp
                // side padding. On a 360dp row that is 84dp of 336dp.
                createStyledText2(
                    content = "$title",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.wrapContentWidth().wrapContentHeight()
                )
                // Only a space is drawn here, so the red colour shows nothing. It adds one space
                // of width plus 2dp after the title.
                createStyledText2(
                    content = " ",
                    fontSize = 16.sp,
                    color = colorResource(R.color.wb_red5),
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.wrapContentWidth().wrapContentHeight().padding(start = 2.dp),
                )
            }
            // 输入框和单位
            Row(
                modifier = Modifier
                    .weight(3f) // 占用剩余空间
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start, // 子组件水平排列方式
                verticalAlignment = Alignment.Top // 子组件垂直排列方式
            ) {
                // Local state is updated before reporting, so the typed text shows even if the
                // callback does nothing. Each row reports under its title, so two rows with the
                // same title report under the same item.
                BasicTextField(
                    value = inputText.value,
                    onValueChange = {
                        inputText.value = it
                        onInitDataChange(item = title, value = it.text)
                    },
                    modifier = Modifier
                        .weight(2f) // 占用剩余空间
                        .background(colorResource(R.color.white))
                        .padding(start = 30.dp, top = 0.dp, bottom = 0.dp),
                    singleLine = true,
                    maxLines = 1,
                    textStyle = TextStyle(
                        color = colorResource(R.color.black),
                        fontSize = 14.sp,
                    ),
                    decorationBox = { innerTextField ->
                        Box(
                            modifier = Modifier.padding(horizontal = 10.dp),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            // The hint shows only while the text is empty. It is drawn before
                            // innerTextField, so the cursor sits on top of it in the Box.
                            if (TextUtils.isEmpty(inputText.value.text)) {
                                // 设置默认文本
                                Text(
                                    text = "请输入",
                                    style = TextStyle(
                                        color = colorResource(R.color.txtcolor5),
                                        fontSize = 14.sp
                                    )
                                )
                            }
                            // 输入框内容
                            innerTextField()
                        }
                    }
                )
                // The unit is sized to its text, and the weighted field takes the rest of this
                // row.
                createStyledText2(
                    content = "$unit",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.wrapContentWidth().wrapContentHeight()
                )
            }
        }
    }

}
