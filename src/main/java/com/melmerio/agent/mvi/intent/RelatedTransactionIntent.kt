/*
 * Two sealed intent variants: applying against an agreement, or searching agreement numbers by
 * keywords.
 */
package com.melmerio.agent.mvi.intent

sealed class RelatedTransactionIntent {
    data class ApplyRationBargain(
        val applyId: String,
        val agreementNo: String,
    ) : RelatedTransactionIntent()

    data class AgreementNoSearch(
        val keywords: String,
    ) : RelatedTransactionIntent()
}
