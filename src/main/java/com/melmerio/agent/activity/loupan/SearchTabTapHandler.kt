/*
 * Reports a tap on one search tab by passing that tab's index i to onTabSelected.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

class SearchTabTapHandler(
    private val onTabSelected: (Int) -> Unit,
    private val i: Int
) {
    suspend fun handle(scope: PointerInputScope) {
        scope.detectTapGestures(onTap = { onTabSelected(i) })
    }
}
