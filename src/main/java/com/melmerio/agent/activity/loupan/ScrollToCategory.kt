/*
 * Animates the pager to the first picture whose third element equals the category, launching the
 * scroll in the given coroutine scope.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.pager.PagerState

import com.melmerio.agent.entity.NewHouseImage

import kotlin.Unit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollToCategory(
    private val flatPictureList: List<Triple<NewHouseImage, Int, String>>,
    private val scope: CoroutineScope,
    private val category: String,
    private val pagerState: PagerState
) : Function0<Unit> {

    override fun invoke() {
        val targetIndex = flatPictureList.indexOfFirst { it.third == category }
        // A category with no pictures gives -1, so no scroll is started.
        if (targetIndex >= 0) {
            scope.launch { pagerState.animateScrollToPage(targetIndex) }
        }
    }
}
