/*
 * Maps a zhiding request's outcome onto an optional listener's success flag and message, checking
 * transport failure first, then HTTP status 200, then a body code of 1000.
 */
package com.melmerio.agent.activity.hkbn.model

import com.melmerio.agent.entity.BaseEntity
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.utils.safe
import java.io.IOException
import okhttp3.Call

/**
 * FileDescription: zhiding 请求回调
 */
class ZhidingCallback(private val listener: ((Boolean, String) -> Unit)?)
    : OkHttpCallback<BaseEntity> {
    override fun onFailure(call: Call, e: IOException?) {
        listener?.invoke(false, if ("网络不可用,请检查网络" == e?.message) e?.message.safe() else "获取数据失败")
    }

    override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
        // A null response, a missing raw response or any status besides 200 all give the same
        // generic failure text, without reading the body.
        if (null == httpResponse || null == httpResponse.response || 200 != httpResponse.response.code()) {
            listener?.invoke(false, "获取数据失败")
            return
        }

        if (null == httpResponse.result || 1000 != httpResponse.result!!.code) {
            // A null body falls back to the generic text; otherwise the server's message is
            // forwarded even though the call failed.
            listener?.invoke(false, httpResponse.result?.message ?: "获取数据失败")
            return
        }

        listener?.invoke(true, httpResponse.result!!.message)
    }
}
