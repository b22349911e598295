/*
 * Holds a lazily created client request plus two LiveData holders for comments and a status flag,
 * which observers can watch; initRequest must run first.
 */
package com.melmerio.agent.activity.client.mode

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melmerio.agent.entity.DyComments
import com.melmerio.agent.http.ClientRequest

class ClientModel : ViewModel() {
    private lateinit var mRequest: ClientRequest
    var mDyComments=MutableLiveData<DyComments>()
    var mStatus=MutableLiveData<Boolean>()
    /**
     * Any read of mRequest before this call throws, because it is lateinit.
     */
    fun initRequest(context: Context){
        mRequest= ClientRequest(context)
    }

}
