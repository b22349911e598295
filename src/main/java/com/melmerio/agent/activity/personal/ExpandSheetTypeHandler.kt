/*
 * Makes a tap select sheet type TypeA and then fully expand the bottom sheet, inside a coroutine
 * launched in the given scope. The type is written to a Compose MutableState, so composables that
 * read it recompose with the new value.
 */
package com.melmerio.agent.activity.personal

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class ExpandSheetTypeHandler(
     val scope: CoroutineScope,
     val bottomSheetState: SheetState,
     private val currentSheetType : MutableState<PersonalCpActivity.BottomSheetType>
    ): PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                scope.launch {
                    // Written before expand begins, so readers of this state already see TypeA
                    // during the opening animation.
                    currentSheetType.value = PersonalCpActivity.BottomSheetType.TypeA
                    // A full expand, unlike partialExpand, which the other tap handlers in this
                    // package use.
                    bottomSheetState.expand()
                }
            }
        )
    }
}
