/*
 * Puts the fetched auto-reply list into CrmModel.mAutoReply on HTTP 200, and sets mStatus to false
 * on a non-200 status, a missing response or a transport failure.
 */
package com.melmerio.agent.activity.hkbn.model

import com.melmerio.agent.entity.AutoRelyList
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import java.io.IOException
import okhttp3.Call

class GetAutoReplyCallback(
    private val listener: (() -> Unit)?, private val model: CrmModel
) : OkHttpCallback<AutoRelyList> {
    override fun onResponse(httpResponse: HttpResponse<AutoRelyList>?) {
        listener?.invoke()
        if (httpResponse != null) {
            if (httpResponse.response != null) {
                if (200 == httpResponse.response.code()) {
                    // The parsed result is assigned without a null check.
                    model.mAutoReply.value = httpResponse.result
                    return
                }
            }
        }
        model.mStatus.value = false
    }

    override fun onFailure(call: Call?, e: IOException?) {
        // The listener runs before the status update, the same order as in onResponse.
        listener?.invoke()
        model.mStatus.value = false
    }
}
