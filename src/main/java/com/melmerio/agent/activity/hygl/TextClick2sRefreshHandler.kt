/*
 * Adds one to textClickCount2s on each tap and sets the activity's isrefreshing flag to true;
 * TextClick2sHandler only counts, while this one also sets the flag.
 */
package com.melmerio.agent.activity.hygl

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TextClick2sRefreshHandler(
    private val activity: HyglCpListActivity,
    private val textClickCount2s: MutableState<Int>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            textClickCount2s.value++
            activity.isrefreshing = true
        })
    }
}
