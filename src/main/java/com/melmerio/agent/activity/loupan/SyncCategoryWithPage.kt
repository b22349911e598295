/*
 * Copies the pager's current page into the image index, then copies that page's category into the
 * current category.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

import com.melmerio.agent.entity.NewHouseImage

internal fun syncCategoryWithPage(
    pagerState: PagerState,
    flatPictureList: List<Triple<NewHouseImage, Int, String>>,
    currentImageIndex: MutableState<Int>,
    currentCategory: MutableState<String>,
) {
    currentImageIndex.value = pagerState.currentPage
    // getOrNull leaves the category unchanged when the page is past the end of the list.
    flatPictureList.getOrNull(pagerState.currentPage)?.third?.let {
        currentCategory.value = it
    }
}
