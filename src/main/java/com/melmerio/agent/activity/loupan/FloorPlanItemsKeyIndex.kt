/*
 * Turns a list index into the key function's result for the house-room configuration at that
 * position.
 */
package com.melmerio.agent.activity.loupan

import com.melmerio.agent.entity.CommunityDetail

class FloorPlanItemsKeyIndex(
    private val key: (CommunityDetail.HouseRoomConfig) -> Any?,
    private val items: List<CommunityDetail.HouseRoomConfig>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
