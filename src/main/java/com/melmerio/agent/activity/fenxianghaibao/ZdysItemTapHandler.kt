/*
 * Sends a tap to initClickOther with the i-th entry of the Ref's list, the same method
 * JrsItemTapHandler calls.
 */
package com.melmerio.agent.activity.fenxianghaibao

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.VrDEntity
import kotlin.jvm.internal.Ref

internal class ZdysItemTapHandler(
    private val activity: FxhbCpActivity,
    private val hbzdys: Ref.ObjectRef<List<VrDEntity.Data.Children.CData>>,
    private val i: Int
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The list is looked up on each tap; an index past its current end throws.
        detectTapGestures(onTap = {
            activity.initClickOther(hbzdys.element[i])
        })
    }
}
