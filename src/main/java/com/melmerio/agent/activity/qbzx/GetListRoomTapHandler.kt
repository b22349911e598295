/*
 * Handles a tap on one room entry by writing its position into the activity's selpos3 field, not
 * into a MutableState, and then setting or clearing houseParam.room from that entry.
 */
package com.melmerio.agent.activity.qbzx

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.BaseObject
import kotlin.jvm.internal.Ref

internal class GetListRoomTapHandler(
    private val activity: QbzxListCpActivity,
    private val pos: Ref.IntRef,
    private val room: Ref.ObjectRef<BaseObject>
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // Both Ref holders are read at tap time, so the entry they hold when the tap lands decides
        // the result.
        detectTapGestures(onTap = {
            activity.selpos3 = pos.element
            // "不限" (no limit) clears the filter
            if ("不限" == room.element.name) {
                activity.houseParam!!.room = null
            } else {
                // For example, tapping position 2 sets selpos3 to 2 and room to that entry's
                // alias.
                activity.houseParam!!.room = room.element.alias
            }
        })
    }
}
