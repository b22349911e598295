/*
 * Scrolls the category tab row forward in a separate coroutine, but only when the selected tab is
 * not the first one (index 0).
 */
package com.melmerio.agent.activity.shouye

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun categoryTabSelectionEffect(
    scope: CoroutineScope,
    selectedCategory: MutableState<Int>,
    scrollState: ScrollState
) {
    if (selectedCategory.value > 0) {
        // Launching lets this suspend function return without waiting for the scroll animation to
        // finish.
        scope.launch {
            scrollCategoryTabs(scrollState)
        }
    }
}
