/*
 * Writes a match-house response into mMatchHouse on the shared CrmModel once the optional listener
 * has run. A non-200 code, a null response or an IOException sets mStatus to false.
 */
package com.melmerio.agent.activity.hkbn.model

import com.melmerio.agent.entity.HkbMatchHouse
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import java.io.IOException
import okhttp3.Call

class MatchSourceCallback(private val listener: (() -> Unit)?, private val crmModel: CrmModel) :
    OkHttpCallback<HkbMatchHouse> {

    override fun onResponse(httpResponse: HttpResponse<HkbMatchHouse>?) {
        listener?.invoke()
        if (httpResponse?.response?.code() == 200) {
            crmModel.mMatchHouse.value = httpResponse.result
        } else {
            crmModel.mStatus.value = false
        }
    }

    override fun onFailure(call: Call?, e: IOException?) {
        // Failure leaves mMatchHouse unchanged and signals only through mStatus.
        listener?.invoke()
        crmModel.mStatus.value = false
    }
}
