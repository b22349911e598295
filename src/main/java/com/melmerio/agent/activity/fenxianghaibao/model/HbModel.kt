/*
 * Holds screen data as LiveData and fetches two lists over HTTP through a ToolRequest. initRequest
 * must be called first, because mRequest starts null, and a fetch made before that does nothing
 * and never calls its listener. Each fetch calls the optional listener on every response or
 * failure. It then stores a 200 result in its own LiveData, or otherwise sets mStatus to false.
 * Most of the other LiveData fields are not written by any code here.
 */
package com.melmerio.agent.activity.fenxianghaibao.model

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melmerio.agent.entity.AutoRelyList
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
import com.melmerio.agent.entity.HkbNetClientList
import com.melmerio.agent.entity.TjHbEntity
import com.melmerio.agent.entity.VrDEntity
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.http.ToolRequest

import java.io.IOException

import okhttp3.Call

class HbModel : ViewModel() {
    private var mRequest: ToolRequest? = null
    var mCrmRelation = MutableLiveData<CrmRelation>()
    var mAgentInfo = MutableLiveData<CrmAgentInfo>()
    var mClientInfo = MutableLiveData<HkbClientInfo>()
    var mClientHistory = MutableLiveData<HkbClientHistory>()
    var mClientAnalyze = MutableLiveData<HkbClientAnalyze>()
    var mMatchHouse = MutableLiveData<HkbMatchHouse>()
    var mAutoReply = MutableLiveData<AutoRelyList>()
    var mNetInfo = MutableLiveData<CrmAgentInfo>()
    var mBlackList = MutableLiveData<HkbBlackList>()
    var hbEntity= MutableLiveData<VrDEntity>()
    var tjHbEntity= MutableLiveData<TjHbEntity>()
    var mHouseList = MutableLiveData<GetHkbHouseListResult>()
    var mNetClientList = MutableLiveData<HkbNetClientList>()
    var mMyHouseList = MutableLiveData<GetHkbHouseListResult>()
    var mClientRecent = MutableLiveData<HkbClientRecent>()
    /**
     * Only ever set to false, on a failed fetch; nothing here sets it to true.
     */
    var mStatus = MutableLiveData<Boolean>()
    var mKeyDetail = MutableLiveData<GetKeyDetails.Data>()

    fun initRequest(context: Context?) {
        mRequest = ToolRequest(context)
    }
    fun getTjList(listener: (() -> Unit)? = null) {
        mRequest?.getTjList1(TjHbEntity::class.java, object : OkHttpCallback<TjHbEntity> {
                override fun onResponse(httpResponse: HttpResponse<TjHbEntity>?) {
                    // Runs first on both paths, so it fires once per completed request whatever
                    // the outcome.
                    listener?.run {
                        this()
                    }
                    // A null response or any code other than 200 goes to the else branch and
                    // leaves tjHbEntity unchanged, while a 200 with a null result stores null.
                    if (httpResponse?.response?.code() == 200) {
                        // Assigning value throws off the main thread, so this callback must arrive
                        // on the main thread.
                        tjHbEntity.value = httpResponse.result
                    } else mStatus.value = false
                }

                override fun onFailure(call: Call?, e: IOException?) {
                    listener?.run {
                        this()
                    }
                    mStatus.value = false
                }

            })
    }
    /**
     * Follows the same flow as getTjList, but a 200 result is stored in hbEntity.
     */
    fun getHbList(listener: (() -> Unit)? = null) {
        mRequest?.getHbList(VrDEntity::class.java, object : OkHttpCallback<VrDEntity> {
                override fun onResponse(httpResponse: HttpResponse<VrDEntity>?) {
                    listener?.run {
                        this()
                    }
                    if (httpResponse?.response?.code() == 200) {
                        hbEntity.value = httpResponse.result
                    } else mStatus.value = false
                }

                override fun onFailure(call: Call?, e: IOException?) {
                    listener?.run {
                        this()
                    }
                    // A network failure reaches observers only through mStatus, since hbEntity is
                    // left unchanged.
                    mStatus.value = false
                }

            })
    }
}
