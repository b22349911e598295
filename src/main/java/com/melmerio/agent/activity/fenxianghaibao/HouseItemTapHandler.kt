/*
 * Forwards a tap to the activity's initClickHouse with the entry at index i of the list held in
 * the Ref.
 */
package com.melmerio.agent.activity.fenxianghaibao

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.VrDEntity
import kotlin.jvm.internal.Ref

internal class HouseItemTapHandler(
    private val activity: FxhbCpActivity,
    private val hbs: Ref.ObjectRef<List<VrDEntity.Data.Children.CData>>,
    private val i: Int
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The list is read at tap time, so i must still be a valid index then or get throws.
        detectTapGestures(onTap = {
            activity.initClickHouse(hbs.element[i])
        })
    }
}
