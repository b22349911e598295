/*
 * ViewModel for an error-report approval screen that loads report details and sends approve or
 * reject decisions through three request helpers. The init methods must run before the matching
 * calls, because every call goes through a nullable helper with `?.` and does nothing while that
 * helper is null. The four detail fetches put the parsed result's `data` into their own LiveData
 * fields and set `mStatus`. The four decision methods never touch LiveData and report through a
 * `(success, message)` listener instead.
 */
package com.melmerio.agent.activity.approval.model

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melmerio.agent.entity.BaseEntity
import com.melmerio.agent.entity.ErrorTwoBean
import com.melmerio.agent.entity.GetErrorManageDetailResult
import com.melmerio.agent.entity.GetSKErrorManageDetailResult
import com.melmerio.agent.entity.HouseTypeBean
import com.melmerio.agent.entity.KeyBaocuoEntity
import com.melmerio.agent.entity.NewHouseRgListEntity
import com.melmerio.agent.entity.SourceTypeParams
import com.melmerio.agent.entity.WtBaocuoEntity
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.KeyRequest
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.http.OnlyRequest
import com.melmerio.agent.http.ReportErrorMessageRequest
import com.melmerio.agent.utils.safe

import java.io.IOException

import okhttp3.Call

class ErrorModel : ViewModel() {

    private var mRequest: ReportErrorMessageRequest?      = null
    private var mOnlyRequest: OnlyRequest?      = null
    private var mKeyRequest: KeyRequest?      = null

    /**
     * Needed by getSkError, getError, agreeTwo, reject, agree and agreewt; until it runs, those
     * calls send nothing, never invoke their listener and never set mStatus.
     */
    fun initRequest(context: Context) {
        mRequest = ReportErrorMessageRequest(context)
    }

    /**
     * Needed only by getOnlyError.
     */
    fun initOnlyRequest(context: Context) {
        mOnlyRequest = OnlyRequest(context)
    }

    /**
     * Needed only by getKeyError.
     */
    fun initKeyRequest(context: Context) {
        mKeyRequest = KeyRequest(context)
    }



    val mSbglList = MutableLiveData<NewHouseRgListEntity>()


    var mDataBean: MutableLiveData<GetErrorManageDetailResult.Detail> = MutableLiveData()

     var mOnlyBean: MutableLiveData<WtBaocuoEntity.Data> = MutableLiveData()
    var mKeyBean: MutableLiveData<KeyBaocuoEntity.Data> = MutableLiveData()
    /**
     * Set to true only by getOnlyError, when the result code is 1001; in that case mOnlyBean is
     * left unchanged.
     */
    val closePage = MutableLiveData<Boolean>()
    var mSkBean: MutableLiveData<GetSKErrorManageDetailResult.Detail> = MutableLiveData()
    var mPicBean: MutableLiveData<HouseTypeBean> = MutableLiveData()
    /**
     * Shared by all four fetches: true whenever any response arrives, even a non-200 one, and
     * false on IOException. It tells observers that a call finished, not that a data field
     * changed.
     */
    val mStatus = MutableLiveData<Boolean>()

