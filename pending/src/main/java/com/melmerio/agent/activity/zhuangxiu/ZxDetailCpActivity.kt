/*
 * Runs a Compose detail screen that takes an "id" and "status" from the launching intent and keeps
 * the status in Compose state. getData fills that state before setContent, then observes
 * mModel.mZxDetail, so each fetched entity replaces the cached entity and status. Several result
 * launchers handle child screens: on result code 1 they refetch details through mModel.getZxDetail
 * or call mModel.editAgent. After a successful change the screen calls setResult(1), so its own
 * caller learns something changed. The older onActivityResult override handles the same kinds of
 * results for screens started by request code.
 */
package com.melmerio.agent.activity.zhuangxiu

import android.content.Intent
import android.os.Bundle
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.colorResource
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.activity.zhuangxiu.entity.ZxGjList
import com.melmerio.agent.activity.zhuangxiu.model.ZxModel
import com.melmerio.agent.entity.ZxDetailEntity
import com.melmerio.agent.http.ZxRequest
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.utils.safe

class ZxDetailCpActivity : BaseCpActivity() {

    private var phone: TextView? = null
    private var  mobilePopupWindow1:PopupWindow? = null

    private var zxDetailEntity: ZxDetailEntity? = null

    private var zxRequest: ZxRequest? = null
    /**
     * Built on first access, which is the observe call in getData, so one model instance serves
     * every launcher and refetch.
     */
    internal val  mModel:ZxModel by lazy {
       return@lazy ZxModel()
    }
    /**
     * Compose state holder: any composable that read it through getStatus recomposes when it is
     * written; it holds "" until getData runs.
     */
    private val status: MutableState<String?> = mutableStateOf("")

    /**
     * Null when the intent has no "id" extra; the mId?.let refreshes are then skipped.
     */
    private var mId: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContent so mId and status already hold the intent values at the first
        // composition.
        getData()
        setContent {
            MyApplicationTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(id = R.color.transparent)
                ) {
                    // Reading status here subscribes this Surface content to recomposition on
                    // every status change.
                    LogUtil.i("wangbo","stauts11="+getStatus())
                    getInfo()
                }
            }
          }
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts, as the result API requires; any result code other than 1 is ignored.
     */
    val launcher = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == 1) {
            mId?.let {
                mModel.getZxDetail(it)
            }
        }

    }

    private fun getData() {

        zxRequest = ZxRequest(mContext)
        this.mId = intent.getStringExtra("id")
        status.value = intent.getStringExtra("status")
        // Bound to this activity's lifecycle; a null entity or a missing basic sets status to
        // null, which replaces the intent value.
        mModel.mZxDetail.observe(this) { entity: ZxDetailEntity? ->
            zxDetailEntity = entity
            status.value = entity?.basic?.status
        }
    }

    fun getStatus(): String? {
        return status.value
    }

    private fun setStatus(value: String?) {
        status.value = value
    }



    /**
     * Reads "agent_id" from the picked result, shows progress and calls editAgent with "agent";
     * the callback hides progress, shows msg, and on success reports 1 upward and refetches.
     */
    val launcher1 = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == 1) {
            val data = result.data
            if (data != null) {
                val agentId = data.getStringExtra("agent_id")
                showProgressDialog()
                mModel.editAgent(mId!!, agentId!!,"agent",
                    { onSuccess, msg ->
                        hideProgressDialog()
                        AlertToast(msg)
                        if (onSuccess) {
                            setResult(1)
                            mId?.let {
                                mModel.getZxDetail(it)
                            }
                        }

                    })
            }
        }

    }


    /**
     * Same flow as launcher1, but editAgent receives "report" as its third argument.
     */
    val launcher2 = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == 1) {
            val data = result.data
            if (data != null) {
                val agentId = data.getStringExtra("agent_id")
                showProgressDialog()
                mModel.editAgent(mId!!, agentId!!,"report",
                    { onSuccess, msg ->
                        hideProgressDialog()
                        AlertToast(msg)
                        if (onSuccess) {
                            setResult(1)
                            mId?.let {
                                mModel.getZxDetail(it)
                            }
                        }

                    })
            }
        }

    }



    /**
     * Copies the returned "str" extra into et_reason.
     */
    val launcher3 = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == 1) {
            val data = result.data
            if (data != null) {
              val string = data.getStringExtra("str")
                et_reason!!.setText(string)
            }
        }

    }

    var textPosition: Offset = Offset.Zero

    var listItems: MutableList<ZxGjList.GjDatas> = ArrayList()



    /**
     * Legacy request-code path: 16 refetches only when resultCode is 1, 100 only passes 1 upward,
     * 666 refetches whatever the result code, and 68 mirrors launcher3.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            16 -> {
                if (resultCode == 1) {
                    setResult(1)
                    mModel.getZxDetail(mId.safe())
                }
            }

            100 -> {
                if (resultCode == 1) {
                    setResult(1)
                }
            }
            666 -> {
                setResult(1)
                mModel.getZxDetail(mId.safe())
            }
            68 -> {
                if (resultCode == 1) {
                    if (data != null) {
                        val string = data.getStringExtra("str")
                        et_reason?.setText(string)
                    }
                }
            }
        }
    }
}
