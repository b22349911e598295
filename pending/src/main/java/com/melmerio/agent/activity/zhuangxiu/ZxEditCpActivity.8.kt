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

class ZxEditCpActivity : BaseCpActivity() {

    @Composable
    fun DetailRow4(title: String, content: String?, unit: String) {
        // remember has no key, so content is read only on first composition; later changes arrive
        // through the LaunchedEffect below.
        val state = remember { mutableStateOf(TextFieldValue(safe(content, ""))) }
        // Keep the field in sync when the incoming content changes
        LaunchedEffect(content) {
            val detailContent = content
            // Null or empty content leaves the field untouched, so text already typed is not wiped
            // when the source becomes empty.
            if (!detailContent.isNullOrEmpty()) {
                val selection = state.value.selection
                // Clamp the old selection to the new text, e.g. cursor at 8 with new text "12.5"
                // (length 4) becomes 4.
                var start = minOf(selection.start, detailContent.length)
                var end = minOf(selection.end, detailContent.length)
                // Same text is skipped so the user's cursor and selection are not reset by a no-op
                // update.
                if (detailContent != state.value.text) {
                    // A backward selection (start > end) is not kept; it collapses to the start of
                    // the text.
                    if (start > end) {
                        start = 0
                        end = 0
                    }
                    state.value = TextFieldValue(
                        text = detailContent,
                        selection = TextRange(start, end)
                    )
                }
            }
        }
        // Title and input share the width 1:3 through the weights of the two inner rows.
        Row(
            modifier = Modifier
                .background(colorResource(R.color.white))
                .padding(start = 12.dp, end = 12.dp, top = 14.dp, bottom = 14.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            //标题
            Row(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                createStyledText2(
                    title, 16.sp, fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                )
                createStyledText2(
                    " ", 16.sp, colorResource(R.color.wb_red5), FontWeight.Bold,
                    Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(start = 2.dp)
                )
            }
            //输入框
            Row(
                modifier = Modifier
                    .weight(3f)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                BasicTextField(
                    value = state.value,
                    onValueChange = { value ->
                        state.value = value
                    },
                    singleLine = true,
                    maxLines = 1,
                    modifier = Modifier
                        .weight(2f)
                        .background(colorResource(R.color.white))
                        .padding(start = 30.dp, top = 0.dp, bottom = 0.dp),
                    textStyle = TextStyle(
                        color = colorResource(R.color.black),
                        fontSize = 14.sp
                    )
                ) {
                    Box(
                        modifier = Modifier.padding(horizontal = 10.dp),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // The hint is drawn only while the field is empty and sits under the real
                        // input, which it() draws next.
                        if (TextUtils.isEmpty(state.value.text)) {
                            Text(
                                text = "请输入",
                                style = TextStyle(
                                    color = colorResource(R.color.txtcolor5),
                                    fontSize = 14.sp
                                )
                            )
                        }
                        // it() is the actual editable text, so leaving it out would make the field
                        // show nothing.
                        it()
                    }
                }
                createStyledText2(
                    unit, 16.sp, fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                )
            }
        }
    }

}
