/*
 * Suspend callback that sets the list activity's isrefreshing flag to true and does nothing else.
 */
package com.melmerio.agent.activity.dzht

import kotlinx.coroutines.CoroutineScope

internal class RefreshStarter(private val activity: ElContractCjListCpActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.isrefreshing = true
    }
}
