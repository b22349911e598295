/*
 * Binds BaseObject items to RecyclerView rows that each show a label and a value: the item's name,
 * then its alias or a fixed fallback text when the alias is empty. Rows are inflated once per
 * holder in onCreateViewHolder and refilled by position in onBindViewHolder. The item count
 * follows the size of the list passed in.
 */
package com.melmerio.agent.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melmerio.agent.R
import com.melmerio.agent.entity.BaseObject

/**
 * RecyclerView的适配器
 */
class LpInfoAdapter(private val lists: ArrayList<BaseObject>) :
    RecyclerView.Adapter<LpInfoAdapter.MyViewHolder>() {


    //视图创建
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val item = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_house_info, parent, false)
        return MyViewHolder(item)
    }

    //视图绑定
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        //使用holder 可以进行视图相关操作
        holder.type.text = lists[position].name
        // TextUtils.isEmpty treats both null and an empty string as missing, so either one gets
        // the fallback text.
        if (!TextUtils.isEmpty(lists[position].alias)) {
            holder.data.text = lists[position].alias
        } else {
            holder.data.text="暂无"
        }

    }

    override fun getItemCount(): Int {
        return lists.size
    }


    //创建ViewHolder： RecyclerView都是通过 ViewHolder 进行滚动复用的
    inner class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var type: TextView
        var data: TextView

        init {
            type = itemView.findViewById(R.id.type)
            data = itemView.findViewById(R.id.data)
        }
    }
}
