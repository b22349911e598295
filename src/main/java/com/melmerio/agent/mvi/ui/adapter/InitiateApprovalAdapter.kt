/*
 * Shows a list of image URLs as thumbnails, where an empty string stands for an upload slot. Each
 * bind first cancels the holder's previous Glide request. It then either shows the upload drawable
 * or starts a new load into ImageBackgroundTarget, which sets the image as the view's background.
 * The holder stores that target in imageTarget so the next bind can cancel it.
 */
package com.melmerio.agent.mvi.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter4.BaseQuickAdapter
import com.melmerio.agent.R
import com.melmerio.agent.databinding.AdapterInitiateApprovaBinding
import com.melmerio.agent.utils.PrintStackTraceUtil
import java.lang.ref.WeakReference

class InitiateApprovalAdapter : BaseQuickAdapter<String, InitiateApprovalAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: String?
    ) {
        try {
            holder.binding.apply {
                // A reused holder clears both the request tracked on the view and its own target
                // from the last bind, so a slow earlier load cannot land on this row. Clearing the
                // target also resets the background through onLoadCleared.
                Glide.with(imageView.context).clear(imageView)
                holder.imageTarget?.let { target -> Glide.with(imageView.context).clear(target) }
                holder.imageTarget = null
                item?.let{
                    // An empty string shows the upload drawable and hides the close icon. A
                    // non-empty URL loads the image and shows the close icon. A null item leaves
                    // the row in its cleared state.
                    if(TextUtils.isEmpty(it)){
                        imageView.background = ContextCompat.getDrawable(context,R.mipmap.upload3)
                        ivClose.visibility = View.GONE
                    }else{
                        imageView.tag = it
                        // The image is decoded at 160 by 160 pixels and center-cropped, and only
                        // this transformed result goes into the disk cache. into returns the
                        // target, which is kept for later cancellation.
                        holder.imageTarget = Glide.with(imageView.context)
                            .load(it)
                            .override(160,160)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(ImageBackgroundTarget(imageView))
                        ivClose.visibility = View.VISIBLE
                    }
                }
            }
        } catch (e: Exception) {
            PrintStackTraceUtil.printStackTrace(e)
        }
    }

    /**
     * Keeps the ImageView only through a WeakReference, so a pending request does not keep the
     * view alive. If the view is gone, the result is dropped.
     */
    private class ImageBackgroundTarget(imageView: ImageView) : CustomTarget<Drawable>() {
        private val imageViewRef: WeakReference<ImageView> = WeakReference(imageView)

        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            val imageView = imageViewRef.get() ?: return
            imageView.background = resource
        }

        /**
         * Runs when the request is cleared and replaces the background with the placeholder Glide
         * passes in.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            val imageView = imageViewRef.get()
            imageView?.background = placeholder
        }
    }

    class VH(
        parent: ViewGroup,
        val binding: AdapterInitiateApprovaBinding = AdapterInitiateApprovaBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the target of the latest load started for this holder. It is null after a bind
         * that starts no load.
         */
        var imageTarget: CustomTarget<Drawable>? = null
    }
}
