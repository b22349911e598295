/*
 * A pointer-input handler for one floor-plan room entry. It detects taps and passes each one to an
 * action that copies the entry's room into the shared selection state.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.CommunityDetail

class FloorPlanRoomTapHandler(
    private val config: CommunityDetail.HouseRoomConfig,
    private val selectedRoom: MutableState<String>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // A new action object is built each time detection starts.
        detectTapGestures(onTap = FloorPlanRoomTapAction(config, selectedRoom))
    }
}
