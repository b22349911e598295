/*
 * Reports the outcome of a BaseEntity request to a (success, message) listener without touching
 * any model. It counts as successful only when the HTTP code is 200 and the body code is 1000.
 */
package com.melmerio.agent.activity.hkbn.model

import com.melmerio.agent.entity.BaseEntity
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.utils.safe
import java.io.IOException
import okhttp3.Call

class SaveNetInfoCallback(private val listener: ((success: Boolean, msg: String) -> Unit)?) :
    OkHttpCallback<BaseEntity> {

    override fun onFailure(call: Call?, e: IOException?) {
        // The network-unavailable text is passed through safe() as it is. Every other IOException
        // becomes the generic failed-to-get-data message.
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
                listener?.invoke(false, httpResponse.result?.message ?: "获取数据失败")
            }
        } else {
            listener?.invoke(false, "获取数据失败")
        }
    }
}
