/*
 * Holds three composable lambdas as fields of a single object, so each is built once and the same
 * instance is handed to every caller. Two are identical loading rows with a LazyItemScope
 * receiver, so they can be passed as the content of a lazy list item. The third draws a divider
 * with no thickness and no colour.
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
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melmerio.agent.R

internal object `ComposableSingletons$LoupanCjListCpActivityKt` {
    // 列表底部的加载中提示
    internal val saleLoadingRow: @Composable LazyItemScope.() -> Unit = {
        Row(
                modifier = Modifier.fillMaxWidth().padding(top = 10.dp,bottom = 10.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
        ) {
            // The row is at least 40dp tall: 10dp top padding, a 20dp spinner and 10dp bottom
            // padding.
            CircularProgressIndicator(
                    modifier = Modifier.width(20.dp).height(20.dp),
                    color = colorResource(id = R.color.dhzjcolor)
            )
            // With wrapContentSize the text is only as wide as its words. The row's
            // Arrangement.Center therefore centres spinner and text as one pair, and the 12dp
            // start padding becomes the gap between them.
            Text(
                    text = "正在加载中",
                    modifier = Modifier.wrapContentSize().padding(start = 12.dp),
                    color = colorResource(id = R.color.txtcolor2),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
            )
        }
    }

    /**
     * Zero thickness plus a transparent colour means this takes no height and paints nothing, yet
     * it still fills a slot that expects a composable.
     */
    internal val hiddenTabDivider: @Composable () -> Unit = {
        Divider(thickness = 0.dp, color = Color.Transparent)
    }

    /**
     * Same layout as saleLoadingRow but a separate instance, so changing one leaves the other
     * as it is.
     */
    internal val leaseLoadingRow: @Composable LazyItemScope.() -> Unit = {
        Row(
                modifier = Modifier.fillMaxWidth().padding(top = 10.dp,bottom = 10.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
        ) {
            // Spinner tint and text colour come from app colour resources and are read on each
            // composition, so they follow the current configuration.
            CircularProgressIndicator(
                    modifier = Modifier.width(20.dp).height(20.dp),
                    color = colorResource(id = R.color.dhzjcolor)
            )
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
