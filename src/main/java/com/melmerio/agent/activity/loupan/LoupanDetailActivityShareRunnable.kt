/*
 * Shares building details to the WeChat timeline from a Runnable. It loads the cover image
 * synchronously with Glide, scales it into a 160x80 thumbnail on the prepared message, and sends
 * the request through the given API. The progress dialog is hidden on both the success and the
 * failure path.
 */
package com.melmerio.agent.activity.loupan

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.melmerio.agent.utils.ImageUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlin.jvm.internal.Ref

class LoupanDetailActivityShareRunnable(
  private val activity: LoupanDetailActivity,
  private val msg: Ref.ObjectRef<WXMediaMessage>,
  private val api: Ref.ObjectRef<IWXAPI>
) : Runnable {
  override fun run() {
    var future: FutureTarget<Bitmap>? = null
    try {
      future = Glide.with(activity.mContext)
        .asBitmap()
        .load(activity.communityDetail!!.cover_url)
        .submit()
      // future.get blocks until the image loads, so run must execute off the main thread. Glide
      // rejects a get on the main thread, and the catch then only hides the dialog.
      val bitmap = future.get()
      val bmp = Bitmap.createScaledBitmap(bitmap, 160, 80, true)
      msg.element!!.thumbData = ImageUtils.bmpToByteArray(bmp)
      // The scaled copy is recycled only after its bytes have been stored in thumbData.
      bmp.recycle()
      val req = SendMessageToWX.Req()
      req.message = msg.element
      req.scene = SendMessageToWX.Req.WXSceneTimeline
      api.element!!.sendReq(req)
      activity.hideProgressDialog()
    } catch (e: Exception) {
      activity.hideProgressDialog()
      e.printStackTrace()
    } finally {
      // Clearing the target on every path releases the resources Glide holds for the loaded
      // bitmap.
      future?.let { Glide.with(activity.mContext).clear(it) }
    }
  }
}
