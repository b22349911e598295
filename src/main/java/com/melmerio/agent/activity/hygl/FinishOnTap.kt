/*
 * Returns a pointer-input block that finishes the detail activity when tapped.
 */
package com.melmerio.agent.activity.hygl

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

fun finishOnTap(act: HyglCpDetailActivity): suspend PointerInputScope.() -> Unit = {
    detectTapGestures(onTap = {
        act.finish()
    })
}
