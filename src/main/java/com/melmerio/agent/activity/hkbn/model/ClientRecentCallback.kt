/*
 * Feeds a response into the shared CrmModel. The optional listener runs first, then HTTP 200 puts
 * the result in mClientRecent, while any other outcome sets mStatus to false.
 */
package com.melmerio.agent.activity.hkbn.model

import com.melmerio.agent.entity.HkbClientRecent
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import java.io.IOException
import okhttp3.Call

class ClientRecentCallback(private val listener: (() -> Unit)?, private val crmModel: CrmModel) :
    OkHttpCallback<HkbClientRecent> {

    override fun onResponse(httpResponse: HttpResponse<HkbClientRecent>?) {
        // Called before the model write, so it fires on success and failure alike.
        listener?.invoke()
        if (httpResponse?.response?.code() == 200) {
            crmModel.mClientRecent.value = httpResponse.result
        } else {
            crmModel.mStatus.value = false
        }
    }

    override fun onFailure(call: Call?, e: IOException?) {
        listener?.invoke()
        crmModel.mStatus.value = false
    }
}
