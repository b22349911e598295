/*
 * Holds three composable lambdas that are created once as fields of a singleton object and handed
 * out through getters, so each caller receives the same lambda instance on every call. Two are
 * LazyItemScope extensions, usable only as item content inside a lazy list; the third draws a
 * transparent divider with zero thickness. The two loading rows are built from identical code, so
 * changing the look of one needs the same edit in the other to keep them alike.
 */
package com.melmerio.agent.activity.genjin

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

// Shared composable lambdas used by the track list screen.
object `ComposableSingletons$TrackListCpActivityKt` {
    // Invisible zero-thickness divider.
    private val dividerItem: @Composable () -> Unit = {
        Divider(thickness = 0.dp, color = Color.Transparent)
    }

    // Centered row with a spinner and a "loading" label.
    private val loadingItem: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 10.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The spinner is fixed at 20 by 20 dp and tinted from a color resource instead of the
            // theme default.
            CircularProgressIndicator(
                modifier = Modifier.width(20.dp).height(20.dp),
                color = colorResource(R.color.dhzjcolor)
            )
            // The 12 dp start padding separates the label from the spinner, and wrapContentSize
            // keeps it only as wide as its text, so the Row centers spinner and label together as
            // one group.
            Text(
                text = "\u6b63\u5728\u52a0\u8f7d\u4e2d",
                modifier = Modifier.wrapContentSize().padding(start = 12.dp),
                color = colorResource(R.color.txtcolor2),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
    }

    // Centered row with a spinner and a "loading" label.
    private val secondLoadingItem: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 10.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Same 20 dp spinner and color resource as in loadingItem.
            CircularProgressIndicator(
                modifier = Modifier.width(20.dp).height(20.dp),
                color = colorResource(R.color.dhzjcolor)
            )
            // Same label text, 14 sp size and color resource as in loadingItem.
            Text(
                text = "\u6b63\u5728\u52a0\u8f7d\u4e2d",
                modifier = Modifier.wrapContentSize().padding(start = 12.dp),
                color = colorResource(R.color.txtcolor2),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * Returns the stored field, not a new lambda, so recomposition sees the same instance each
     * time.
     */
    fun getDividerItem(): @Composable () -> Unit {
        return dividerItem
    }

    /**
     * Returns the stored instance, as getDividerItem does.
     */
    fun getSecondLoadingItem(): @Composable LazyItemScope.() -> Unit {
        return secondLoadingItem
    }

    /**
     * Returns the stored instance, as getDividerItem does.
     */
    fun getLoadingItem(): @Composable LazyItemScope.() -> Unit {
        return loadingItem
    }
}
