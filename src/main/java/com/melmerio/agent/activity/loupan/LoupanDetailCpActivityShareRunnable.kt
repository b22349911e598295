/*
 * Downloads the community's cover image through Glide on the calling thread, scales it to a
 * thumbnail and sends it to WeChat Timeline as the thumbnail of the shared media message. The
 * message and API come in Ref.ObjectRef holders, so their elements must be set before run is
 * called. The progress dialog is hidden on both success and failure, and the Glide target is
 * cleared in finally.
 */
package com.melmerio.agent.activity.loupan

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.FutureTarget
import com.melmerio.agent.entity.CommunityDetail
import com.melmerio.agent.utils.ImageUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlin.jvm.internal.Ref

internal class LoupanDetailCpActivityShareRunnable(
    private val activity: LoupanDetailCpActivity,
    private val communityDetail: CommunityDetail?,
    private val msg: Ref.ObjectRef<WXMediaMessage>,
    private val api: Ref.ObjectRef<IWXAPI>
) : Runnable {
    override fun run() {
        var requestManager: RequestManager? = null
        var target: FutureTarget<Bitmap>? = null
        try {
            val context = activity.mContext!!
            val manager = Glide.with(context)
            requestManager = manager
            val futureTarget = manager
                .asBitmap()
                .load(communityDetail!!.cover_url)
                .submit()
            target = futureTarget
            // get blocks until the bitmap loads; a failed load throws and lands in the catch
            // block.
            val bitmap = futureTarget.get()
            // The fixed 160x80 size ignores the aspect ratio, so an 800x600 cover is stretched to
            // 2:1.
            val resizedBitmap = Bitmap.createScaledBitmap(
                bitmap,
                160,
                80,
                true
            )
            msg.element.thumbData = ImageUtils.bmpToByteArray(resizedBitmap)
            // The scaled copy is no longer needed once its bytes are in thumbData.
            resizedBitmap.recycle()
            val req = SendMessageToWX.Req()
            req.message = msg.element
            req.scene = SendMessageToWX.Req.WXSceneTimeline
            api.element.sendReq(req)
            activity.hideProgressDialog()
        } catch (e: Exception) {
            activity.hideProgressDialog()
            e.printStackTrace()
        } finally {
            // target stays null when the failure comes before submit, for example a null mContext
            // or communityDetail at the !! checks.
            if (target != null) {
                requestManager?.clear(target)
            }
        }
    }
}
