/*
 * Publishes a house-list response to mMyHouseList, not mHouseList, on the shared CrmModel. The
 * listener runs first, and any outcome other than HTTP 200 sets mStatus to false.
 */
package com.melmerio.agent.activity.hkbn.model

import com.melmerio.agent.entity.GetHkbHouseListResult
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import java.io.IOException
import okhttp3.Call

class MyHouseListCallback(private val listener: (() -> Unit)?, private val crmModel: CrmModel) :
    OkHttpCallback<GetHkbHouseListResult> {

    override fun onResponse(httpResponse: HttpResponse<GetHkbHouseListResult>?) {
        listener?.invoke()
        if (httpResponse?.response?.code() == 200) {
            crmModel.mMyHouseList.value = httpResponse.result
        } else {
            crmModel.mStatus.value = false
        }
    }

    /**
     * The IOException is not passed on; only the false status reaches the model.
     */
    override fun onFailure(call: Call?, e: IOException?) {
        listener?.invoke()
        crmModel.mStatus.value = false
    }
}
