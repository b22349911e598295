package com.melmerio.agent.activity.ptwt

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.PopupWindow
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.lifecycleScope
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.ptwt.model.PtwtModel
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.entity.BaseEntity
import com.melmerio.agent.entity.EntrustDetail
import com.melmerio.agent.http.CrmRequest
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.http.TrackRequest
import com.melmerio.agent.utils.safe
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PtwtDetailCpActivity : BaseCpActivity() {
    val mModel by lazy { PtwtModel() }

    private var id: String? = null
    private var mId //id
            : String? = null
    private var pushid // 推送id
            : String? = null

    private var crmRequest: CrmRequest? = null
    private var trackRequest: TrackRequest? = null
    private var entrustDetail: EntrustDetail? = null

    /**
     * Request body for marking a push as read; it holds exactly one id slot, which starts as null.
     */
    class Msg{
        var ids: Array<Int?> = arrayOfNulls(1)
    }

    private var popWindowOper: PopupWindow? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MyApplicationTheme(false, false) {
                Surface(
                    modifier = Modifier.fillMaxSize(), color = colorResource(
                        id = R.color.transparent
                    )
                ) {
                    getData()
                    getInfo()
                }
            }
        }

    }

    private fun getData() {
        crmRequest = CrmRequest(mContext)
        trackRequest = TrackRequest(mContext)

        // Both extras may be absent, so mId and pushid can stay null.
        mId = intent.getStringExtra("id")
        pushid = intent.getStringExtra("pushid")

        //有推送id时，走已读接口
        if (!TextUtils.isEmpty(pushid)){
            pushRead()
        }

        lifecycleScope.launch {
            // Keeps only the latest emitted detail; each new emission, including the reload after
            // request 666, overwrites the previous one.
            mModel.entrustDetail.collect(object : FlowCollector<EntrustDetail?> {
                override suspend fun emit(value: EntrustDetail?) {
                    entrustDetail = value
                }
            })

        }

    }

    private fun pushRead(){
        val msg = Msg()
        try {
            // If pushid is not numeric, the exception is swallowed, ids[0] stays null, and the
            // request is still sent.
            msg.ids[0] = pushid!!.toInt()
        } catch (e: Exception) {
        }
        // Both outcomes are ignored, so marking as read never changes this screen.
        crmRequest!!.pushRead2ed(msg, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
            override fun onSuccess(data: BaseEntity?) {
            }

            override fun onFailure(e: Exception?) {
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Request 68 fills et_reason only when it returns result code 1 with data; otherwise
            // the field is left as it was.
            68 -> if (resultCode == 1) {
                if (data != null) {
                    val str = data.getStringExtra("str")
                    et_reason?.setText(str)
                }
            }
            100 -> if (resultCode == 1) {
                setResult(1)
            }
            // Unlike 68 and 100, this ignores resultCode: it always reports 1 to the caller and
            // reloads the detail.
            666 -> {
                setResult(1)
                mModel.getDetail(mId.safe())
            }
        }
    }

    var textPosition = Offset.Zero

}
