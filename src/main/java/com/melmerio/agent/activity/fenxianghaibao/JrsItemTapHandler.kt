/*
 * Hands a tap to the activity's initClickOther with the entry at index i in the Ref's list.
 */
package com.melmerio.agent.activity.fenxianghaibao

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.VrDEntity
import kotlin.jvm.internal.Ref

internal class JrsItemTapHandler(
    private val activity: FxhbCpActivity,
    private val hbjrs: Ref.ObjectRef<List<VrDEntity.Data.Children.CData>>,
    private val i: Int
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The Ref is dereferenced on each tap, so replacing its list changes which entry index i
        // picks.
        detectTapGestures(onTap = {
            activity.initClickOther(hbjrs.element[i])
        })
    }
}
