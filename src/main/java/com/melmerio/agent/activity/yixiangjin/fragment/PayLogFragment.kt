/*
 * Shows a paged payment log for the id passed in the fragment arguments, loading pages through
 * TrackRequest and binding rows with the inner RecyclerAdapter. onViewCreated injects the views,
 * and init (from BaseFragment) then builds the adapter and requests page 1. init dereferences
 * listmsg2 with !!, so injection has to happen before init runs. refresh requests page 1 again,
 * and the load-more callback requests the next page. Each response either replaces or extends
 * logList, then switches between the empty image and the list.
 */
package com.melmerio.agent.activity.yixiangjin.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.melmerio.agent.R
import com.melmerio.agent.activity.HousePicDetailActivity
import com.melmerio.agent.adapter.CommonPicGridAdapter
import com.melmerio.agent.entity.GetLookIntentPayLogList
import com.melmerio.agent.entity.GetLookIntentPayLogList.LookIntentPayLog
import com.melmerio.agent.fragment.BaseFragment
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.http.TrackRequest
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.widget.BaseQuickViewHolder
import okhttp3.Call
import org.xutils.view.annotation.ViewInject
import org.xutils.x
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

//交易记录
class PayLogFragment(): BaseFragment(), OnLoadMoreListener{

    @ViewInject(R.id.empty2)
    private var  empty2: ImageView? = null
    @ViewInject(R.id.listmsg2)
    private var listmsg2: RecyclerView? = null

