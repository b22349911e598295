/*
 * Shows image slots for editing. A slot with no url shows an upload placeholder and hides its
 * close button. A slot with a url loads the image with Glide and sets it as the view's background.
 * Each bind first cancels the Glide work left from the holder's previous item, then starts a new
 * load into a custom target. That target is stored on the holder so the next bind can clear it,
 * and it reaches the ImageView only through a weak reference.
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
import com.melmerio.agent.mvi.model.EditImageModel
import com.melmerio.agent.utils.PrintStackTraceUtil
import java.lang.ref.WeakReference

class EditImageAdapter: BaseQuickAdapter<EditImageModel, EditImageAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: EditImageModel?) {
        try {
            val binding = holder.binding

            // Glide.with on the view's context ties these requests to the lifecycle of that
            // context.
            val requestManager = Glide.with(binding.imageView.context)
            // Clears Glide's requests for this view and for the holder's background target before
            // rebinding, so a load for the holder's previous item does not land on this row.
            requestManager.clear(binding.imageView)
            // Clearing the target makes Glide call onLoadCleared with no placeholder, which
            // removes the old background before the new one is set.
            holder.backgroundTarget?.let { requestManager.clear(it) }

            item?.let { model ->
                if (TextUtils.isEmpty(model.url)) {
                    // TextUtils.isEmpty is true for both null and "", so either case shows the
                    // upload drawable.
                    binding.imageView.background = ContextCompat
                        .getDrawable(context, R.mipmap.upload3)
                    binding.ivClose.visibility = View.GONE
                } else {
                    binding.imageView.tag = model.url

                    // The image is decoded at 160 by 160 pixels and center-cropped. RESOURCE
                    // caches that transformed result on disk. into returns the same target, which
                    // is kept so the next bind can clear it.
                    holder.backgroundTarget = requestManager
                        .load(model.url)
                        .override(160, 160)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(ImageBackgroundTarget(binding.imageView))

                    // The close button shows only on slots that hold an image.
                    binding.ivClose.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            PrintStackTraceUtil.printStackTrace(e)
        }
    }

    class VH(
        parent: ViewGroup,
        val binding: AdapterInitiateApprovaBinding =
            AdapterInitiateApprovaBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Stays null until the first url load. It is not reset when the row later shows the
         * placeholder, so later binds clear the old target again.
         */
        var backgroundTarget: CustomTarget<Drawable>? = null
    }

    // 自定义Target实现，将图片设为背景
    private class ImageBackgroundTarget(imageView: ImageView) : CustomTarget<Drawable>() {
        /**
         * Held weakly so that a pending load does not keep the view alive; if the view has been
         * collected, both callbacks do nothing.
         */
        private val imageViewRef: WeakReference<ImageView> = WeakReference(imageView)

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            // Sets the image as the background instead of the image content, so it fills the view
            // behind anything drawn as src.
            imageViewRef.get()?.background = resource
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            // Glide passes null here, because no placeholder is set on the request.
            imageViewRef.get()?.background = placeholder
        }
    }
}
