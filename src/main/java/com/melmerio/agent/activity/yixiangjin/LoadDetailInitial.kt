/*
 * Starts loading for the screen: sets up the model's requests, fetches the detail, then fetches
 * log page 1.
 */
package com.melmerio.agent.activity.yixiangjin

import com.melmerio.agent.activity.yixiangjin.model.IntentModel

internal fun loadDetailInitial(activity: IntentCpDatailActivity, model: IntentModel) {
    model.initRequest(activity.baseContext)
    model.getIntentDetail(activity.id)
    activity.page = 1
    model.getIntentLog(activity.id, activity.page)
}
