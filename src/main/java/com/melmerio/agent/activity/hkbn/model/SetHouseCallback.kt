/*
 * Reports a setHouse reply to an optional listener as a success flag plus message; a call succeeds
 * only with HTTP 200 and a body whose code is 1000.
 */
package com.melmerio.agent.activity.hkbn.model

import com.melmerio.agent.entity.BaseEntity
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.utils.safe
import java.io.IOException
import okhttp3.Call

/**
 * FileDescription: setHouse 请求回调
 */
class SetHouseCallback(private val listener: ((Boolean, String) -> Unit)?)
    : OkHttpCallback<BaseEntity> {

    override fun onFailure(call: Call, e: IOException?) {
        // A null exception, or any message other than the network-unavailable text, yields the
        // generic failure string.
        listener?.invoke(false, if ("网络不可用,请检查网络" == e?.message) e?.message.safe() else "获取数据失败")
    }

    override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
        if (null == httpResponse || null == httpResponse.response || 200 != httpResponse.response.code()) {
            listener?.invoke(false, "获取数据失败")
            return
        }

        if (null == httpResponse.result || 1000 != httpResponse.result!!.code) {
            listener?.invoke(false, httpResponse.result?.message ?: "获取数据失败")
            return
        }

        // Reaching here means the body is non-null with code 1000, so its message goes out as the
        // success text.
        listener?.invoke(true, httpResponse.result!!.message)
    }
}
