/*
 * On a tap, stores the tapped item's index in the activity's selposLevel, increments a shared
 * Compose counter and sets isrefreshing to true. Its body is the same as SelposLevelTapHandler.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref

class SelposLevelSecondTapHandler(
    private val activity: LoupanListNewCpActivity,
    private val pos: Ref.IntRef,
    private val textClickCount1s: MutableState<Int>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            activity.selposLevel = pos.element
            textClickCount1s.value = textClickCount1s.value + 1
            activity.isrefreshing = true
        })
    }
}
