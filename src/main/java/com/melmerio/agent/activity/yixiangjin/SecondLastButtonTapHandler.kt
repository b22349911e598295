/*
 * Runs the activity's caozuo action with the second-to-last button of the current detail on each
 * tap of the attached element. The detail is read through a shared Ref holding a State, so each
 * tap sees its latest value.
 */
package com.melmerio.agent.activity.yixiangjin

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.melmerio.agent.entity.IntentPayInfo

import kotlin.jvm.internal.Ref

class SecondLastButtonTapHandler(
    private val activity: IntentCpDatailActivity,
    private val detail: Ref.ObjectRef<State<IntentPayInfo.Data?>>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures { handleTap(it) }
    }

    private fun handleTap(offset: Offset) {
        val secondLastButton: String =
            detail.element.value?.buttons?.get(detail.element.value?.buttons?.size!! - 2)!!
        activity.caozuo(secondLastButton)
    }
}