    fun getOnlyError(id: Int) {
        mOnlyRequest?.getOnlyErrorDetail(id, WtBaocuoEntity::class.java, object : OkHttpCallback<WtBaocuoEntity> {
            override fun onResponse(httpResponse: HttpResponse<WtBaocuoEntity>?) {
                // The LiveData `value` setter asserts the main thread, so this callback must be
                // delivered there.
                mStatus.value = true
                // A null response, a null raw response or a non-200 HTTP code skips every update
                // except mStatus.
                if (httpResponse != null && httpResponse.response != null && 200 == httpResponse.response.code()) {
                    // code 1001 means the page should be closed
                    if (httpResponse.result?.code == 1001) {
                        closePage.value = true
                    } else {
                        // A null result leaves mOnlyBean unchanged; otherwise `data` is assigned
                        // exactly as parsed.
                        httpResponse.result?.let { mOnlyBean.value = it.data }
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                mStatus.value = false
            }

        })
    }
    fun getKeyError(id: Int) {
        // Unlike getOnlyError, this has no check on the result code: any parsed result's `data`
        // replaces mKeyBean.
        mKeyRequest?.getKeyEroor(id, KeyBaocuoEntity::class.java, object : OkHttpCallback<KeyBaocuoEntity> {
            override fun onResponse(httpResponse: HttpResponse<KeyBaocuoEntity>?) {
                mStatus.value = true
                if (httpResponse != null && httpResponse.response != null && 200 == httpResponse.response.code()) {
                    httpResponse.result?.let { mKeyBean.value = it.data }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                mStatus.value = false
            }

        })
    }

    /**
     * Both sid and id are passed through unchanged; no class token is given here, unlike the
     * OnlyRequest and KeyRequest calls.
     */
    fun getSkError(sid: Int, id: Int) {
        mRequest?.getSKErrorManageDetail(sid, id, object : OkHttpCallback<GetSKErrorManageDetailResult> {
            override fun onResponse(httpResponse: HttpResponse<GetSKErrorManageDetailResult>?) {
                mStatus.value = true
                if (httpResponse != null && httpResponse.response != null && 200 == httpResponse.response.code()) {
                    httpResponse.result?.let { mSkBean.value = it.data }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                mStatus.value = false
            }
        })
    }


    /**
     * Same flow as getSkError, but it takes only id and writes to mDataBean.
     */
    fun getError(id: Int) {
        mRequest?.getErrorManageDetail(id, object : OkHttpCallback<GetErrorManageDetailResult> {
            override fun onResponse(httpResponse: HttpResponse<GetErrorManageDetailResult>?) {
                mStatus.value = true
                if (httpResponse != null && httpResponse.response != null && 200 == httpResponse.response.code()) {
                    httpResponse.result?.let { mDataBean.value = it.data }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                mStatus.value = false
            }

        })
    }

    /**
     * A null listener still sends the request, but the outcome is then dropped.
     */
    fun agreeTwo(errorTwoBean: ErrorTwoBean, id: Int, listener: ((Boolean, String) -> Unit)?) {
        mRequest?.agreeTwoErrorManage(errorTwoBean, id, object : OkHttpCallback<BaseEntity> {
            override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                if (httpResponse != null && httpResponse.response != null && 200 == httpResponse.response.code()) {
                    // Result code 1000 is the only success. The `!!` on the next line cannot
                    // throw, because a null result makes `code` null, which is not 1000.
                    if (httpResponse.result?.code == 1000) {
                        listener?.invoke(true, httpResponse.result!!.message)
                    } else {
                        // Any other code reports failure with the server's message, or with the
                        // fixed fallback text when the result is null.
                        listener?.invoke(false, httpResponse.result?.message ?: "获取数据失败")
                    }
                } else {
                    // A missing response or a non-200 HTTP code always yields the fallback text,
                    // even if a body was parsed.
                    listener?.invoke(false, "获取数据失败")
                }
            }

            override fun onFailure(call: Call, e: IOException?) {
                // The exception message is passed on only when it equals that one network text
                // exactly. Any other message, or a null exception, gives the fallback text.
                listener?.invoke(false, if ("网络不可用,请检查网络" == e?.message) e?.message.safe() else "获取数据失败")
            }

        })
    }

    /**
     * Sends the remark along with id; success and failure are reported exactly as in agreeTwo.
     */
    fun reject(id: Int, remark: String, listener: ((Boolean, String) -> Unit)?) {
        mRequest?.rejectErrorManage(id, remark, object : OkHttpCallback<BaseEntity> {
            override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                if (httpResponse != null && httpResponse.response != null && 200 == httpResponse.response.code()) {
                    if (httpResponse.result?.code == 1000) {
                        listener?.invoke(true, httpResponse.result!!.message)
                    } else {
                        listener?.invoke(false, httpResponse.result?.message ?: "获取数据失败")
                    }
                } else {
                    listener?.invoke(false, "获取数据失败")
                }
            }

            override fun onFailure(call: Call, e: IOException?) {
                listener?.invoke(false, if ("网络不可用,请检查网络" == e?.message) e?.message.safe() else "获取数据失败")
            }

        })
    }

    /**
     * Approval with only the id; same success rule (code 1000) and the same fallback messages as
     * agreeTwo.
     */
    fun agree(id: Int, listener: ((Boolean, String) -> Unit)?) {
        mRequest?.agreeErrorManage(id, object : OkHttpCallback<BaseEntity> {
            override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                if (httpResponse != null && httpResponse.response != null && 200 == httpResponse.response.code()) {
                    if (httpResponse.result?.code == 1000) {
                        listener?.invoke(true, httpResponse.result!!.message)
                    } else {
                        listener?.invoke(false, httpResponse.result?.message ?: "获取数据失败")
                    }
                } else {
                    listener?.invoke(false, "获取数据失败")
                }
            }

            override fun onFailure(call: Call, e: IOException?) {
                listener?.invoke(false, if ("网络不可用,请检查网络" == e?.message) e?.message.safe() else "获取数据失败")
            }

        })
    }
    /**
     * Calls agreeErrorManage1 with the extra note rather than agreeErrorManage; the listener
     * handling matches agree.
     */
    fun agreewt(id: Int,note:String, listener: ((Boolean, String) -> Unit)?) {
        mRequest?.agreeErrorManage1(id,note, object : OkHttpCallback<BaseEntity> {
            override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                if (httpResponse != null && httpResponse.response != null && 200 == httpResponse.response.code()) {
                    if (httpResponse.result?.code == 1000) {
                        listener?.invoke(true, httpResponse.result!!.message)
                    } else {
                        listener?.invoke(false, httpResponse.result?.message ?: "获取数据失败")
                    }
                } else {
                    listener?.invoke(false, "获取数据失败")
                }
            }

            override fun onFailure(call: Call, e: IOException?) {
                listener?.invoke(false, if ("网络不可用,请检查网络" == e?.message) e?.message.safe() else "获取数据失败")
            }

        })
    }

    fun postPic(param: SourceTypeParams, id: Int, listener: ((Boolean, String) -> Unit)?) {

    }
}
