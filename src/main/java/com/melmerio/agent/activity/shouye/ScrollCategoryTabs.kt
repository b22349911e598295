/*
 * Animates the given scroll state 200 pixels forward from its current offset.
 */
package com.melmerio.agent.activity.shouye

import androidx.compose.foundation.ScrollState

internal suspend fun scrollCategoryTabs(scrollState: ScrollState) {
    val step = 200
    scrollState.animateScrollTo(scrollState.value + step)
}
