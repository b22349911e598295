/*
 * Sealed states for fetching a collection letter history list, where the success case carries the
 * loaded list.
 */
package com.melmerio.agent.mvi.state

import com.melmerio.agent.mvi.model.GetAppBargainCollectionLetterHistoryList

sealed class CollectionLetterState {

    data object Loading : CollectionLetterState()


    data object Idle : CollectionLetterState()

    data class Error(val error: String) : CollectionLetterState()


    data class GetAppBargainCollectionLetterHistorySuccess(val getAppBargainCollectionLetterHistoryList: GetAppBargainCollectionLetterHistoryList) :
        CollectionLetterState()


    /**
     * Unlike Error, this case holds no message string, so whoever handles it has no text to show.
     */
    data object GetAppBargainCollectionLetterHistoryError : CollectionLetterState()
}
