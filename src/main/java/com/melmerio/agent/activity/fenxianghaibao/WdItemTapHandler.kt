/*
 * Calls the activity's initClickWd with the entry at index i of the Ref's list whenever the
 * element is tapped.
 */
package com.melmerio.agent.activity.fenxianghaibao

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.VrDEntity
import kotlin.jvm.internal.Ref

internal class WdItemTapHandler(
    private val activity: FxhbCpActivity,
    private val hbwds: Ref.ObjectRef<List<VrDEntity.Data.Children.CData>>,
    private val i: Int
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Indexing happens at tap time, so i must be within the list's current bounds or get
        // throws.
        detectTapGestures(onTap = { _: Offset ->
            activity.initClickWd(hbwds.element[i])
        })
    }
}
