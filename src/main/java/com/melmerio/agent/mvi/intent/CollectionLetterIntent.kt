/*
 * Declares one intent, fetching letter history for a given bargain id.
 */
package com.melmerio.agent.mvi.intent

sealed class CollectionLetterIntent {
    data class GetAppBargainCollectionLetterHistory(
        val bargainId: String
    ) : CollectionLetterIntent()



}
