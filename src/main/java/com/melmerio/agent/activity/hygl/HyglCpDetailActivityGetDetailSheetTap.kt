/*
 * Expands a bottom sheet whenever the element it is attached to is tapped.
 */
package com.melmerio.agent.activity.hygl

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.SheetState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HyglCpDetailActivityGetDetailSheetTap(private val coroutineScope: CoroutineScope, private val bottomSheetState: SheetState) : PointerInputEventHandler{
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            coroutineScope.launch {
                // onTap cannot suspend, so the suspending expand() animation is launched as a
                // coroutine on the supplied scope.
                bottomSheetState.expand()
            }
        })
    }
}
