/*
 * On each tap, sets the third of three shared flags to true and the other two to false, so only
 * the third stays selected.
 */
package com.melmerio.agent.activity.hkbn

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class HkbDetailCpActivityTikTapHandler(
    private val tik1: MutableState<Boolean>,
    private val tik2: MutableState<Boolean>,
    private val tik3: MutableState<Boolean>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // These flags are MutableState values, so any composable that reads them recomposes with
        // the new selection.
        detectTapGestures(
            onTap = {
                tik1.value = false
                tik2.value = false
                tik3.value = true
            },
        )
    }
}
