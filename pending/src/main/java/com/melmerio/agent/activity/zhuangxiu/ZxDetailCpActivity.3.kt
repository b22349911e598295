/*
 * Shows a detail screen's contact number in a full-screen popup and lays out pictures as a
 * tappable grid. showMobilePop1 builds the popup and keeps its phone TextView in a field. Tapping
 * view or call runs getMobile, which asks zxRequest for the number under mId and either writes it
 * into that TextView or opens the dialer. hideMobilePop1 closes the popup from its cancel icon or
 * blank area. DisplayImageGrid1 draws thumbnails in rows of four and opens KeyImgActivty at the
 * tapped index.
 */
package com.melmerio.agent.activity.zhuangxiu

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import com.melmerio.agent.entity.ZxDetailEntity
import com.melmerio.agent.entity.ZxOptionEntity
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.http.ZxRequest

import java.io.IOException
import java.util.ArrayList

import okhttp3.Call

class ZxDetailCpActivity : BaseCpActivity() {

    /**
     * getMobile dereferences this with !!, so it must be non-null before a popup button is tapped.
     */
    private var zxRequest: ZxRequest? = null

    /**
     * Each showMobilePop1 call replaces this with a new popup, and hideMobilePop1 dismisses only
     * the one held here.
     */
    private var mobilePopupWindow1: PopupWindow? = null

    /**
     * Holds the TextView of the popup shown last, and the network callback writes the fetched
     * number into it.
     */
    private var phone: TextView? = null

    /**
     * Sent unchanged as the id of the phone request, even when null.
     */
    var mId: String? = null

    fun showMobilePop1(mobile: String?) {
        val view = layoutInflater.inflate(R.layout.popwindow_zx_mobile, null, false)
        val popCancell = view.findViewById<ImageView>(R.id.cancle)
        val popBlank = view.findViewById<View>(R.id.blank)
        phone = view.findViewById<TextView>(R.id.phone)
        val see: ImageView = view.findViewById<ImageView>(R.id.see)
        val call: ImageView = view.findViewById<ImageView>(R.id.call)
        // Shows the number passed in until a view request replaces it.
        phone!!.setText(mobile)
        see.setOnClickListener(View.OnClickListener { getMobile("view") })
        call.setOnClickListener(View.OnClickListener { getMobile("call") })
        val clickListener: View.OnClickListener = View.OnClickListener { hideMobilePop1() }
        popCancell.setOnClickListener(clickListener)
        popBlank.setOnClickListener(clickListener)
        // Full-screen and focusable, so the blank view covers the screen and tapping it closes the
        // popup.
        mobilePopupWindow1 = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        mobilePopupWindow1!!.setAnimationStyle(R.style.AnimationPop)
        mobilePopupWindow1!!.setBackgroundDrawable(BitmapDrawable())
        mobilePopupWindow1!!.setFocusable(true)
        mobilePopupWindow1!!.setClippingEnabled(false)
        // Anchored to the decor view at bottom center with no offset.
        mobilePopupWindow1!!.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    /**
     * @param type 显示/拨打
     */
    private fun getMobile(type: String) {
        // The callback hides the progress dialog on success and failure alike, and a failed call
        // does nothing else.
        zxRequest!!.getPhone(mId, type, ZxOptionEntity::class.java, object : OkHttpCallback<ZxOptionEntity>() {
            override fun onResponse(httpResponse: HttpResponse<ZxOptionEntity>?) {
                hideProgressDialog()
                // Only HTTP 200 acts. A type of "view" updates the text, and any other value, such
                // as "call", opens the dialer.
                if (httpResponse!!.response.code() == 200) {
                    if (type.equals("view")) {
                        phone!!.setText(httpResponse.result!!.mobile)
                    } else {
                        var intent: Intent = Intent(Intent.ACTION_DIAL)
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call.
                        intent.setData(Uri.parse("tel:" + httpResponse.result!!.mobile))
                        startActivity(intent)
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                hideProgressDialog()
            }
        })
    }

    private fun hideMobilePop1() {
        // Returns quietly when no popup has been shown yet, and skips dismiss when the popup is
        // already closed.
        if (mobilePopupWindow1 == null) {
            return
        }
        if (mobilePopupWindow1!!.isShowing()) {
            mobilePopupWindow1!!.dismiss()
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun DisplayImageGrid1(lists: List<ZxDetailEntity.Pics>) {
        // An empty list shows centered bold placeholder text instead of the grid.
        if (lists.isEmpty()) {
            Text(
                "暂无",
                modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(bottom = 0.dp, top = 15.dp, end = 15.dp, start = 0.dp), color = colorResource(
                    R.color.black
                ), fontSize = 16.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center
            )
        } else {
            // At most four thumbnails fit in a row, indented 46dp. With six pictures, the rows
            // hold 4 and 2.
            FlowRow(
                modifier = Modifier.padding(top = 0.dp, bottom = 0.dp, start = 46.dp),
                maxItemsInEachRow = 4
            ) {
                for (j in lists.indices) {
                    Box(modifier = Modifier.padding(bottom = 10.dp, top = 0.dp, end = 18.dp, start = 0.dp)
                        .height(height = 55.dp)
                        .width(width = 55.dp)) {
                        AsyncImage(model = lists[j]?.url, contentDescription = null, modifier = Modifier.padding(bottom = 0.dp, start = 0.dp, top = 0.dp, end = 0.dp)
                            .height(height = 55.dp)
                            .width(width = 55.dp)
                            .clickable {
                                // Every click rebuilds the full URL list so the viewer gets all
                                // pictures. A null URL becomes the text "null" through toString.
                                val intent = Intent(mContext, KeyImgActivty::class.java)
                                val list = ArrayList<String>()
                                val num = lists.size
                                for (i in 0..num - 1) {
                                    list.add(lists[i]?.url.toString())
                                }
                                intent.putStringArrayListExtra("url", list)
                                // j is the tapped index, so tapping the third thumbnail sends pos
                                // 2.
                                intent.putExtra("pos", j)
                                startActivity(intent)
                            },
                            contentScale = ContentScale.FillBounds)
                    }
                }
            }
        }
    }

    /**
     * Converts dp to pixels with the device density, then adds 0.5 before truncating to round to
     * the nearest pixel. For example, 10dp at density 2.75 gives 27.5, plus 0.5 is 28.0, so the
     * result is 28.
     */
    fun dpTpPxc(value: Float): Int {
        val v: Float
        v = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()
        )
        return (v + 0.5).toInt()
    }

}
