/*
 * The ViewModel loads an entrust's detail and its log through EntrustRequest, and sends an accept
 * request for an entrust. initRequest must run first, because every call goes through mRequest
 * with a safe call. A loaded detail is published on the entrustDetail StateFlow and a loaded log
 * on the mLogList LiveData. A failure of either load sets mStatus to false. The accept result goes
 * only to its listener, as a success flag with a message.
 */
package com.melmerio.agent.activity.ptwt.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melmerio.agent.entity.BaseEntity
import com.melmerio.agent.entity.EntrustDetail
import com.melmerio.agent.entity.GetNetEntrustListResult
import com.melmerio.agent.http.EntrustRequest
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.utils.safe
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.Call

class PtwtModel : ViewModel() {
    private var mRequest: EntrustRequest? = null
    private val _entrustDetail = MutableStateFlow<EntrustDetail?>(null)
    val entrustDetail = _entrustDetail.asStateFlow()

    val mLogList = MutableLiveData<GetNetEntrustListResult>()
    var mStatus = MutableLiveData<Boolean>()

    /**
     * Until this runs, mRequest is null, so getDetail, getLog and acceptNetEntrust do nothing and
     * never call their listeners.
     */
    fun initRequest(context: Context) {
        mRequest = EntrustRequest(context)
    }


    /**
     * 获取详情
     */
    fun getDetail(id: String, listener: (() -> Unit)? = null) {
        mRequest?.getEntrust(id,
            EntrustDetail::class.java,
            object : OkHttpCallback<EntrustDetail> {
                override fun onResponse(httpResponse: HttpResponse<EntrustDetail>?) {
                    // The listener runs on every outcome, before any state changes, so callers are
                    // told the request finished even when it failed.
                    listener?.invoke()
                    httpResponse?.response?.let {
                        // Only HTTP 200 publishes the result, even a null one. A null response or
                        // any other status code falls through to mStatus being set to false.
                        if (200 == it.code()) {
                            _entrustDetail.value = httpResponse.result
                            return
                        }
                    }
                    mStatus.value = false
                }

                override fun onFailure(call: Call, e: IOException) {
                    listener?.invoke()
                    mStatus.value = false
                }

            })
    }

    /**
     * 获取日志
     */
    fun getLog(id: String?, listener: (() -> Unit)? = null) {
        mRequest?.getLog(id, GetNetEntrustListResult::class.java, object :
            OkHttpCallback<GetNetEntrustListResult> {
            override fun onResponse(httpResponse: HttpResponse<GetNetEntrustListResult>?) {
                listener?.invoke()
                httpResponse?.response?.let {
                    if (200 == it.code()) {
                        // The log result replaces the whole mLogList value; it is not merged with
                        // earlier data.
                        mLogList.value = httpResponse.result
                        return
                    }
                }

                mStatus.value = false
            }

            override fun onFailure(call: Call, e: IOException) {
                listener?.invoke()
                mStatus.value = false
            }

        })
    }

    /**
     * 接受委托
     */
    fun acceptNetEntrust(id: String, listener: ((success: Boolean, message: String) -> Unit)?) {
        mRequest?.acceptNetEntrust(id, object : OkHttpCallback<BaseEntity> {
            override fun onFailure(call: Call, e: IOException?) {
                // The exception message is passed on only when it equals the exact
                // network-unavailable text. Any other IO error, or a null exception, gets the
                // generic failure text instead.
                listener?.invoke(false, if ("网络不可用,请检查网络" == e?.message) e?.message.safe() else "获取数据失败")
            }

            override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                httpResponse?.response?.let {
                    if (200 == it.code()) {
                        val result = httpResponse.result
                        // HTTP 200 alone is not success here: the body's code must be 1000.
                        // Otherwise the body's message is reported, or the generic text when the
                        // body or its message is null.
                        if (result?.code == 1000) {
                            // result cannot be null in this branch, because result?.code == 1000
                            // is only true for a non-null result.
                            listener?.invoke(true, result!!.message)
                        } else {
                            listener?.invoke(false, result?.message ?: "获取数据失败")
                        }
                        return
                    }
                }
                listener?.invoke(false, "获取数据失败")
            }

        })
    }
}
