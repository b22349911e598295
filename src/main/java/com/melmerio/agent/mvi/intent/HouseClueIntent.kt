/*
 * Declares one house-clue intent, which carries a query condition for requesting a client source
 * report.
 */
package com.melmerio.agent.mvi.intent

import com.melmerio.agent.mvi.model.HouseClueQueryCondition

sealed class HouseClueIntent {
    data class GetClientSourceReport(val houseClueQueryCondition: HouseClueQueryCondition) : HouseClueIntent()
}
