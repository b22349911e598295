/*
 * Keeps a separate shared loading-row lambda for this activity's lazy list, with its own object
 * and key. Each recomposition reuses the one stored instance. Its layout is a full-width row with
 * 10 dp vertical padding, and it centers a spinner and a label horizontally and vertically. The
 * cast gives callers the (LazyItemScope, Composer, Int) shape that lazy list item content expects.
 */
package com.melmerio.agent.activity.shouye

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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melmerio.agent.R

/**
 * Same layout as the client variant, but keyed -1611306177.
 */
internal object `ComposableSingletons$HelpHouseCpActivityKt` {
  // Lazy list item showing a "loading" spinner with a label.
  @Suppress("UNCHECKED_CAST")
  internal val loadingItem: Function3<LazyItemScope, Composer, Int, Unit> =
    composableLambdaInstance(
      key = -1611306177,
      tracked = false,
      block = @Composable { _: LazyItemScope ->
        Row(
          modifier = Modifier
              .fillMaxWidth()
              .padding(top = 10.dp, bottom = 10.dp),
          horizontalArrangement = Arrangement.Center,
          verticalAlignment = Alignment.CenterVertically
        ) {
          // The indicator is indeterminate, since it has no progress value, and keeps spinning
          // while the row is on screen. It is fixed at 20 dp square and tinted from the app color
          // resource.
          CircularProgressIndicator(
            modifier = Modifier
                .width(20.dp)
                .height(20.dp),
            color = colorResource(id = R.color.dhzjcolor)
          )
          // A 14 sp label wrapped to its own width, placed 12 dp after the spinner. Its color
          // comes from a separate resource, read at composition time.
          Text(
            text = "\u6b63\u5728\u52a0\u8f7d\u4e2d",
            modifier = Modifier
                .wrapContentSize()
                .padding(start = 12.dp),
            color = colorResource(id = R.color.txtcolor2),
            fontSize = 14.sp,
            textAlign = TextAlign.Center
          )
        }
      }
    ) as Function3<LazyItemScope, Composer, Int, Unit>
}
