package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.melmerio.agent.entity.CommunityDetail

import kotlin.Unit
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/**
 * Lazy list item content that draws each HouseRoomType through the activity's FloorPlanCard.
 */
class FloorPlanItemContent(
    private val items: List<*>,
    private val activity: LoupanDetailCpActivity
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        scopeArg: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        sourceInformation(composer, "C178@8826L22:LazyDsl.kt#428nma")
        // Same flag rules as the room chips: scope gets 4 or 2, index gets 32 or 16.
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.changed(scopeArg)) 4 else 2)
        }
        if ((changed and 48) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }

        if (composer.shouldExecute((dirty and 147) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -632812321,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }

            // Throws ClassCastException if the item is not a HouseRoomType.
            val roomType = items[index] as CommunityDetail.HouseRoomType
            
            composer.startReplaceGroup(1595073337)
            sourceInformation(composer, "CN(roomType)*1279@52748L34:LoupanDetailCpActivity.kt#bgp85t")
            // Passing 0 as the changed flags leaves FloorPlanCard to compare roomType itself.
            activity.FloorPlanCard(roomType, composer, 0)
            // Closes the group opened above, and the two must stay paired.
            composer.endReplaceGroup()

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
