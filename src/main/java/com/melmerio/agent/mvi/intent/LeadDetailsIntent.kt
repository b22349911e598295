/*
 * Defines two lead-detail intents, each carrying only a string id: one fetches report particulars,
 * the other accepts a source report.
 */
package com.melmerio.agent.mvi.intent

sealed class LeadDetailsIntent {
    data class ClientSourceReportParticulars(val id: String) : LeadDetailsIntent()

    data class AcceptSourceReport(val id: String) : LeadDetailsIntent()
}
