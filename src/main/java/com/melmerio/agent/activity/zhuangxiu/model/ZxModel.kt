/*
 * A ViewModel that sends requests through a ZxRequest and turns each callback into either a
 * LiveData update or a listener call. initRequest must run first: until then mRequest is null,
 * every method's safe call skips the request, and no listener is ever invoked. The five query
 * methods (getOptionCs, getOption, getZxDetail, getBbList, getZxList) publish the parsed result
 * into a LiveData and report failure by setting a status LiveData to false. The seven action
 * methods (addGj through isFinish) instead call listener(isSuccess, msg). Assigning value uses
 * LiveData.setValue, which must be called on the main thread.
 */
package com.melmerio.agent.activity.zhuangxiu.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melmerio.agent.activity.zhuangxiu.entity.AddGenjin
import com.melmerio.agent.activity.zhuangxiu.entity.AddZxParam
import com.melmerio.agent.activity.zhuangxiu.entity.EditZxParam
import com.melmerio.agent.activity.zhuangxiu.entity.ZxParam
import com.melmerio.agent.entity.AutoRelyList
import com.melmerio.agent.entity.BaseEntity
import com.melmerio.agent.entity.CrmAgentInfo
import com.melmerio.agent.entity.CrmRelation
import com.melmerio.agent.entity.GetHkbHouseListResult
import com.melmerio.agent.entity.GetKeyDetails
import com.melmerio.agent.entity.GetZxListResult
import com.melmerio.agent.entity.HkbBlackList
import com.melmerio.agent.entity.HkbClientAnalyze
import com.melmerio.agent.entity.HkbClientHistory
import com.melmerio.agent.entity.HkbClientInfo
import com.melmerio.agent.entity.HkbClientRecent
import com.melmerio.agent.entity.HkbMatchHouse
import com.melmerio.agent.entity.QbChlEntity
import com.melmerio.agent.entity.QbDynamicMore
import com.melmerio.agent.entity.QbHouseDetailEntity
import com.melmerio.agent.entity.QbOption
import com.melmerio.agent.entity.QbPriceEntity
import com.melmerio.agent.entity.QbTag
import com.melmerio.agent.entity.ZxDetailEntity
import com.melmerio.agent.entity.ZxOptionEntity
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.http.ZxRequest
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.utils.safe
import java.io.IOException
import okhttp3.Call

class ZxModel : ViewModel() {
    /**
     * Stays null until initRequest; every method reaches the network only through this reference
     * with ?., so calls made earlier do nothing at all.
     */
    private var mRequest: ZxRequest? = null
    var mCrmRelation: MutableLiveData<CrmRelation> = MutableLiveData()
    var mAgentInfo: MutableLiveData<CrmAgentInfo> = MutableLiveData()
    var mClientInfo: MutableLiveData<HkbClientInfo> = MutableLiveData()
    var mClientHistory: MutableLiveData<HkbClientHistory> = MutableLiveData()
    var mClientAnalyze: MutableLiveData<HkbClientAnalyze> = MutableLiveData()
    var mMatchHouse: MutableLiveData<HkbMatchHouse> = MutableLiveData()
    var mAutoReply: MutableLiveData<AutoRelyList> = MutableLiveData()
    var mNetInfo: MutableLiveData<CrmAgentInfo> = MutableLiveData()
    var mBlackList: MutableLiveData<HkbBlackList> = MutableLiveData()
    /**
     * Written by both getOptionCs and getOption, so when both are in flight the response that
     * arrives last is the one observers keep.
     */
    var mZxOptionEntity: MutableLiveData<ZxOptionEntity> = MutableLiveData()
    var mZxDetail: MutableLiveData<ZxDetailEntity> = MutableLiveData()
    var mQbOption: MutableLiveData<QbOption.Data> = MutableLiveData()
    var mQbTag: MutableLiveData<QbTag> = MutableLiveData()
    var mMarketDynamicMore: MutableLiveData<QbDynamicMore> = MutableLiveData()
    var mBbLists: MutableLiveData<GetZxListResult> = MutableLiveData()
    var mZxLists: MutableLiveData<GetZxListResult> = MutableLiveData()
    var mChangeHlEntity: MutableLiveData<QbChlEntity> = MutableLiveData()
    var mQbHouseDetail: MutableLiveData<QbHouseDetailEntity.Data> = MutableLiveData()
    var mQbPrice: MutableLiveData<QbPriceEntity> = MutableLiveData()
    var mMyHouseList: MutableLiveData<GetHkbHouseListResult> = MutableLiveData()
    var mClientRecent: MutableLiveData<HkbClientRecent> = MutableLiveData()
    /**
     * Shared failure flag for getOptionCs, getOption and getZxDetail, so an observer cannot tell
     * which of the three failed; this class only ever sets it to false, never true.
     */
    var mStatus: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Failure flag written only by getBbList, so list B can fail without touching mStatusZ.
     */
    var mStatusB: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Failure flag written only by getZxList.
     */
    var mStatusZ: MutableLiveData<Boolean> = MutableLiveData()
    var mKeyDetail: MutableLiveData<GetKeyDetails.Data> = MutableLiveData()

