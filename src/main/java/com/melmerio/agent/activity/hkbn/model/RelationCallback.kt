/*
 * Delivers a CRM-relation response into mCrmRelation on the shared CrmModel. The optional listener
 * always runs first, and non-200 responses or transport failures set mStatus to false.
 */
package com.melmerio.agent.activity.hkbn.model

import com.melmerio.agent.entity.CrmRelation
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import java.io.IOException
import okhttp3.Call

class RelationCallback(private val listener: (() -> Unit)?, private val crmModel: CrmModel) :
    OkHttpCallback<CrmRelation> {

    override fun onResponse(httpResponse: HttpResponse<CrmRelation>?) {
        listener?.invoke()
        // Other 2xx codes, such as 204, also count as failure here.
        if (httpResponse?.response?.code() == 200) {
            crmModel.mCrmRelation.value = httpResponse.result
        } else {
            crmModel.mStatus.value = false
        }
    }

    override fun onFailure(call: Call?, e: IOException?) {
        listener?.invoke()
        crmModel.mStatus.value = false
    }
}
