/*
 * Each tap sets the shared HPR selection to UNCHANGE. ThyzSubmitTapHandler submits this as "0" for
 * changeOwner, and Compose readers of the MutableState recompose.
 */
package com.melmerio.agent.activity.bargain

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class UnchangeHprTapHandler(
    private val selectedHpr: MutableState<ChangeOwnerCpActivity.HPR>,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                selectedHpr.value = ChangeOwnerCpActivity.HPR.UNCHANGE
            },
        )
    }
}
