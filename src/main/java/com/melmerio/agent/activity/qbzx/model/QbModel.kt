/*
 * Supplies the Qb screens with server data as a ViewModel. Each fetch method sends one request
 * through a shared HouseRequest. On an HTTP 200 reply it publishes the parsed body, or its data
 * part, into a MutableLiveData field that screens observe. Transport failures and non-200 replies
 * set mStatus to false and leave the data fields alone. initRequest must run first, because every
 * method reaches the network through a nullable request object. The last three actions skip
 * LiveData and report a success flag and message straight to their listener.
 */
package com.melmerio.agent.activity.qbzx.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melmerio.agent.activity.qbzx.entity.AddTag
import com.melmerio.agent.activity.qbzx.entity.ChangeTxParam
import com.melmerio.agent.activity.qbzx.entity.HouseParam
import com.melmerio.agent.entity.AutoRelyList
import com.melmerio.agent.entity.BaseEntity
import com.melmerio.agent.entity.CrmAgentInfo
import com.melmerio.agent.entity.CrmRelation
import com.melmerio.agent.entity.GetHkbHouseListResult
import com.melmerio.agent.entity.GetKeyDetails
import com.melmerio.agent.entity.HkbBlackList
import com.melmerio.agent.entity.HkbClientAnalyze
import com.melmerio.agent.entity.HkbClientHistory
import com.melmerio.agent.entity.HkbClientInfo
import com.melmerio.agent.entity.HkbClientRecent
import com.melmerio.agent.entity.HkbMatchHouse
import com.melmerio.agent.entity.QbChlEntity
import com.melmerio.agent.entity.QbDynamicMore
import com.melmerio.agent.entity.QbDynamics
import com.melmerio.agent.entity.QbHouseDetailEntity
import com.melmerio.agent.entity.QbOption
import com.melmerio.agent.entity.QbPriceEntity
import com.melmerio.agent.entity.QbStatistics
import com.melmerio.agent.entity.QbTag
import com.melmerio.agent.http.HouseRequest
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.utils.safe
import com.melmerio.agent.utils.LogUtil
import java.io.IOException
import okhttp3.Call

/**
 * Every LiveData field is written with .value, which LiveData only allows on the main thread.
 * HouseRequest callbacks must therefore arrive there, or these assignments throw.
 */
class QbModel : ViewModel() {
    /**
     * Null until initRequest runs. Every method calls through it with ?., so a call made earlier
     * is dropped: no request is sent and no listener fires.
     */
    private var mRequest: HouseRequest? = null
    var mCrmRelation = MutableLiveData<CrmRelation>()
    var mAgentInfo = MutableLiveData<CrmAgentInfo>()
    var mClientInfo = MutableLiveData<HkbClientInfo>()
    var mClientHistory = MutableLiveData<HkbClientHistory>()
    var mClientAnalyze = MutableLiveData<HkbClientAnalyze>()
    var mMatchHouse = MutableLiveData<HkbMatchHouse>()
    var mAutoReply = MutableLiveData<AutoRelyList>()
    var mNetInfo = MutableLiveData<CrmAgentInfo>()
    var mBlackList = MutableLiveData<HkbBlackList>()
    var mQbStatistics = MutableLiveData<QbStatistics.Data>()
    var mQbOption = MutableLiveData<QbOption.Data>()
    var mQbTag = MutableLiveData<QbTag>()
    var mMarketDynamicMore = MutableLiveData<QbDynamicMore>()
    var mMarketDynamics = MutableLiveData<QbDynamics.Data>()
    /**
     * Shared by five methods: getMarketDyDetail, getChangeHlList, getMatchingSpiderSource,
     * getQbHlList and getQbHlList1. Observers cannot tell which call produced a value, and the
     * reply that arrives last wins.
     */
    var mChangeHlEntity = MutableLiveData<QbChlEntity>()
    var mQbHouseDetail = MutableLiveData<QbHouseDetailEntity.Data>()
    var mQbPrice = MutableLiveData<QbPriceEntity>()
    var mMyHouseList = MutableLiveData<GetHkbHouseListResult>()
    var mClientRecent = MutableLiveData<HkbClientRecent>()
    /**
     * Only ever set to false in this class, once per failed call. LiveData delivers every
     * assignment, so repeated failures each reach observers even though the value stays false.
     */
    var mStatus = MutableLiveData<Boolean>()
    var mKeyDetail = MutableLiveData<GetKeyDetails.Data>()


