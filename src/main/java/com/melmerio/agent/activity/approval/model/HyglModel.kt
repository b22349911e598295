/*
 * Holds screen state for listing, viewing and acting on items, sending every call through a
 * HyglRequest. The detail and list loads publish into LiveData fields, with mStatus carrying
 * failure. The four action methods instead hand a success flag and message to a listener supplied
 * by the caller. All methods go through mRequest, so initRequest must run first. The action
 * methods share one decision chain: HTTP 200, then a non-null body, then business code 1000.
 */
package com.melmerio.agent.activity.approval.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melmerio.agent.activity.hygl.entity.HyglModifyParam
import com.melmerio.agent.activity.hygl.entity.HyglSearchParam
import com.melmerio.agent.entity.BaseEntity
import com.melmerio.agent.entity.GetSKListResult
import com.melmerio.agent.entity.TpDetailResult
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.HyglRequest
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.utils.safe
import okhttp3.Call
import java.io.IOException

class HyglModel: ViewModel() {
    /**
     * Set to false on network failure or, for the list, on an unusable response. Only the detail
     * load sets it true, and it does so on any response, even a non-200 one.
     */
    val mStatus = MutableLiveData<Boolean>()
    /**
     * Starts true; nothing in this class changes it.
     */
    var isLoadingMore = MutableLiveData<Boolean>(true)
    var mDataBean = MutableLiveData<GetSKListResult>()
    var mHyglDetail = MutableLiveData<TpDetailResult.DetailData>()
    /**
     * Null until initRequest runs. Every call below uses ?., so before that the request is skipped
     * and no callback or listener ever fires.
     */
    private var mRequest: HyglRequest? = null

    fun initRequest(context: Context){
        mRequest = HyglRequest(context)
    }

    //获取详情
    fun getHyglDetail(id: String){
        // Callbacks assign .value rather than using postValue, so they must arrive on the main
        // thread or LiveData throws.
        mRequest?.getHyglDetail(id, TpDetailResult::class.java, object : OkHttpCallback<TpDetailResult> {
            override fun onFailure(call: Call?, e: IOException?) {
                mStatus.value = false
            }

            override fun onResponse(httpResponse: HttpResponse<TpDetailResult>?) {
                mStatus.value = true
                if (httpResponse != null) {
                    if (httpResponse.response != null && 200 == httpResponse.response.code()) {
                        // Detail is published only for HTTP 200 with a parsed body. Otherwise
                        // mHyglDetail keeps its previous value while mStatus still reads true.
                        httpResponse.result?.let { mHyglDetail.value = it.data }
                    }
                }

            }

        })
    }

    fun getHyglList(page: Int,hyglSearchParam: HyglSearchParam) {
        mRequest?.getHyglList(page,hyglSearchParam, GetSKListResult::class.java, object : OkHttpCallback<GetSKListResult> {
            override fun onResponse(httpResponse: HttpResponse<GetSKListResult>?) {
                if (httpResponse != null) {
                    if(httpResponse.response != null && 200 == httpResponse.response!!.code()){
                        // The return keeps a good page from also flagging mStatus false. Success
                        // leaves mStatus untouched, and a 200 with no parsed body stores null
                        // here.
                        mDataBean.value = httpResponse.result
                        return
                    }
                }
                // Reached for a null response or any non-200 code, for example a 500.
                mStatus.value = false
            }

            override fun onFailure(call: Call?, e: IOException?) {
                mStatus.value = false
            }

        })
    }

    /**
     * Passes (success, message) to listener; a null listener means the outcome is dropped.
     */
    fun shHy(id: String, listener: ((Boolean, String) -> Unit)?){
        mRequest?.shHy(id, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
            override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                if (httpResponse != null) {
                    if(httpResponse.response != null && 200 == httpResponse.response!!.code()){
                        // HTTP success alone is not enough: the body's code must be 1000. For
                        // example, 200 with code 1002 and message m gives (false, m), while 200
                        // with no body gives (false, the fallback text).
                        if(httpResponse.result != null && httpResponse.result!!.code == 1000){
                            listener?.invoke(true, httpResponse.result!!.message)
                        }else{
                            listener?.invoke(false, httpResponse.result?.message ?: "获取数据失败")
                        }
                    }else{
                        // Non-200 status codes get the generic fallback text, even if the body
                        // carried its own message.
                        listener?.invoke(false, "获取数据失败")
                    }
                }else{
                    listener?.invoke(false, "获取数据失败")
                }
            }

            override fun onFailure(call: Call?, e: IOException?) {
                // Only the exact network-unavailable message reaches the listener as-is. Any other
                // IOException text, or a null exception, is replaced by the generic fallback.
                listener?.invoke(false, if("网络不可用,请检查网络" == e?.message) e?.message.safe() else "获取数据失败")
            }

        })
    }

    /**
     * Same result chain as shHy, with note sent along with the id.
     */
    fun bhHy(id: String, note: String, listener: ((Boolean, String) -> Unit)?){
        mRequest?.bhHy(id, note, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
            override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                if (httpResponse != null) {
                    if(httpResponse.response != null && 200 == httpResponse.response!!.code()){
                        if(httpResponse.result != null && httpResponse.result!!.code == 1000){
                            listener?.invoke(true, httpResponse.result!!.message)
                        }else{
                            listener?.invoke(false, httpResponse.result?.message ?: "获取数据失败")
                        }
                    }else{
                        listener?.invoke(false, "获取数据失败")
                    }
                }else{
                    listener?.invoke(false, "获取数据失败")
                }
            }

            override fun onFailure(call: Call?, e: IOException?) {
                listener?.invoke(false, if("网络不可用,请检查网络" == e?.message) e?.message.safe() else "获取数据失败")
            }

        })
    }

    /**
     * Same result chain and failure messages as shHy.
     */
    fun scHy(id: String, listener: ((Boolean, String) -> Unit)?){
        mRequest?.scHy(id, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
            override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                if (httpResponse != null) {
                    if(httpResponse.response != null && 200 == httpResponse.response!!.code()){
                        if(httpResponse.result != null && httpResponse.result!!.code == 1000){
                            listener?.invoke(true, httpResponse.result!!.message)
                        }else{
                            listener?.invoke(false, httpResponse.result?.message ?: "获取数据失败")
                        }
                    }else{
                        listener?.invoke(false, "获取数据失败")
                    }
                }else{
                    listener?.invoke(false, "获取数据失败")
                }
            }

            override fun onFailure(call: Call?, e: IOException?) {
                listener?.invoke(false, if("网络不可用,请检查网络" == e?.message) e?.message.safe() else "获取数据失败")
            }

        })
    }

    /**
     * Same result chain as shHy; param is sent along with the id.
     */
    fun xgHy(id: String, param: HyglModifyParam, listener: ((Boolean, String) -> Unit)?){
        mRequest?.xgHy(id, param, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
            override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                if (httpResponse != null) {
                    if(httpResponse.response != null && 200 == httpResponse.response!!.code()){
                        if(httpResponse.result != null && httpResponse.result!!.code == 1000){
                            listener?.invoke(true, httpResponse.result!!.message)
                        }else{
                            listener?.invoke(false, httpResponse.result?.message ?: "获取数据失败")
                        }
                    }else{
                        listener?.invoke(false, "获取数据失败")
                    }
                }else{
                    listener?.invoke(false, "获取数据失败")
                }
            }

            override fun onFailure(call: Call?, e: IOException?) {
                listener?.invoke(false, if("网络不可用,请检查网络" == e?.message) e?.message.safe() else "获取数据失败")
            }

        })
    }
}
