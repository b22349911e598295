/*
 * A ViewModel that wraps a HouseRequest and turns each house-related network call into either a
 * LiveData update or a listener callback. Call initRequest first: until then mRequest is null and
 * every method here does nothing, with no callback and no status change. Fetch methods set mStatus
 * on every outcome and publish the parsed body only for HTTP 200. Submit and delete methods skip
 * LiveData and report a (success, message) pair to the caller's listener, where success means HTTP
 * 200 and a body code of 1000. Several fetches write the same LiveData, so observers see whichever
 * response arrived last.
 */
package com.melmerio.agent.activity.approval.model

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melmerio.agent.activity.house.HouseSpglActivity1
import com.melmerio.agent.activity.house.entity.HouseTjParam
import com.melmerio.agent.entity.BaseEntity
import com.melmerio.agent.entity.HouseMtk
import com.melmerio.agent.entity.HousePriceTrend
import com.melmerio.agent.entity.HouseTypeBean
import com.melmerio.agent.entity.HouseVideoEntity
import com.melmerio.agent.entity.NewHouseRgListEntity
import com.melmerio.agent.entity.SourceTypeParams
import com.melmerio.agent.http.HouseRequest
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.utils.safe

import java.io.IOException

import okhttp3.Call

/**
 * 审批数据model
 */
class HouseModel : ViewModel() {
    /**
     * Filled only by getHxt; mPicBean has the same type but is filled only by getPic, so the two
     * results never overwrite each other.
     */
    var mDataBean=MutableLiveData<HouseTypeBean>()//房源户型
    var mPicBean=MutableLiveData<HouseTypeBean>()//照片
    var mVideoBean=MutableLiveData<HouseVideoEntity>()//视频
    /**
     * Shared by getPriceTrend, getPriceLog and getPriceRemind, so an observer must know which of
     * the three it last called to read the value correctly.
     */
    var mHousePriceBean=MutableLiveData<HousePriceTrend>()//房源价格趋势
    /**
     * Written by both getMtk and getShareWrod, and each overwrites the other's last result.
     */
    var mMtkBean=MutableLiveData<HouseMtk>()//分享文字
    /**
     * Stays null until initRequest, and every call goes through ?. so nothing is sent before then.
     */
    private var mRequest: HouseRequest? = null
    val mSbglList = MutableLiveData<NewHouseRgListEntity>()
    /**
     * True means some response arrived, not that it succeeded. For example, an HTTP 500 answer
     * sets true but publishes no data, while an IOException sets false.
     */
    val mStatus = MutableLiveData<Boolean>()

    /**
     * Calling this again replaces the request object, and later calls use the new one.
     */
    fun initRequest(context: Context?) {
        mRequest = HouseRequest(context)
    }

    /**
     * 明通卡
     */
    fun getMtk(id:Int){
        // The id is passed to the request unchanged, and the response is parsed as HouseMtk.
        mRequest?.getMtk(id,HouseMtk::class.java,object :OkHttpCallback<HouseMtk>{
            override fun onFailure(call: Call?, e: IOException?) {
                mStatus.value=false
            }

            override fun onResponse(httpResponse: HttpResponse<HouseMtk>?) {
                // Status is set before the code check, so any non-200 response still reports true.
                mStatus.value=true
                // If httpResponse or its response is null, the comparison is false and the
                // LiveData keeps its old value.
                if (httpResponse?.response?.code()==200) {
                    mMtkBean.value=httpResponse?.result
                }
            }
        })
    }

    /**
     * 文字分享
     */
    fun getShareWrod(id:Int,name:String){
        // Uses the same HouseMtk type and target LiveData as getMtk, adding the name parameter to
        // the request.
        mRequest?.getShareWrod(id,name,HouseMtk::class.java,object :OkHttpCallback<HouseMtk>{
            override fun onFailure(call: Call?, e: IOException?) {
                mStatus.value=false
            }

            override fun onResponse(httpResponse: HttpResponse<HouseMtk>?) {
                mStatus.value=true
                if (httpResponse?.response?.code()==200) {
                    mMtkBean.value=httpResponse?.result
                }
            }
        })
    }

