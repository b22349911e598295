/*
 * Asks the auto-reply activity to refresh by raising its isrefreshing flag.
 */
package com.melmerio.agent.activity.hkbn

internal fun refreshHkbAutoReply(activity: HkbAutoReplyCpActivity) {
    activity.isrefreshing = true
}
