/*
 * Issues the listing, options, community detail, surroundings, bargain and network-sign requests
 * through CommunityRequest and publishes each result to its own LiveData or StateFlow. initRequest
 * must run first: every fetch calls mRequest with ?. and does nothing while it is null. An HTTP
 * 200 response goes to the matching holder; anything else, and network failures, set a failure
 * flag: mStatusL for the paged list, mStatusC for the C bargain list and mStatus for the rest.
 */
package com.melmerio.agent.activity.loupan.model

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melmerio.agent.activity.loupan.entity.LpSearchParam
import com.melmerio.agent.entity.CommonEntity
import com.melmerio.agent.entity.CommunityDetail
import com.melmerio.agent.entity.GetKeyDetails
import com.melmerio.agent.entity.LpAroundListEntity
import com.melmerio.agent.entity.LpBargainListEntity
import com.melmerio.agent.entity.LpListEntity
import com.melmerio.agent.http.CommunityRequest
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.MsgRequest
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.utils.LogUtil

import java.io.IOException

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import okhttp3.Call

class LpModel : ViewModel() {

    private var mRequest: CommunityRequest? = null
    private var mMsgRequest: MsgRequest? = null
    val mAroundInfo = MutableLiveData<LpAroundListEntity>()
    val mCommunityDetail = MutableLiveData<CommunityDetail>()
    val mBargainList = MutableLiveData<LpBargainListEntity>()
    /**
     * Kept apart from mBargainList because both are filled by the same request, so two bargain
     * lists can load at once without overwriting each other.
     */
    val mBargainListC = MutableLiveData<LpBargainListEntity>()
    val mWqList = MutableLiveData<LpBargainListEntity>()
    val mOptions = MutableLiveData<CommonEntity>()
    val mStatus = MutableLiveData<Boolean>()
    val mStatusC = MutableLiveData<Boolean>()
    var mKeyDetail: MutableLiveData<GetKeyDetails.Data> = MutableLiveData()
    fun initRequest(context: Context) {
        mRequest = CommunityRequest(context)
    }

    fun initMsgRequest(context: Context) {
        mMsgRequest = MsgRequest(context)
    }
    /**
     * Set to false when a list load fails and cleared to null when a new load starts. A StateFlow
     * does not emit a value equal to its current one, so the reset lets each failure reach collectors.
     */
    private val _statusL =
        MutableStateFlow<Boolean?>(null)
    val mStatusL: StateFlow<Boolean?> =
        _statusL.asStateFlow()

    /** True once a page comes back with no items (no further page to load). */
    var isEnd = false

    private val _lplist =
        MutableStateFlow<LpListEntity?>(null)
    /**
     * Read-only view of _lplist; null until a page is stored and again after resetLpList.
     */
    val lplist: StateFlow<LpListEntity?> = _lplist

    /**
     * The listener runs on both the response and failure paths before any state changes, so it
     * sees the previous list and isEnd.
     */
    fun getLpList(page: Int, searchParam: LpSearchParam, listener: (() -> Unit)? = null) {
        _statusL.value = null
        mRequest?.getLpList(page, searchParam, LpListEntity::class.java, object :
            OkHttpCallback<LpListEntity> {
            override fun onResponse(httpResponse: HttpResponse<LpListEntity>?) {
                listener?.invoke()
                if (httpResponse != null) {
                    // Only HTTP 200 counts; a null response or any other status falls through to
                    // the failure flag below.
                    if (200 == httpResponse.response?.code()) {
                        // result code 1001 leaves the current list untouched
                        if (httpResponse.result.code != 1001) {
                            // A page with null or empty data sets isEnd true, one with ten items
                            // sets it false; it is set before the list so a collector of the new
                            // list reads the matching value.
                            isEnd = httpResponse.result.data.isNullOrEmpty()
                            // The page replaces the previous value; pages are not merged here.
                            _lplist.value = httpResponse.result
                        }
                        // Returning here keeps code 1001 from setting the failure flag, so that
                        // case is neither new data nor an error.
                        return
                    }
                }
                _statusL.value = false
            }

            // An IOException leaves the last list and isEnd as they were.
            override fun onFailure(call: Call?, e: IOException?) {
                LogUtil.i("devlog", "str=" + e)
                listener?.invoke()
                _statusL.value = false
            }
        })

    }