    /**
     * 房源-视频详情
     */
    fun getVideoInfo(id:String){
        // The id is a String here, unlike the Int ids of the other fetches.
        mRequest?.getVideoInfo(id,HouseVideoEntity::class.java,object :OkHttpCallback<HouseVideoEntity>{
            override fun onFailure(call: Call?, e: IOException?) {
                mStatus.value=false
            }

            override fun onResponse(httpResponse: HttpResponse<HouseVideoEntity>?) {
                mStatus.value=true
                if (httpResponse?.response?.code()==200) {
                    mVideoBean.value=httpResponse?.result
                }
            }
        })
    }

    /**
     * 房源户型结构
     */
    fun getHxt(id:Int){
        // Same pattern as getMtk, but the result goes to mDataBean.
        mRequest?.getHxt(id,HouseTypeBean::class.java,object :OkHttpCallback<HouseTypeBean>{
            override fun onFailure(call: Call?, e: IOException?) {
                mStatus.value=false
            }

            override fun onResponse(httpResponse: HttpResponse<HouseTypeBean>?) {
                mStatus.value=true
                if (httpResponse?.response?.code()==200) {
                    mDataBean.value=httpResponse?.result
                }
            }
        })
    }

    /**
     * 房源照片
     */
    fun getPic(cid:String,id:Int,room:String){
        // The cid, id and room values are forwarded to getHousePic in that order.
        mRequest?.getHousePic(cid,id,room,HouseTypeBean::class.java,object :OkHttpCallback<HouseTypeBean>{
            override fun onFailure(call: Call?, e: IOException?) {
                mStatus.value=false
            }

            override fun onResponse(httpResponse: HttpResponse<HouseTypeBean>?) {
                mStatus.value=true
                if (httpResponse?.response?.code()==200) {
                    mPicBean.value=httpResponse?.result
                }
            }
        })
    }
    /**
     * 提交房源照片
     */
    fun postPic(param: SourceTypeParams, id:Int, listener: ((Boolean, String) -> Unit)?){
        // Nothing is published to LiveData here, so the listener is the only way the caller learns
        // the outcome.
        mRequest?.postHousePic22(param,id,HouseTypeBean::class.java,object :OkHttpCallback<HouseTypeBean>{
            override fun onFailure(call: Call?, e: IOException?) {
                // The exception message is passed through with safe() only when it equals the
                // network-unavailable text. Any other IOException, or a null one, yields the
                // generic failure text.
                listener?.invoke(false,if ("网络不可用,请检查网络" == e?.message) e?.message.safe() else "获取数据失败")
            }

            override fun onResponse(httpResponse: HttpResponse<HouseTypeBean>?) {
                if (httpResponse?.response?.code()==200) {
                    // 1000 is the only body code treated as success. For example, HTTP 200 with
                    // code 1001 and message m calls listener(false, m).
                    if (httpResponse?.result?.code==1000){
                        // The !! requires the server to send a non-null message on every 200
                        // response; otherwise it throws before the listener runs.
                        listener?.invoke(true,httpResponse?.result?.message!!)
                    }else{
                        listener?.invoke(false,httpResponse?.result?.message!!)
                    }
                }else {
                    listener?.invoke(false,"获取数据失败")
                }
            }
        })
    }

