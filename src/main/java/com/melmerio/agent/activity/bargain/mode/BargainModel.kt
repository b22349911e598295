/*
 * Runs bargain-related requests through BarginRequest as a ViewModel, and initRequest must be
 * called first: until then mRequest is null and every call below is skipped without any callback.
 * The three loaders, getThyz, getfee and getCommon, put parsed results into their own LiveData
 * holders, which observers reach through the getters. All three loaders share mStatus, which they
 * set to false on a transport failure or a non-200 response. The three actions, aeFee, deleteFee
 * and thyz, touch no LiveData and instead report success and a message through their listener,
 * where result code 1000 means success.
 */
package com.melmerio.agent.activity.bargain.mode

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melmerio.agent.entity.BargainOptions
import com.melmerio.agent.entity.BargainThyzEntity
import com.melmerio.agent.entity.BarginFymxDetail
import com.melmerio.agent.entity.BaseEntity
import com.melmerio.agent.http.BarginRequest
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.utils.safe

import java.io.IOException

import okhttp3.Call

class BargainModel : ViewModel() {

    /**
     * Stays null until initRequest supplies a Context, and every request method calls it with ?.
     * so it does nothing before then.
     */
    private var mRequest: BarginRequest? = null
    private var bargainThyzEntity: MutableLiveData<BargainThyzEntity> =
        MutableLiveData<BargainThyzEntity>()

    private var bargainfeeEntity: MutableLiveData<BarginFymxDetail> =
        MutableLiveData<BarginFymxDetail>()

    private var bargainOption: MutableLiveData<BargainOptions> =
        MutableLiveData<BargainOptions>()


    /**
     * Shared failure flag for the three loaders; the code in this class only ever writes false to
     * it.
     */
    private var mStatus: MutableLiveData<Boolean> = MutableLiveData()
    fun initRequest(context: Context) {
        this.mRequest = BarginRequest(context)
    }

    fun getThyz(id: String, listener: (() -> Unit)? = null) {
        mRequest?.getThyz(
            id,
            BargainThyzEntity::class.java,
            object : OkHttpCallback<BargainThyzEntity?> {

                override fun onResponse(httpResponse: HttpResponse<BargainThyzEntity?>?) {
                    // The listener runs before the response is inspected, so it fires once for
                    // success, failure and discarded results alike, which makes it usable for
                    // ending a loading state.
                    listener?.invoke()
                    // Success needs a non-null OkHttp response with HTTP status 200; any other
                    // status only marks mStatus false and leaves the previous data in place.
                    if (httpResponse?.response != null && 200 == httpResponse.response.code()) {

                        // Result code 1001 returns without updating the data or mStatus, so
                        // observers see no change. The result is asserted non-null, so a 200
                        // response with no parsed body throws a NullPointerException here.
                        if (httpResponse.result!!.code == 1001) return
                        // Assigning value replaces the held entity and notifies active observers.
                        bargainThyzEntity.value = httpResponse.result!!
                    } else {
                        mStatus.value = false


                    }
                }

                override fun onFailure(call: Call, e: IOException?) {
                    LogUtil.i("BargainModel", "str=$e")
                    listener?.invoke()
                    mStatus.value = false
                }
            })
    }

    fun getBargainThyzEntity(): MutableLiveData<BargainThyzEntity> {
        return bargainThyzEntity
    }

    /**
     * This replaces the holder object itself, so observers attached to the old instance get no
     * later updates.
     */
    fun setBargainThyzEntity(bargainThyzEntity: MutableLiveData<BargainThyzEntity>) {
        this.bargainThyzEntity = bargainThyzEntity
    }

    fun getBargainfeeEntity(): MutableLiveData<BarginFymxDetail> {
        return bargainfeeEntity
    }

    fun setBargainfeeEntity(bargainfeeEntity: MutableLiveData<BarginFymxDetail>) {
        this.bargainfeeEntity = bargainfeeEntity
    }

    fun getBargainOption(): MutableLiveData<BargainOptions> {
        return bargainOption
    }

    fun setBargainOption(bargainOption: MutableLiveData<BargainOptions>) {
        this.bargainOption = bargainOption
    }

    fun getMStatus(): MutableLiveData<Boolean> {
        return mStatus
    }

    fun setMStatus(mStatus: MutableLiveData<Boolean>) {
        this.mStatus = mStatus
    }

    /**
     * Fetches fee details for the given id with the same flow as getThyz: listener first, 1001
     * ignored, non-200 or failure sets mStatus false.
     */
    fun getfee(id: String, listener: (() -> Unit)? = null) {
        mRequest?.getBargainFee(
            id,
            BarginFymxDetail::class.java,
            object : OkHttpCallback<BarginFymxDetail?> {

                override fun onResponse(httpResponse: HttpResponse<BarginFymxDetail?>?) {
                    listener?.invoke()
                    if (httpResponse?.response != null && 200 == httpResponse.response.code()) {

                        if (httpResponse.result!!.code == 1001) return
                        bargainfeeEntity.value = httpResponse.result!!

                    } else {
                        mStatus.value = false


                    }
                }

                override fun onFailure(call: Call, e: IOException?) {
                    LogUtil.i("BargainModel", "str=$e")
                    listener?.invoke()
                    mStatus.value = false
                }
            }
        )
    }

