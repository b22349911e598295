/*
 * Renders one label of the image carousel's category strip, called once per index from a lazy
 * list's item content. The label's background comes from comparing it with
 * currentCategoryDelegate, and its corner shape from its position among categories. Its click
 * handler is built from flatPictureList, the coroutine scope and pagerState through
 * ScrollToCategory.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melmerio.agent.R

import kotlinx.coroutines.CoroutineScope

/**
 * One category tab of the image carousel; the outer tabs get rounded corners
 * and a click jumps the pager to the category's pictures.
 */
class ImageCarouselCategoryItem(
    private val items: List<String>,
    private val categories: List<String>,
    private val flatPictureList: List<CarouselItem>,
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val currentCategoryDelegate: MutableState<String>,
) {
    /**
     * The label comes from items[index], while the shape checks use categories.size, so an index
     * outside items throws IndexOutOfBoundsException. composeScope is not read here.
     */
    @Composable
    operator fun invoke(
        composeScope: LazyItemScope,
        index: Int,
    ) {
        items[index].run {
            Box(
                Modifier.background(
                    if (currentCategoryDelegate.value == this) {
                        // The tab whose label equals the current category gets this colour.
                        // Reading the state makes the tab recompose when the selection changes.
                        colorResource(R.color.dhzjcolor6)
                    } else {
                        colorResource(R.color.timepicker_dialog_bg)
                    }, if (categories.size == 1) {
                        // A lone category is both first and last, so all four corners are rounded.
                        // This check runs first, so it wins over the index cases.
                        RoundedCornerShape(4.dp)
                    } else if (index == 0) {
                        // The first of several tabs is rounded on its left side only, for example
                        // index 0 of 3.
                        RoundedCornerShape(
                            topStart = 4.dp,
                            topEnd = 0.dp,
                            bottomEnd = 0.dp,
                            bottomStart = 4.dp,
                        )
                    } else if (index == categories.size - 1) {
                        // The last of several tabs is rounded on its right side, for example index
                        // 2 when categories.size is 3.
                        RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 4.dp,
                            bottomEnd = 4.dp,
                            bottomStart = 0.dp,
                        )
                    } else {
                        // Middle tabs stay square, so neighbouring tabs join into one strip.
                        RoundedCornerShape(0.dp)
                    },
                ).clickable(
                    onClick = remember(
                        flatPictureList,
                        this,
                        coroutineScope,
                        pagerState,
                    ) {
                        // remember is keyed on the label and the three scroll inputs, so the
                        // handler is rebuilt only when one of them changes and otherwise stays the
                        // same across recompositions.
                        ScrollToCategory(flatPictureList, coroutineScope, this, pagerState)
                    },
                ).padding(
                    horizontal = 10.dp,
                    vertical = 3.dp,
                ),
            ) {
                // this@run is the label string, drawn as white 12sp text.
                Text(
                    text = this@run,
                    color = colorResource(R.color.white),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                )
            }
        }
    }
}
