/*
 * Handles taps on one category tab, built with that tab's index and the shared selection state;
 * detectTapGestures calls onCategoryTap for each tap, which switches the state between this index
 * and -1.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class CategoryTab1sTapHandler(
    private val index: Int,
    private val selectedCategoryDelegate: MutableState<Int>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { this@CategoryTab1sTapHandler.onCategoryTap(index, selectedCategoryDelegate) })
    }

    // Tapping the selected category again clears the selection
    private fun onCategoryTap(
        index: Int,
        selectedCategoryDelegate: MutableState<Int>
    ) {
        // Example: with the state at 3, tapping tab 3 writes -1 and tapping tab 5 writes 5.
        if (selectedCategoryDelegate.value == index) {
            selectedCategoryDelegate.value = -1
        } else {
            selectedCategoryDelegate.value = index
        }
    }
}
