/*
 * Sealed states for the contract-change audit screen, with separate successes for image upload and
 * for submitting the audit.
 */
package com.melmerio.agent.mvi.state

import com.melmerio.agent.entity.UploadBargainImageResult

/**
 * 修改合同审核页面状态
 */
sealed class ModificationContractAuditState {
    // 上传图片成功状态
    data class UploadImageSuccess(val images: List<UploadBargainImageResult.Image>) : ModificationContractAuditState()
    
    // 提交审核成功状态
    data object AppLaunchBargainChangeInfoSuccess : ModificationContractAuditState()

    data object Idle : ModificationContractAuditState()
    data object Loading : ModificationContractAuditState()
    /**
     * Unlike the data-less submission success, an error carries its message as a string.
     */
    data class Error(val error: String) : ModificationContractAuditState()
}
