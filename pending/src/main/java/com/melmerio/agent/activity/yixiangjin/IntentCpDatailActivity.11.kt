package com.melmerio.agent.activity.yixiangjin

import android.text.TextUtils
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
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity

class IntentCpDatailActivity : BaseCpActivity() {


    @Composable
    fun DetailRow11(title: String, content: String) {

            // Background comes before padding, so the 15dp inset is also painted white.
            Row(modifier = Modifier
                .background(
                    colorResource(id = R.color.white)
                )
                .padding(15.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {
                // Weights 1f and 2f split the width left after padding one third to the title and
                // two thirds to the content, whatever either string's length.
                Text(text = title,
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                        .padding(0.dp),
                    color = colorResource(id = R.color.black),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Left)
                Row(
                    modifier = Modifier
                        .weight(2f)
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top) {
                    // Wrapping the content width keeps the icon directly after the text instead of
                    // pushed to the row's far end.
                    Text(text = content,
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(0.dp),
                        color = colorResource(id = R.color.textc),
                        fontSize = 15.sp,
                        textAlign = TextAlign.Left)
                    // The copy icon appears only when there is content to copy; an empty string
                    // shows the bare text with no icon.
                    if (!TextUtils.isEmpty(content)) {
                        Image(
                            painter = painterResource(id = R.mipmap.copy),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                                .height(13.dp)
                                .width(13.dp)
                                .align(Alignment.CenterVertically)
                                .pointerInput(Unit) {
                                    detectTapGestures(onTap = {
                                        copy(content)
                                    })
                                },
                            contentScale = ContentScale.Fit,
                        )
                    }
                }
            }
            // Add a divider below the row
            Divider(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(0.2.dp),
                color = colorResource(id = R.color.bg1),
            )

    }


}
