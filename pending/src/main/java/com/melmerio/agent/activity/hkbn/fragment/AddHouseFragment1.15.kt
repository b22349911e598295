package com.melmerio.agent.activity.hkbn.fragment

import android.content.Intent
import android.text.TextUtils
import android.widget.TextView

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.melmerio.agent.R
import com.melmerio.agent.activity.house.HouseDetailActivity2
import com.melmerio.agent.activity.newhouse.NewHouseDetailActivity
import com.melmerio.agent.adapter.CommonTextRAdapter1
import com.melmerio.agent.entity.GetHkbHouseListResult
import com.melmerio.agent.fragment.BaseFragment
import com.melmerio.agent.utils.safe
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.widget.BaseQuickViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import java.util.ArrayList

// HouseListAdapter binds each house item and handles its selection and click events.
class AddHouseFragment1 : BaseFragment() {

    /**
     * Picks the detail screen opened from a row. Only the value 2 is tested.
     */
    private var select = 0

    private var mScene = ""

    private var num1: TextView?=null


    inner class HouseListAdapter(category: String) : BaseQuickAdapter<GetHkbHouseListResult.DataBean, BaseQuickViewHolder>(R.layout.item_hkbn_house1), LoadMoreModule {

        private var options= RequestOptions().transform(RoundedCorners(10))

        private var category =  category

        init {
            LogUtil.i("devtag", "category=${category}")
        }

        override fun convert(holder: BaseQuickViewHolder, item: GetHkbHouseListResult.DataBean) {
            holder.setPlaceGlideImage3(context, R.id.image,item.cover,  options)
            if(item.is_agent_best){
                holder.setGone(R.id.youxuan, false)
            }else{
                holder.setGone(R.id.youxuan, true)
            }
            holder.setText(R.id.title, safe(item.community_name,"金怡华秀"))
            // Joins type, square and district_name with "|" and skips empty parts, so no separator
            // is doubled or left at an edge: type "A", square "", district "C" gives "A|C".
            var data = ""
            if(!TextUtils.isEmpty((item.type))){
                data+=item.type
            }
            if(!TextUtils.isEmpty(item.square)){
                data = if(TextUtils.isEmpty(data)){
                    data+item.square
                }else{
                    data+"|"+item.square
                }
            }
            if(!TextUtils.isEmpty(item.district_name)){
                data = if(TextUtils.isEmpty(data)){
                    data+item.district_name
                }else{
                    data+"|"+item.district_name
                }
            }
            holder.setText(R.id.data, data)
            // Only the "新房" category shows a unit price with a suffix and the area. Other
            // categories show total and price as given.
            if ("新房" == category) {
                if (!TextUtils.isEmpty(item.current_price)) holder.setText(R.id.price, "${item.current_price}元/平") else holder.setText(R.id.price, "")
                holder.setText(R.id.danjia, "建面" + safe(item.area, "暂无"))
            } else {
                holder.setText(R.id.price, safe(item.total, ""))
                holder.setText(R.id.danjia, safe(item.price, ""))
            }

            // The check icon is always shown. Only its image follows isSelected.
            holder.setGone(R.id.imgcheck, false)
            if(item.isSelected){
                holder.setImageResource(R.id.imgcheck, R.mipmap.check_ok)
            }else{
                holder.setImageResource(R.id.imgcheck, R.mipmap.check_normal)
            }

            // item.tags must be an ArrayList at runtime, or this cast throws.
            val adapter = CommonTextRAdapter1(context, item.tags as ArrayList<Any>)
            val layoutManager =
                FlexboxLayoutManager(
                    context
                )
            adapter.setEventCallBack {
                val id = item.id
                LogUtil.i("devtag", "id22=$id")
                // A select of 2 opens NewHouseDetailActivity with the id passed as a String. Any
                // other value opens HouseDetailActivity2 with the raw id.
                if (select == 2) {
                    startActivityForResult(
                        Intent(this.context, NewHouseDetailActivity::class.java).putExtra(
                            "id",
                            item.id.toString()
                        ), 1
                    )
                }else {
                    val intent = Intent(this.context, HouseDetailActivity2::class.java)
                    intent.putExtra("id", id)
                    // mScene "sale" and "rent" map to their labels. Any other scene puts a null
                    // category extra.
                    intent.putExtra("category",
                        if (mScene== "sale"){
                            "出售"
                        }else  if (mScene == "rent"){
                            "出租"
                        }else {
                            null
                        })
                    startActivityForResult(intent, 1)
                }
            }
            layoutManager.setFlexWrap(FlexWrap.WRAP)
            layoutManager.setJustifyContent(JustifyContent.FLEX_START) //设置主轴排列方式
            layoutManager.setFlexDirection(FlexDirection.ROW) //设置主轴方向
            holder.setLayoutManager2(R.id.gvtype, layoutManager, adapter)
            holder.setRAdapter1(R.id.gvtype, adapter)
            // Toggles this row's selection, then recounts selected items across the whole list
            // held in houseListAdapter and shows the count in num1. Both must be assigned before
            // the first tap, or the !! throws.
            holder.setOnItemClickListener1(R.id.line1) {
                if(item.isSelected){
                    item.isSelected = false
                }else{
                    item.isSelected = true
                }
                // Redraws every row, not only the tapped one, so each check icon matches its
                // isSelected.
                this.notifyDataSetChanged()
                var selectCount = 0
                for (i in houseListAdapter!!.data){
                    if(i.isSelected){
                        selectCount++
                    }
                }
                num1!!.text = selectCount.toString()
            }
            holder.setOnItemClickListener1(R.id.line2) {
                // Same routing as the tag click above, using request code 1 for both screens.
                if (select == 2) {
                    startActivityForResult(
                        Intent(this.context, NewHouseDetailActivity::class.java).putExtra(
                            "id",
                            item.id.toString()
                        ), 1
                    )
                }else {
                    val category = if (mScene== "sale"){
                        "出售"
                    }else  if (mScene == "rent"){
                        "出租"
                    }else {
                        null
                    }
                    startActivityForResult(
                        Intent(
                            this.context,
                            HouseDetailActivity2::class.java
                        ).putExtra("id", item.id).putExtra(
                            "category",
                            category
                        ), 1
                    )

                }
            }
        }

        override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
            return super.addLoadMoreModule(baseQuickAdapter)
        }

        /**
         * Keeps at most the first 10 characters: a 19-character value returns its first 10, and
         * shorter or empty values return unchanged.
         */
        fun initDateTime(dateTime: String): String {
            var date: String? = dateTime
            if (!TextUtils.isEmpty(dateTime)) {
                if (dateTime.length > 10) {
                    date = dateTime.substring(0, 10)
                }
            }
            return date!!
        }

    }

    /**
     * Read by every row's selection handler, so it must reference the adapter on screen.
     */
    private var houseListAdapter: HouseListAdapter? = null

}
