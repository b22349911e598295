package com.melmerio.agent.activity.yixiangjin

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.client.ClientDetailActivity1
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.entity.GetLookIntentPayLogList
import com.melmerio.agent.entity.IntentPayInfo
import com.melmerio.agent.http.ContractRelationRequest
import com.melmerio.agent.http.ContractRequest
import com.melmerio.agent.http.IntentMoneyRequest
import com.melmerio.agent.http.TrackRequest
import com.melmerio.agent.utils.PreferenceUtils
import com.melmerio.agent.widget.wheel.ValuePairSelectorCpDialog

class IntentCpDatailActivity: BaseCpActivity() {
   
    private var mSelectorDialog: ValuePairSelectorCpDialog? = null
    
    var id = 0
    var page = 0
   
    private val listItems = mutableListOf<GetLookIntentPayLogList.LookIntentPayLog>()
   
    private lateinit var contractRelationRequest: ContractRelationRequest
    private var intentPayInfo: IntentPayInfo.Data?=null
    private lateinit var contractRequest: ContractRequest
    private lateinit var trackRequest: TrackRequest
    private var userid = 0
    private lateinit var intentMoneyRequest: IntentMoneyRequest
    
    // Creates the requests, observes the view model and wires the selector dialog.
    private fun getData() {
        
        mSelectorDialog = ValuePairSelectorCpDialog(mContext)
        
        contractRelationRequest= ContractRelationRequest(
            mContext
        )
        contractRequest= ContractRequest(
            mContext
        )
        trackRequest= TrackRequest(mContext)
        intentMoneyRequest= IntentMoneyRequest(mContext)
        
        // Falls back to 0 when no user id has been stored.
        userid = PreferenceUtils.readIntConfig("userid", mContext, 0)

        // A missing "id" extra yields 0.
        id = intent.getIntExtra("id",0)
        // The model's requests are set up only when a context is available.
        mContext?.let {
            mModel.initRequest(it)
        }
        
        mModel.mIntentLogList.observe(this) {
            data ->
            setIsrefreshing(false)
            data?.let {
                data ->
                if (page == 1) {
                    listItems.clear()
                }
                listItems.addAll(data.lookIntentPayLogList)
                
            }
            
        }
        // Status updates stop the refresh indicator even when no list data arrives.
        mModel.mStatus.observe(this) {
            
            setIsrefreshing(false)
            
        }
        // The selector and the row taps read this value when they run, so they see whatever detail
        // has arrived by then.
        mModel.mIntentDetail.observe(this) {
            data->
            intentPayInfo = data
            
        }
        
        // Only the first selected entry is read, so the list must not be empty. A contract_type of
        // "合同" always routes to the contract variants third1 or second21. While intentPayInfo is
        // still null, the non-contract variants are used.
        mSelectorDialog!!.setSelectListener { list, _ ->
            if ((list.get(0) as BaseObject).id == -1 ){
                if ("合同" == intentPayInfo?.contract_type){
                    third1((list.get(0) as BaseObject).alias)
                }else{
                    second1((list.get(0) as BaseObject).alias)

                }
                
            }
            // Id -2 also passes the alias. Any id other than -2 reaches the else branch and is
            // passed on as an id.
            if ((list.get(0) as BaseObject).id == -2 ){
                if ("合同" == intentPayInfo?.contract_type){
                    third1((list.get(0) as BaseObject).alias)
                }else{
                    third((list.get(0) as BaseObject).alias)

                }
                
            }
            else{
                if ("合同" == intentPayInfo?.contract_type){
                    second21((list.get(0) as BaseObject).id)
                }else{
                    second2((list.get(0) as BaseObject).id)

                }
                
            }
        }
        
    }

    // A titled row: tapping it opens the client detail screen, the trailing icon copies the content.
    @Composable
    fun DetailRow(title: String, content: String) {
    
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .background(color = colorResource(id = R.color.white))
                .padding(start = 15.dp, top = 0.dp, end = 15.dp, bottom = 14.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .pointerInput(Unit) {
                    // The handler is keyed on Unit, so it is not restarted on recomposition. It
                    // reads intentPayInfo when the tap happens.
                    detectTapGestures(
                        onTap = {
                            startActivity(Intent(mContext, ClientDetailActivity1::class.java).putExtra("id",intentPayInfo?.client?.id))
                        },
                    )
                }
                
        )
        {
            Text(
                text = title,
                color = colorResource(id = R.color.black),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(0.dp),
                
            )
            Text(
                text = content,
                color = colorResource(id = R.color.textc),
                fontSize = 15.sp,
                modifier = Modifier
                    .wrapContentHeight()
                    .weight(1f)
                    .padding(start = 20.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                ,
                
                )
            Image(
                painter = painterResource(id = R.mipmap.go6),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .padding(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                    .height(13.dp)
                    .width(13.dp)
                    .align(Alignment.CenterVertically)
                .clickable {
                           copy(content)
                },
            )
        }
    }

    /**
     * Integer result, truncated toward zero. For example, 100 px at density 2.75 gives 36.36,
     * returned as 36.
     */
    fun pxToDp(px: Int, context: Context): Int {
        val density = context.resources.displayMetrics.density
        return (px / density).toInt()
    }


}
