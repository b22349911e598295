/*
 * Backs screens that list intent payments, show one payment's detail and page through a payment's
 * log, fetching each from the server through a TrackRequest and publishing results on LiveData
 * fields. initRequest must run first: until then mRequest is null and every fetch does nothing.
 * Each successful response goes to its own LiveData, while any non-200 or failed call sets the
 * shared mStatus to false. Callbacks assign .value directly, which LiveData only allows on the
 * main thread.
 */
package com.melmerio.agent.activity.yixiangjin.model

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melmerio.agent.entity.GetIntentPayResult
import com.melmerio.agent.entity.GetLookIntentPayLogList
import com.melmerio.agent.entity.IntentPayInfo
import com.melmerio.agent.entity.PaySearchParam
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.http.TrackRequest
import com.melmerio.agent.utils.LogUtil

import java.io.IOException

import okhttp3.Call

class IntentModel : ViewModel() {

    val mIntentList = MutableLiveData<GetIntentPayResult>()
    val mIntentLogList = MutableLiveData<GetLookIntentPayLogList>()
    /**
     * True from the start of getIntentLog until its response or failure arrives, so the UI can
     * hold off asking for another page.
     */
    var isLoadingMore = MutableLiveData<Boolean>()
    /**
     * Shared error flag for all three fetches; only getIntentDetail ever sets it to true.
     */
    val mStatus = MutableLiveData<Boolean>()
    var mIntentDetail = MutableLiveData<IntentPayInfo.Data>()


    private var mRequest: TrackRequest? = null

    fun initRequest(context: Context) {
        mRequest = TrackRequest(context)
    }

    /**
     * The listener runs before any LiveData changes in both callbacks. Note that page is passed
     * ahead of id to LookIntentPayLog.
     */
    fun getIntentLog(id: Int, page: Int, listener: (() -> Unit)? = null) {
        isLoadingMore.value = true
        LogUtil.i("devlog", "page=" + page)
        mRequest?.LookIntentPayLog(
            page,
            id,
            GetLookIntentPayLogList::class.java,
            object : OkHttpCallback<GetLookIntentPayLogList> {
                override fun onResponse(httpResponse: HttpResponse<GetLookIntentPayLogList>?) {
                    listener?.invoke()
                    isLoadingMore.value = false
                    // Success needs a non-null wrapper, a non-null raw response and HTTP 200; a
                    // 404 or 500 takes the else branch.
                    if (httpResponse != null && null != httpResponse.response && 200 == httpResponse.response.code()) {
                        mIntentLogList.value = httpResponse.result
                    } else {
                        mStatus.value = false

                    }

                }

                override fun onFailure(call: Call, e: IOException) {
                    listener?.invoke()
                    mStatus.value = false
                    isLoadingMore.value = false
                }


            })
    }


    /**
     * Unlike getIntentLog, this leaves isLoadingMore untouched.
     */
    fun getIntentList(page: Int, params: PaySearchParam, listener: (() -> Unit)? = null) {
        mRequest?.postEarnestMoneyList(
            page,
            params,
            GetIntentPayResult::class.java,
            object : OkHttpCallback<GetIntentPayResult> {
                override fun onResponse(httpResponse: HttpResponse<GetIntentPayResult>?) {
                    listener?.invoke()
                    if (httpResponse != null && null != httpResponse.response && 200 == httpResponse.response.code()) {

                        mIntentList.value = httpResponse.result


                    } else
                        mStatus.value = false
                }

                override fun onFailure(call: Call, e: IOException) {
                    listener?.invoke()
                    mStatus.value = false

                }
            })
    }


    fun getIntentDetail(id: Int) {
        mRequest?.getIntentPayDetails(
            id,
            IntentPayInfo::class.java,
            object : OkHttpCallback<IntentPayInfo> {
                override fun onResponse(httpResponse: HttpResponse<IntentPayInfo>?) {
                    // Set to true before the code check so that a non-200 reply can override it
                    // with false.
                    mStatus.value = true
                    if (httpResponse != null && null != httpResponse.response && 200 == httpResponse.response.code()) {

                        // Only the inner data is posted, not the whole IntentPayInfo.
                        mIntentDetail.value = httpResponse.result.data

                    } else {
                        mStatus.value = false
                    }
                }

                override fun onFailure(call: Call, e: IOException) {
                    mStatus.value = false
                }
            })
    }

}
