/*
 * Defines two map intents, each carrying only a string id: one requests ridgepoles by community,
 * the other requests a ridgepole's doors.
 */
package com.melmerio.agent.mvi.intent

sealed class IntensiveCultivationMapIntent {
    data class GetAppRidgepoleByCommunity(val id: String) : IntensiveCultivationMapIntent()

    data class GetRidgepoleDoors(val id: String) : IntensiveCultivationMapIntent()
}
