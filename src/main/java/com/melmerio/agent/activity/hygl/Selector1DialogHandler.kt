/*
 * Opens the activity's showSelectorDialog1 on every tap; the handler keeps no state beyond the
 * activity it was built with.
 */
package com.melmerio.agent.activity.hygl

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class Selector1DialogHandler(
    private val activity: HyglCpListActivity
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            activity.showSelectorDialog1()
        })
    }
}
