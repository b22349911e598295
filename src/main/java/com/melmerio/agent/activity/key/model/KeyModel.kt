/*
 * Wraps the key-related network calls in a ViewModel. Each public method sends one request through
 * a KeyRequest or MsgRequest and turns the reply into either a LiveData update or a (success,
 * message) callback. initRequest must run before the key calls, and initMsgRequest before qxKey,
 * because every method does nothing while its request object is null. getKeyList and getKeyDeatail
 * publish to mKeyList, mKeyDetail and mStatus, which observers share; the other methods report
 * only through their listener, all deciding success the same way.
 */
package com.melmerio.agent.activity.key.model

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melmerio.agent.activity.key.entity.AddKeyParam
import com.melmerio.agent.activity.key.entity.ReportKeyParam
import com.melmerio.agent.entity.BaseEntity
import com.melmerio.agent.entity.GetKeyDetails
import com.melmerio.agent.entity.GetKeyListResult
import com.melmerio.agent.entity.GetKeyResult
import com.melmerio.agent.entity.HouseErrorParam1
import com.melmerio.agent.entity.KeySearchParam
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.KeyRequest
import com.melmerio.agent.http.MsgRequest
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.utils.safe

import java.io.IOException

import okhttp3.Call
import okhttp3.Response

class KeyModel : ViewModel() {

  /**
   * Null until initRequest runs; every method except qxKey checks it and sends nothing while it is
   * null, so no listener is ever invoked in that case.
   */
  private var mRequest: KeyRequest? = null
  /**
   * Set only by initMsgRequest and read only by qxKey.
   */
  private var mMsgRequest: MsgRequest? = null

  /**
   * Receives the parsed list on an HTTP 200 reply; observers see it only after getKeyList's
   * listener has already run.
   */
  val mKeyList = MutableLiveData<GetKeyListResult>()
  /**
   * Written by two methods: getKeyList writes only false, while getKeyDeatail writes true on any
   * response and false on a transport failure.
   */
  val mStatus = MutableLiveData<Boolean>()
  /**
   * Updated by getKeyDeatail with the data of a parsed 200 reply and left unchanged otherwise.
   */
  var mKeyDetail = MutableLiveData<GetKeyDetails.Data>()


  fun initRequest(context: Context) {
    mRequest = KeyRequest(context)
  }

  fun initMsgRequest(context: Context) {
    mMsgRequest = MsgRequest(context)
  }

