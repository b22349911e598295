/*
 * Two intents, each keyed by a single id: fetching report particulars or accepting that report.
 */
package com.melmerio.agent.mvi.intent

sealed class DetailsHousingLeadsIntent {
    data class ClientSourceReportParticulars(val id: String) : DetailsHousingLeadsIntent()
    data class AcceptSourceReport(val id: String) : DetailsHousingLeadsIntent()
}
