/*
 * Reports a delete-house request's outcome to an optional (status, msg) listener; success needs
 * both HTTP 200 and body code 1000.
 */
package com.melmerio.agent.activity.hkbn.model

import com.melmerio.agent.entity.BaseEntity
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.utils.safe
import java.io.IOException
import okhttp3.Call

class DelHouseCallback : OkHttpCallback<BaseEntity> {

    private var listener: ((status: Boolean, msg: String) -> Unit)? = null

    constructor(listener: ((status: Boolean, msg: String) -> Unit)?) {
        this.listener = listener
    }

    override fun onFailure(call: Call?, e: IOException?) {
        // e may be null, in which case the comparison fails and the generic text is sent.
        listener?.invoke(false, if ("网络不可用,请检查网络" == e?.message) e?.message.safe() else "获取数据失败")
    }

    override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
        if (httpResponse != null && httpResponse.response != null && 200 == httpResponse.response.code()) {
            if (httpResponse?.result?.code == 1000) {
                // The non-null assertion holds because result?.code equal to 1000 rules out a null
                // result.
                listener?.invoke(true, httpResponse.result!!.message)
            } else {
                listener?.invoke(false, httpResponse.result?.message ?: "获取数据失败")
            }
        } else {
            // Non-200 statuses never read the body.
            listener?.invoke(false, "获取数据失败")
        }
    }

}
