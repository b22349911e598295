/*
 * ViewModel that loads paged house and client lists through a HomeRequest and publishes them for
 * observers. Houses are published through a StateFlow and clients through LiveData, and any failed
 * call on either path posts false to mStatus. Call initRequest first, because both fetch methods
 * do nothing until a request object exists.
 */
package com.melmerio.agent.activity.shouye.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melmerio.agent.entity.GetClientListResult
import com.melmerio.agent.entity.GetHouseListResult
import com.melmerio.agent.http.HomeRequest
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.Call
import okhttp3.Response

class HomeModel : ViewModel() {
    /**
     * Stays null until initRequest runs; while it is null, homeHouse and homeClient return without
     * sending anything.
     */
    private var mRequest: HomeRequest? = null
    /**
     * Starts as null, so collectors see null before the first success, and again when a 200
     * response carries a null result.
     */
    private val _houseList = MutableStateFlow<GetHouseListResult?>(null)
    val houseList = _houseList.asStateFlow()
    val clientList=MutableLiveData<GetClientListResult>()
    /**
     * Only ever set to false here; a later success does not reset it, so an earlier false stays in
     * place.
     */
    val mStatus = MutableLiveData<Boolean>()

    fun initRequest(context: Context) {
        mRequest=HomeRequest(context)
    }

    fun homeHouse(category:String,page:Int) {
        mRequest?.homeHouse(page,category, GetHouseListResult::class.java,object : OkHttpCallback<GetHouseListResult> {
            override fun onResponse(response: HttpResponse<GetHouseListResult?>?) {
                // Only an exact 200 counts as success, so other 2xx codes or a missing response
                // are handled as failures.
                if (response != null && response.response?.code() == 200) {
                    _houseList.value = response.result
                } else {
                    mStatus.value = false
                }
            }
            override fun onFailure(call: Call?, e: IOException?) {
                mStatus.value = false
            }
        })
    }
    fun homeClient(category:String,page: Int) {
        mRequest?.homeClient1(page,category, GetClientListResult::class.java,object : OkHttpCallback<GetClientListResult> {
            override fun onResponse(response: HttpResponse<GetClientListResult?>?) {
                if (response != null && response.response?.code() == 200) {
                    clientList.value = response.result
                } else {
                    mStatus.value = false
                }
            }

            override fun onFailure(call: Call?, e: IOException?) {
                mStatus.value = false
            }
        })

    }
}