    /**
     * Must be called before any other method; calling it again replaces the request object, and
     * callbacks from requests already sent still arrive.
     */
    fun initRequest(context: Context) {
        mRequest = ZxRequest(context)
    }


    /**
     * Loads options for the given id and publishes them into mZxOptionEntity, the same field
     * getOption fills.
     */
    fun getOptionCs(id: String, listener: (() -> Unit)? = null) {
        mRequest?.getOptionCs(id, ZxOptionEntity::class.java, object : OkHttpCallback<ZxOptionEntity> {
            override fun onResponse(httpResponse: HttpResponse<ZxOptionEntity>?) {
                // Invoked before any status check on every response, so the listener only marks
                // completion (for example to stop a loading indicator), not success.
                listener?.invoke()
                // The let block yields true only when both httpResponse and its raw response exist
                // and the HTTP code is 200; a null httpResponse, a null response or any other code
                // such as 404 falls to the else branch.
                if (httpResponse?.response?.let { 200 == it.code() } == true) {
                    // Business code 1001 ends the callback silently: neither the data LiveData nor
                    // the status flag changes, so observers get no signal at all.
                    if (httpResponse.result.code == 1001) {
                        return
                    }
                    // Any business code other than 1001 is published as-is, so observers must
                    // check the result's own code themselves.
                    mZxOptionEntity.value = httpResponse.result
                } else {
                    mStatus.value = false
                }
            }

            // A transport failure logs the exception, still runs the listener, and raises the
            // shared status flag, exactly as a non-200 response does.
            override fun onFailure(call: Call?, e: IOException?) {
                LogUtil.i("devuser", "str=" + e)
                listener?.invoke()
                mStatus.value = false
            }
        })

    }

    /**
     * Same flow as getOptionCs but without an id; both write mZxOptionEntity and mStatus.
     */
    fun getOption(listener: (() -> Unit)? = null) {
        mRequest?.getOptions(ZxOptionEntity::class.java, object : OkHttpCallback<ZxOptionEntity> {
            override fun onResponse(httpResponse: HttpResponse<ZxOptionEntity>?) {
                listener?.invoke()
                if (httpResponse?.response?.let { 200 == it.code() } == true) {
                    if (httpResponse.result.code == 1001) {
                        return
                    }
                    mZxOptionEntity.value = httpResponse.result
                } else {
                    mStatus.value = false
                }
            }

            override fun onFailure(call: Call?, e: IOException?) {
                LogUtil.i("devuser", "str=" + e)
                listener?.invoke()
                mStatus.value = false
            }
        })

    }

