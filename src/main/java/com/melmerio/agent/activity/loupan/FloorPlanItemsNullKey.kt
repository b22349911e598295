/*
 * A key function that returns null for every house-room configuration passed in.
 */
package com.melmerio.agent.activity.loupan

import com.melmerio.agent.entity.CommunityDetail

object FloorPlanItemsNullKey : Function1<CommunityDetail.HouseRoomConfig, Void?> {
    override fun invoke(p1: CommunityDetail.HouseRoomConfig): Void? {
        return null
    }
}