  /**
   * Posts one page of the search. The listener runs first on every path, so a caller can end a
   * loading state before the LiveData changes. A 200 reply stores the result even if it parsed to
   * null; any other code or a missing response sets mStatus to false.
   */
  fun getKeyList(page: Int, params: KeySearchParam, listener: (() -> Unit)? = null) {
    if (mRequest != null) {
      mRequest!!.postKeyList(page, params, GetKeyListResult::class.java, object : OkHttpCallback<GetKeyListResult?> {
        override fun onResponse(httpResponse: HttpResponse<GetKeyListResult?>?) {
          listener?.invoke()
          if (httpResponse?.response != null) {
            if (200 == httpResponse.response!!.code()) {
              // LiveData.setValue must be called on the main thread, so these callbacks have to be
              // delivered there.
              mKeyList.value = httpResponse.result
            } else {
              mStatus.value = false
            }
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
  }

  /**
   * Sends addKeyParam for houseId. The listener gets true plus the server message only for HTTP
   * 200 with a result code of 1000. For example, a 200 reply with code 1001 yields false and the
   * server's message, while a 500 reply or a missing response yields false with the generic
   * failure text.
   */
  fun addKey(houseId: String, addKeyParam: AddKeyParam, listener: ((Boolean, String) -> Unit)?) {
    if (mRequest != null) {
      mRequest!!.addKey(houseId, addKeyParam, GetKeyResult::class.java, object : OkHttpCallback<GetKeyResult> {
        override fun onFailure(call: Call?, e: IOException?) {
          // A transport failure's own message is passed on only when it equals the
          // network-unavailable text exactly; any other exception message is replaced by the
          // generic failure text.
          listener?.invoke(false, if ("网络不可用,请检查网络" == e?.message) e.message.safe() else "获取数据失败")
        }
        override fun onResponse(httpResponse: HttpResponse<GetKeyResult>?) {
          if (httpResponse?.response != null) {
            if (200 == httpResponse.response!!.code()) {
              if (httpResponse.result != null && httpResponse.result.code == 1000) {
                listener?.invoke(true, httpResponse.result.message)
              } else {
                // A 200 reply whose body did not parse falls back to the generic failure text.
                listener?.invoke(false, httpResponse.result?.message ?: "获取数据失败")
              }
            } else {
              listener?.invoke(false, "获取数据失败")
            }
          } else {
            listener?.invoke(false, "获取数据失败")
          }
        }

      })
    }
  }

  /**
   * Uses the same reply rules as addKey but goes through mMsgRequest, so it depends on
   * initMsgRequest rather than initRequest.
   */
  fun qxKey(houseErrorParam1: HouseErrorParam1, listener: ((Boolean, String) -> Unit)?) {
    if (mMsgRequest != null) {
      mMsgRequest!!.reportErrorMessage1(houseErrorParam1, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
        override fun onFailure(call: Call?, e: IOException?) {
          listener?.invoke(false, if ("网络不可用,请检查网络" == e?.message) e.message.safe() else "获取数据失败")
        }

        override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
          if (httpResponse?.response != null) {
            if (200 == httpResponse.response!!.code()) {
              if (httpResponse.result != null && httpResponse.result.code == 1000) {
                listener?.invoke(true, httpResponse.result.message)
              } else {
                listener?.invoke(false, httpResponse.result?.message ?: "获取数据失败")
              }
            } else {
              listener?.invoke(false, "获取数据失败")
            }
          } else {
            listener?.invoke(false, "获取数据失败")
          }
        }
      })
    }
  }

  /**
   * Reports keyId with reportKeyParam; the reply is parsed only as BaseEntity, so only its code
   * and message are read.
   */
  fun reportKey(keyId: String, reportKeyParam: ReportKeyParam, listener: ((Boolean, String) -> Unit)?) {
    if (mRequest != null) {
      mRequest!!.reportKey(keyId, reportKeyParam, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
        override fun onFailure(call: Call?, e: IOException?) {
          listener?.invoke(false, if ("网络不可用,请检查网络" == e?.message) e.message.safe() else "获取数据失败")
        }

        override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
          if (httpResponse?.response != null) {
            if (200 == httpResponse.response!!.code()) {
              if (httpResponse.result != null && httpResponse.result.code == 1000) {
                listener?.invoke(true, httpResponse.result.message)
              } else {
                listener?.invoke(false, httpResponse.result?.message ?: "获取数据失败")
              }
            } else {
              listener?.invoke(false, "获取数据失败")
            }
          } else {
            listener?.invoke(false, "获取数据失败")
          }
        }
      })
    }
  }

  /**
   * Passes keyid, status and string to the request unchanged and in that order; reply handling
   * matches addKey.
   */
  fun approveKey(keyid: String, status: String, string: String, listener: ((Boolean, String) -> Unit)?) {
    if (mRequest != null) {
      mRequest!!.approveKey(keyid, status, string, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
        override fun onFailure(call: Call?, e: IOException?) {
          listener?.invoke(false, if ("网络不可用,请检查网络" == e?.message) e.message.safe() else "获取数据失败")
        }
        override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
          if (httpResponse?.response != null) {
            if (200 == httpResponse.response!!.code()) {
              if (httpResponse.result != null && httpResponse.result.code == 1000) {
                listener?.invoke(true, httpResponse.result.message)
              } else {
                listener?.invoke(false, httpResponse.result?.message ?: "获取数据失败")
              }
            } else {
              listener?.invoke(false, "获取数据失败")
            }
          } else {
            listener?.invoke(false, "获取数据失败")
          }
        }

      })
    }
  }

  /**
   * Cancels keyid; reply handling matches addKey.
   */
  fun cancelKey(keyid: String, listener: ((Boolean, String) -> Unit)?) {
    if (mRequest != null) {
      mRequest!!.cancelKey(keyid, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
        override fun onFailure(call: Call?, e: IOException?) {
          listener?.invoke(false, if ("网络不可用,请检查网络" == e?.message) e.message.safe() else "获取数据失败")
        }
        override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
          if (httpResponse?.response != null) {
            if (200 == httpResponse.response!!.code()) {
              if (httpResponse.result != null && httpResponse.result.code == 1000) {
                listener?.invoke(true, httpResponse.result.message)
              } else {
                listener?.invoke(false, httpResponse.result?.message ?: "获取数据失败")
              }
            } else {
              listener?.invoke(false, "获取数据失败")
            }
          } else {
            listener?.invoke(false, "获取数据失败")
          }
        }

      })
    }
  }

  /**
   * Calls deletedKey on the request for keyid; reply handling matches addKey.
   */
  fun deleteKey(keyid: String, listener: ((Boolean, String) -> Unit)?) {
    if (mRequest != null) {
      mRequest!!.deletedKey(keyid, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
        override fun onFailure(call: Call?, e: IOException?) {
          listener?.invoke(false, if ("网络不可用,请检查网络" == e?.message) e.message.safe() else "获取数据失败")
        }

        override fun onResponse(httpResponse: HttpResponse<BaseEntity>?) {
          if (httpResponse?.response != null) {
            if (200 == httpResponse.response!!.code()) {
              if (httpResponse.result != null && httpResponse.result.code == 1000) {
                listener?.invoke(true, httpResponse.result.message)
              } else {
                listener?.invoke(false, httpResponse.result?.message ?: "获取数据失败")
              }
            } else {
              listener?.invoke(false, "获取数据失败")
            }
          } else {
            listener?.invoke(false, "获取数据失败")
          }
        }
      })
    }
  }

  /**
   * Fetches one key's details. It takes no listener, so callers observe mStatus and mKeyDetail
   * instead.
   */
  fun getKeyDeatail(id: String) {
    if (mRequest != null) {
      mRequest!!.getKeyDetails(id, GetKeyDetails::class.java, object : OkHttpCallback<GetKeyDetails?> {
        override fun onResponse(httpResponse: HttpResponse<GetKeyDetails?>?) {
          // Set to true on every response before the status code is checked, so a non-200 reply
          // also yields true while mKeyDetail stays as it was.
          mStatus.value = true
          if (httpResponse?.response != null) {
            if (200 == httpResponse.response!!.code()) {
              // A null parsed body keeps the previous detail; a non-null body stores its data even
              // when that data is null.
              httpResponse.result?.let { mKeyDetail.value = it.data }
            }
          }
        }

        override fun onFailure(call: Call?, e: IOException?) {
          // Only a transport failure reports false here, in contrast to getKeyList, which also
          // reports false for non-200 replies.
          mStatus.value = false
        }
      })
    }
  }

}
