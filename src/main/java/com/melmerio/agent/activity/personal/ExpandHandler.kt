/*
 * Makes each tap on the element move the bottom sheet to its partially expanded state, and nothing
 * else.
 */
package com.melmerio.agent.activity.personal

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.SheetState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class ExpandHandler(
     private val scope: CoroutineScope ,
     val bottomSheetState: SheetState
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // detectTapGestures keeps waiting for taps until the pointer input is cancelled, so this
        // invoke stays suspended while the element handles input.
        detectTapGestures(
            onTap = {
                scope.launch {
                    // Each tap launches a separate coroutine, so a second tap can start while an
                    // earlier animation is still running.
                    bottomSheetState.partialExpand()
                }
            }
        )
    }
}
