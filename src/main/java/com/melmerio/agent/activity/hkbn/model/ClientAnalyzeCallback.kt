/*
 * Routes a client-analysis response into the shared CrmModel. The optional listener always fires
 * first. Then a 200 code publishes the result to mClientAnalyze, and any other outcome sets
 * mStatus to false.
 */
package com.melmerio.agent.activity.hkbn.model

import com.melmerio.agent.entity.HkbClientAnalyze
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import java.io.IOException
import okhttp3.Call

class ClientAnalyzeCallback(private val listener: (() -> Unit)?, private val crmModel: CrmModel) :
    OkHttpCallback<HkbClientAnalyze> {

    override fun onResponse(httpResponse: HttpResponse<HkbClientAnalyze>?) {
        listener?.invoke()
        // A null response yields null here, which fails the 200 check.
        if (httpResponse?.response?.code() == 200) {
            crmModel.mClientAnalyze.value = httpResponse.result
        } else {
            crmModel.mStatus.value = false
        }
    }

    override fun onFailure(call: Call?, e: IOException?) {
        listener?.invoke()
        crmModel.mStatus.value = false
    }
}
