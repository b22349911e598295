/*
 * Stores a client-history response in the shared CrmModel after invoking the optional listener.
 * Success means HTTP 200, and every other outcome reports false through mStatus.
 */
package com.melmerio.agent.activity.hkbn.model

import com.melmerio.agent.entity.HkbClientHistory
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import java.io.IOException
import okhttp3.Call

class ClientHistoryCallback(private val listener: (() -> Unit)?, private val crmModel: CrmModel) :
    OkHttpCallback<HkbClientHistory> {

    override fun onResponse(httpResponse: HttpResponse<HkbClientHistory>?) {
        listener?.invoke()
        if (httpResponse?.response?.code() == 200) {
            crmModel.mClientHistory.value = httpResponse.result
        } else {
            crmModel.mStatus.value = false
        }
    }

    /**
     * Network-level failures take the same path as a non-200 code.
     */
    override fun onFailure(call: Call?, e: IOException?) {
        listener?.invoke()
        crmModel.mStatus.value = false
    }
}
