/*
 * Handles a tap on one entry of an area list. It copies that entry's position into the shared
 * selection state and sets or clears the arch filter on the activity's houseParam from the entry.
 */
package com.melmerio.agent.activity.qbzx

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.BaseObject
import kotlin.jvm.internal.Ref

internal class GetListPosAreaTapHandler(
    private val pos: Ref.IntRef,
    private val area: Ref.ObjectRef<BaseObject>,
    private val activity: QbzxListCpActivity,
    private val selpos2State: MutableState<Int>
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // pos and area are Ref holders read only when the tap fires, so the values they hold at
        // that moment are used.
        detectTapGestures(onTap = {
            selpos2State.value = pos.element
            // "不限" (no limit) clears the filter
            if ("不限" == area.element.name) {
                activity.houseParam!!.arch = null
            } else {
                // Any other entry stores its alias as the filter, e.g. tapping entry 3 sets the
                // selection to 3 and arch to that entry's alias.
                activity.houseParam!!.arch = area.element.alias
            }
        })
    }
}
