/*
 * Routes a client-detail response into the shared CrmModel. The listener fires first on every
 * outcome, so it runs before mClientInfo or mStatus changes.
 */
package com.melmerio.agent.activity.hkbn.model

import com.melmerio.agent.entity.HkbClientInfo
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import java.io.IOException
import okhttp3.Call

class ClientDetailCallback(private val listener: (() -> Unit)?, private val crmModel: CrmModel) :
    OkHttpCallback<HkbClientInfo> {

    override fun onResponse(httpResponse: HttpResponse<HkbClientInfo>?) {
        listener?.invoke()
        // Only code 200 stores the result. Any other code, or a null response, sets mStatus to
        // false.
        if (httpResponse?.response?.code() == 200) {
            crmModel.mClientInfo.value = httpResponse.result
        } else {
            crmModel.mStatus.value = false
        }
    }

    override fun onFailure(call: Call?, e: IOException?) {
        listener?.invoke()
        crmModel.mStatus.value = false
    }
}
