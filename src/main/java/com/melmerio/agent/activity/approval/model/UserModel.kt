/*
 * Loads the current user's info through UserRequest into mUserDetail and uses mStatus to signal
 * that a reply or a network failure arrived. initRequest must be called first; otherwise mRequest
 * stays null and getUserDetail does nothing.
 */
package com.melmerio.agent.activity.approval.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melmerio.agent.entity.GetSKListResult
import com.melmerio.agent.entity.MyInfo
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.http.UserRequest
import okhttp3.Call
import java.io.IOException

class UserModel : ViewModel(){
    var mDataBean = MutableLiveData<GetSKListResult>()
    var mUserDetail = MutableLiveData<MyInfo>()
    val mStatus = MutableLiveData<Boolean>()

    private var mRequest: UserRequest? = null

    fun initRequest(context: Context){
        mRequest = UserRequest(context)
    }

    fun  getUserDetail() {
        mRequest?.getUserInfo(MyInfo::class.java, object : OkHttpCallback<MyInfo> {
            override fun onResponse(response: HttpResponse<MyInfo>?) {
                // Set to true before the HTTP code is checked, so true means only that a reply
                // arrived, not that mUserDetail was updated.
                mStatus.setValue(true)
                if (response!=null && response!!.response!=null && response!!.response!!.code() == 200) {
                    mUserDetail.value = response!!.result
                }
            }

            override fun onFailure(call: Call?, e: IOException?) {
                // A network failure leaves mUserDetail unchanged and reports only false.
                mStatus.setValue(false)
            }
        })
    }
}
