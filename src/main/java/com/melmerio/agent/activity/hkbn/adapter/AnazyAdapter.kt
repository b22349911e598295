/*
 * Adapter that lists house-history entries for a ListView, showing each entry's title, its count
 * and a progress bar. The bar is scaled against the first entry's count. updateUI records a chosen
 * position and redraws the list, and getSelect returns the entry at that position.
 */
package com.melmerio.agent.activity.hkbn.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import com.melmerio.agent.R
import com.melmerio.agent.adapter.BaseListAdapter
import com.melmerio.agent.entity.HkbClientAnalyze

import org.xutils.view.annotation.ViewInject
import org.xutils.x

class AnazyAdapter(context: Context, data: List<HkbClientAnalyze.HouseHistory>) :
    BaseListAdapter<HkbClientAnalyze.HouseHistory>(context, data) {

    /**
     * Position stored by updateUI; -1 means nothing is selected yet.
     */
    private var mUpdatePos = -1
    /**
     * Holder of the row bound most recently; getView replaces it on every call.
     */
    var viewHolder: ViewHolder? = null

    /**
     * 这个方法用来更新listview中的item
     *
     * @param position 更新指定位置的item
     */
    override fun updateUI(position: Int) {
        mUpdatePos = position
        notifyDataSetChanged()
    }

    fun getSelect(): HkbClientAnalyze.HouseHistory? {
        // Until updateUI has run, nothing is selected and this returns null.
        return if (mUpdatePos == -1) {
            null
        } else mDatas.get(mUpdatePos)
    }

    override fun getCount(): Int {
        return mDatas.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        // New rows are inflated and injected once, and the holder is stored in the tag; recycled
        // rows get their holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hkb_anazyle, null)
            viewHolder = ViewHolder()
            x.view().inject(viewHolder, convertView)
            convertView.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
        }
        val data = mDatas[position]
        viewHolder!!.data!!.text = data.title
        // The first row always gets a full bar, and later rows are measured against it.
        if (position == 0) {
            viewHolder!!.progress!!.progress = 100
        } else {
            val times = mDatas[0].times
            var ji = 0
            try {
                // Integer percentage of the first entry's count: 10 against 40 gives 25. If the
                // first count is 0, the division throws, the exception is caught, and the bar
                // stays at 0.
                ji = data.times * 100 / times
            } catch (e: Exception) {
            }

            viewHolder!!.progress!!.progress = ji
        }
        // Shows the count followed by a fixed suffix.
        viewHolder!!.num!!.text = "" + data.times + "次"
        return convertView!!
    }

    inner class ViewHolder {

        @ViewInject(R.id.data)
        var data: TextView? = null

        @ViewInject(R.id.num)
        var num: TextView? = null

        @ViewInject(R.id.progress)
        var progress: ProgressBar? = null

    }
}
