/*
 * Turns a set-default-auto-answer reply into a success flag and message for an optional listener,
 * failing on transport errors, non-200 HTTP status or a body code other than 1000.
 */
package com.melmerio.agent.activity.hkbn.model

import com.melmerio.agent.entity.BaseEntity
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.utils.safe
import java.io.IOException
import okhttp3.Call

/**
 * FileDescription: 设置默认自动接听请求回调
 */
class SetDefaultAutoAnswerCallback(private val listener: ((Boolean, String) -> Unit)?)
    : OkHttpCallback<BaseEntity> {
    override fun onFailure(call: Call, e: IOException?) {
        // Only that exact message passes through; any other exception text, or a null exception,
        // gets the generic failure text.
        listener?.invoke(false, if ("网络不可用,请检查网络" == e?.message) e?.message.safe() else "获取数据失败")
    }

    override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
        if (null == httpResponse || null == httpResponse.response || 200 != httpResponse.response.code()) {
            listener?.invoke(false, "获取数据失败")
            return
        }

        // Even at HTTP 200, a missing body or a code other than 1000 fails, using the server's
        // message when there is one.
        if (null == httpResponse.result || 1000 != httpResponse.result!!.code) {
            listener?.invoke(false, httpResponse.result?.message ?: "获取数据失败")
            return
        }

        listener?.invoke(true, httpResponse.result!!.message)
    }
}
