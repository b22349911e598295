package com.melmerio.agent.activity.hkbn

/** Sets the activity's refreshing flag. */
fun setRefreshingFlag(activity: HkbClientDynamicCpActivity) {
    // Only sets the flag; nothing here clears it back to false.
    activity.isrefreshing = true
}
