/*
 * Adds one to textClickCount on each tap, then sets the activity's isrefreshing flag to true, the
 * same pattern as TextClick2sRefreshHandler with a separate counter.
 */
package com.melmerio.agent.activity.hygl

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TextClickRefreshHandler(
    private val activity: HyglCpListActivity,
    private val textClickCount: MutableState<Int>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            textClickCount.value++
            activity.isrefreshing = true
        })
    }
}
