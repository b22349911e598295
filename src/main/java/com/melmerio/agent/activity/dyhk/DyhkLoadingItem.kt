/*
 * Lazy list footer row that shows a spinning indicator beside a loading label while more items
 * load.
 */
package com.melmerio.agent.activity.dyhk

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

/**
 * Because it extends LazyItemScope, it can only be called inside a lazy list item block.
 */
@Composable
internal fun LazyItemScope.DyhkLoadingItem(){
    // The row fills the list width and centers the spinner and label together as one group.
    // Vertical centering lines up the 20dp spinner with the 14sp text, and 10dp above and below
    // separate the row from the neighbouring items.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No progress value is passed, so the indicator spins continuously instead of showing a
        // fraction.
        CircularProgressIndicator(
            modifier = Modifier
                .width(20.dp)
                .height(20.dp),
            color = colorResource(id = R.color.dhzjcolor)
        )
        // The 12dp start padding keeps a gap between the spinner and the label.
        Text(
            text = "正在加载中",
            modifier = Modifier
                .wrapContentSize()
                .padding(start = 12.dp, end = 0.dp, top = 0.dp, bottom = 0.dp),
            color = colorResource(id = R.color.txtcolor2),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
    }
}
