/*
 * Opens the activity's time picker with argument 1 on each tap, the counterpart of
 * EndTimePickerHandler, which passes 2.
 */
package com.melmerio.agent.activity.hygl

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class StartTimePickerHandler(
    private val activity: HyglCpListActivity
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            activity.showTimePicker(1)
        })
    }
}
