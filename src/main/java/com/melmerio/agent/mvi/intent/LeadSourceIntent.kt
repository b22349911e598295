/*
 * Mirrors HouseClueIntent: one intent that carries a query condition for requesting a client
 * source report.
 */
package com.melmerio.agent.mvi.intent

import com.melmerio.agent.mvi.model.HouseClueQueryCondition

sealed class LeadSourceIntent {
    data class GetClientSourceReport(val houseClueQueryCondition: HouseClueQueryCondition) : LeadSourceIntent()
}
