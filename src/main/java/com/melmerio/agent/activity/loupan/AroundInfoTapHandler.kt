/*
 * A pointer-input handler that detects taps on one category chip and passes each tap to an action
 * that sets the shared selected category.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class AroundInfoTapHandler(
    private val category: String,
    private val selectedCategory: MutableState<String>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Detection keeps handling taps until the input scope is cancelled.
        detectTapGestures(onTap = AroundInfoCategoryTap(category, selectedCategory))
    }
}
