package com.melmerio.agent.activity.hkbn.fragment

import android.content.Intent
import android.text.TextUtils
import android.widget.TextView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.melmerio.agent.R
import com.melmerio.agent.activity.house.HouseDetailActivity2
import com.melmerio.agent.activity.newhouse.NewHouseDetailActivity
import com.melmerio.agent.adapter.CommonTextRAdapter1
import com.melmerio.agent.entity.GetHkbHouseListResult
import com.melmerio.agent.fragment.BaseFragment
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.utils.safe
import com.melmerio.agent.widget.BaseQuickViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import java.util.ArrayList

class MyHouseFragment : BaseFragment() {

    private var num2: TextView? = null

    private var select = 0
    private var mScene: String = ""
    private var houseListAdapter: HouseListAdapter? = null

    // Nested house list adapter: binds each house row and wires its click handlers.
    inner class HouseListAdapter(private var category: String?) : BaseQuickAdapter<GetHkbHouseListResult.DataBean?, BaseQuickViewHolder>(R.layout.item_hkbn_house1, null),LoadMoreModule {
        /**
         * Cover images get corners rounded by 10 pixels.
         */
        private var options = RequestOptions().transform(RoundedCorners(10))

        init {
            LogUtil.i("devtag","category="+category)
        }

        override fun convert(holder: BaseQuickViewHolder, item: GetHkbHouseListResult.DataBean?) {
            holder?.setPlaceGlideImage3(
                context, R.id.image,
                item!!.cover, options
            )
            if(item.is_agent_best) {
                holder?.setGone(R.id.youxuan,false)
            }else{
                holder?.setGone(R.id.youxuan,true)
            }

            holder?.setText(
                R.id.title,
                item.community_name.safe("金怡华秀")
            )

            // Joins the non-empty parts with "|" and skips empty ones; type "A", empty square and
            // district "B" give "A|B".
            val text1 = StringBuilder()
            if (!TextUtils.isEmpty(item.type)) {
                text1.append(item.type)
            }
            if (!TextUtils.isEmpty(item.square)) {
                if (text1.isNotEmpty()) {
                    text1.append("|").append(item.square)
                } else {
                    text1.append(item.square)
                }
            }
            if (!TextUtils.isEmpty(item.district_name)) {
                if (text1.isNotEmpty()) {
                    text1.append("|").append(item.district_name)
                } else {
                    text1.append(item.district_name)
                }
            }
            holder.setText(R.id.data, text1.toString())
            // New houses show current price and built area; others show the total and a unit price
            // with "元/m²".
            if ("新房" == category) {
                holder.setText(R.id.price, item.current_price.safe(""))
                holder.setText(R.id.danjia, "建面" + item.area.safe(""))
            }else{
                holder.setText(R.id.price, item.total.safe(""))
                if (!TextUtils.isEmpty(item.price)) {
                    holder.setText(R.id.danjia, item.price + "元/m²")
                }else{
                    // Clears the unit price so a recycled row doesn't keep the previous item's
                    // text.
                    holder.setText(R.id.danjia,"")
                }
            }

            // The check icon is always visible; only its image follows isSelected.
            holder.setGone(R.id.imgcheck,false)
            if(item.isSelected){
                holder.setImageResource(R.id.imgcheck,R.mipmap.check_ok)
            }else{
                holder.setImageResource(R.id.imgcheck,R.mipmap.check_normal)
            }
            // The lineqx strip is hidden unless the row is agent-best or top; each label inside it
            // follows its own flag.
            if(!item.is_agent_best&&!item.is_top){
                holder.setGone(R.id.lineqx,true)
            }else{
                holder.setGone(R.id.lineqx,false)
                if(item.is_agent_best){
                    holder.setGone(R.id.qxyx,false)
                }else{
                    holder.setGone(R.id.qxyx,true)
                }
                if(item.is_top){
                    holder.setGone(R.id.qxtjsy,false)
                }else{
                    holder.setGone(R.id.qxtjsy,true)
                }
            }

            // Each bind builds a fresh tag adapter and Flexbox manager; tags run in rows from the
            // start edge and wrap.
            var commonTextRAdapter =
                CommonTextRAdapter1(context, item.tags as ArrayList<Any>?)
            //设置布局管理器为FlexboxLayoutManager
            val layoutManager = FlexboxLayoutManager(context)
            //设置为横向布局
            layoutManager.flexWrap = FlexWrap.WRAP //按正常方向换行
            layoutManager.justifyContent = JustifyContent.FLEX_START

            layoutManager.flexDirection = FlexDirection.ROW
            //给RecyclerView设置布局管理器
            holder?.setLayoutManager2(
                R.id.gvtype, layoutManager,
                commonTextRAdapter
            );
            holder?.setRAdapter1(R.id.gvtype, commonTextRAdapter)
            // Tapping a tag opens the same detail screen as tapping line2.
            commonTextRAdapter?.setEventCallBack {
                val erp_id = item!!.erp_id
                LogUtil.i("devtag", "id22=" + erp_id);
                // When select is 2, the new-house detail gets the id as a string; otherwise
                // HouseDetailActivity2 gets erp_id as is. Both use request code 1.
                if (select == 2) {

                    startActivityForResult(
                        Intent(context, NewHouseDetailActivity::class.java)
                            .putExtra("id", erp_id.toString()),
                        1
                    )
                } else {
                    val intent = Intent(context, HouseDetailActivity2::class.java)
                    intent.putExtra("id" , erp_id)
                    // mScene "sale" maps to "出售" and "rent" to "出租"; any other scene puts a null
                    // category.
                    intent.putExtra(
                        "category",
                        if (mScene == "sale") {
                            "出售"
                        } else {
                            if (mScene == "rent") "出租" else null
                        }
                    )
                    startActivityForResult(intent,1)
                }
            }
            holder?.setOnItemClickListener1(R.id.line1) { view ->
                if(item!!.isSelected){
                    item.isSelected=false
                }else{
                    item.isSelected=true
                }
                // Rebinding every row makes convert redraw each check icon from the new isSelected
                // value.
                this@HouseListAdapter.notifyDataSetChanged()

                // Recounts selected rows in the fragment's adapter on every tap and shows the
                // total in num2, so the number follows each toggle.
                var count = 0;
                houseListAdapter!!.data.forEach {
                    if(it!!.isSelected){
                        count++
                    }
                }
                num2!!.text = count.toString()
            }
            holder.setOnItemClickListener1(R.id.line2) {
                val erp_id = item!!.erp_id
                if (select == 2) {

                    startActivityForResult(
                        Intent(context, NewHouseDetailActivity::class.java)
                            .putExtra("id", erp_id.toString()),
                        1
                    )
                } else {
                    val intent = Intent(context, HouseDetailActivity2::class.java)
                    intent.putExtra("id" , erp_id)
                    intent.putExtra(
                        "category",
                        if (mScene == "sale") {
                            "出售"
                        } else {
                            if (mScene == "rent") "出租" else null
                        }
                    )
                    startActivityForResult(intent,1)
                }
            }

        }

        /**
         * Keeps the first 10 characters, so a 19-character timestamp becomes its date part;
         * shorter or empty input is returned unchanged.
         */
        fun initDateTime(date: String): String {
            var date = date
            if (!TextUtils.isEmpty(date) && date.length > 10) {
                date = date.substring(0, 10)
            }
            return date
        }
    }
}
