/*
 * Publishes a house-list response to mHouseList on the shared CrmModel after calling the optional
 * listener. Non-200 responses and transport failures both set mStatus to false instead.
 */
package com.melmerio.agent.activity.hkbn.model

import com.melmerio.agent.entity.GetHkbHouseListResult
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import java.io.IOException
import okhttp3.Call

class HouseListCallback(private val listener: (() -> Unit)?, private val crmModel: CrmModel) :
    OkHttpCallback<GetHkbHouseListResult> {

    override fun onResponse(httpResposne: HttpResponse<GetHkbHouseListResult>?) {
        listener?.invoke()
        // mHouseList is only touched on 200, so an error leaves its previous value in place.
        if (httpResposne?.response?.code() == 200) {
            crmModel.mHouseList.value = httpResposne.result
        } else {
            crmModel.mStatus.value = false
        }
    }

    override fun onFailure(call: Call?, e: IOException?) {
        listener?.invoke()
        crmModel.mStatus.value = false
    }
}
