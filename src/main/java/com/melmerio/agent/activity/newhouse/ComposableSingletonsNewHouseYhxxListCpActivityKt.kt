/*
 * Supplies a single composable lazy-list item that draws a fixed empty-state picture. The lambda
 * ignores its Int index argument and always shows the same image, full width, 500 dp tall, on a
 * white background, with ContentScale.Inside so the picture is shrunk to fit but never enlarged.
 */
package com.melmerio.agent.activity.newhouse

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.melmerio.agent.R

/**
 * Because this is an object, the lambda is built once and the same instance is reused wherever it
 * is referenced.
 */
internal object ComposableSingletonsNewHouseYhxxListCpActivityKt {
    // List item showing the empty-state image
    val emptyItem: @Composable LazyItemScope.(Int) -> Unit = {
        Image(
            painter = painterResource(id = R.mipmap.empty),
            contentDescription = "空",
            modifier = Modifier.fillMaxWidth().height(500.dp).background(colorResource(R.color.white)),
            contentScale = ContentScale.Inside,
        )
    }
}
