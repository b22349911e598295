package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity

class ZxEditCpActivity : BaseCpActivity() {
    private fun getInfoLambda10(state: MutableState<TextFieldValue>): TextFieldValue {
        return state.value
    }

    private fun getInfoLambda13(state: MutableState<String>): String {
        return state.value
    }

    private fun getInfoLambda16(state: MutableState<TextFieldValue>): TextFieldValue {
        return state.value
    }

    private fun getInfoLambda19(state: MutableState<String>): String {
        return state.value
    }

    /** Labelled detail row with an optional arrow icon; tapping it reports the row index. */
    @Composable
    fun DetailRow1(title: String, content: String?, showGo: Boolean, index: String) {
        Row(
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 12.dp, top = 14.dp, end = 12.dp, bottom = 14.dp)
                .pointerInput(Unit) {
                    // The tap reports the row index plus one, so "0" gives 1; an index that is not
                    // a decimal integer throws NumberFormatException on tap. Because the
                    // pointerInput key is Unit, the handler is not restarted on recomposition and
                    // keeps the index captured when first composed.
                    detectTapGestures(onTap = {
                        detailReClick(index.toInt() + 1)
                    })
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The title and content columns split the width left after padding in a 1:3 ratio.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(0.dp),
                    color = colorResource(id = R.color.black),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    text = title
                )
            }
            Row(
                modifier = Modifier
                    .weight(3f)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The placeholder "请选择" is drawn in txtcolor5 and any other value in black. A null
                // content renders as the text "null" because of toString().
                Text(
                    modifier = Modifier
                        .weight(3f)
                        .padding(start = 36.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                    color = if (content == "请选择") colorResource(
                        id = R.color.txtcolor5
                    ) else colorResource(
                        id = R.color.black
                    ),
                    fontSize = 14.sp,
                    text = content.toString(),
                    textAlign = TextAlign.Left,
                )
                // The 13dp arrow is centred vertically while the texts are top-aligned.
                if (showGo) {
                    Image(
                        painter = painterResource(id = R.mipmap.go6),
                        contentDescription = null,
                        contentScale = ContentScale.Fit,
                        modifier = Modifier
                            .padding(start = 0.dp, top = 0.dp, end = 3.dp, bottom = 0.dp)
                            .width(13.dp)
                            .height(13.dp)
                            .align(Alignment.CenterVertically),
                    )
                }
            }
        }
    }
}