    /**
     * 初始化网络请求对象
     * @param context
     */
    fun initRequest(context: Context) {
        // Calling this again replaces the request object used by every later call.
        mRequest = HouseRequest(context)
    }


    /**
     * 求租首页数据接口
     */
    fun getQb(listener: (() -> Unit)? = null) {
        mRequest?.getQbStatistics(QbStatistics::class.java, object : OkHttpCallback<QbStatistics> {
            override fun onResponse(httpResponse: HttpResponse<QbStatistics>?) {
                // The listener runs before any status or data check, so it fires once for every
                // reply and also on failure. It runs before the LiveData field is updated.
                listener?.invoke()
                // A missing raw response or any HTTP code other than 200, such as 404 or 500, is
                // treated as failure. The parsed result is read only after this check passes.
                if (httpResponse?.response == null || 200 != httpResponse.response.code()) {
                    mStatus.value = false
                    return
                }

                // A reply whose result code is 1001 is dropped without a trace: neither
                // mQbStatistics nor mStatus changes, so observers keep the previous value.
                if (httpResponse.result.code == 1001) {
                    return
                }

                // Only the data part is published; the wrapper with its result code is discarded.
                mQbStatistics.value = httpResponse.result.data
            }

            override fun onFailure(call: Call, e: IOException) {
                // onFailure in this method and the next three logs the exception before flagging
                // failure; the later methods only flag it.
                LogUtil.i("wangbo", "str=" + e)
                listener?.invoke()
                mStatus.value = false
            }
        })
    }

    /**
     * 行情动态
     */
    fun getMarketDynamics(page: Int,type: String, listener: (() -> Unit)? = null) {
        // page and type are passed through unchanged; each call replaces mMarketDynamics rather
        // than appending to it.
        mRequest?.getMarketDynamics(page,type,QbDynamics::class.java, object : OkHttpCallback<QbDynamics> {
            override fun onResponse(httpResponse: HttpResponse<QbDynamics>?) {
                listener?.invoke()
                if (httpResponse?.response == null || 200 != httpResponse.response.code()) {
                    mStatus.value = false
                    return
                }

                if (httpResponse.result.code == 1001) {
                    return
                }

                // Publishes the data part, the same pattern getQb uses.
                mMarketDynamics.value = httpResponse.result.data
            }

            override fun onFailure(call: Call, e: IOException) {
                LogUtil.i("wangbo", "str=" + e)
                listener?.invoke()
                mStatus.value = false
            }
        })
    }

    fun getMarketDynamicMore(page: Int,type: String, listener: (() -> Unit)? = null){
        // Like getMarketDynamics, but its reply goes to a separate field, so the two can load side
        // by side.
        mRequest?.getMarketDynamicMore(page,type,QbDynamicMore::class.java, object : OkHttpCallback<QbDynamicMore> {
            override fun onResponse(httpResponse: HttpResponse<QbDynamicMore>?) {
                listener?.invoke()
                if (httpResponse?.response == null || 200 != httpResponse.response.code()) {
                    mStatus.value = false
                    return
                }

                if (httpResponse.result.code == 1001) {
                    return
                }

                // Unlike getMarketDynamics, the whole QbDynamicMore body is published, including
                // its result code.
                mMarketDynamicMore.value = httpResponse.result
            }

            override fun onFailure(call: Call, e: IOException) {
                LogUtil.i("wangbo", "str=" + e)
                listener?.invoke()
                mStatus.value = false
            }
        })
    }

    fun getMarketDyDetail(community: String,date: String,listener: (() -> Unit)? = null){
        // The reply goes into mChangeHlEntity, the field the list methods below also fill. A
        // detail reply and a list reply overwrite each other.
        mRequest?.getMarketDyDetail(community,date,QbChlEntity::class.java, object : OkHttpCallback<QbChlEntity> {
            override fun onResponse(httpResponse: HttpResponse<QbChlEntity>?) {
                listener?.invoke()
                if (httpResponse?.response == null || 200 != httpResponse.response.code()) {
                    mStatus.value = false
                    return
                }

                if (httpResponse.result.code == 1001) {
                    return
                }

                mChangeHlEntity.value = httpResponse.result
            }

            override fun onFailure(call: Call, e: IOException) {
                LogUtil.i("wangbo", "str=" + e)
                listener?.invoke()
                mStatus.value = false
            }
        })
    }

