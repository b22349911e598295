/*
 * Runs the activity's caozuo action with the last button of the current detail whenever the
 * attached element is tapped. The detail comes through a shared Ref holding a State, so each tap
 * reads its latest value.
 */
package com.melmerio.agent.activity.yixiangjin

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.melmerio.agent.entity.IntentPayInfo

import kotlin.jvm.internal.Ref

class LastButtonTapHandler(
    private val activity: IntentCpDatailActivity,
    private val detail: Ref.ObjectRef<State<IntentPayInfo.Data?>>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures { handleTap(it) }
    }

    private fun handleTap(offset: Offset) {
        // Expects a non-null detail with at least one button; with three buttons, size 3 - 1 picks
        // index 2.
        val lastButton: String =
            detail.element.value?.buttons?.get(detail.element.value?.buttons?.size!! - 1)!!
        activity.caozuo(lastButton)
    }
}
