/*
 * Two requests: one submits a whole LaunchBargainChangeInfo value, and the other carries only a
 * list of URL strings.
 */
package com.melmerio.agent.mvi.intent

import com.melmerio.agent.mvi.model.LaunchBargainChangeInfo

sealed class ModificationContractAuditIntent {
    data class AppLaunchBargainChangeInfo(   val launchBargainChangeInfo: LaunchBargainChangeInfo) : ModificationContractAuditIntent()
    data class UploadBargainImageNoType(  val urlList: List<String> ) : ModificationContractAuditIntent()
}