    /**
     * 改盘动态列表
     */
    fun getChangeHlList(changeTxParam: ChangeTxParam, listener: (() -> Unit)? = null){
        // This method has no 1001 check, so any HTTP 200 body is published as-is, whatever its
        // result code.
        mRequest?.getChangeHlList(changeTxParam,QbChlEntity::class.java, object : OkHttpCallback<QbChlEntity> {
            override fun onResponse(httpResponse: HttpResponse<QbChlEntity>?) {
                listener?.invoke()
                if (httpResponse?.response == null || 200 != httpResponse.response.code()) {
                    mStatus.value = false
                    return
                }

                mChangeHlEntity.value = httpResponse.result
            }

            override fun onFailure(call: Call, e: IOException) {
                listener?.invoke()
                mStatus.value = false
            }
        })
    }

    /**
     * 匹配住不同来源
     */
    fun getMatchingSpiderSource(source_id:String,category: String,listener: (() -> Unit)? = null){
        // Also has no 1001 check, and it writes the same shared field as the list loaders.
        mRequest?.getMatchingSpiderSource(source_id,category,QbChlEntity::class.java, object : OkHttpCallback<QbChlEntity> {
            override fun onResponse(httpResponse: HttpResponse<QbChlEntity>?) {
                listener?.invoke()
                if (httpResponse?.response == null || 200 != httpResponse.response.code()) {
                    mStatus.value = false
                    return
                }

                mChangeHlEntity.value = httpResponse.result
            }

            override fun onFailure(call: Call, e: IOException) {
                listener?.invoke()
                mStatus.value = false
            }
        })
    }

    /**
     * 求租首页列表
     */
    fun getQbHlList(page: Int,houseParam: HouseParam,listener: (() -> Unit)? = null){
        // Passes page with the filter in houseParam. Each reply replaces the shared field, so any
        // list merging has to happen in the observer.
        mRequest?.getQbHlList(page,houseParam,QbChlEntity::class.java, object : OkHttpCallback<QbChlEntity> {
            override fun onResponse(httpResponse: HttpResponse<QbChlEntity>?) {
                listener?.invoke()
                if (httpResponse?.response == null || 200 != httpResponse.response.code()) {
                    mStatus.value = false
                    return
                }

                if (httpResponse.result.code == 1001) {
                    return
                }

                mChangeHlEntity.value = httpResponse.result
            }

            override fun onFailure(call: Call, e: IOException) {
                listener?.invoke()
                mStatus.value = false
            }
        })
    }

    /**
     * 求租首页列表筛选
     */
    fun getQbHlList1(houseParam: HouseParam,listener: (() -> Unit)? = null){
        // Same as getQbHlList but sends no page number; the 1001 skip and the shared target field
        // are the same.
        mRequest?.getQbHlList1(houseParam,QbChlEntity::class.java, object : OkHttpCallback<QbChlEntity> {
            override fun onResponse(httpResponse: HttpResponse<QbChlEntity>?) {
                listener?.invoke()
                if (httpResponse?.response == null || 200 != httpResponse.response.code()) {
                    mStatus.value = false
                    return
                }

                if (httpResponse.result.code == 1001) {
                    return
                }

                mChangeHlEntity.value = httpResponse.result
            }

            override fun onFailure(call: Call, e: IOException) {
                listener?.invoke()
                mStatus.value = false
            }
        })
    }

    fun getSearchCondition(listener: (() -> Unit)? = null){
        // Loads the filter options into mQbOption.
        mRequest?.getSearchCondition(QbOption::class.java, object : OkHttpCallback<QbOption> {
            override fun onResponse(httpResponse: HttpResponse<QbOption>?) {
                listener?.invoke()
                if (httpResponse?.response == null || 200 != httpResponse.response.code()) {
                    mStatus.value = false
                    return
                }
                // No result-code check; the data part of any 200 reply is published.
                mQbOption.value = httpResponse.result.data
            }

            override fun onFailure(call: Call, e: IOException) {
                listener?.invoke()
                mStatus.value = false
            }
        })
    }


    /**
     * 获取标签和联系原因
     */
    fun getQbTag(listener: (() -> Unit)? = null){
        // The whole QbTag body is published with no result-code check.
        mRequest?.getQbTag(QbTag::class.java, object : OkHttpCallback<QbTag> {
            override fun onResponse(httpResponse: HttpResponse<QbTag>?) {
                listener?.invoke()
                if (httpResponse?.response == null || 200 != httpResponse.response.code()) {
                    mStatus.value = false
                    return
                }
                mQbTag.value = httpResponse.result
            }

            override fun onFailure(call: Call, e: IOException) {
                listener?.invoke()
                mStatus.value = false
            }
        })
    }


