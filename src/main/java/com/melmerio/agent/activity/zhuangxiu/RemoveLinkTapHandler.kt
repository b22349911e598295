/*
 * Removes, on each tap, the entry of the activity's links list at the index pos holds at that
 * moment; when links is null, the tap does nothing.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import kotlin.jvm.internal.Ref

internal class RemoveLinkTapHandler(
    private val activity: ZxAddGjCpActivity,
    private val pos: Ref.IntRef
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                activity.links?.removeAt(pos.element)
            }
        )
    }
}
