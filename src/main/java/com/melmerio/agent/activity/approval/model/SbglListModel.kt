/*
 * Wraps SbglRequest calls so the UI can observe their results. List queries publish to mSbglList,
 * detail queries to mDataBean, and both kinds report outcomes through mStatus. The action calls do
 * not touch LiveData; they report a (success, message) pair to the caller's listener. initRequest
 * must run first: until then mRequest is null, every method does nothing, and no listener or
 * LiveData is ever triggered. LiveData values are assigned with the value setter rather than
 * posted, so these callbacks must run on the main thread.
 */
package com.melmerio.agent.activity.approval.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melmerio.agent.activity.sbgl.SbglListActivity
import com.melmerio.agent.activity.sbgl.entity.SbglParam
import com.melmerio.agent.entity.BaseEntity
import com.melmerio.agent.entity.NewHouseRgListEntity
import com.melmerio.agent.entity.TpDetailResult
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.http.SbglRequest
import com.melmerio.agent.utils.safe
import okhttp3.Call
import java.io.IOException

/**
 * Holds the three observable results and the one request object that every method here sends
 * through.
 */
class SbglListModel : ViewModel() {
    /**
     * Shared by getSjdList and getPcdList, so observers see whichever page arrived last and cannot
     * tell which query produced it.
     */
    val mSbglList = MutableLiveData<NewHouseRgListEntity>()
    /**
     * Shared by getSjdData and getPcdData; it receives the data field of the latest successful
     * detail response.
     */
    var mDataBean = MutableLiveData<TpDetailResult.DetailData>()
    /**
     * Meaning depends on the caller. List methods only ever set false. Detail methods set true for
     * any response, even a non-200 one, and false only on an IOException.
     */
    val mStatus = MutableLiveData<Boolean>()

    /**
     * Stays null until initRequest runs; every call below goes through a null-safe call, so it is
     * skipped silently while this is null.
     */
    private var mRequest: SbglRequest? = null
    /**
     * Calling it again replaces the previous request object; later calls use the new context.
     */
    fun initRequest(context: Context) {
        mRequest = SbglRequest(context)
    }

    /**
     * The listener runs before any LiveData change on both the response and the failure path. A
     * caller can therefore end a loading state whatever the outcome.
     */
    fun getSjdList(page: Int, params: SbglParam, listener: (() -> Unit)? = null) {
        mRequest?.getSjdList(
            params,
            page,
            NewHouseRgListEntity::class.java,
            object : OkHttpCallback<NewHouseRgListEntity> {
                override fun onResponse(httpResponse: HttpResponse<NewHouseRgListEntity>?) {
                    listener?.invoke()
                    // Success needs a non-null wrapper, a non-null raw response and an HTTP code
                    // of exactly 200. For example, 201 or 304 falls into the else branch.
                    if (null != httpResponse && null != httpResponse.response && 200 == httpResponse.response.code()) {
                        // The result is assigned as is, so a 200 with no parsed body pushes null
                        // to observers.
                        mSbglList.value = httpResponse.result
                    } else {
                        // On failure mSbglList keeps its previous page; only mStatus changes.
                        mStatus.value = false
                    }
                }

                override fun onFailure(call: Call?, e: IOException?) {
                    listener?.invoke()
                    mStatus.value = false
                }
            })
    }

    /**
     * Same flow as getSjdList but takes a SbglListActivity.PcdParam; its page also lands in
     * mSbglList, replacing any page from getSjdList.
     */
    fun getPcdList(page: Int, params: SbglListActivity.PcdParam, listener: (() -> Unit)? = null) {
        mRequest?.getPcdList(
            params,
            page,
            NewHouseRgListEntity::class.java,
            object : OkHttpCallback<NewHouseRgListEntity> {
                override fun onResponse(httpResponse: HttpResponse<NewHouseRgListEntity>?) {
                    listener?.invoke()
                    // Same three-part check as getSjdList: wrapper, raw response and HTTP 200.
                    if (null != httpResponse && null != httpResponse.response && 200 == httpResponse.response.code()) {
                        mSbglList.value = httpResponse.result
                    } else {
                        mStatus.value = false
                    }
                }

                override fun onFailure(call: Call?, e: IOException?) {
                    listener?.invoke()
                    mStatus.value = false
                }
            })
    }

