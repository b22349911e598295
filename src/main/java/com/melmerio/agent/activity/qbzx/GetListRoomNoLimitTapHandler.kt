/*
 * On each tap, sets the activity's room selection index back to 0 and clears the room filter on
 * houseParam.
 */
package com.melmerio.agent.activity.qbzx

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class GetListRoomNoLimitTapHandler(private val activity: QbzxListCpActivity) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // Throws if houseParam is still null.
        detectTapGestures(onTap = {
            activity.selpos3 = 0
            activity.houseParam!!.room = null
        })
    }
}
