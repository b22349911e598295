/*
 * Toggles the position held in pos within the activity's selposList, adding it when absent and
 * removing it when present, so two taps restore the list.
 */
package com.melmerio.agent.activity.tzgl

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref

class ToggleSelposTapHandler(
    private val activity: AddTzCpActivity,
    private val pos: Ref.IntRef,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                if (activity.selposList.contains(pos.element)) {
                    activity.selposList.remove(pos.element)
                } else {
                    activity.selposList.add(pos.element)
                }
            },
        )
    }
}