    /**
     * Fetches one record by id into mZxDetail; its failure path, unlike the other query methods,
     * writes no log.
     */
    fun getZxDetail(id: String, listener: (() -> Unit)? = null) {
        mRequest?.getZxDetail(id, ZxDetailEntity::class.java, object : OkHttpCallback<ZxDetailEntity> {
            override fun onResponse(httpResponse: HttpResponse<ZxDetailEntity>?) {
                listener?.invoke()
                if (httpResponse?.response?.let { 200 == it.code() } == true) {
                    if (httpResponse.result.code == 1001) {
                        return
                    }
                    mZxDetail.value = httpResponse.result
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
     * Calls the same getZxList request as getZxList below; the only differences are that it fills
     * mBbLists and reports failure through mStatusB, so the two lists can load side by side
     * without overwriting each other.
     */
    fun getBbList(page: Int, zxParam: ZxParam, listener: (() -> Unit)? = null) {
        mRequest?.getZxList(page, zxParam, GetZxListResult::class.java, object : OkHttpCallback<GetZxListResult> {
            override fun onResponse(httpResponse: HttpResponse<GetZxListResult>?) {
                listener?.invoke()
                if (httpResponse?.response?.let { 200 == it.code() } == true) {
                    if (httpResponse.result.code == 1001) {
                        return
                    }
                    mBbLists.value = httpResponse.result
                } else {
                    mStatusB.value = false
                }
            }

            override fun onFailure(call: Call?, e: IOException?) {
                LogUtil.i("devuser", "str=" + e)
                listener?.invoke()
                mStatusB.value = false
            }
        })

    }

    /**
     * Fills mZxLists for the given page and filter; a failure sets mStatusZ, which is independent
     * of mStatusB and mStatus.
     */
    fun getZxList(page: Int, zxParam: ZxParam, listener: (() -> Unit)? = null) {
        mRequest?.getZxList(page, zxParam, GetZxListResult::class.java, object : OkHttpCallback<GetZxListResult> {
            override fun onResponse(httpResponse: HttpResponse<GetZxListResult>?) {
                listener?.invoke()
                if (httpResponse?.response?.let { 200 == it.code() } == true) {
                    if (httpResponse.result.code == 1001) {
                        return
                    }
                    mZxLists.value = httpResponse.result
                } else {
                    mStatusZ.value = false
                }
            }

            override fun onFailure(call: Call?, e: IOException?) {
                LogUtil.i("devuser", "str=" + e)
                listener?.invoke()
                mStatusZ.value = false
            }
        })

    }

    /**
     * Sends the follow-up data for the given id; the outcome reaches the caller only through the
     * listener, and passing null still sends the request but discards the outcome.
     */
    fun addGj(id: String, param: AddGenjin, listener: ((isSuccess: Boolean, msg: String) -> Unit)?) {
        mRequest?.addGj(id, param, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
            override fun onFailure(call: Call?, e: IOException?) {
                // The exception's own message is passed on only when it equals that exact string;
                // any other IOException, or a null e, yields the generic failure text.
                listener?.invoke(false, if ("网络不可用,请检查网络" == e?.message) e.message.safe() else "获取数据失败")
            }

            override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                if (httpResponse?.response?.let { 200 == it.code() } == true) {
                    // Only business code 1000 counts as success; in both branches the server's own
                    // message is handed to the listener, so the UI can show it directly.
                    if (httpResponse.result?.code == 1000) {
                        listener?.invoke(true, httpResponse.result!!.message)
                    } else {
                        listener?.invoke(false, httpResponse.result!!.message)
                    }
                } else {
                    // A null response or a non-200 HTTP status, for example 500, gives isSuccess
                    // false with the generic failure text and no server message.
                    listener?.invoke(false, "获取数据失败")
                }
            }

        })

    }

    /**
     * Creates a record from param; the result handling is the same as in addGj: code 1000 means
     * success, any other code means failure with the server's message.
     */
    fun addZx(param: AddZxParam, listener: ((isSuccess: Boolean, msg: String) -> Unit)?) {
        mRequest?.addZx(param, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
            override fun onFailure(call: Call?, e: IOException?) {
                listener?.invoke(false, if ("网络不可用,请检查网络" == e?.message) e.message.safe() else "获取数据失败")
            }

            override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                if (httpResponse?.response?.let { 200 == it.code() } == true) {
                    if (httpResponse.result?.code == 1000) {
                        listener?.invoke(true, httpResponse.result!!.message)
                    } else {
                        listener?.invoke(false, httpResponse.result!!.message)
                    }
                } else {
                    listener?.invoke(false, "获取数据失败")
                }
            }

        })

    }

    /**
     * Updates the record with the given id from param, with the same success rule and failure
     * texts as addGj.
     */
    fun editZx(id: String, param: EditZxParam, listener: ((isSuccess: Boolean, msg: String) -> Unit)?) {
        mRequest?.editZx(id, param, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
            override fun onFailure(call: Call?, e: IOException?) {
                listener?.invoke(false, if ("网络不可用,请检查网络" == e?.message) e.message.safe() else "获取数据失败")
            }

            override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                if (httpResponse?.response?.let { 200 == it.code() } == true) {
                    if (httpResponse.result?.code == 1000) {
                        listener?.invoke(true, httpResponse.result!!.message)
                    } else {
                        listener?.invoke(false, httpResponse.result!!.message)
                    }
                } else {
                    listener?.invoke(false, "获取数据失败")
                }
            }

        })

    }

    /**
     * Forwards id, agentid and action unchanged to the request; the listener semantics match
     * addGj.
     */
    fun editAgent(id: String, agentid: String, action: String, listener: ((isSuccess: Boolean, msg: String) -> Unit)?) {
        mRequest?.editAgent(id, agentid, action, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
            override fun onFailure(call: Call?, e: IOException?) {
                listener?.invoke(false, if ("网络不可用,请检查网络" == e?.message) e.message.safe() else "获取数据失败")
            }

            override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                if (httpResponse?.response?.let { 200 == it.code() } == true) {
                    if (httpResponse.result?.code == 1000) {
                        listener?.invoke(true, httpResponse.result!!.message)
                    } else {
                        listener?.invoke(false, httpResponse.result!!.message)
                    }
                } else {
                    listener?.invoke(false, "获取数据失败")
                }
            }

        })

    }

    /**
     * Forwards the four string arguments unchanged; true reaches the listener only when HTTP 200
     * and business code 1000 coincide.
     */
    fun valid(id: String, agentid: String, orgid: String, result: String, listener: ((isSuccess: Boolean, msg: String) -> Unit)?) {
        mRequest?.valid(id, agentid, orgid, result, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
            override fun onFailure(call: Call?, e: IOException?) {
                listener?.invoke(false, if ("网络不可用,请检查网络" == e?.message) e.message.safe() else "获取数据失败")
            }

            override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                if (httpResponse?.response?.let { 200 == it.code() } == true) {
                    if (httpResponse.result?.code == 1000) {
                        listener?.invoke(true, httpResponse.result!!.message)
                    } else {
                        listener?.invoke(false, httpResponse.result!!.message)
                    }
                } else {
                    listener?.invoke(false, "获取数据失败")
                }
            }

        })

    }

    /**
     * Shares the result handling with valid but sends only the id and result strings.
     */
    fun invalid(id: String, result: String, listener: ((isSuccess: Boolean, msg: String) -> Unit)?) {
        mRequest?.invalid(id, result, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
            override fun onFailure(call: Call?, e: IOException?) {
                listener?.invoke(false, if ("网络不可用,请检查网络" == e?.message) e.message.safe() else "获取数据失败")
            }

            override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                if (httpResponse?.response?.let { 200 == it.code() } == true) {
                    if (httpResponse.result?.code == 1000) {
                        listener?.invoke(true, httpResponse.result!!.message)
                    } else {
                        listener?.invoke(false, httpResponse.result!!.message)
                    }
                } else {
                    listener?.invoke(false, "获取数据失败")
                }
            }

        })

    }

    /**
     * Removes the record with the given id; the listener gets false with the server's message for
     * any code other than 1000.
     */
    fun delete(id: String, listener: ((isSuccess: Boolean, msg: String) -> Unit)?) {
        mRequest?.delete(id, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
            override fun onFailure(call: Call?, e: IOException?) {
                listener?.invoke(false, if ("网络不可用,请检查网络" == e?.message) e.message.safe() else "获取数据失败")
            }

            override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                if (httpResponse?.response?.let { 200 == it.code() } == true) {
                    if (httpResponse.result?.code == 1000) {
                        listener?.invoke(true, httpResponse.result!!.message)
                    } else {
                        listener?.invoke(false, httpResponse.result!!.message)
                    }
                } else {
                    listener?.invoke(false, "获取数据失败")
                }
            }

        })

    }

    /**
     * Sends the id to the isFinish request; despite the name it returns nothing itself, and the
     * answer arrives only through the listener's isSuccess and msg.
     */
    fun isFinish(id: String, listener: ((isSuccess: Boolean, msg: String) -> Unit)?) {
        mRequest?.isFinish(id, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
            override fun onFailure(call: Call?, e: IOException?) {
                listener?.invoke(false, if ("网络不可用,请检查网络" == e?.message) e.message.safe() else "获取数据失败")
            }

            override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                if (httpResponse?.response?.let { 200 == it.code() } == true) {
                    if (httpResponse.result?.code == 1000) {
                        listener?.invoke(true, httpResponse.result!!.message)
                    } else {
                        listener?.invoke(false, httpResponse.result!!.message)
                    }
                } else {
                    listener?.invoke(false, "获取数据失败")
                }
            }

        })

    }

}
