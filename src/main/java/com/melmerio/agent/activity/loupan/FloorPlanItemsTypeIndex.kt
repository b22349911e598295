/*
 * Turns a list index into the content-type function's result for the house-room configuration
 * there. An out-of-range index throws.
 */
package com.melmerio.agent.activity.loupan

import com.melmerio.agent.entity.CommunityDetail

class FloorPlanItemsTypeIndex(
    private val contentType: (CommunityDetail.HouseRoomConfig) -> Any?,
    private val items: List<CommunityDetail.HouseRoomConfig>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
