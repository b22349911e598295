/*
 * Sets the activity's isrefreshing flag to true; suspending, yet never suspends.
 */
package com.melmerio.agent.activity.dzht

suspend fun ElContractListCpActivity.setRefreshingFlag() {
    isrefreshing = true
}
