/*
 * On a tap, stores this configuration's room value in the shared selected-room state.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import com.melmerio.agent.entity.CommunityDetail

class FloorPlanRoomTapAction(
    private val config: CommunityDetail.HouseRoomConfig,
    private val selectedRoom: MutableState<String>
) : Function1<Offset, Unit> {
    override fun invoke(offset: Offset) {
        // A null room is stored as an empty string.
        selectedRoom.value = config.room ?: ""
    }
}
