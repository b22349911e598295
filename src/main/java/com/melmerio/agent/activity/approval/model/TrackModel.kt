/*
 * Holds two separately initialized request helpers, TrackRequest for a paged track list and
 * HouseRequest for a paged list keyed by an id, and exposes their results through LiveData. Each
 * fetch has its own pair: getTrackList feeds mDataBean and mStatus, and getDkList feeds mDataBeanD
 * and mStatusD. initRequest and initHRequest must be called beforehand, or the matching fetch
 * silently does nothing. The optional listener runs first on every response or failure, so a
 * caller can stop a loading indicator whatever the outcome.
 */
package com.melmerio.agent.activity.approval.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melmerio.agent.entity.GetIntentPayResult
import com.melmerio.agent.entity.QsjlEntity
import com.melmerio.agent.entity.TrackRecorderBean
import com.melmerio.agent.entity.TrackSearchParam
import com.melmerio.agent.entity.TzDetailResult
import com.melmerio.agent.http.HouseRequest
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.http.TrackRequest
import com.melmerio.agent.utils.LogUtil
import java.io.IOException
import okhttp3.Call

class TrackModel : ViewModel() {
    private var mHRequest: HouseRequest? = null
    private var mRequest: TrackRequest? = null
    /**
     * getTrackList only ever posts false here, on a non-200 response or an IOException; success is
     * signalled through mDataBean instead.
     */
    val mStatus = MutableLiveData<Boolean>()
    val mStatusD = MutableLiveData<Boolean>()
    var mDataBean = MutableLiveData<TrackRecorderBean>()
    var mDataBeanD = MutableLiveData<GetIntentPayResult>()
    var mFkxsDetail = MutableLiveData<TzDetailResult>()
    var mOption = MutableLiveData<QsjlEntity>()

    fun initRequest(context: Context) {
        mRequest = TrackRequest(context)
    }

    fun initHRequest(context: Context) {
        mHRequest = HouseRequest(context)
    }

    fun getTrackList(
        page: Int,
        searchParam: TrackSearchParam,
        listener: (() -> Unit)? = null
    ) {
        mRequest?.getTrackList(
            searchParam,
            page,
            TrackRecorderBean::class.java,
            object : OkHttpCallback<TrackRecorderBean> {
                override fun onResponse(httpResponse: HttpResponse<TrackRecorderBean>?) {
                    // Invoked before the code checks, so it also runs when the body code is 1001
                    // and the method returns early.
                    listener?.invoke()
                    if (httpResponse?.response?.code() == 200) {
                        // A body code of 1001 returns without touching mDataBean or mStatus, so
                        // observers see neither new data nor a failure and the list stays as it
                        // was.
                        if (httpResponse.result.code == 1001) {
                            return
                        }
                        mDataBean.value = httpResponse.result
                    } else {
                        mStatus.value = false
                    }
                }

                override fun onFailure(call: Call?, e: IOException?) {
                    // Logs the exception under the devuser tag before notifying the listener and
                    // posting the failure.
                    LogUtil.i("devuser", "str=$e")
                    listener?.invoke()
                    mStatus.value = false
                }
            })
    }

    /**
     * Needs initHRequest, not initRequest, since it goes through mHRequest.
     */
    fun getDkList(id: Int, page: Int, listener: (() -> Unit)? = null) {
        mHRequest?.appGetSourceDkInfo(
            id,
            page,
            GetIntentPayResult::class.java,
            object : OkHttpCallback<GetIntentPayResult> {
                override fun onResponse(httpResponse: HttpResponse<GetIntentPayResult>?) {
                    listener?.invoke()
                    if (httpResponse?.response?.code() == 200) {
                        // As in getTrackList, code 1001 leaves both mDataBeanD and mStatusD
                        // untouched.
                        if (httpResponse.result.code == 1001) {
                            return
                        }
                        mDataBeanD.value = httpResponse.result
                    } else {
                        mStatusD.value = false
                    }
                }

                override fun onFailure(call: Call?, e: IOException?) {
                    LogUtil.i("devuser", "str=$e")
                    listener?.invoke()
                    mStatusD.value = false
                }
            })
    }


}
