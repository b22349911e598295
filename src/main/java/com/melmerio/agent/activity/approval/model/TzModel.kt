/*
 * Wraps the ManagementRequst calls for one kind of record. It covers paging a list, loading
 * options and a detail, and the write actions shDetail, addTz, editTz, fsDetail and delDetail.
 * initRequest must be called first: until then mRequest is null and every method does nothing,
 * with no callback or LiveData change. Read calls publish into LiveData fields, with mStatus as a
 * shared outcome flag. Write calls report through a lambda taking a status and a message, after
 * the same checks: HTTP 200 first, then business code 1000.
 */
package com.melmerio.agent.activity.approval.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melmerio.agent.activity.tzgl.entity.AddParam
import com.melmerio.agent.activity.tzgl.entity.SearchParam
import com.melmerio.agent.entity.BaseEntity
import com.melmerio.agent.entity.QsjlEntity
import com.melmerio.agent.entity.TzDetailResult
import com.melmerio.agent.entity.TzjlEntity
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.ManagementRequst
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.utils.safe
import okhttp3.Call
import java.io.IOException

class TzModel : ViewModel(){
    /**
     * Holds only the most recent page from getTzjlList, since each successful call replaces the
     * value.
     */
    var mDataBean = MutableLiveData<TzjlEntity>()
    var mTzDetail = MutableLiveData<TzDetailResult>()
    var mOption = MutableLiveData<QsjlEntity>()
    /**
     * Shared by getTzjlList, getOption and getDetail, so an observer cannot tell which of them set
     * the last value.
     */
    val mStatus = MutableLiveData<Boolean>()

    /**
     * Null until initRequest runs; every call goes through a safe call on it.
     */
    private var mRequest: ManagementRequst? = null

    fun initRequest(context: Context){
        mRequest = ManagementRequst(context)
    }

    /**
     * The listener runs first on every response and on every failure, before any LiveData changes.
     */
    fun getTzjlList(page: Int, searchParam: SearchParam, listener: (() -> Unit)?=null) {
        mRequest?.getTzjlList(page, searchParam, TzjlEntity::class.java, object : OkHttpCallback<TzjlEntity> {
            override fun onResponse(response: HttpResponse<TzjlEntity>?) {
                listener?.invoke()
                // A null wrapper, a missing raw response or any HTTP status other than 200 counts
                // as failure and sets mStatus false.
                if (response == null || response.response == null || 200 != response.response!!.code()) {
                    mStatus.setValue(false)
                    return
                }
                // results with code 1001 are not published
                if (1001 == response.result.code) {
                    return
                }else {
                    mDataBean.value = response.result
                }
            }

            override fun onFailure(call: Call?, e: IOException?) {
                LogUtil.i("devuser", "str=$e")
                listener?.invoke()
                mStatus.setValue(false)
            }
        })
    }

    fun getOption(){
       // setValue throws off the main thread, so these LiveData writes rely on the callback being
       // delivered on it.
       mRequest?.getSet(QsjlEntity::class.java,object : OkHttpCallback<QsjlEntity>{
           override fun onResponse(response: HttpResponse<QsjlEntity>?) {
               // This is set to true before the HTTP code is checked, so a non-200 reply still
               // reports true while mOption keeps its old value.
               mStatus.setValue(true)
               if (response!=null && response!!.response!=null && response!!.response!!.code() == 200) {
                   mOption.value = response!!.result
               }
           }

           override fun onFailure(call: Call?, e: IOException?) {
               mStatus.setValue(false)
           }
       })
    }

    fun getDetail(id:String){
        mRequest?.getDetail(id,TzDetailResult::class.java,object : OkHttpCallback<TzDetailResult>{
            override fun onResponse(response: HttpResponse<TzDetailResult>?) {
                // As in getOption, true means only that a reply arrived, not that mTzDetail was
                // updated.
                mStatus.setValue(true)
                if (response!=null && response!!.response!=null && response!!.response!!.code() == 200) {
                    mTzDetail.value = response!!.result
                }
            }

            override fun onFailure(call: Call?, e: IOException?) {
                mStatus.setValue(false)
            }
        })
    }

