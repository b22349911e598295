/*
 * Shows a paged list of houses for one category, chosen by the "from" argument, and opens a
 * house's detail screen when it is tapped. init picks the category, builds the RecyclerView and
 * its adapter, subscribes to CrmModel's LiveData and then requests page 1. Each response that
 * reaches the adapter either replaces the list (page 1) or appends to it, updates the load-more
 * state and advances curPager. Scrolling to the end and refresh1 both call getHouseList with the
 * shared curPager and category.
 */
package com.melmerio.agent.activity.hkbn.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.melmerio.agent.R
import com.melmerio.agent.activity.hkbn.model.CrmModel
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
import org.xutils.view.annotation.ViewInject
import org.xutils.x

class HkbListFragment : BaseFragment() {

    /**
     * Filled by the xUtils injection in onViewCreated and null until then; initRecycleView
     * dereferences it with !!, so init must run after injection.
     */
    @ViewInject(R.id.listmsg2)
    private var recyclelist: RecyclerView? = null
    private var hkbListAdapter: HkbListAdapter? = null
    private var getHkbHouseListResult: GetHkbHouseListResult? = null
    private val mModel by lazy { CrmModel() }
    /**
     * Next page to request: reset to 1 by init and refresh1, and advanced by the observer only
     * after a response has been applied to the list.
     */
    private var curPager = 1
    /**
     * Set from the "from" argument, defaulting to 0; values 0, 1 and 2 each set a category string,
     * and 2 also selects the new-house detail screen.
     */
    private var from =0
    private var category:String?= null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_layout_hkbhome, container, false)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        x.view().inject(this, view)
    }

    override fun init() {
        super.init()
        if(arguments!=null){
            from=requireArguments().getInt("from",0)
        }
        LogUtil.i("chenyu","curpage="+curPager+" from="+from)
        // The request in init always starts at page 1, whatever value curPager held before this
        // call.
        curPager=1
        if (from == 0) {
            category ="出售"
        } else if (from == 1) {
            category ="出租"
        }else if(from == 2){
            category ="新房"
        }
        // The adapter has to exist before the observer is registered and the first request is
        // sent, because the observer uses hkbListAdapter with !!.
        initRecycleView()
        initViewCallBack()
        mModel.initRequest(context)
        mModel.getHouseList(curPager,category!!)

    }


    private fun initViewCallBack() {
        mModel.mStatus.observe(this){

        }
        mModel.mHouseList.observe(this) {
            if (it != null) {
                if(it.code==1001){
                }else{
                    getHkbHouseListResult=it
                    // Page 1 replaces the whole list, so a refresh drops old rows; later pages are
                    // appended to the rows already shown.
                    if(curPager==1){
                        hkbListAdapter!!.setList(it.data)
                    }else{
                        hkbListAdapter!!.addData(it.data)
                    }
                    // The empty view depends on the adapter's total row count, not on this page,
                    // so an empty later page does not hide rows already loaded.
                    if(hkbListAdapter!!.data.size==0){
                        hkbListAdapter!!.setEmptyView(getEmptyDataView1(recyclelist))
                    }
                    // A page with fewer than 10 rows ends paging. For example, 7 rows calls
                    // loadMoreEnd, while 10 rows calls loadMoreComplete so the next scroll
                    // requests curPager + 1.
                    if(it.data.size<10){
                        hkbListAdapter!!.loadMoreModule.loadMoreEnd()
                    }else{
                        hkbListAdapter!!.loadMoreModule.loadMoreComplete()
                    }
                    curPager++
                }

            }
        }


    }

    override fun registerEvents() {
        super.registerEvents()

    }

    private fun initRecycleView(){
        val linearLayoutManager = LinearLayoutManager(context)
        recyclelist!!.layoutManager = linearLayoutManager
        hkbListAdapter = HkbListAdapter(category)
        recyclelist!!.adapter = hkbListAdapter
        // Requests curPager, which the observer has already moved past the last applied page.
        hkbListAdapter!!.loadMoreModule.setOnLoadMoreListener{
            mModel.getHouseList(curPager,category!!)
        }
        hkbListAdapter!!.setOnItemClickListener{ _,_, position ->
            val item = hkbListAdapter!!.data[position]
            val erpId = item.erp_id
            // The new-house screen gets erp_id as a String under "id"; the other screen gets the
            // raw erp_id plus the category.
            if (from == 2) {
                startActivityForResult(
                        Intent(context, NewHouseDetailActivity::class.java)
                                .putExtra("id", erpId.toString()), 1
                )
            } else {
                startActivityForResult(Intent(context, HouseDetailActivity2::class.java).apply {
                putExtra("id", erpId)
                putExtra("category", category)}, 1)
            }
        }

    }

    /**
     * An inner class, so rows can read the fragment's from field and call startActivityForResult;
     * the category passed in decides which price fields are shown.
     */
    inner class HkbListAdapter(private var category:String?) : BaseQuickAdapter<GetHkbHouseListResult.DataBean, BaseQuickViewHolder>(R.layout.item_hkbn_house), LoadMoreModule{
        init{
            LogUtil.i("chenyu","category="+category)
        }
        /**
         * A single RequestOptions instance, with a rounded-corner radius of 10, is shared by every
         * row's cover image.
         */
        private val options = RequestOptions()
                .transform(RoundedCorners(10))
        override fun convert(holder: BaseQuickViewHolder, item: GetHkbHouseListResult.DataBean) {
            holder.setPlaceGlideImage3(context, R.id.image, item.cover, options)
            // The badge is shown only when is_agent_best is true; setGone(..., false) makes the
            // view visible.
            if(item.is_agent_best){
                holder.setGone(R.id.youxuan,false)
            }else{
                holder.setGone(R.id.youxuan,true)
            }
            holder.setText(R.id.title, safe(item.community_name, ""))
            // Non-empty values among house_type, square and district_name are joined with "|". For
            // example, if square is empty, the text becomes "type|district".
            var data=""
            if (!TextUtils.isEmpty(item.house_type)) {
                data += item.house_type
            }
            if (!TextUtils.isEmpty(item.square)) {
                data = if (!TextUtils.isEmpty(data)) {
                    "$data|${item.square}"
                } else {
                    data+item.square
                }
            }
            if (!TextUtils.isEmpty(item.district_name)) {
                data = if (!TextUtils.isEmpty(data)) {
                    "$data|${item.district_name}"
                } else {
                    data+item.district_name
                }
            }
            holder.setText(R.id.data,data)
            // The new-house category shows current_price and area; the other categories show total
            // and price.
            if("新房"==category){
                holder.setText(R.id.price, safe(item.current_price, ""))
                holder.setText(R.id.danjia, "建面${safe(item.area, "")}")
            }else{
                holder.setText(R.id.price, safe(item.total, ""))
                holder.setText(R.id.danjia, safe(item.price, ""))
            }
            // A new tag adapter and a wrapping, left-aligned row FlexboxLayoutManager are created
            // on every bind.
            val adapter = CommonTextRAdapter1(context, item.tags as java.util.ArrayList<*>)
            val flexboxLayoutManager = FlexboxLayoutManager(context)
            flexboxLayoutManager.flexWrap = FlexWrap.WRAP
            flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
            flexboxLayoutManager.flexDirection = FlexDirection.ROW
            holder.setLayoutManager2(R.id.gvtype,flexboxLayoutManager,adapter)
            holder.setRAdapter1(R.id.gvtype, adapter)

            // A tag click opens the same detail screen as a row click, so taps on the tags list
            // still reach the house.
            adapter.eventCallBack = CommonTextRAdapter1.EventCallBack {
                val erpId = item.erp_id
                if (from == 2) {
                    startActivityForResult(
                            Intent(context, NewHouseDetailActivity::class.java)
                                    .putExtra("id", erpId.toString()), 1
                    )
                } else {
                    startActivityForResult(Intent(context, HouseDetailActivity2::class.java).apply {
                        putExtra("id", erpId)
                        putExtra("category", category)}, 1)
                }
            }
        }

    }



    /**
     * Resets to page 1 and recomputes the category from from, so the next response replaces the
     * list rather than appending to it.
     */
    fun refresh1(){
        curPager=1
        LogUtil.i("chenyu","from1=="+from)
        if (from == 0) {
            category ="出售"
        } else if (from == 1) {
            category ="出租"
        }else if(from == 2){
            category ="新房"
        }
        mModel.getHouseList(curPager,category!!)

    }


}
