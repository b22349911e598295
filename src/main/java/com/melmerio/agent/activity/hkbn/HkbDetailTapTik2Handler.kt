/*
 * Tap handler that selects the second of three boolean flags: each tap leaves tik2 true and the
 * other two false.
 */
package com.melmerio.agent.activity.hkbn

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class HkbDetailTapTik2Handler(
    private val tik1: MutableState<Boolean>,
    private val tik2: MutableState<Boolean>,
    private val tik3: MutableState<Boolean>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke(): Unit {
        // All three flags are written on every tap, so exactly one is set afterwards whatever the
        // prior state.
        detectTapGestures(onTap = {
            tik1.value = false
            tik2.value = true
            tik3.value = false
        })
    }
}