    fun getCommon(listener: (() -> Unit)? = null) {

        // Takes no id and uses a non-null result type. Unlike the other two loaders, its failure
        // path does not log.
        mRequest?.getBargainCommon(BargainOptions::class.java,
            object : OkHttpCallback<BargainOptions> {

                override fun onResponse(httpResponse: HttpResponse<BargainOptions>?) {
                    listener?.invoke()
                    if (httpResponse?.response != null && 200 == httpResponse.response.code()) {

                        if (httpResponse.result!!.code == 1001) return
                        bargainOption.value = httpResponse.result!!

                    } else {
                        mStatus.value = false


                    }
                }

                override fun onFailure(call: Call, e: IOException?) {
                    listener?.invoke()
                    mStatus.value = false
                }
            }
        )
    }


    /**
     * Passes all five strings unchanged to updateFee, and the listener receives a success flag
     * plus a message to show.
     */
    fun aeFee(
        bid: String,
        type: String,
        commission: String,
        summary: String,
        id: String,
        listener: ((sucess: Boolean, msg: String) -> Unit)?
    ) {

        mRequest?.updateFee(
            bid,
            type,
            commission,
            summary,
            id,
            BaseEntity::class.java,
            object : OkHttpCallback<BaseEntity?> {
                override fun onFailure(call: Call, e: IOException?) {
                    // Only the exact network-unavailable message is passed through. For example, a
                    // timeout exception with any other message, or with no message, yields the
                    // generic "获取数据失败" text.
                    listener?.invoke(false,
                        if ("网络不可用,请检查网络" == e?.message) e?.message.safe()
                            ?: "" else "获取数据失败"
                    )
                }

                override fun onResponse(httpResponse: HttpResponse<BaseEntity?>?) {
                    if (httpResponse?.response != null && 200 == httpResponse.response.code()) {
                        // Code 1000 counts as success and forwards the server message. A non-null
                        // result with any other code forwards its message, and a missing result
                        // falls back to the generic text.
                        if (httpResponse.result != null && httpResponse.result!!.code == 1000) {

                            listener?.invoke(true, httpResponse.result!!.message)
                        } else {
                            listener?.invoke(false, httpResponse.result?.message ?: "获取数据失败")
                        }
                    } else {
                        // Reached when the response is missing or its HTTP status is not 200, and
                        // the server body is not read at all.
                        listener?.invoke(false, "获取数据失败")
                    }
                }
            })
    }


    /**
     * Sends a delete for one fee id and reports through the listener, using the same
     * failure-message and code-1000 rules as aeFee.
     */
    fun deleteFee(
        id: String,
        listener: ((sucess: Boolean, msg: String) -> Unit)?
    ) {

        mRequest?.deleteFee(
            id,
            BaseEntity::class.java,
            object : OkHttpCallback<BaseEntity?> {
                override fun onFailure(call: Call, e: IOException?) {
                    listener?.invoke(false
                        ,
                        if ("网络不可用,请检查网络" == e?.message) e?.message.safe()
                            ?: "" else "获取数据失败"
                    )
                }

                // Because no LiveData is refreshed here, a caller wanting the updated fee list
                // must call getfee again itself.
                override fun onResponse(httpResponse: HttpResponse<BaseEntity?>?) {
                    if (httpResponse?.response != null && 200 == httpResponse.response.code()) {
                        if (httpResponse.result != null && httpResponse.result!!.code == 1000) {

                            listener?.invoke(true, httpResponse.result!!.message)
                        } else {
                            listener?.invoke(false, httpResponse.result?.message ?: "获取数据失败")
                        }
                    } else {
                        listener?.invoke(false, "获取数据失败")
                    }
                }
            })
    }


    /**
     * Submits check and cancel_open for the given id as raw strings without validation. The
     * outcome arrives through the listener under the same rules as aeFee.
     */
    fun thyz(

        id: String,
        check: String,
        cancel_open: String,
        listener: ((sucess: Boolean, msg: String) -> Unit)?
    ) {

        mRequest?.thyz(
            id,
            check,
            cancel_open,
            BaseEntity::class.java,
            object : OkHttpCallback<BaseEntity?> {
                override fun onFailure(call: Call, e: IOException?) {
                    listener?.invoke(false
                        ,
                        if ("网络不可用,请检查网络" == e?.message) e?.message.safe()
                            ?: "" else "获取数据失败"
                    )
                }

                override fun onResponse(httpResponse: HttpResponse<BaseEntity?>?) {
                    if (httpResponse?.response != null && 200 == httpResponse.response.code()) {
                        // A successful result is the only case where listener receives true, and
                        // its message comes straight from the server.
                        if (httpResponse.result != null && httpResponse.result!!.code == 1000) {

                            listener?.invoke(true, httpResponse.result!!.message)
                        } else {
                            listener?.invoke(false, httpResponse.result?.message ?: "获取数据失败")
                        }
                    } else {
                        listener?.invoke(false, "获取数据失败")
                    }
                }
            })
    }


}
