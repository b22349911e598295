/*
 * Shows image URLs in a grid, loading each through Glide with a placeholder on failure. Tapping an
 * image opens KeyImgActivty with the whole URL list and the tapped index. The item layout's delete
 * icon is always hidden, and updateUI does nothing.
 */
package com.melmerio.agent.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.melmerio.agent.R
import com.melmerio.agent.activity.KeyImgActivty
import com.melmerio.agent.utils.PictureUtils

class ImagAdapter(context: Context, datas: List<String>) :
    BaseListAdapter<String>(context, datas) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_house_img_edit_grid, null)
        val holder = ViewHolder(view)

        // Hidden so these cells offer no delete action.
        holder.deleteImg.visibility = View.GONE

        Glide.with(mContext)
            .load(PictureUtils.buildGlideUrl(mDatas[position]))
            .error(R.mipmap.icon_placeholder)
            .into(holder.imgPhoto)
        holder.imgPhoto.setOnClickListener { v: View? ->
            val intent = Intent(mContext, KeyImgActivty::class.java)
            // The cast succeeds only when the list given to the constructor is an ArrayList at
            // runtime.
            intent.putStringArrayListExtra("url",mDatas as ArrayList<String>)
            intent.putExtra("pos", position)
            mContext.startActivity(intent)
        }
        return view
    }

    override fun updateUI(position: Int) {
    }


    inner class ViewHolder(convertView: View) {
        var imgPhoto: ImageView
        var deleteImg: ImageView

        init {
            imgPhoto = convertView.findViewById(R.id.imgView_photo)
            deleteImg = convertView.findViewById(R.id.delete)
        }
    }
}
