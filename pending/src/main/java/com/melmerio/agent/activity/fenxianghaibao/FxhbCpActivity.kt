package com.melmerio.agent.activity.fenxianghaibao

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.fenxianghaibao.model.HbModel
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.entity.MoneyTypeBean
import com.melmerio.agent.entity.TjHbEntity
import com.melmerio.agent.http.PayRequest
import com.melmerio.agent.http.TrackRequest

// Sets up the Compose content, loads the request helpers and the detail data, and
// fills in the reason field from the result of an earlier activity.
class FxhbCpActivity : BaseCpActivity() {
    /**
     * The model is created on first use, not when the activity is constructed.
     */
    private val mModel by lazy {
        HbModel()
    }

    private var payRequest: PayRequest? = null
    private var trackRequest: TrackRequest? = null
    private var mId: String? = null
    private var tzDetailResult: TjHbEntity? = null
    private var agentVip: MoneyTypeBean.AgentVip? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            getData()
            MyApplicationTheme {
                Surface(
                    modifier = Modifier
                        .fillMaxSize(),
                    color = colorResource(R.color.white)
                ) {
                    getInfo()
                }
            }
        }


    }

    private fun getData() {
        payRequest = PayRequest(mContext)
        trackRequest = TrackRequest(mContext)
        // The detail id comes from the launching intent's "id" extra and is null when that extra
        // is absent.
        mId = intent.getStringExtra("id")
        // Each update from the model replaces the cached detail result.
        mModel.tjHbEntity.observe(this) {
            tzDetailResult = it
        }
        getPay()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 68 with result code 1 fills the reason field. A null result intent
        // leaves the field as it is.
        if ((requestCode == 68) && (resultCode == 1)) {
            data?.let {
                val string = data.getStringExtra("str")
                et_reason?.setText(string)
            }


        }


    }

}
