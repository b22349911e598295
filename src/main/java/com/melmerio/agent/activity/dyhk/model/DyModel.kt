/*
 * Holds the screen's data for one feature and fetches film lists, film comments, film details and
 * another keyword-based list through a DyhkRequest, publishing each result into its own
 * MutableLiveData for observers. initRequest must run first, because every fetch goes through the
 * nullable mRequest. Each fetch runs the optional listener on any outcome, then publishes the
 * result only for an HTTP 200 whose body code is not 1001. Other outcomes set the shared mStatus
 * flag to false.
 */
package com.melmerio.agent.activity.dyhk.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melmerio.agent.activity.dyhk.entity.DyhkParam
import com.melmerio.agent.entity.BaseEntity
import com.melmerio.agent.entity.DyComments
import com.melmerio.agent.entity.DyDetail
import com.melmerio.agent.entity.GetDyhkListResult
import com.melmerio.agent.entity.GetKeyDetails
import com.melmerio.agent.http.DyhkRequest
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.utils.LogUtil
import java.io.IOException
import okhttp3.Call

class DyModel : ViewModel() {

    /**
     * Stays null until initRequest runs; until then every fetch method silently does nothing and
     * no listener is invoked.
     */
    private var mRequest: DyhkRequest? = null
    var mDyComments = MutableLiveData<DyComments>()
    var mDyhkLists = MutableLiveData<GetDyhkListResult>()
    var mDrLists = MutableLiveData<GetDyhkListResult>()
    var mDyDetail = MutableLiveData<DyDetail.Data>()
    /**
     * Shared by all requests and only ever set to false here, so observers cannot tell which call
     * failed.
     */
    var mStatus = MutableLiveData<Boolean>()
    var mKeyDetail = MutableLiveData<GetKeyDetails.Data>()

    fun initRequest(context: Context) {
        mRequest = DyhkRequest(context)
    }

    /**
     * The listener runs before the response is checked, so it fires on success, on a rejected
     * response and on a transport failure alike.
     */
    fun getFilmInfo(page: Int, id: String, listener: (() -> Unit)? = null) {
        mRequest?.getFilmInfo(page, id, DyComments::class.java, object : OkHttpCallback<DyComments> {
            override fun onResponse(httpResponse: HttpResponse<DyComments>?) {
                listener?.invoke()
                // The HTTP status and the body's own code are checked separately: only a 200
                // reaches the body check, and anything else counts as a failure.
                if (null != httpResponse && null != httpResponse.response && 200 == httpResponse.response.code()) {
                    // A body code of 1001 ends handling silently, updating neither the data nor
                    // mStatus.
                    if (httpResponse.result.code == 1001) {
                        return
                    }
                    // Assigning value rather than calling postValue requires this callback to
                    // arrive on the main thread.
                    mDyComments.value = httpResponse.result
                } else {
                    mStatus.value = false
                }
            }

            override fun onFailure(call: Call?, e: IOException?) {
                LogUtil.i("devuser", "str=$e")
                listener?.invoke()
                mStatus.value = false
            }
        })
    }

    /**
     * Unlike the list calls, only the inner data part of the response is published.
     */
    fun getFilmDetail(id: String, listener: (() -> Unit)? = null) {
        mRequest?.getFilmDetail(id, DyDetail::class.java, object : OkHttpCallback<DyDetail> {
            override fun onResponse(httpResponse: HttpResponse<DyDetail>?) {
                listener?.invoke()
                if (null != httpResponse && null != httpResponse.response && 200 == httpResponse.response.code()) {
                    if (httpResponse.result.code == 1001) {
                        return
                    }
                    mDyDetail.value = httpResponse.result.data
                } else {
                    mStatus.value = false
                }
            }

            override fun onFailure(call: Call?, e: IOException?) {
                LogUtil.i("devuser", "str=$e")
                listener?.invoke()
                mStatus.value = false
            }
        })
    }

    /**
     * Results go to mDrLists, kept apart from mDyhkLists so the two lists do not overwrite each
     * other.
     */
    fun getDrList(keyword: String, listener: (() -> Unit)? = null) {
        mRequest?.getDrlist(keyword, GetDyhkListResult::class.java, object : OkHttpCallback<GetDyhkListResult> {
            override fun onResponse(httpResponse: HttpResponse<GetDyhkListResult>?) {
                listener?.invoke()
                if (null != httpResponse && null != httpResponse.response && 200 == httpResponse.response.code()) {
                    if (httpResponse.result.code == 1001) {
                        return
                    }
                    mDrLists.value = httpResponse.result
                } else {
                    mStatus.value = false
                }
            }

            override fun onFailure(call: Call?, e: IOException?) {
                LogUtil.i("devuser", "str=$e")
                listener?.invoke()
                mStatus.value = false
            }
        })
    }

    /**
     * A successful response publishes nothing, and a non-200 response does not touch mStatus; only
     * a transport failure sets it to false.
     */
    fun addClickLog(type: String, uuid: String, listener: (() -> Unit)? = null) {
        mRequest?.addClickLog(type, uuid, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
            override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                listener?.invoke()
                if (null != httpResponse && null != httpResponse.response && 200 == httpResponse.response.code()) {
                    if (httpResponse.result.code == 1001) {
                        return
                    }
                }
            }

            override fun onFailure(call: Call?, e: IOException?) {
                LogUtil.i("devuser", "str=$e")
                listener?.invoke()
                mStatus.value = false
            }
        })
    }

    /**
     * No result class is passed here, unlike the other requests, so DyhkRequest.getFilmList fixes
     * the parsed type itself.
     */
    fun getFilmList(page: Int, dyhkParam: DyhkParam, listener: (() -> Unit)? = null) {
        mRequest?.getFilmList(page, dyhkParam, object : OkHttpCallback<GetDyhkListResult> {
            override fun onResponse(httpResponse: HttpResponse<GetDyhkListResult>?) {
                listener?.invoke()
                if (null != httpResponse && null != httpResponse.response && 200 == httpResponse.response.code()) {
                    if (httpResponse.result.code == 1001) {
                        return
                    }
                    // Each page replaces the previous value rather than appending, so observers
                    // must merge pages themselves.
                    mDyhkLists.value = httpResponse.result
                } else {
                    mStatus.value = false
                }
            }

            override fun onFailure(call: Call?, e: IOException?) {
                LogUtil.i("devuser", "str=$e")
                listener?.invoke()
                mStatus.value = false
            }
        })
    }

}