    /**
     * Advanced only in onLoadMore and reset to 1 by init and refresh; getLog receives the number
     * as a parameter that shadows this field.
     */
    private var page =1 // 当前页码
    /**
     * Last successful response; onLoadMore checks its row count to decide whether another page may
     * exist.
     */
    private var getLookIntentPayLogResult: GetLookIntentPayLogList? = null// 网络请求获取实体类
    private var trackRequest: TrackRequest? = null
    private var recyclerAdapter: RecyclerAdapter? = null
    private val logList: MutableList<LookIntentPayLog> = ArrayList()
    /**
     * Sent with every request; stays 0 when the fragment has no arguments or no "id" key.
     */
    private var id = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pay_log, container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills the @ViewInject fields from the inflated view; empty2 and listmsg2 stay null until
        // this runs.
        x.view().inject(this, view)
    }

    override fun init() {
        super.init()
        trackRequest = TrackRequest(context)
        if (arguments != null){
            id = requireArguments().getInt("id",0)
        }
        LogUtil.i("devtag","payloginit")

        initRcycleView()
        page = 1
        getLog(1)

    }

    fun refresh(){
        page = 1
        getLog(1)
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initRcycleView() {
        listmsg2!!.layoutManager = LinearLayoutManager(activity)
        recyclerAdapter = RecyclerAdapter(R.layout.item_pay_log, logList)
        listmsg2!!.setAdapter(recyclerAdapter)
        recyclerAdapter!!.loadMoreModule.setOnLoadMoreListener(this)
    }

    //请求接口
    private fun getLog(page: Int) {
        // Recreated lazily, so getLog still works if init has not set the request object.
        if(trackRequest == null) {
            trackRequest = TrackRequest(
                context
            )
        }
        trackRequest!!.LookIntentPayLog(page, id, GetLookIntentPayLogList::class.java,
            object : OkHttpCallback<GetLookIntentPayLogList?> {
                override fun onResponse(httpResponse: HttpResponse<GetLookIntentPayLogList?>) {
                    // Success needs HTTP 200 and a non-null list; any other response only shows
                    // the network error toast.
                    if (httpResponse.response.code() == 200 && httpResponse.result!!.lookIntentPayLogList != null) { //请求成功
                        // The server's current_page, not the local page field, decides whether old
                        // rows are dropped.
                        when (val currentPage = httpResponse.result!!.meta.pagination.current_page) {
                            1 -> //清空所有数据
                                logList.clear()
                            else -> {}
                        }
                        getLookIntentPayLogResult = httpResponse.result
                        //添加当前页数据
                        if (httpResponse.result!!.meta.pagination.current_page == 1) {
                            // For page 1, logList is cleared and then filled, so a first page of
                            // 10 rows leaves exactly those 10.
                            logList.addAll(httpResponse.result!!.lookIntentPayLogList)
                        }
                        // Page 1 resets the adapter to the whole list. Later pages add only the
                        // new rows through the adapter, which appends them to logList.
                        if (httpResponse.result!!.meta.pagination.current_page == 1) {
                            recyclerAdapter!!.setList(logList)
                        } else {
                            recyclerAdapter!!.addData(httpResponse.result!!.lookIntentPayLogList)
                        }
                        // An empty page marks the end of the data so that no further load-more is
                        // triggered. A non-empty page only finishes the current load, so the next
                        // scroll can fetch again.
                        if (getLookIntentPayLogResult!!.lookIntentPayLogList.size == 0) {
                            recyclerAdapter!!.loadMoreModule.loadMoreComplete()
                            recyclerAdapter!!.loadMoreModule.loadMoreEnd(false)
                        } else {
                            recyclerAdapter!!.loadMoreModule.loadMoreComplete()
                        }
                        // Uses the total of all loaded rows, not the current page; if page 3 comes
                        // back empty after 20 rows, the list stays visible.
                        if (logList.size == 0) { //空背景
                            empty2!!.visibility = View.VISIBLE
                            listmsg2!!.visibility = View.GONE
                        } else {
                            empty2!!.visibility = View.GONE
                            listmsg2!!.visibility = View.VISIBLE
                        }
                    } else {
                        AlertToast(getString(R.string.network_error))
                    }
                }

                override fun onFailure(call: Call?, e: IOException?) {
                    // Shows the exception text only when it equals that exact network-unavailable
                    // message; every other failure gets the generic network error string.
                    AlertToast(
                        if ("网络不可用,请检查网络" == e?.message) e?.message else getString(
                            R.string.network_error
                        )
                    )
                }
            })
    }

    override fun onLoadMore() {
        // If the last page had no rows, load-more is ended without sending a request.
        if (getLookIntentPayLogResult!!.lookIntentPayLogList.size == 0) {
            recyclerAdapter!!.loadMoreModule.loadMoreEnd(false)
            return
        }
        // Requests only while the module reports loading; ++page increments the field first, so
        // after page 1 it requests page 2.
        if (recyclerAdapter!!.loadMoreModule.isLoading) {
            getLog(++page)
        }
    }

    inner class RecyclerAdapter(layoutResId: Int, data: MutableList<LookIntentPayLog>) :
        BaseQuickAdapter<LookIntentPayLog, BaseQuickViewHolder>(layoutResId, data),
        LoadMoreModule {
        private val urlslsit: MutableMap<Int, ArrayList<String>> = HashMap()
        override fun convert(helper: BaseQuickViewHolder, item: LookIntentPayLog) {

            // Every field is set on both branches because recycled view holders would otherwise
            // keep a previous row's text. Time and type fall back to blank, and description and
            // agent fall back to a placeholder.
            if (!TextUtils.isEmpty(item.deal_at)) {
                helper.setText(R.id.time, item.deal_at)
            }else{
                helper.setText(R.id.time, "")
            }

            if (!TextUtils.isEmpty(item.deal_type)) {
                helper.setText(R.id.type, item.deal_type)
            }else{
                helper.setText(R.id.type, "")
            }

            if (!TextUtils.isEmpty(item.description)) {
                helper.setText(R.id.bz, item.description)
            }else{
                helper.setText(R.id.bz, "暂无")
            }

            if (!TextUtils.isEmpty(item.agent_name)) {
                helper.setText(R.id.cz_agent, item.agent_name)
            }else{
                helper.setText(R.id.cz_agent, "暂无")
            }

            // Non-refund rows hide the attachment and refund-amount views, and the label depends
            // on whether the row is a rejection. Refund rows show both views and the amount
            // followed by the currency unit.
            if ("退款" != item.deal_type){
                helper.setGone(R.id.ll_fujian,true)
                helper.setGone(R.id.linetui,true)
                if ("驳回" == item.deal_type){
                    helper.setText(R.id.txttype, "驳回原因")
                }else{
                    helper.setText(R.id.txttype, "操作内容")
                }

            }else{
                helper.setGone(R.id.ll_fujian,false)
                helper.setGone(R.id.linetui,false)
                helper.setText(R.id.tkje, "${item.refund_amount}元")
                helper.setText(R.id.txttype, "退款原因")
            }

            // Built fresh on each bind from the non-empty links only. The click listener captures
            // the same list, so the detail screen gets exactly the pictures shown in the grid.
            val list  = ArrayList<String>()
            if (item.refund_pics != null && item.refund_pics.size > 0){
                for (pics in item.refund_pics) {
                    if (!TextUtils.isEmpty(pics.link)){
                        list.add(pics.link)
                    }
                }

            }

            // A new grid adapter is created on every bind, replacing the one a recycled holder had
            // before.
            helper.setAdapter(R.id.gridView,CommonPicGridAdapter(context,list))
            helper.setOnItemClickListener(R.id.gridView)  { _, _, position, _ ->
                //跳转详情
                val intent2 = Intent(this@PayLogFragment.context, HousePicDetailActivity::class.java)
                // The detail screen receives the picture list, the tapped index and a fixed "from"
                // value.
                intent2.putStringArrayListExtra("images", list)
                intent2.putExtra("position", position)
                intent2.putExtra("from", 11)
                startActivity(intent2)
            }



        }
    }

}
