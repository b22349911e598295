/*
 * On tap, removes the maiffj entry at the index held in pos, read at tap time. A null list makes
 * the tap a no-op, and an out-of-range index throws from removeAt.
 */
package com.melmerio.agent.activity.dzht

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import kotlin.jvm.internal.Ref

class MaiffjRemoveTapHandler(
    private val activity: UploadDzhtCpActivity,
    private val pos: Ref.IntRef
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                activity.maiffj?.removeAt(pos.element)
            }
        )
    }
}