    /**
     * isEnd is not reset here; the next getLpList response sets it.
     */
    fun resetLpList() {
        _lplist.value = null
    }

    fun getOption() {
        mRequest?.getOption(CommonEntity::class.java, object : OkHttpCallback<CommonEntity> {
            override fun onResponse(httpResponse: HttpResponse<CommonEntity>?) {
                if (httpResponse != null && 200 == httpResponse.response?.code()) {
                    mOptions.value = httpResponse.result
                    return
                }
                // LiveData notifies on every set even when false repeats, so unlike mStatusL it
                // needs no reset between calls; the flag is shared, so observers can't tell which
                // request failed.
                mStatus.value = false
            }

            override fun onFailure(call: Call?, e: IOException?) {
                mStatus.value = false
            }
        })
    }

    fun getCommunityInfoNew(cid: Int) {
        mRequest?.getCommunityInfoNew(cid, CommunityDetail::class.java, object :
            OkHttpCallback<CommunityDetail> {
            override fun onResponse(httpResponse: HttpResponse<CommunityDetail>?) {
                // Only the HTTP status is checked; the body's own result code is not, so any 200
                // body is published.
                if (httpResponse != null && 200 == httpResponse.response?.code()) {
                    mCommunityDetail.value = httpResponse.result
                    return
                }
                mStatus.value = false
            }

            override fun onFailure(call: Call?, e: IOException?) {
                mStatus.value = false
            }
        })
    }

    /**
     * type goes to the request unchanged; every result lands in mAroundInfo, so when several types
     * are requested in turn the last response to arrive wins.
     */
    fun getAroundInfo(cid: Int, type: String) {
        mRequest?.getAroundInfo(cid, type, LpAroundListEntity::class.java,
            object : OkHttpCallback<LpAroundListEntity> {
                override fun onResponse(httpResponse: HttpResponse<LpAroundListEntity>?) {
                    if (httpResponse != null && 200 == httpResponse.response?.code()) {
                        val code = httpResponse.result.code
                        mAroundInfo.value = httpResponse.result
                        return
                    }
                    mStatus.value = false
                }

                override fun onFailure(call: Call?, e: IOException?) {
                    mStatus.value = false
                }
            })
    }

    fun getCommunityBargainList(cid: Int, type: String, page: Int) {
        mRequest?.getCommunityBargainList(cid, type, page, LpBargainListEntity::class.java,
            object : OkHttpCallback<LpBargainListEntity> {
                override fun onResponse(httpResponse: HttpResponse<LpBargainListEntity>?) {
                    if (httpResponse != null && 200 == httpResponse.response?.code()) {
                        mBargainList.value = httpResponse.result
                        return
                    }
                    mStatus.value = false
                }

                override fun onFailure(call: Call?, e: IOException?) {
                    mStatus.value = false
                }
            })
    }

    /**
     * Same request as getCommunityBargainList, but data and failures go to mBargainListC and
     * mStatusC, so this list's error flag stays separate.
     */
    fun getCommunityBargainListC(cid: Int, type: String, page: Int) {
        mRequest?.getCommunityBargainList(cid, type, page, LpBargainListEntity::class.java,
            object : OkHttpCallback<LpBargainListEntity> {
                override fun onResponse(httpResponse: HttpResponse<LpBargainListEntity>?) {
                    if (httpResponse != null && 200 == httpResponse.response?.code()) {
                        mBargainListC.value = httpResponse.result
                        return
                    }
                    mStatusC.value = false
                }

                override fun onFailure(call: Call?, e: IOException?) {
                    mStatusC.value = false
                }
            })
    }

    /**
     * Uses LpBargainListEntity as the response type and reports failures on the shared mStatus.
     */
    fun getCommunityNetworkSign(cid: Int, page: Int) {
        mRequest?.getCommunityNetworkSign(cid, page, LpBargainListEntity::class.java,
            object : OkHttpCallback<LpBargainListEntity> {
                override fun onResponse(httpResponse: HttpResponse<LpBargainListEntity>?) {
                    if (httpResponse != null && 200 == httpResponse.response?.code()) {
                        mWqList.value = httpResponse.result
                        return
                    }
                    mStatus.value = false
                }

                override fun onFailure(call: Call?, e: IOException?) {
                    mStatus.value = false
                }
            })
    }
}
