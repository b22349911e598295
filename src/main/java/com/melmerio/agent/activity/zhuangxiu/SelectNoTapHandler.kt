/*
 * Sets the shared HPR state to FOU on each tap; composables that read hprState recompose with the
 * new value, and repeated taps leave it at FOU.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class SelectNoTapHandler(private val hprState: MutableState<ZxAddGjCpActivity.HPR>) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                hprState.value = ZxAddGjCpActivity.HPR.FOU
            }
        )
    }
}
