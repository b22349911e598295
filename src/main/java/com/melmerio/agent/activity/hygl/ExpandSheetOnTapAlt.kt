/*
 * Handles taps the same way as expandSheetOnTap: every tap partially expands the sheet.
 */
package com.melmerio.agent.activity.hygl

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.SheetState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun expandSheetOnTapAlt(scope: CoroutineScope, bottomState: SheetState): suspend PointerInputScope.() -> Unit = {
    detectTapGestures(onTap = {
        scope.launch {
            // partialExpand suspends, so it runs in a coroutine launched from scope.
            bottomState.partialExpand()
        }
    })
}
