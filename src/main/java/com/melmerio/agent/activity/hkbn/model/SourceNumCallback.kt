/*
 * Stores a CrmNumEntity response in mSourceNum on the shared CrmModel after running the optional
 * listener. Anything but HTTP 200, including an IOException, sets mStatus to false.
 */
package com.melmerio.agent.activity.hkbn.model

import com.melmerio.agent.entity.CrmNumEntity
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import java.io.IOException
import okhttp3.Call

class SourceNumCallback(private val listener: (() -> Unit)?, private val crmModel: CrmModel) :
    OkHttpCallback<CrmNumEntity> {

    override fun onResponse(httpResponse: HttpResponse<CrmNumEntity>?) {
        // Runs before the model write, so the listener cannot read the new value from the model.
        listener?.invoke()
        if (httpResponse?.response?.code() == 200) {
            crmModel.mSourceNum.value = httpResponse.result
        } else {
            crmModel.mStatus.value = false
        }
    }

    override fun onFailure(call: Call?, e: IOException?) {
        listener?.invoke()
        crmModel.mStatus.value = false
    }
}
