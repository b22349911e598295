/*
 * Sealed set of requests about one bargain collection letter. Each carries only the letter id, so
 * a handler can match all four exhaustively.
 */
package com.melmerio.agent.mvi.intent

sealed class LetterDetailsIntent {
    data class AppDeleteBargainCollectionLetter(val letterId: String) : LetterDetailsIntent()

    data class GetAppBargainCollectionLetterDetail(val letterId: String) : LetterDetailsIntent()

    data class GetAppBargainCollectionLetterDocumentDownloadUrl(val letterId: String) :
        LetterDetailsIntent()

    data class GetAppBargainCollectionLetterDocumentUrl(val letterId: String) : LetterDetailsIntent()
}
