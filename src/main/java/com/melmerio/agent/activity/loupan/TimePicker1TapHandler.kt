/*
 * Calls the activity's showTimePicker with 1 on each tap. TimePicker2TapHandler passes 2, so this
 * argument is the only thing that tells the two pickers apart.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TimePicker1TapHandler(
    private val activity: LoupanListNewCpActivity
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            activity.showTimePicker(1)
        })
    }
}
