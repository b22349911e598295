/*
 * Ends the activity when the element is tapped.
 */
package com.melmerio.agent.activity.personal

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class FinishHandler(
    private val activity: PersonalCpActivity
    ): PointerInputEventHandler {
    /**
     * No coroutine scope is needed here, because finish is a plain call made directly from onTap.
     */
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                activity.finish()
            }
        )
    }
}
