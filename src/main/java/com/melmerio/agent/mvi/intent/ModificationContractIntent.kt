/*
 * Two requests are keyed by a change-info id, but the history request takes a bargain id, so
 * handlers must not mix them.
 */
package com.melmerio.agent.mvi.intent

sealed class ModificationContractIntent {

    // 获取合同修改信息的文档地址
    data class GetAppBargainChangeInfoDocumentUrl(val changeInfoId: String) : ModificationContractIntent()

    // 删除合同修改信息
    data class AppDeleteBargainChangeInfo(val changeInfoId: String) : ModificationContractIntent()

    // 获取合同修改信息历史
    data class GetAppBargainChangeInfoHistory(val bargainId: String) : ModificationContractIntent()

}