    /**
     * Reports through lsn: true with the server message only for HTTP 200 with result code 1000,
     * otherwise false with a failure message.
     */
    fun shDetail(id:String,lsn:((status:Boolean,msg:String)->Unit)?){
        mRequest?.shDetail(id,BaseEntity::class.java,object : OkHttpCallback<BaseEntity>{
            override fun onResponse(response: HttpResponse<BaseEntity>?) {
                if (response == null || response.response == null || 200 != response.response!!.code()) {
                    lsn?.invoke(false,"获取数据失败")
                    return
                }
                // A 200 reply can still fail at the business level, and then the server's message
                // is used when present, else the fixed failure text.
                if (response.result == null || response.result.code != 1000) {
                    lsn?.invoke(false,response.result?.message ?: "获取数据失败")
                    return
                }
                lsn?.invoke(true,response.result.message)
            }

            override fun onFailure(call: Call?, e: IOException?) {
                // Only an exception whose message equals the network-unavailable text passes that
                // text through; any other IOException, including one with a null message, yields
                // the generic failure text.
                lsn?.invoke(false,if ("网络不可用,请检查网络" != e?.message) "获取数据失败" else e?.message.safe())
            }
        })
    }

    /**
     * Same reply handling as shDetail, applied to creating a record from addParam.
     */
    fun addTz(addParam:AddParam,lsn:((status:Boolean,msg:String)->Unit)?){
        mRequest?.addTz(addParam,BaseEntity::class.java,object : OkHttpCallback<BaseEntity>{
            override fun onResponse(response: HttpResponse<BaseEntity>?) {
                if (response == null || response.response == null || 200 != response.response!!.code()) {
                    lsn?.invoke(false,"获取数据失败")
                    return
                }
                if (response.result == null || response.result.code != 1000) {
                    lsn?.invoke(false,response.result?.message ?: "获取数据失败")
                    return
                }
                lsn?.invoke(true,response.result.message)

            }

            override fun onFailure(call: Call?, e: IOException?) {
                lsn?.invoke(false,if ("网络不可用,请检查网络" != e?.message) "获取数据失败" else e?.message.safe())
            }
        })
    }

    /**
     * Same reply handling as shDetail, sending addParam for the record with the given id.
     */
    fun editTz(id: String, addParam: AddParam, lsn:((status:Boolean,msg:String)->Unit)?){
        mRequest?.editTz(id,addParam,BaseEntity::class.java,object : OkHttpCallback<BaseEntity>{
            override fun onResponse(response: HttpResponse<BaseEntity>?) {
                if (response == null || response.response == null || 200 != response.response!!.code()) {
                    lsn?.invoke(false,"获取数据失败")
                    return
                }
                if (response.result == null || response.result.code != 1000) {
                    lsn?.invoke(false,response.result?.message ?: "获取数据失败")
                    return
                }
                lsn?.invoke(true,response.result.message)
            }

            override fun onFailure(call: Call?, e: IOException?) {
                lsn?.invoke(false,if ("网络不可用,请检查网络" != e?.message) "获取数据失败" else e?.message.safe())
            }
        })
    }

    /**
     * Same success rule as shDetail: HTTP 200 plus result code 1000.
     */
    fun fsDetail(id:String,lsn:((status:Boolean,msg:String)->Unit)?){
        mRequest?.fsDetail(id,BaseEntity::class.java,object : OkHttpCallback<BaseEntity>{
            override fun onResponse(response: HttpResponse<BaseEntity>?) {
                if (response == null || response.response == null || 200 != response.response!!.code()) {
                    lsn?.invoke(false,"获取数据失败")
                    return
                }
                if (response.result == null || response.result.code != 1000) {
                    lsn?.invoke(false,response.result?.message ?: "获取数据失败")
                    return
                }
                lsn?.invoke(true,response.result.message)
            }

            override fun onFailure(call: Call?, e: IOException?) {
                lsn?.invoke(false,if ("网络不可用,请检查网络" != e?.message) "获取数据失败" else e?.message.safe())
            }
    })
    }

    /**
     * Same reply handling as shDetail; lsn gets false with a message for every kind of failure.
     */
    fun delDetail(id:String,lsn:((status:Boolean,msg:String)->Unit)?){
        mRequest?.delDetail(id,BaseEntity::class.java,object : OkHttpCallback<BaseEntity>{
            override fun onResponse(response: HttpResponse<BaseEntity>?) {
                if (response == null || response.response == null || 200 != response.response!!.code()) {
                    lsn?.invoke(false,"获取数据失败")
                    return
                }
                if (response.result == null || response.result.code != 1000) {
                    lsn?.invoke(false,response.result?.message ?: "获取数据失败")
                    return
                }
                lsn?.invoke(true,response.result.message)
            }

            override fun onFailure(call: Call?, e: IOException?) {
                lsn?.invoke(false,if ("网络不可用,请检查网络" != e?.message) "获取数据失败" else e?.message.safe())
            }
        })
    }
}
