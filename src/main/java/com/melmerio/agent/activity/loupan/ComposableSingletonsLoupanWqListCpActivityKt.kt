/*
 * Provides one loading footer for a lazy list, created once as an object field and shared by every
 * caller. Its LazyItemScope receiver lets it be passed as list item content, where it lays out a
 * spinner and a loading message centred in one full-width row with 10dp above and below.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melmerio.agent.R

internal object `ComposableSingletons$LoupanWqListCpActivityKt` {
    // 列表底部的加载中提示
    internal val loadingFooter: @Composable LazyItemScope.() -> Unit = {
        Row(
                modifier = Modifier.fillMaxWidth().padding(top = 10.dp,bottom = 10.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
        ) {
            // The spinner is fixed at 20dp square and tinted with the dhzjcolor resource. No
            // progress value is given, so it spins without end.
            CircularProgressIndicator(
                    modifier = Modifier.width(20.dp).height(20.dp),
                    color = colorResource(id = R.color.dhzjcolor)
            )
            // At 14sp in txtcolor2, the message sits 12dp after the spinner. Start padding follows
            // layout direction, so under right-to-left the gap moves to the other side.
            Text(
                    text = "正在加载中",
                    modifier = Modifier.wrapContentSize().padding(start = 12.dp),
                    color = colorResource(id = R.color.txtcolor2),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
            )
        }
    }
}
