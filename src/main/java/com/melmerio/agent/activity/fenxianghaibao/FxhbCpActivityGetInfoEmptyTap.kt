/*
 * Attaches a tap detector with an empty handler, so a tap on the element it is applied to starts
 * no action.
 */
package com.melmerio.agent.activity.fenxianghaibao

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal object FxhbCpActivityGetInfoEmptyTap : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {})
    }

}
