package com.melmerio.agent.activity.genjin

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.entity.BaseEntity
import com.melmerio.agent.entity.GetIntentPayResult
import com.melmerio.agent.http.CallRequest
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback

import okhttp3.Call

import java.io.IOException

class TrackListCpActivity : BaseCpActivity() {
    /**
     * Nullable so null means not set yet, distinct from false.
     */
    private var isrefreshingD by mutableStateOf<Boolean?>(null)
    var isloadingD by mutableStateOf<Boolean?>(null)
    private var callRequest: CallRequest? = null
    var listItemsD: List<GetIntentPayResult.Data> = emptyList()

    // Submits a follow-up note for a call record and refreshes the list on success
    fun blgj(callRecordId:String,note:String){
        showProgressDialog()
        // callRequest must be assigned before this runs, or the !! throws.
        callRequest!!.blgj(callRecordId, note, BaseEntity::class.java, object : OkHttpCallback<BaseEntity>() {
            override fun onResponse(httpResponse: HttpResponse<BaseEntity>) {
                hideProgressDialog()

                // Only an HTTP 200 reaches the toast; other status codes just dismiss the progress
                // dialog silently.
                if (httpResponse.response.code() == 200) {
                    AlertToast(httpResponse.result!!.message)
                    // The message is toasted for any result code, but only 1000 triggers a list
                    // refresh.
                    if (httpResponse.result!!.code == 1000) {
                        setIsrefreshing(true)
                    }
                }
            }

            // Network errors only dismiss the dialog, so the user sees no message.
            override fun onFailure(call: Call, e: IOException) {
                hideProgressDialog()
            }

        })
    }

    @Composable
    fun createStyledText31(text: String, fontSize: TextUnit= 14.sp,color: Color = colorResource(R.color.black),fontWeight: FontWeight = FontWeight.Normal,modifier:Modifier,textAlign: TextAlign = TextAlign.Left) {
        // Long text stops at three lines and ends with an ellipsis.
        Text(
            text = text,
            modifier = modifier,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            textAlign = textAlign,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
    }

}
