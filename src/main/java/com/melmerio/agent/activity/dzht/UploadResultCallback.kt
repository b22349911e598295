/*
 * Handles the reply to an upload request. Both paths hide the progress dialog, and only a
 * successful reply closes the activity.
 */
package com.melmerio.agent.activity.dzht

import com.melmerio.agent.entity.BaseEntity
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback

import okhttp3.Call

import java.io.IOException

class UploadResultCallback(private val activity: UploadDzhtCpActivity) : OkHttpCallback<BaseEntity?> {
    override fun onResponse(httpResponse: HttpResponse<BaseEntity?>) {
        activity.hideProgressDialog()
        // An HTTP 200 passes the body's message to AlertToastCenter. Only body code 1000 then sets
        // result 1 and finishes, while any other status leaves the screen open.
        if (httpResponse.response.code() == 200) {
            activity.AlertToastCenter(httpResponse.result?.message)
            if (httpResponse.result != null) {
                if (httpResponse.result!!.code == 1000) {
                    activity.setResult(1)
                    activity.finish()
                }
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        activity.hideProgressDialog()
    }
}
