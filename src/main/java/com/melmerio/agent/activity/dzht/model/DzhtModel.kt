/*
 * Fetches contract lists through TrackRequest and publishes them through LiveData. initRequest
 * must run first: until then mRequest is null and both fetch methods silently do nothing, not even
 * invoking the listener. Both fetch methods post a result to listResult only for an HTTP 200 whose
 * result code isn't 1001, and set mStatus to false on any other HTTP status or on an IOException.
 */
package com.melmerio.agent.activity.dzht.model

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melmerio.agent.entity.ContractListResult
import com.melmerio.agent.entity.ContractSearchParamer
import com.melmerio.agent.entity.DyDetail
import com.melmerio.agent.entity.GetDyhkListResult
import com.melmerio.agent.entity.GetKeyDetails
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.http.TrackRequest
import com.melmerio.agent.utils.LogUtil

import java.io.IOException

import okhttp3.Call

class DzhtModel : ViewModel() {

    private var mRequest: TrackRequest? = null
    public var listResult = MutableLiveData<ContractListResult>()
    var mDyhkLists = MutableLiveData<GetDyhkListResult>()
    var mDrLists = MutableLiveData<GetDyhkListResult>()
    var mDyDetail = MutableLiveData<DyDetail.Data>()
    var mStatus = MutableLiveData<Boolean>()
    var mKeyDetail = MutableLiveData<GetKeyDetails.Data>()

    fun initRequest(context: Context) {
        mRequest = TrackRequest(context)
    }

    /**
     * The listener is invoked first in both callbacks, so it runs on every outcome, including the
     * 1001 early return.
     */
    fun getDzhtList(page:Int,searchParam: ContractSearchParamer, listener: (() -> Unit)? = null) {
        mRequest?.run {
            getContractList(searchParam, page, ContractListResult::class.java,object : OkHttpCallback<ContractListResult> {
                override fun onResponse(httpResponse: HttpResponse<ContractListResult>?) {
                    listener?.invoke()
                    // A null httpResponse or null response makes this comparison false, so that
                    // case also lands in the else branch and sets mStatus to false.
                    if(httpResponse?.response?.code()==200){
                        // A result code of 1001 leaves the list unchanged
                        if(httpResponse.result.code==1001) return
                        listResult.value = httpResponse.result
                    }else{
                        mStatus.value=false
                    }
                }
                override fun onFailure(call: Call?, e: IOException?) {
                    LogUtil.i("trace","str="+e)
                    listener?.invoke()
                    mStatus.value=false
                }
            })
        }
    }
    /**
     * Handles responses exactly like getDzhtList but looks up by id alone; both write to the same
     * listResult, so observers can't tell which call produced a value.
     */
    fun getDzhtList1(id: String,listener: (() -> Unit)? = null) {
        mRequest?.run {
            getContractList1(id,ContractListResult::class.java,object : OkHttpCallback<ContractListResult> {
                override fun onResponse(httpResponse: HttpResponse<ContractListResult>?) {
                    listener?.invoke()
                    if(httpResponse?.response?.code()==200){
                        // A result code of 1001 leaves the list unchanged
                        if(httpResponse.result.code==1001) return
                        listResult.value = httpResponse.result
                    }else{
                        mStatus.value=false
                    }
                }
                override fun onFailure(call: Call?, e: IOException?) {
                    LogUtil.i("trace","str="+e)
                    listener?.invoke()
                    mStatus.value=false
                }
            })
        }
    }
}