    /**
     * 删除房源视频
     */
    fun deleteVd(id: HouseSpglActivity1.Ids, listener: ((Boolean, String) -> Unit)?){
        // The Ids object is forwarded as-is, and the reply only needs the fields of BaseEntity.
        mRequest?.deleteVideo1(id,BaseEntity::class.java,object :OkHttpCallback<BaseEntity>{
            override fun onFailure(call: Call?, e: IOException?) {
                // Failure text follows the same rule as postPic, so callers can show the message
                // directly.
                listener?.invoke(false,if ("网络不可用,请检查网络" == e?.message) e?.message.safe() else "获取数据失败")
            }

            override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                if (httpResponse?.response?.code()==200) {
                    // Success and failure both carry the server's own message, not a local string.
                    if (httpResponse?.result?.code==1000){
                        listener?.invoke(true,httpResponse?.result?.message!!)
                    }else{
                        listener?.invoke(false,httpResponse?.result?.message!!)
                    }
                }else {
                    listener?.invoke(false,"获取数据失败")
                }
            }
        })
    }

    /**
     * 房源价格趋势
     */
    fun getPriceTrend(hid:String,category:String){
        // Both hid and category are forwarded. The result lands in mHousePriceBean, which
        // getPriceLog and getPriceRemind also write.
        mRequest?.getPriceTrend(hid,category,HousePriceTrend::class.java,object :OkHttpCallback<HousePriceTrend>{
            override fun onFailure(call: Call?, e: IOException?) {
                mStatus.value=false
            }

            override fun onResponse(httpResponse: HttpResponse<HousePriceTrend>?) {
                mStatus.value=true
                if (httpResponse?.response?.code()==200) {
                    mHousePriceBean.value=httpResponse?.result
                }
            }
        })
    }

    /**
     * 房源价格变动记录
     */
    fun getPriceLog(hid:String){
        // This has the same response type and target as getPriceTrend, so the latest of the two
        // wins.
        mRequest?.getPriceLog(hid,HousePriceTrend::class.java,object :OkHttpCallback<HousePriceTrend>{
            override fun onFailure(call: Call?, e: IOException?) {
                mStatus.value=false
            }

            override fun onResponse(httpResponse: HttpResponse<HousePriceTrend>?) {
                mStatus.value=true
                if (httpResponse?.response?.code()==200) {
                    mHousePriceBean.value=httpResponse?.result
                }
            }
        })
    }

    /**
     * 修改房源价格
     */
    fun updateSourcePrice(id:Int,houseTjParam:HouseTjParam, listener: ((Boolean, String) -> Unit)?){
        // This reports through the listener only and does not refresh mHousePriceBean, so a caller
        // needs a new price fetch to see the change.
        mRequest?.updateSourcePrice(id,houseTjParam,BaseEntity::class.java,object :OkHttpCallback<BaseEntity>{
            override fun onFailure(call: Call?, e: IOException?) {
                listener?.invoke(false,if ("网络不可用,请检查网络" == e?.message) e?.message.safe() else "获取数据失败")
            }

            override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                if (httpResponse?.response?.code()==200) {
                    // This follows the same 1000-means-success rule as the other submit methods.
                    if (httpResponse?.result?.code==1000){
                        listener?.invoke(true,httpResponse?.result?.message!!)
                    }else{
                        listener?.invoke(false,httpResponse?.result?.message!!)
                    }
                }else {
                    listener?.invoke(false,"获取数据失败")
                }
            }
        })
    }

    /**
     * 价格提醒
     */
    fun getPriceRemind(hid:String){
        // Price reminders are parsed as HousePriceTrend and share the price LiveData with the
        // trend and log calls.
        mRequest?.getPriceRemind(hid,HousePriceTrend::class.java,object :OkHttpCallback<HousePriceTrend>{
            override fun onFailure(call: Call?, e: IOException?) {
                mStatus.value=false
            }

            override fun onResponse(httpResponse: HttpResponse<HousePriceTrend>?) {
                mStatus.value=true
                if (httpResponse?.response?.code()==200) {
                    mHousePriceBean.value=httpResponse?.result
                }
            }
        })
    }

    /**
     * 房源-验真码-删除
     */
    fun deleteMtk(id:String,listener: ((Boolean, String) -> Unit)?){
        // This deletes by a String id, where getMtk fetches by an Int id.
        mRequest?.deleteMtk(id,BaseEntity::class.java,object :OkHttpCallback<BaseEntity>{
            override fun onFailure(call: Call?, e: IOException?) {
                listener?.invoke(false,if ("网络不可用,请检查网络" == e?.message) e?.message.safe() else "获取数据失败")
            }

            override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
                // The HTTP check comes first, and only on 200 is the body code read. For example,
                // HTTP 200 with code 1000 calls listener(true, message).
                if (httpResponse?.response?.code()==200) {
                    if (httpResponse?.result?.code==1000){
                        listener?.invoke(true,httpResponse?.result?.message!!)
                    }else{
                        listener?.invoke(false,httpResponse?.result?.message!!)
                    }
                }else {
                    listener?.invoke(false,"获取数据失败")
                }
            }
        })
    }
}
