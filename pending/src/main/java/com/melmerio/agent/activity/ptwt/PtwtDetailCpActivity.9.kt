package com.melmerio.agent.activity.ptwt

import android.content.Context
import android.content.Intent
import android.widget.PopupWindow
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.KeyImgActivty
import com.melmerio.agent.entity.TpDetailResult

class PtwtDetailCpActivity : BaseCpActivity() {

    @Composable
    fun DisplayImageGrid1(
        contentPadding: PaddingValues = PaddingValues(start = 15.dp, top = 10.dp, bottom = 10.dp, end = 0.dp),
        detail: State<TpDetailResult.DetailData?>
    ){
        // A null detail and an empty link list both show the placeholder text instead of the grid.
        if(detail.value?.links.isNullOrEmpty()){
            Text(
                text = "暂无",
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 15.dp, end = 15.dp),
                color = colorResource(id = R.color.black),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }else{
            // A full row holds four 64dp cells with 18dp end padding each: 4 × 82 = 328dp, plus
            // the 15dp start padding.
            FlowRow(modifier = Modifier.padding(contentPadding), maxItemsInEachRow = 4) {
                for(i in 0 until (detail.value?.links?.size ?: 0)){
                    Box(modifier = Modifier
                        .padding(end = 18.dp, bottom = 10.dp)
                        .height(64.dp)
                        .width(64.dp)
                    ) {
                        AsyncImage(
                            model = detail?.value?.links?.get(i)?.url,
                            contentDescription = null,
                            contentScale = ContentScale.FillBounds,
                            modifier = Modifier
                                .padding(0.dp)
                                .height(64.dp)
                                .width(64.dp)
                                .clickable(onClick = {
                                    // Opens the image viewer with all link urls, starting at the tapped one
                                    val intent = Intent(mContext, KeyImgActivty::class.java)
                                    val data = arrayListOf<String>()
                                    for(j in 0 until detail.value?.links!!.size){
                                        // Each url is added even when null, becoming the text
                                        // "null", so list indices stay aligned with i and "pos"
                                        // still points at the tapped image.
                                        data.add(detail.value?.links?.get(j)?.url.toString())
                                    }
                                    intent.putStringArrayListExtra("url", data)
                                    intent.putExtra("pos",i)
                                    startActivity(intent)
                                }),
                        )
                    }

                }
            }
        }
    }

    fun pxToDp(px: Int, context: Context): Int {
        val displayMetrics = context.resources.displayMetrics
        // Integer division truncates, e.g. 301 px at density 2.0 gives 150 dp.
        return (px / displayMetrics.density).toInt()
    }
    private var popWindowOper: PopupWindow? = null

    /**
     * The reference is cleared only after a showing window is dismissed; a window that is not
     * showing stays referenced.
     */
    private fun dissmissOperWindow(){
        if (popWindowOper != null) {
            if (popWindowOper!!.isShowing) {
                popWindowOper!!.dismiss()
                popWindowOper = null
            }
        }
    }
    class Msg {
        /**
         * One slot, initially null.
         */
        var ids = arrayOfNulls<Int>(1)
    }
}
