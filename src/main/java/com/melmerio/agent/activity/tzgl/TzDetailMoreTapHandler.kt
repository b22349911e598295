/*
 * Forwards each tap on the attached element to the activity's moreOperate1, without reading any
 * detail state or tap position.
 */
package com.melmerio.agent.activity.tzgl

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TzDetailMoreTapHandler(
    private val activity: TzDetailCpActivity
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { activity.moreOperate1() })
    }
}
