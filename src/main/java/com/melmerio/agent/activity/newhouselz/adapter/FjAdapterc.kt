/*
 * Shows a list of attachment links, each drawn as a type icon chosen from the file extension, or
 * as a remote thumbnail when the extension is an image. Tapping the thumbnail picks an action from
 * the extension: archives only show a toast, images open KeyImgActivty with every image link in
 * the data, and other files go to startFileBrowser. Tapping the download label passes the link to
 * the callback registered through setEventCallBack. Each getView call inflates a new row, and its
 * click listeners read mDatas by position when tapped, not when bound.
 */
package com.melmerio.agent.activity.newhouselz.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.melmerio.agent.R
import com.melmerio.agent.activity.KeyImgActivty
import com.melmerio.agent.activity.newhouselz.entity.PhotoLink
import com.melmerio.agent.adapter.BaseListAdapter
import com.melmerio.agent.utils.PictureUtils
import java.util.ArrayList

class FjAdapterc(context: Context, datas: List<PhotoLink>) :
    BaseListAdapter<PhotoLink?>(context, datas) {
    /**
     * Called with the tapped link when the download label is pressed; if it is null, the press
     * does nothing.
     */
    var eventCallBack1: EventCallBack1? = null
    private val isTp = false

    interface EventCallBack1 {
        fun callback(link: String)
    }

    fun setEventCallBack(callBack1: EventCallBack1?) {
        this.eventCallBack1 = callBack1
    }

    /**
     * The row is never taken from convertView, so every call inflates and binds a new one.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val convertView = LayoutInflater.from(mContext)
            .inflate(R.layout.item_house_img_edit_grid_fdl, null)
        val holder = ViewHolder(convertView)
        holder.deleteImg.visibility = View.GONE
        val imgPath = mDatas[position]!!.link
        // An empty link returns a bare row with no icon and no listeners attached.
        if (TextUtils.isEmpty(imgPath)) {
            return convertView
        }
        holder.xiazai.visibility = View.VISIBLE
        // The extension is the text after the last dot, so "a/b.docx" gives "docx"; with no dot,
        // lastIndexOf gives -1 and the whole link is used.
        val fix = imgPath.substring(imgPath.lastIndexOf(".") + 1, imgPath.length)
        // Checks are exact and case-sensitive. doc and docx share one icon, xls and xlsx share
        // one, and zip reuses the rar icon.
        if (fix == "doc") {
            Glide.with(mContext).load(R.mipmap.doc).into(holder.imgPhoto)
        } else if (fix == "docx") {
            Glide.with(mContext).load(R.mipmap.doc).into(holder.imgPhoto)
        } else if (fix == "pdf") {
            Glide.with(mContext).load(R.mipmap.pdf).into(holder.imgPhoto)
        } else if (fix == "ppt") {
            Glide.with(mContext).load(R.mipmap.ppt).into(holder.imgPhoto)
        } else if (fix == "rar") {
            Glide.with(mContext).load(R.mipmap.rar).into(holder.imgPhoto)
        } else if (fix == "txt") {
            Glide.with(mContext).load(R.mipmap.txt).into(holder.imgPhoto)
        } else if (fix == "xls") {
            Glide.with(mContext).load(R.mipmap.xls).into(holder.imgPhoto)
        } else if (fix == "xlsx") {
            Glide.with(mContext).load(R.mipmap.xls).into(holder.imgPhoto)
        } else if (fix == "zip") {
            Glide.with(mContext).load(R.mipmap.rar).into(holder.imgPhoto)
        } else if (PictureUtils.isPhoto(fix)) {
            Glide.with(mContext).load(PictureUtils.buildGlideUrl(mDatas[position]!!.link))
                .error(R.mipmap.icon_placeholder).into(holder.imgPhoto)
            // Images hide the download label with INVISIBLE, so the label still keeps its space in
            // the layout.
            holder.xiazai.visibility = View.INVISIBLE
        } else {
            Glide.with(mContext).load(R.mipmap.wendang).into(holder.imgPhoto)
        }

        holder.imgPhoto.setOnClickListener {
            val photoLink = mDatas[position]
            val type = photoLink!!.link

            //获取后缀名
            val fix0 = type.substring(type.lastIndexOf(".") + 1, type.length)
            if (fix0 == "zip" || fix0 == "rar") {
                AlertToast("该文件不支持在线预览")
            } else {
                if (PictureUtils.isPhoto(fix0)) {
                    //跳转到查看大图的界面，图片链接网址
                    val list_img = ArrayList<String>()
                    // Collects the image links in data order. Entries with a null link, or a link
                    // whose extension is not an image, are left out.
                    for (p1 in mDatas) {
                        var p2:String? = null
                        if (p1?.link != null){
                            p2 = p1.link
                            p2 = p2.substring(p2.lastIndexOf(".") + 1, p2.length)
                        }
                        if (PictureUtils.isPhoto(p2) && p1 != null) {
                            list_img.add(p1.link)
                        }
                    }
                    val key = mDatas[position]!!.link
                    var i = 0
                    // Finds where the tapped link sits in the image-only list; a duplicate link
                    // matches its first copy. For data [x.pdf, y.jpg, z.png], tapping z.png sends
                    // pos 1.
                    for (k1 in 0 until list_img.size) {
                        if (key == list_img[k1]) {
                            i = k1
                            break
                        }
                    }
                    val intent = Intent(mContext, KeyImgActivty::class.java)
                    intent.putStringArrayListExtra("url", list_img)
                    intent.putExtra("pos", i)
                    mContext.startActivity(intent)
                } else {
                    //用文件浏览器预览
                    startFileBrowser(mDatas[position]!!.link)
                }
            }
        }

        // Only the link is passed to the callback; the adapter does no downloading itself.
        holder.xiazai.setOnClickListener {
            if (eventCallBack1 != null) {
                eventCallBack1!!.callback(mDatas[position]!!.link)
            }
        }
        return convertView
    }

    /**
     * Intentionally empty; rows are rebuilt entirely in getView.
     */
    override fun updateUI(position: Int) {
    }

    inner class ViewHolder(convertView: View) {
        var deleteImg: ImageView
        var imgPhoto: ImageView
        var xiazai: TextView

        init {
            deleteImg = convertView.findViewById(R.id.delete)
            imgPhoto = convertView.findViewById(R.id.imgView_photo)
            xiazai = convertView.findViewById(R.id.xiazai)
        }
    }
}
