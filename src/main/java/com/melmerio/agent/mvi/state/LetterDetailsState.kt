/*
 * Models every state of the letter details screen as one sealed hierarchy, so a when over it must
 * cover each case.
 */
package com.melmerio.agent.mvi.state

import com.melmerio.agent.mvi.model.GetAppBargainCollectionLetterDetail

/**
 * 催收函详情页状态
 */
sealed class LetterDetailsState {
    data object GetAppBargainCollectionLetterDetailError : LetterDetailsState()

    data class GetAppBargainCollectionLetterDetailSuccess(val getAppBargainCollectionLetterDetailList: GetAppBargainCollectionLetterDetail) : LetterDetailsState()


    /**
     * Viewing and download URLs get separate cases so both requests stay distinguishable though
     * each carries only a string.
     */
    data class GetAppBargainCollectionLetterDocumentUrlSuccess(val url: String) : LetterDetailsState()
    data class GetAppBargainCollectionLetterDocumentDownloadUrlSuccess(val url: String) : LetterDetailsState()

    // 成功状态
    data object AppDeleteBargainCollectionLetterSuccess : LetterDetailsState()

    data object Idle : LetterDetailsState()
    data object Loading : LetterDetailsState()
    data class Error(val error: String) : LetterDetailsState()
}
