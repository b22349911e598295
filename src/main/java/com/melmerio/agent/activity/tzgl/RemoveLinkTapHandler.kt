/*
 * On tap, removes the entry at pos.element from the activity's links list, and does nothing when
 * links is null.
 */
package com.melmerio.agent.activity.tzgl

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref

class RemoveLinkTapHandler(
    private val activity: AddTzCpActivity,
    private val pos: Ref.IntRef,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                activity.links?.removeAt(pos.element)
            },
        )
    }
}
