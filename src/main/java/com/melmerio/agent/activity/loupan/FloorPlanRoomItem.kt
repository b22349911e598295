/*
 * Draws one selectable room chip in a lazy list, backed by a state holding the currently selected
 * room value. Each chip compares its own room with that state to choose its background, text color
 * and font weight. A tap toggles the state: it selects this room, or clears the state back to null
 * when this room is already selected. Chips that share one state object therefore act as a single
 * choice, so selecting one clears the look of the one selected before.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melmerio.agent.entity.CommunityDetail


class FloorPlanRoomItem(
    private val items: List<*>,
    private val selectedRoomState: MutableState<Any?>
) {

    @Composable
    operator fun invoke(
        scopeArg: LazyItemScope,
        index: Int,
    ) {
            // The cast throws if the item at this index is not a HouseRoomConfig.
            val config = items[index] as CommunityDetail.HouseRoomConfig
            
            val isSelected = selectedRoomState.value == config.room
            
            val backgroundColor = if (isSelected) Color(0xFFF0F5FF) else Color(0xFFF4F5F9)

            Box(modifier = Modifier
                .background(backgroundColor, RoundedCornerShape(24.dp))
                .pointerInput(Unit) {
                    detectTapGestures(
                        onTap = {
                            // 点击切换选中
                            if (selectedRoomState.value == config.room) {
                                selectedRoomState.value = null
                            } else {
                                selectedRoomState.value = config.room
                            }
                        }
                    )
                }
                .padding(horizontal = 16.dp, vertical = 6.dp)
            ) {
                Text(
                    text = config.name ?: "",
                    fontSize = 14.sp,
                    color = if (isSelected) Color(0xFF3D72F6) else Color(0xFF8C95A8),
                    fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
                )
            }
    }
}
