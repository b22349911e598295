/*
 * Renders action entries, each with a label and an icon chosen from its name, and reports taps
 * through an optional callback with the tapped position. updateUI stores a selected position and
 * redraws the list. getSelect returns the matching item, or null while nothing is selected. Row
 * views are reused through their tag, which holds a holder whose fields xUtils injects from the
 * annotated view ids.
 */
package com.melmerio.agent.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.melmerio.agent.R
import com.melmerio.agent.entity.BaseObject
import org.xutils.view.annotation.ViewInject
import org.xutils.x

class MoreTypeAdapter(context: Context, data: List<BaseObject>) :
    BaseListAdapter<BaseObject>(context, data) {

   /**
    * -1 means no selection. Any other value is used directly as an index into mDatas, so it must
    * stay within the list's size.
    */
   private var mUpdatePos = -1//选中点
    /**
     * Refers to the holder of the most recently bound row, because getView overwrites it on every
     * call.
     */
    var viewHolder: ViewHolder? = null
    var eventCallBack1: EventCallBack1? = null

    override fun updateUI(position: Int) {
        // getView never reads mUpdatePos, so this records the selection for getSelect but does not
        // change how any row looks.
        mUpdatePos = position
        notifyDataSetChanged()
    }
    fun setEventCallBack(callBack: EventCallBack1) {
        eventCallBack1 = callBack
    }
    fun getSelect(): BaseObject? {

        if (mUpdatePos == -1) {
            return null
        }
        return mDatas[mUpdatePos]
    }

    override
    fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        // A row is inflated and injected only when no recycled view is supplied. The holder is
        // stored as the tag so that later reuse skips both inflation and view lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_type, null)
            viewHolder = ViewHolder()
            x.view().inject(viewHolder, convertView)
            convertView.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
        }

        val item = mDatas[position]
        viewHolder!!.type.text = item.name
        // The icon is chosen by exact match on the label text. Labels not listed here show no
        // image.
        if("编辑"==item.name){
            viewHolder!!.img.setImageResource(R.mipmap.bianji)
        }else if("审核"==item.name){
            viewHolder!!.img.setImageResource(R.mipmap.shenhe)
        }else if("无效"==item.name){
            viewHolder!!.img.setImageResource(R.mipmap.bohui)
        }else if("删除"==item.name){
            viewHolder!!.img.setImageResource(R.mipmap.shanchu2)
        }else if ("归还"==item.name){
            viewHolder!!.img.setImageResource(R.mipmap.queren)
        }else if ("借出"==item.name){
            viewHolder!!.img.setImageResource(R.mipmap.queren)
        }else if ("退回业主"==item.name){
            viewHolder!!.img.setImageResource(R.mipmap.tuihuan)
        }else if ("反审"==item.name){
            viewHolder!!.img.setImageResource(R.mipmap.tibao)
        }else if ("签署钥匙协议"==item.name){
            viewHolder!!.img.setImageResource(R.mipmap.opscdzpj)
        }else if ("编辑钥匙协议"==item.name){
            viewHolder!!.img.setImageResource(R.mipmap.opbianji)
        }else if ("预览电子钥匙"==item.name){
            viewHolder!!.img.setImageResource(R.mipmap.opckqs)
        }else if ("下载钥匙协议"==item.name){
            viewHolder!!.img.setImageResource(R.mipmap.opxiazai)
        }else if ("查看电子钥匙"==item.name){
            viewHolder!!.img.setImageResource(R.mipmap.opckqs)
        }else if ("签署记录"==item.name){
            viewHolder!!.img.setImageResource(R.mipmap.opckqs)
        }else if ("查看签署"==item.name){
            viewHolder!!.img.setImageResource(R.mipmap.opckqs)
        }else if ("取消钥匙"==item.name){
            viewHolder!!.img.setImageResource(R.mipmap.qxkey)
        }else{
            // Rows are reused, so clearing the image keeps a recycled row from showing the
            // previous item's icon.
            viewHolder!!.img.setImageDrawable(null)
        }
        // The listener is set on every bind so that the captured position matches the item now
        // shown in the reused row. Taps are ignored while no callback is set.
        viewHolder!!.ll_content.setOnClickListener {
            if (eventCallBack1 != null) {
                eventCallBack1!!.callback(position)
            }
        }
        return convertView

    }

    interface EventCallBack1 {
        fun callback(position: Int)
    }

    inner class ViewHolder {
        @ViewInject(R.id.scheduleBadge)
        lateinit var scheduleBadge: TextView

        @ViewInject(R.id.type)
        lateinit var type: TextView

        @ViewInject(R.id.img)
        lateinit var img: ImageView

        @ViewInject(R.id.ll_content)
        lateinit var ll_content: LinearLayout

    }

}
