package com.melmerio.agent.activity.hkbn

import android.content.Context
import android.util.DisplayMetrics
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.hkbn.entity.LaheiParam
import com.melmerio.agent.entity.HkbClientInfo
import com.melmerio.agent.utils.CustomDialog
import com.melmerio.agent.utils.LogUtil

class HkbDetailCpActivity : BaseCpActivity() {
    private var clientInfo: HkbClientInfo? = null
    var id: String? = null
    val topAppBarHeight = 54.dp
    @Composable
    private fun CustomTopAppBar1(modifier: Modifier = Modifier,title: String,txt: String) {
        // This runs on every recomposition, so txtlh always holds the txt of the latest
        // composition.
        txtlh=txt
        LogUtil.i("devuser","txt==="+txtlh)
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(topAppBarHeight)
                .background(color = colorResource(id = R.color.white)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(id = R.mipmap.back2),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .height(25.dp)
                    .width(25.dp)
                    .pointerInput(Unit) {
                        detectTapGestures(
                            onTap = {
                                finish()
                            }
                        )
                    },
                alignment = Alignment.CenterStart,
                contentScale = ContentScale.Fit
            )
            // weight(1f) takes the space left between the back icon and the action text, so the
            // title is centred within that span, not across the whole bar.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = colorResource(id = R.color.black),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center  // 关键参数：文本水平居中
            )

            // The label reads "拉黑" only when is_black is exactly "0"; any other value, including a
            // null clientInfo, shows "移除拉黑".
            Text(
                text = if(clientInfo?.is_black == "0")"拉黑" else "移除拉黑",
                modifier = Modifier.wrapContentSize().pointerInput(Unit) {
                    detectTapGestures(
                        onTap = {
                            LogUtil.i("devuser","txt="+txtlh)
                            if(clientInfo?.is_black=="1"){
                                showProgressDialog()
                                var s =LaheiParam()
                                s.is_black=false
                                // id!! throws if id was never set. The progress dialog is hidden
                                // whether or not the call succeeds.
                                mModel.lahei(id!!,s){ success, msg ->
                                    hideProgressDialog()
                                    AlertToast(msg)
                                    if(success){
                                        // Reloading the detail on success is what refreshes
                                        // is_black and therefore the button label.
                                        mModel.getClientDetail(id!!)
                                    }
                                }
                            }else{
                                // Unblocking runs at once; blocking first needs the user to
                                // confirm.
                                val builder = CustomDialog.Builder(mContext)
                                builder.setMessage("")
                                builder.setTitle("是否确定拉黑该访客?")
                                builder.setIndex("1")
                                builder.setPositiveButton(
                                    "确定"
                                ) { dialog, which -> //你点击确定后的操作
                                    dialog.dismiss()
                                    var s =LaheiParam()
                                    s.is_black=true
                                    mModel.lahei(id!!,s){ success, msg ->
                                        hideProgressDialog()
                                        AlertToast(msg)
                                        if(success){
                                            mModel.getClientDetail(id!!)
                                        }
                                    }
                                    dialog.dismiss()
                                }
                                builder.setNegativeButton(
                                    "取消"
                                ) { dialog, which -> //你点击取消后的操作
                                    dialog.dismiss()
                                }
                                builder.create().show()
                            }
                        }
                    )
                }.padding(end = 12.dp),
                color = colorResource(id = R.color.black),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center  // 关键参数：文本水平居中
            )

        }
    }
    /**
     * The result is truncated toward zero, e.g. 300 px at density 2.75 gives 109.09, returned as
     * 109.
     */
    fun pxToDp(px: Int, context: Context): Int {
        val metrics: DisplayMetrics = context.resources.displayMetrics
        return (px / metrics.density).toInt()
    }
}
