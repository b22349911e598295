/*
 * Launches the 200-pixel tab scroll on the caller's scope when a category other than the first is
 * selected.
 */
package com.melmerio.agent.activity.shouye

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 选中的分类下标大于 0 时，启动协程让分类 Tab 向后滚动。
 */
fun autoScrollCategoryTab1s(
    scope: CoroutineScope,
    selectedCategory: MutableState<Int>,
    scrollState: ScrollState
) {
    // An index of 0 leaves the strip where it is, and so does any negative value.
    if (selectedCategory.value > 0) {
        scope.launch { scrollCategoryTab1s(scrollState) }
    }
}
