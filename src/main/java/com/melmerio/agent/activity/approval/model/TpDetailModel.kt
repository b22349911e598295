/*
 * Wraps HouseRequest calls that load one detail record and run four actions on an id, turning each
 * OkHttp callback into LiveData updates or a (status, message) listener call. initRequest must run
 * first: every other method calls through the nullable mRequest, so before it nothing is sent and
 * no callback fires. getTpDetailData publishes to mStatus and mDataBean. shTp, wxTp, fsTp and scTp
 * share one result mapping: HTTP 200 with a body code of 1000 is success, and anything else fails
 * with the server message or a fixed failure text.
 */
package com.melmerio.agent.activity.approval.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melmerio.agent.entity.BaseEntity
import com.melmerio.agent.entity.TpDetailResult
import com.melmerio.agent.http.HouseRequest
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.utils.safe
import java.io.IOException
import okhttp3.Call

class TpDetailModel : ViewModel() {
    private var mRequest: HouseRequest? = null
    /**
     * Set to true on any response, whatever its HTTP code, and to false only on an IOException, so
     * it signals that the request finished rather than that it succeeded.
     */
    val mStatus = MutableLiveData<Boolean>()
    /**
     * Holds the data field of the parsed result; on a non-200 response or a null result it is left
     * unchanged, so observers keep the previous value.
     */
    var mDataBean = MutableLiveData<TpDetailResult.DetailData>()

    /**
     * Must be called before any request method, otherwise each of them is a silent no-op.
     */
    fun initRequest(context: Context) {
        mRequest = HouseRequest(context)
    }

    fun getTpDetailData(id: String) {
        mRequest?.getTpDetail(id, TpDetailResult::class.java,
            object : OkHttpCallback<TpDetailResult> {
                override fun onResponse(httpResponse: HttpResponse<TpDetailResult>?) {
                    // Posted before the code check, so a 500 response still sets mStatus to true
                    // while mDataBean stays as it was.
                    mStatus.value = true
                    if (httpResponse?.response?.code() == 200) {
                        httpResponse.result?.let { mDataBean.value = it.data }
                    }
                }

                override fun onFailure(call: Call?, e: IOException?) {
                    mStatus.value = false
                }
            })
    }

    /**
     * If mRequest is null or the listener is null, the caller gets no callback at all, so it
     * cannot rely on the listener to end a loading state.
     */
    fun shTp(id: String, listener: ((status: Boolean, msg: String) -> Unit)?) {
        mRequest?.shTp(id, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
            override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                if (httpResponse?.response?.code() == 200) {
                    // Only body code 1000 counts as success; for example, HTTP 200 with code 1002
                    // calls the listener with false and the server's message, or the fixed text if
                    // that message is null.
                    if (httpResponse.result?.code == 1000) {
                        listener?.invoke(true, httpResponse.result!!.message)
                    } else {
                        listener?.invoke(false, httpResponse.result?.message ?: "获取数据失败")
                    }
                } else
                    listener?.invoke(false, "获取数据失败")
            }

            override fun onFailure(call: Call?, e: IOException?) {
                // Only an exception whose message exactly equals the network-unavailable text is
                // passed through; any other IOException, or a null one, is reported with the
                // generic failure text.
                listener?.invoke(
                    false,
                    if ("网络不可用,请检查网络" == e?.message) e?.message.safe() else "获取数据失败"
                )
            }
        })
    }

    /**
     * Same success and failure mapping as shTp, but sends the note along with the id.
     */
    fun wxTp(
        id: String,
        note: String,
        listener: ((status: Boolean, msg: String) -> Unit)?
    ) {
        mRequest?.wxTp(
            id,
            note,
            BaseEntity::class.java,
            object : OkHttpCallback<BaseEntity> {
                override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                    if (httpResponse?.response?.code() == 200) {
                        if (httpResponse.result?.code == 1000) {
                            listener?.invoke(true, httpResponse.result!!.message)
                        } else {
                            listener?.invoke(false, httpResponse.result?.message ?: "获取数据失败")
                        }
                    } else
                        listener?.invoke(false, "获取数据失败")
                }

                override fun onFailure(call: Call?, e: IOException?) {
                    listener?.invoke(
                        false,
                        if ("网络不可用,请检查网络" == e?.message) e?.message.safe() else "获取数据失败"
                    )
                }
            })
    }

    /**
     * Same request shape and result mapping as wxTp, using the fsTp endpoint of HouseRequest.
     */
    fun fsTp(
        id: String,
        note: String,
        listener: ((status: Boolean, msg: String) -> Unit)?
    ) {
        mRequest?.fsTp(
            id,
            note,
            BaseEntity::class.java,
            object : OkHttpCallback<BaseEntity> {
                override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                    if (httpResponse?.response?.code() == 200) {
                        if (httpResponse.result?.code == 1000) {
                            listener?.invoke(true, httpResponse.result!!.message)
                        } else {
                            listener?.invoke(false, httpResponse.result?.message ?: "获取数据失败")
                        }
                    } else
                        listener?.invoke(false, "获取数据失败")
                }

                override fun onFailure(call: Call?, e: IOException?) {
                    listener?.invoke(
                        false,
                        if ("网络不可用,请检查网络" == e?.message) e?.message.safe() else "获取数据失败"
                    )
                }
            })
    }

    /**
     * Same request shape and result mapping as wxTp, using the scTp endpoint of HouseRequest.
     */
    fun scTp(
        id: String,
        note: String,
        listener: ((status: Boolean, msg: String) -> Unit)?
    ) {
        mRequest?.scTp(
            id,
            note,
            BaseEntity::class.java,
            object : OkHttpCallback<BaseEntity> {
                override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                    if (httpResponse?.response?.code() == 200) {
                        if (httpResponse.result?.code == 1000) {
                            listener?.invoke(true, httpResponse.result!!.message)
                        } else {
                            listener?.invoke(false, httpResponse.result?.message ?: "获取数据失败")
                        }
                    } else
                        listener?.invoke(false, "获取数据失败")
                }

                override fun onFailure(call: Call?, e: IOException?) {
                    listener?.invoke(
                        false,
                        if ("网络不可用,请检查网络" == e?.message) e?.message.safe() else "获取数据失败"
                    )
                }
            })
    }
}
