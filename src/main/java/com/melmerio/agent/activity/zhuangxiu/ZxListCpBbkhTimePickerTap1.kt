/*
 * A tap asks the activity to show its time picker with argument 1; showTimePicker decides what
 * that argument selects.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class ZxListCpBbkhTimePickerTap1(private val activity: ZxListCpActivity) :
    PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            activity.showTimePicker(1)
        })
    }
}
