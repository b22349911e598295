/*
 * Receives the surrounding-area list response and publishes the parsed result to the detail view
 * model's _aroundInfo state. A null wrapper or null raw response is ignored.
 */
package com.melmerio.agent.activity.loupan

import com.melmerio.agent.entity.LpAroundListEntity
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback

import java.io.IOException

import okhttp3.Call

class AroundInfoCallback(private val viewModel: LoupanDetailCpActivity.LoupanDetailViewModel) : OkHttpCallback<LpAroundListEntity> {
    override fun onResponse(result: HttpResponse<LpAroundListEntity>?) {
        result?.response?.let {
            // Any non-200 status leaves the earlier value in place.
            if (200 == it.code()) {
                val code = result.result?.code
                viewModel._aroundInfo.value = result.result
            }
        }
    }

    override fun onFailure(call: Call?, e: IOException?) {
    }
}
