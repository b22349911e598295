package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melmerio.agent.entity.CommunityDetail

import kotlin.Unit
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/**
 * Lazy list item for one room chip. A tap toggles selectedRoomState between this chip's room and
 * null, so at most one room is selected at a time.
 */
class FloorPlanRoomItem(
    private val items: List<*>,
    private val selectedRoomState: MutableState<Any?>
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    @Composable
    override fun invoke(
        scopeArg: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        sourceInformation(composer, "C178@8826L22:LazyDsl.kt#428nma")
        // If the caller did not already report scopeArg's state, ask the composer and record 4
        // (changed) or 2 (unchanged).
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.changed(scopeArg)) 4 else 2)
        }
        // Same for index: 32 if changed, 16 if unchanged.
        if ((changed and 48) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }

        // The body is skipped only when the masked flags read exactly 146, with scope and index
        // unchanged and bit 1 clear. Otherwise it runs.
        if (composer.shouldExecute((dirty and 147) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -632812321,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }

            // Throws ClassCastException if the list holds anything other than HouseRoomConfig.
            val config = items[index] as CommunityDetail.HouseRoomConfig
            
            composer.startReplaceGroup(-1663599016)
            sourceInformation(composer, "CN(config)*1252@51669L195,1246@51337L993:LoupanDetailCpActivity.kt#bgp85t")
            // Selection matches on room, so configs that share a room light up together.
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
            // Must stay paired with startReplaceGroup above.
            composer.endReplaceGroup()

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
