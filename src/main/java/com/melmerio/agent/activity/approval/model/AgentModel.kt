/*
 * A ViewModel that wraps an OrganizationRequest to load agent details into LiveData and to run the
 * jssd request, whose outcome goes to a caller-supplied listener instead. initRequest must run
 * first, because both request methods do nothing while no request object exists.
 */
package com.melmerio.agent.activity.approval.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melmerio.agent.entity.AgentDetails
import com.melmerio.agent.entity.BaseEntity
import com.melmerio.agent.entity.GetSKListResult
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.http.OrganizationRequest
import com.melmerio.agent.utils.safe
import java.io.IOException
import okhttp3.Call

class AgentModel : ViewModel() {
    /**
     * Null until initRequest is called. Every request method silently skips its call while it is
     * null.
     */
    private var mRequest: OrganizationRequest? = null

    /**
     * Set to true on any response, even a non-200 or empty one, and to false only on a transport
     * failure.
     */
    val mStatus = MutableLiveData<Boolean>()
    var mDataBean= MutableLiveData<GetSKListResult>()
    var mAgentDetail= MutableLiveData<AgentDetails.Data>()

    fun initRequest(context: Context) {
        mRequest= OrganizationRequest(context)
    }

    fun getAgentDetail(id: Int) {
        mRequest?.let {
            it.getAgentDetails(id, AgentDetails::class.java, object : OkHttpCallback<AgentDetails> {
                override fun onResponse(httpResponse: HttpResponse<AgentDetails>?) {
                    mStatus.value=true
                    httpResponse?.let {
                        it.response?.let {res->
                            if (200 == res.code()) {
                                // Observers receive r.data as it is, so a result without data
                                // still posts null.
                                it.result?.let { r -> mAgentDetail.value=r.data }
                            }
                        }
                    }
                }

                override fun onFailure(call: Call?, e: IOException?) {
                    mStatus.value = false
                }
            })
        }
    }

    fun jssd(id: Int, listener: ((Boolean,String)->Unit)?) {
        mRequest?.let {
            it.jssd(id, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
                override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                    httpResponse?.let {
                        it.response?.let {res->
                            if (200 == res.code()) {
                                // Only result code 1000 counts as success. A missing result falls
                                // through to the failure branch with the default message.
                                if (1000 == it.result?.code) {
                                    listener?.run {
                                        invoke(true, it.result.message)
                                    }

                                } else {
                                    listener?.run {
                                        invoke(false, it.result?.message ?: "获取数据失败")
                                    }
                                }

                            } else {
                                listener?.run {
                                    invoke(false, "获取数据失败")
                                }
                            }
                            // Returning here keeps the fallback failure call below from firing
                            // twice. That fallback is reached only when httpResponse or its
                            // response is null.
                            return
                        }
                    }
                    listener?.run {
                        invoke(false, "获取数据失败")
                    }
                }

                override fun onFailure(call: Call?, e: IOException?) {
                    listener?.run {
                        // The exception message is forwarded only when it equals the
                        // network-unavailable text. Any other IOException, including one with a
                        // null message, yields the generic failure text.
                        invoke(false,if ("网络不可用,请检查网络" == e?.message) e?.message.safe() else "获取数据失败")
                    }
                }

            })
        }
    }
}
