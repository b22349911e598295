/*
 * Makes a tap partially expand the bottom sheet and then call showP on the activity, all inside
 * one coroutine started in the given scope.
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
class ExpandAndShowPHandler(
      val scope: CoroutineScope,
      val bottomSheetState: SheetState,
    private val activity: PersonalCpActivity
    ): PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                scope.launch {
                    bottomSheetState.partialExpand()
                    // Runs only once partialExpand has returned; if it throws, showP is skipped.
                    activity.showP()
                }
            }
        )
    }
}
