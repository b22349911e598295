/*
 * Renders one floor-plan card in a lazy list slot: the item at the given index is cast to a house
 * room type and passed to the activity's FloorPlanCard.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.melmerio.agent.entity.CommunityDetail

class FloorPlanItemContent(
    private val items: List<*>,
    private val activity: LoupanDetailCpActivity
) {

    @Composable
    operator fun invoke(
        scopeArg: LazyItemScope,
        index: Int,
    ) {
            val roomType = items[index] as CommunityDetail.HouseRoomType
            
            activity.FloorPlanCard(roomType)
    }
}