    /**求租-房源详情 */
    fun getQbHouseDetail(source_id: String, listener: (() -> Unit)? = null){
        // source_id is passed through unchanged.
        mRequest?.getQbHouseDetail(source_id,QbHouseDetailEntity::class.java, object : OkHttpCallback<QbHouseDetailEntity> {
            override fun onResponse(httpResponse: HttpResponse<QbHouseDetailEntity>?) {
                listener?.invoke()
                if (httpResponse?.response == null || 200 != httpResponse.response.code()) {
                    mStatus.value = false
                    return
                }

                // Publishes only the data part, unlike getPriceTrend, which publishes the whole
                // body.
                mQbHouseDetail.value = httpResponse.result.data
            }

            override fun onFailure(call: Call, e: IOException) {
                listener?.invoke()
                mStatus.value = false
            }
        })
    }

    /**
     * 查看价格趋势
     */
    fun getPriceTrend(source_id: String, listener: (() -> Unit)? = null){
        mRequest?.getPriceTrend(source_id,QbPriceEntity::class.java, object : OkHttpCallback<QbPriceEntity> {
            override fun onResponse(httpResponse: HttpResponse<QbPriceEntity>?) {
                listener?.invoke()
                if (httpResponse?.response == null || 200 != httpResponse.response.code()) {
                    mStatus.value = false
                    return
                }

                // The whole QbPriceEntity body is published, with no result-code check.
                mQbPrice.value = httpResponse.result
            }

            override fun onFailure(call: Call, e: IOException) {
                listener?.invoke()
                mStatus.value = false
            }
        })
    }

    /**
     * Reports (success, message) straight to the listener and never touches LiveData or mStatus.
     * The listener is nullable, and passing null makes the call fire-and-forget.
     */
    fun opTag(addTag: AddTag, listener: ((Boolean, String) -> Unit)?) {
        mRequest?.opTag(addTag, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
            override fun onFailure(call: Call?, e: IOException?) {
                // The exception message is passed on only when it equals the exact string compared
                // here. Any other message, or a null exception, is replaced by the fixed fallback
                // text, so raw exception details never reach the listener.
                listener?.invoke(false,
                    if ("网络不可用,请检查网络" == e?.message) safe(e?.message) else "获取数据失败")
            }

            override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                // A non-200 reply yields false with the same fallback text, and no parsed result
                // is read.
                if (httpResponse?.response == null || 200 != httpResponse.response.code()) {
                    listener?.invoke(false, "获取数据失败")
                    return
                }
                // Success means result code exactly 1000; any other code, 1001 included, gives
                // false. The server's message is passed along in both cases, so the listener can
                // show it either way.
                listener?.invoke(httpResponse.result?.code == 1000,
                    httpResponse.result!!.message)
            }
        })
    }

    /**
     * Follows opTag's pattern exactly, but sends source_id and id instead of an AddTag.
     */
    fun glfy(source_id:String,id:String,listener: ((Boolean, String) -> Unit)?) {
        mRequest?.glfy(source_id,id,BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
            override fun onFailure(call: Call?, e: IOException?) {
                // Same message filtering as opTag: only the exact compared string passes through.
                listener?.invoke(false,
                    if ("网络不可用,请检查网络" == e?.message) safe(e?.message) else "获取数据失败")
            }

            override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                if (httpResponse?.response == null || 200 != httpResponse.response.code()) {
                    listener?.invoke(false, "获取数据失败")
                    return
                }
                // Success again means result code 1000, with the server message passed on either
                // way.
                listener?.invoke(httpResponse.result?.code == 1000,
                    httpResponse.result!!.message)
            }
        })
    }

    /**
     * Same pattern as glfy but sends only id.
     */
    fun qxglfy(id:String,listener: ((Boolean, String) -> Unit)?) {
        mRequest?.qxglfy(id,BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
            override fun onFailure(call: Call?, e: IOException?) {
                // Same filtering: any other failure message becomes the fixed fallback text.
                listener?.invoke(false,
                    if ("网络不可用,请检查网络" == e?.message) safe(e?.message) else "获取数据失败")
            }

            override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                if (httpResponse?.response == null || 200 != httpResponse.response.code()) {
                    listener?.invoke(false, "获取数据失败")
                    return
                }
                // true only for result code 1000; the message is forwarded regardless of the
                // outcome.
                listener?.invoke(httpResponse.result?.code == 1000,
                    httpResponse.result!!.message)
            }
        })
    }
}