    /**
     * Reports through the listener only, in two stages: the HTTP status must be 200, then the
     * body's code must match. If mRequest is null, the listener is never called.
     */
    fun bdsqm(mac: String, params: String, listener: ((Boolean, String) -> Unit)?) {
        mRequest?.bdsqm(mac, params, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
            override fun onFailure(call: Call?, e: IOException?) {
                // The exception text reaches the caller only when it equals the first fixed string
                // exactly. Any other message, including a null one, is replaced by the second
                // fixed string.
                listener?.invoke(false,
                        if ("\u7f51\u7edc\u4e0d\u53ef\u7528,\u8bf7\u68c0\u67e5\u7f51\u7edc" == e?.message) e?.message.safe() else "\u83b7\u53d6\u6570\u636e\u5931\u8d25")
            }

            override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                if (null != httpResponse && null != httpResponse.response && 200 == httpResponse.response.code()) {
                    // a result code of 1000 marks success
                    if (null != httpResponse.result && httpResponse.result.code == 1000) {
                        // On success the server's own message is passed back with true.
                        listener?.invoke(true, httpResponse.result.message)
                    } else {
                        // HTTP 200 with a body code other than 1000 still fails. For example, code
                        // 1001 with message "x" yields (false, "x"); a missing body yields the
                        // fallback string.
                        listener?.invoke(false, httpResponse.result?.message ?: "\u83b7\u53d6\u6570\u636e\u5931\u8d25")
                    }
                } else {
                    // Any non-200 status ignores the body entirely and reports the fallback
                    // string.
                    listener?.invoke(false, "\u83b7\u53d6\u6570\u636e\u5931\u8d25")
                }
            }
        })
    }

    /**
     * Same two-stage check and messages as bdsqm; the only difference is that id is sent along
     * with mac and params.
     */
    fun gxsqm(id: String, mac: String, params: String, listener: ((Boolean, String) -> Unit)?) {
        mRequest?.gxsqm(id, mac, params, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
            override fun onFailure(call: Call?, e: IOException?) {
                // Same failure-message rule as bdsqm: only an exact match of the first fixed
                // string is shown, otherwise the fallback.
                listener?.invoke(false,
                        if ("\u7f51\u7edc\u4e0d\u53ef\u7528,\u8bf7\u68c0\u67e5\u7f51\u7edc" == e?.message) e?.message.safe() else "\u83b7\u53d6\u6570\u636e\u5931\u8d25")
            }

            override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                if (null != httpResponse && null != httpResponse.response && 200 == httpResponse.response.code()) {
                    if (null != httpResponse.result && httpResponse.result.code == 1000) {
                        listener?.invoke(true, httpResponse.result.message)
                    } else {
                        listener?.invoke(false, httpResponse.result?.message ?: "\u83b7\u53d6\u6570\u636e\u5931\u8d25")
                    }
                } else {
                    listener?.invoke(false, "\u83b7\u53d6\u6570\u636e\u5931\u8d25")
                }
            }
        })
    }

    /**
     * Fetches one detail record into mDataBean. Unlike the list methods it invokes no listener;
     * callers learn the outcome only by observing mStatus and mDataBean.
     */
    fun getSjdData(id: String) {
        mRequest?.getSjdData(id, TpDetailResult::class.java, object : OkHttpCallback<TpDetailResult> {
            override fun onResponse(httpResponse: HttpResponse<TpDetailResult>?) {
                // Set before the status check, so true means a response arrived, not that it
                // succeeded. A 500 still yields true with mDataBean unchanged.
                mStatus.value = true
                if (null != httpResponse && null != httpResponse.response && 200 == httpResponse.response.code()) {
                    // mDataBean is updated only for HTTP 200 with a non-null result; it.data
                    // itself may still be null and is published as is.
                    httpResponse.result?.let { mDataBean.value = it.data }
                }
            }

            override fun onFailure(call: Call?, e: IOException?) {
                mStatus.value = false
            }
        })
    }

    /**
     * Same flow as getSjdData through getPcdData, writing into the same mDataBean and mStatus.
     */
    fun getPcdData(id: String) {
        mRequest?.getPcdData(id, TpDetailResult::class.java, object : OkHttpCallback<TpDetailResult> {
            override fun onResponse(httpResponse: HttpResponse<TpDetailResult>?) {
                mStatus.value = true
                // Same success test as getSjdData; any other status leaves mDataBean unchanged
                // after mStatus has already become true.
                if (null != httpResponse && null != httpResponse.response && 200 == httpResponse.response.code()) {
                    httpResponse.result?.let { mDataBean.value = it.data }
                }
            }

            override fun onFailure(call: Call?, e: IOException?) {
                mStatus.value = false
            }
        })
    }

    /**
     * Sends only an id; the listener receives (true, server message) only for HTTP 200 with body
     * code 1000.
     */
    fun qysjd(id: String, listener: ((Boolean, String) -> Unit)?) {
        mRequest?.qysjd(id, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
            override fun onFailure(call: Call?, e: IOException?) {
                listener?.invoke(false,
                        if ("\u7f51\u7edc\u4e0d\u53ef\u7528,\u8bf7\u68c0\u67e5\u7f51\u7edc" == e?.message) e?.message.safe() else "\u83b7\u53d6\u6570\u636e\u5931\u8d25")
            }

            override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                if (null != httpResponse && null != httpResponse.response && 200 == httpResponse.response.code()) {
                    // A null body is treated as failure here, so a 200 with no parsed result
                    // reaches the else branch and reports the fallback string.
                    if (null != httpResponse.result && httpResponse.result.code == 1000) {
                        listener?.invoke(true, httpResponse.result.message)
                    } else {
                        listener?.invoke(false, httpResponse.result?.message ?: "\u83b7\u53d6\u6570\u636e\u5931\u8d25")
                    }
                } else {
                    listener?.invoke(false, "\u83b7\u53d6\u6570\u636e\u5931\u8d25")
                }
            }
        })
    }

    /**
     * Identical result handling to qysjd, but calls jysjd on the request object.
     */
    fun jysjd(id: String, listener: ((Boolean, String) -> Unit)?) {
        mRequest?.jysjd(id, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
            override fun onFailure(call: Call?, e: IOException?) {
                listener?.invoke(false,
                        if ("\u7f51\u7edc\u4e0d\u53ef\u7528,\u8bf7\u68c0\u67e5\u7f51\u7edc" == e?.message) e?.message.safe() else "\u83b7\u53d6\u6570\u636e\u5931\u8d25")
            }

            override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                if (null != httpResponse && null != httpResponse.response && 200 == httpResponse.response.code()) {
                    if (null != httpResponse.result && httpResponse.result.code == 1000) {
                        listener?.invoke(true, httpResponse.result.message)
                    } else {
                        listener?.invoke(false, httpResponse.result?.message ?: "\u83b7\u53d6\u6570\u636e\u5931\u8d25")
                    }
                } else {
                    listener?.invoke(false, "\u83b7\u53d6\u6570\u636e\u5931\u8d25")
                }
            }
        })
    }

    /**
     * Identical result handling to qysjd, but calls jypcd; errors come back through the same
     * fallback string.
     */
    fun jypcd(id: String, listener: ((Boolean, String) -> Unit)?) {
        mRequest?.jypcd(id, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
            override fun onFailure(call: Call?, e: IOException?) {
                listener?.invoke(false,
                        if ("\u7f51\u7edc\u4e0d\u53ef\u7528,\u8bf7\u68c0\u67e5\u7f51\u7edc" == e?.message) e?.message.safe() else "\u83b7\u53d6\u6570\u636e\u5931\u8d25")
            }

            override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                if (null != httpResponse && null != httpResponse.response && 200 == httpResponse.response.code()) {
                    if (null != httpResponse.result && httpResponse.result.code == 1000) {
                        listener?.invoke(true, httpResponse.result.message)
                    } else {
                        listener?.invoke(false, httpResponse.result?.message ?: "\u83b7\u53d6\u6570\u636e\u5931\u8d25")
                    }
                } else {
                    listener?.invoke(false, "\u83b7\u53d6\u6570\u636e\u5931\u8d25")
                }
            }
        })
    }

    /**
     * Same (success, message) contract as qysjd, sending the id through scsjd.
     */
    fun scsjd(id: String, listener: ((Boolean, String) -> Unit)?) {
        mRequest?.scsjd(id, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
            override fun onFailure(call: Call?, e: IOException?) {
                listener?.invoke(false,
                        if ("\u7f51\u7edc\u4e0d\u53ef\u7528,\u8bf7\u68c0\u67e5\u7f51\u7edc" == e?.message) e?.message.safe() else "\u83b7\u53d6\u6570\u636e\u5931\u8d25")
            }

            override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                if (null != httpResponse && null != httpResponse.response && 200 == httpResponse.response.code()) {
                    if (null != httpResponse.result && httpResponse.result.code == 1000) {
                        listener?.invoke(true, httpResponse.result.message)
                    } else {
                        listener?.invoke(false, httpResponse.result?.message ?: "\u83b7\u53d6\u6570\u636e\u5931\u8d25")
                    }
                } else {
                    listener?.invoke(false, "\u83b7\u53d6\u6570\u636e\u5931\u8d25")
                }
            }
        })
    }

    /**
     * Same (success, message) contract as qysjd, sending the id through scpcd.
     */
    fun scpcd(id: String, listener: ((Boolean, String) -> Unit)?) {
        mRequest?.scpcd(id, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
            override fun onFailure(call: Call?, e: IOException?) {
                listener?.invoke(false,
                        if ("\u7f51\u7edc\u4e0d\u53ef\u7528,\u8bf7\u68c0\u67e5\u7f51\u7edc" == e?.message) e?.message.safe() else "\u83b7\u53d6\u6570\u636e\u5931\u8d25")
            }

            override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                if (null != httpResponse && null != httpResponse.response && 200 == httpResponse.response.code()) {
                    if (null != httpResponse.result && httpResponse.result.code == 1000) {
                        listener?.invoke(true, httpResponse.result.message)
                    } else {
                        listener?.invoke(false, httpResponse.result?.message ?: "\u83b7\u53d6\u6570\u636e\u5931\u8d25")
                    }
                } else {
                    listener?.invoke(false, "\u83b7\u53d6\u6570\u636e\u5931\u8d25")
                }
            }
        })
    }

    /**
     * Same (success, message) contract as qysjd, sending the id through lhsjd.
     */
    fun lhsjd(id: String, listener: ((Boolean, String) -> Unit)?) {
        mRequest?.lhsjd(id, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
            override fun onFailure(call: Call?, e: IOException?) {
                listener?.invoke(false,
                        if ("\u7f51\u7edc\u4e0d\u53ef\u7528,\u8bf7\u68c0\u67e5\u7f51\u7edc" == e?.message) e?.message.safe() else "\u83b7\u53d6\u6570\u636e\u5931\u8d25")
            }

            override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                if (null != httpResponse && null != httpResponse.response && 200 == httpResponse.response.code()) {
                    if (null != httpResponse.result && httpResponse.result.code == 1000) {
                        listener?.invoke(true, httpResponse.result.message)
                    } else {
                        listener?.invoke(false, httpResponse.result?.message ?: "\u83b7\u53d6\u6570\u636e\u5931\u8d25")
                    }
                } else {
                    listener?.invoke(false, "\u83b7\u53d6\u6570\u636e\u5931\u8d25")
                }
            }
        })
    }

    /**
     * Same (success, message) contract as qysjd, sending the id through shpcd.
     */
    fun shpcd(id: String, listener: ((Boolean, String) -> Unit)?) {
        mRequest?.shpcd(id, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
            override fun onFailure(call: Call?, e: IOException?) {
                listener?.invoke(false,
                        if ("\u7f51\u7edc\u4e0d\u53ef\u7528,\u8bf7\u68c0\u67e5\u7f51\u7edc" == e?.message) e?.message.safe() else "\u83b7\u53d6\u6570\u636e\u5931\u8d25")
            }

            override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                if (null != httpResponse && null != httpResponse.response && 200 == httpResponse.response.code()) {
                    if (null != httpResponse.result && httpResponse.result.code == 1000) {
                        listener?.invoke(true, httpResponse.result.message)
                    } else {
                        listener?.invoke(false, httpResponse.result?.message ?: "\u83b7\u53d6\u6570\u636e\u5931\u8d25")
                    }
                } else {
                    listener?.invoke(false, "\u83b7\u53d6\u6570\u636e\u5931\u8d25")
                }
            }
        })
    }

    /**
     * Passes the date string to szgqsjd unchanged; nothing here checks its format, so any
     * rejection shows up only as a non-1000 body code or a non-200 status.
     */
    fun szgqsjd(id: String, date: String, listener: ((Boolean, String) -> Unit)?) {
        mRequest?.szgqsjd(id, date, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
            override fun onFailure(call: Call?, e: IOException?) {
                listener?.invoke(false,
                        if ("\u7f51\u7edc\u4e0d\u53ef\u7528,\u8bf7\u68c0\u67e5\u7f51\u7edc" == e?.message) e?.message.safe() else "\u83b7\u53d6\u6570\u636e\u5931\u8d25")
            }

            override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                if (null != httpResponse && null != httpResponse.response && 200 == httpResponse.response.code()) {
                    // As in the other action methods, both HTTP 200 and body code 1000 are
                    // required before the listener gets true.
                    if (null != httpResponse.result && httpResponse.result.code == 1000) {
                        listener?.invoke(true, httpResponse.result.message)
                    } else {
                        listener?.invoke(false, httpResponse.result?.message ?: "\u83b7\u53d6\u6570\u636e\u5931\u8d25")
                    }
                } else {
                    listener?.invoke(false, "\u83b7\u53d6\u6570\u636e\u5931\u8d25")
                }
            }
        })
    }
}
