/*
 * Moves a net-client-list response into mNetClientList on the shared CrmModel after invoking the
 * optional listener. HTTP 200 is the only success case; otherwise mStatus is set to false.
 */
package com.melmerio.agent.activity.hkbn.model

import com.melmerio.agent.entity.HkbNetClientList
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import java.io.IOException
import okhttp3.Call

class NetClientListCallback(private val listener: (() -> Unit)?, private val crmModel: CrmModel) :
    OkHttpCallback<HkbNetClientList> {

    override fun onResponse(httpResponse: HttpResponse<HkbNetClientList>?) {
        listener?.invoke()
        if (httpResponse?.response?.code() == 200) {
            crmModel.mNetClientList.value = httpResponse.result
        } else {
            crmModel.mStatus.value = false
        }
    }

    /**
     * The exception is dropped, and the model gets no detail beyond false.
     */
    override fun onFailure(call: Call?, e: IOException?) {
        listener?.invoke()
        crmModel.mStatus.value = false
    }
}
