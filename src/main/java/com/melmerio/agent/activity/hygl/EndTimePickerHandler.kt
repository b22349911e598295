/*
 * Opens the activity's time picker with argument 2 on each tap; StartTimePickerHandler passes 1,
 * so only that number separates the two.
 */
package com.melmerio.agent.activity.hygl

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class EndTimePickerHandler(
    private val activity: HyglCpListActivity
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            activity.showTimePicker(2)
        })
    }
}
