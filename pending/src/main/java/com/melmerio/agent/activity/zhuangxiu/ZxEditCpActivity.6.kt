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

class ZxEditCpActivity : BaseCpActivity() {

    /**
     * One form row: bold title with a red asterisk on the left, then a single-line text field and
     * a unit label. The field starts from content and keeps the user's edits locally.
     */
    @Composable
    fun DetailRow3(title: String, content: String?, unit: String) {

        // remember has no key, so this state survives recomposition and a new content value does
        // not replace it by itself. The LaunchedEffect below handles that.
        val textFieldState = remember { mutableStateOf(TextFieldValue(safe(content, ""))) }

        // ✅ 仅在外部 content 真正变化时同步
        LaunchedEffect(content) {
            // 将外部传入的字符串转换为 TextFieldValue 供内部组件使用
            val newValue = TextFieldValue(safe(content, ""))
            // 如果文本与当前不一致，更新状态
            if (textFieldState.value.text != newValue.text) {
                // A fresh TextFieldValue has its selection at zero, so the cursor jumps to the
                // start whenever outside text replaces typed text. If the texts already match, the
                // current cursor is kept.
                textFieldState.value = newValue
            }
        }

        Row(
            modifier = Modifier
                .background(colorResource(R.color.white))
                .padding(start = 12.dp, top = 14.dp, end = 12.dp, bottom = 14.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // The weights 1f and 3f split the row width. The title column gets a quarter and the
            // input with its unit gets three quarters.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                createStyledText2(
                    text = title,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight(),
                )
                createStyledText2(
                    text = "*",
                    fontSize = 16.sp,
                    color = colorResource(R.color.wb_red5),
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(start = 2.dp),
                )
            }

            Row(
                modifier = Modifier
                    .weight(3f)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // 直接传入包含 text 的 TextFieldValue
                val currentValue = textFieldState.value

                BasicTextField(
                    value = currentValue,
                    onValueChange = { textFieldState.value = it },
                    modifier = Modifier
                        .weight(2f)
                        .background(colorResource(R.color.white))
                        .padding(start = 30.dp, top = 0.dp, bottom = 0.dp),
                    textStyle = TextStyle(
                        color = colorResource(R.color.black),
                        fontSize = 14.sp
                    ),
                    singleLine = true,
                    maxLines = 1,
                    decorationBox = { innerTextField ->
                        Box(
                            modifier = Modifier.padding(horizontal = 10.dp),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            // 当文本为空时，显示 Placeholder "请输入"
                            if (TextUtils.isEmpty(textFieldState.value.text)) {
                                // This is drawn in the same CenterStart Box as innerTextField, so
                                // it overlays the empty field and disappears with the first
                                // character.
                                Text(
                                    text = "请输入",
                                    style = TextStyle(
                                        color = colorResource(R.color.txtcolor5),
                                        fontSize = 14.sp
                                    )
                                )
                            }
                            // 必须调用 innerTextField() 以接收输入事件
                            innerTextField()
                        }
                    },
                )

                // 单位文本
                createStyledText2(
                    text = unit,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight(),
                )
            }
        }
    }
}
