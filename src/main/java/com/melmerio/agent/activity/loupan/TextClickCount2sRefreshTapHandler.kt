/*
 * On a tap, increments the shared textClickCount2s state and then sets the activity's isrefreshing
 * to true. TextClickCount2sTapHandler does the same increment but does not set the refresh flag.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TextClickCount2sRefreshTapHandler(
    private val activity: LoupanListNewCpActivity,
    private val textClickCount2s: MutableState<Int>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            textClickCount2s.value = textClickCount2s.value + 1
            activity.isrefreshing = true
        })
    }
}
