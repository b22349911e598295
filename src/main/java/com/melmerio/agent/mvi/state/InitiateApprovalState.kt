/*
 * Closed set of states for initiating an approval, in which image upload and letter launch each
 * report success separately.
 */
package com.melmerio.agent.mvi.state

import com.melmerio.agent.entity.UploadBargainImageResult

sealed class InitiateApprovalState {
    data object Idle : InitiateApprovalState() // 闲置状态
    data object Loading : InitiateApprovalState() // 加载中
    data class UploadImageSuccess(val images: List<UploadBargainImageResult.Image>) : InitiateApprovalState() // 上传图片成功
    /**
     * Object with no payload, since this success carries no data.
     */
    data object AppLaunchBargainCollectionLetterSuccess : InitiateApprovalState() // 发起议价函成功
    data class Error(val error: String) : InitiateApprovalState() // 错误状态
}
