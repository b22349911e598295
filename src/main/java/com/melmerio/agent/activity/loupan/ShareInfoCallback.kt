/*
 * Handles the share-info response. On HTTP 200 it publishes the result's data to _shareInfo, and
 * leaves the earlier value untouched when that data is null.
 */
package com.melmerio.agent.activity.loupan

import com.melmerio.agent.entity.HkbShare
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback

import java.io.IOException

import okhttp3.Call

class ShareInfoCallback(private val viewModel: LoupanDetailCpActivity.LoupanDetailViewModel) : OkHttpCallback<HkbShare> {
    override fun onResponse(response: HttpResponse<HkbShare>) {
        if (response.response.code() == 200) {
            if (response.result!!.data != null) {
                viewModel._shareInfo.value = response.result!!.data
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
    }
}
