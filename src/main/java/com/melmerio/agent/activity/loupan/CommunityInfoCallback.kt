/*
 * Handles the community detail response. When the wrapper and raw response are non-null and the
 * status is 200, the parsed result replaces _communityDetail in the view model, even if that
 * result is null.
 */
package com.melmerio.agent.activity.loupan

import com.melmerio.agent.entity.CommunityDetail
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback

import java.io.IOException

import okhttp3.Call

class CommunityInfoCallback(private val viewModel: LoupanDetailCpActivity.LoupanDetailViewModel) : OkHttpCallback<CommunityDetail> {
    override fun onResponse(result: HttpResponse<CommunityDetail>?) {
        result?.response?.let {
            if (200 == it.code()) {
                viewModel._communityDetail.value = result.result
            }
        }
    }

    override fun onFailure(call: Call?, e: IOException?) {
    }
}
