/*
 * Turns a BaseEntity response into a single (success, message) listener call with no model
 * involved. HTTP 200 plus body code 1000 means success, and anything else means false.
 */
package com.melmerio.agent.activity.hkbn.model

import com.melmerio.agent.entity.BaseEntity
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.utils.safe
import java.io.IOException
import okhttp3.Call

class SetAutoReplyDefaultCallback(private val listener: ((success: Boolean, msg: String) -> Unit)?) :
    OkHttpCallback<BaseEntity> {

    override fun onFailure(call: Call?, e: IOException?) {
        val msg = if ("网络不可用,请检查网络" == e?.message) {
            e?.message.safe()
        } else {
            "获取数据失败"
        }
        listener?.invoke(false, msg)
    }

    override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
        if (httpResponse?.response?.code() == 200) {
            // 1000 表示成功
            if (httpResponse.result?.code == 1000) {
                listener?.invoke(true, httpResponse.result.message)
            } else {
                // A 200 whose body code differs from 1000 forwards the server's message. It falls
                // back to the generic text when the body or the message is null.
                listener?.invoke(false, httpResponse.result?.message ?: "获取数据失败")
            }
        } else {
            listener?.invoke(false, "获取数据失败")
        }
    }
}
