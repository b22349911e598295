/*
 * Binds house list items for a quick adapter that can load more. Each row shows a cover image, an
 * optional badge, the community name, a summary line, price fields chosen by the category given to
 * the constructor, a check icon and a wrapping row of tags. initDateTime is a helper that shortens
 * a date string to its first ten characters.
 */
package com.melmerio.agent.activity.hkbn.adapter

import android.text.TextUtils

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.melmerio.agent.R
import com.melmerio.agent.adapter.CommonTextRAdapter1
import com.melmerio.agent.entity.GetHkbHouseListResult
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.utils.safe
import com.melmerio.agent.widget.BaseQuickViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class HouseListAdapter(category:String?) :
    BaseQuickAdapter<GetHkbHouseListResult.DataBean?, BaseQuickViewHolder>(R.layout.item_hkbn_house1),
    LoadMoreModule {

    /**
     * Shared image options that round cover corners by 10.
     */
    private var options: RequestOptions = RequestOptions().transform(RoundedCorners(10))

    private var category: String? = null

    init {
        this.category = category;
        LogUtil.i("agentdev","category="+category)
    }

    override fun convert(holder: BaseQuickViewHolder, item: GetHkbHouseListResult.DataBean?) {

        holder.setPlaceGlideImage3(context, R.id.image, item!!.cover,options)
       // The badge is shown only for items marked is_agent_best and is hidden otherwise.
       if(item.is_agent_best){
           holder.setGone(R.id.youxuan, false)
       }else{
           holder.setGone(R.id.youxuan, true)
       }
        // A fixed community name is used when community_name is missing.
        holder.setText(R.id.title, safe(item.community_name, "金怡华秀"))
        // Joins type, square and district_name with "|" and skips empty parts: type "A", an empty
        // square and district "B" give "A|B".
        var data = ""
        if(!TextUtils.isEmpty(item.type)){
            data += item.type
        }
        if(!TextUtils.isEmpty(item.square)){
            if(!TextUtils.isEmpty(data)){
                data+="|"+item.square
            }else{
                data+=item.square
            }
        }
        if(!TextUtils.isEmpty(item.district_name)){
            if(!TextUtils.isEmpty(data)){
                data+="|"+item.district_name
            }else{
                data+=item.district_name
            }
        }
        holder.setText(R.id.data,data)
        // For this category literal, the row shows current_price and a prefixed area; any other
        // category, including null, shows total and price.
        if("新房" == category){
            holder.setText(R.id.price, safe(item.current_price,""))

            holder.setText(R.id.danjia, "建面" + safe(item.area,""))
        }else{
            holder.setText(R.id.price, safe(item.total,""))
            holder.setText(R.id.danjia,safe(item.price,""))
        }
        // The check icon is always visible, and isSelected picks between the checked and normal
        // images.
        holder.setGone(R.id.imgcheck, false)
        if(item.isSelected ){
            holder.setImageResource(R.id.imgcheck,R.mipmap.check_ok)
        }else{
            holder.setImageResource(R.id.imgcheck,R.mipmap.check_normal)
        }
        // A new tag adapter and flexbox manager are made on every bind, so tags flow left to right
        // and wrap onto new lines.
        val tagAdapter = CommonTextRAdapter1(context, item.tags)
        //列表item的标签采用流式布局
        val manager = FlexboxLayoutManager(context)
        manager.flexWrap = FlexWrap.WRAP
        manager.justifyContent = JustifyContent.FLEX_START
        manager.flexDirection = FlexDirection.ROW
        holder.setLayoutManager(R.id.gvtype, manager)

        holder.setRAdapter1(R.id.gvtype,tagAdapter )


    }

    fun initDateTime(date: String): String {
        var date = date
        // A string longer than 10 characters keeps only its first 10; a 19-character timestamp
        // becomes its date part. Shorter or empty strings come back unchanged.
        if (!TextUtils.isEmpty(date) && date.length > 10) {
            date = date.substring(0, 10)
        }
        return date
    }
}
