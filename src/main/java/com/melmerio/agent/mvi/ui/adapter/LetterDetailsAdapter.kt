/*
 * Shows a list of image URLs as thumbnails, reusing the same row layout as the approval adapter
 * but without the close icon. Every bind cancels the holder's earlier Glide work, then shows
 * either the upload drawable for an empty string or a remote image. ImageBackgroundTarget applies
 * the image as the view's background, and VH keeps the target so the next bind can cancel it.
 */
package com.melmerio.agent.mvi.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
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

class LetterDetailsAdapter : BaseQuickAdapter<String, LetterDetailsAdapter.VH>() {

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
                // Clearing both the view's request and the stored target stops an earlier item's
                // image from arriving after the row has been reused.
                Glide.with(imageView.context).clear(imageView)
                holder.imageTarget?.let { Glide.with(imageView.context).clear(it) }
                holder.imageTarget = null
                item?.let{
                    // An empty string marks a slot with no image, so the upload drawable is shown.
                    // A null item only gets the clearing above.
                    if(TextUtils.isEmpty(it)){
                        imageView.background = ContextCompat.getDrawable(context,R.mipmap.upload3)
                    }else{
                        imageView.tag = it
                        // The thumbnail is loaded at 160 by 160 pixels and center-cropped, with
                        // only that resized result cached on disk.
                        holder.imageTarget = Glide.with(imageView.context)
                            .load(it)
                            .override(160,160)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(ImageBackgroundTarget(imageView))
                    }
                }
            }
        } catch (e: Exception) {
            PrintStackTraceUtil.printStackTrace(e)
        }
    }

    /**
     * Holds the view weakly, so a finished load for a view that has since been collected is
     * ignored.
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
         * Clearing the request swaps the background back to the placeholder Glide supplies.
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
         * Holds the last started load, so the next bind can cancel it.
         */
        var imageTarget: CustomTarget<Drawable>? = null
    }
}
