/*
 * Shows a paged, pull-to-refresh list of records loaded through SbglListModel, building the
 * request parameters from the hosting SbglListActivity according to the "scene" argument.
 * onCreateView inflates the root view once and keeps it for later view recreations, attaching the
 * LiveData observers again to each new view lifecycle. The list observer replaces or extends
 * mCurList depending on mPage, and the status observer steps back a failed next-page request.
 * Reloads come from a pull gesture, result code 1 from the detail screen opened with request code
 * 100, or a MoreRefreshEvent on EventBus. The inner sjdAdapter binds each row and opens
 * SbglDetailActivity when a row is tapped.
 */
package com.melmerio.agent.activity.sbgl

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.melmerio.agent.R
import com.melmerio.agent.activity.approval.model.SbglListModel
import com.melmerio.agent.adapter.BaseListAdapter
import com.melmerio.agent.entity.MoreRefreshEvent
import com.melmerio.agent.entity.NewHouseRgListEntity
import com.melmerio.agent.fragment.BaseFragment
import com.melmerio.agent.utils.safe
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.widget.MyPullUpListView2
import com.melmerio.agent.widget.PullToRefreshLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Must be hosted by SbglListActivity: getRequestParams and getHmdParams cast activity to it, so
 * any other host throws ClassCastException when a request is built.
 */
class SjdFragment : BaseFragment() {

    /**
     * Kept through onDestroyView and onCreateView, so the list, adapter and scroll data outlive a
     * view recreation; initView runs only for the first inflation.
     */
    private var mRootView: View? = null
    private var mAdapter: sjdAdapter? = null
    private var mRefreshView: PullToRefreshLayout? = null
    private val mModel: SbglListModel by lazy {
        SbglListModel()
    }
    /**
     * "sjd" selects getRequestParams. Any other value, including the empty default when "scene" is
     * absent, selects getHmdParams.
     */
    private var mScene = ""
    private var mStatus = -1

    /**
     * 1-based page number. A refresh resets it to 1, a scroll to the bottom raises it before
     * requesting, and the status observer lowers it again if that request fails.
     */
    private var mPage: Int = 1
    /**
     * Set only by a next-page request, so the status observer can tell a failed next page from a
     * failed refresh.
     */
    private var mLoadingMore = false
    private var listview: MyPullUpListView2? = null
    private var empty: ImageView? = null

    /**
     * Last response applied. It lets the observer skip a replayed value and tells
     * scrollBottomState whether the last page came back empty.
     */
    private var newHouseRgListEntity: NewHouseRgListEntity? = null

    companion object {
        /**
         * Only "scene" goes into the arguments, so initData reads "status" as its default of -1
         * for instances made here.
         */
        fun getInstance(scene : String) : SjdFragment {
            val sjdFragment = SjdFragment()
            var bundle = Bundle()
            bundle.putString("scene",scene)
            sjdFragment.arguments = bundle
            return sjdFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Paired with the unregister in onDestroyView, so each created view registers exactly
        // once; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this)
        // The first creation builds the views and starts the first request. Later creations only
        // attach the observers again, because viewLifecycleOwner is a new owner each time.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_sbgl_layout, container, false)
            initView()
            initViewCallback()
            initListener()
            initData()
        } else {
            initViewCallback()
        }
        // A retained root can still be attached to the old container, and returning it unremoved
        // would fail when the new parent adds it.
        val parent = mRootView?.parent
        if (parent is ViewGroup) {
            parent.removeView(mRootView)
        }
        return mRootView
    }

    private fun initView() {
        mRefreshView = mRootView?.findViewById(R.id.refresh_layout)
        listview = mRootView?.findViewById(R.id.list)
        empty = mRootView?.findViewById(R.id.empty) as ImageView?
        mRefreshView?.setRefreshView(listview)
    }

    private fun initViewCallback(){
        mModel.mSbglList.observe(viewLifecycleOwner) {
            // A recreated view receives the last delivered value again; it is already in the list.
            if (it === newHouseRgListEntity) return@observe
            mLoadingMore = false
            mRefreshView?.refreshFinish()
            newHouseRgListEntity = it
            // Page 1 replaces the rows and later pages append. For example, page 1 with 10 rows
            // and then page 2 with 5 rows leaves 15 rows.
            if (mPage == 1){
                mCurList.clear()
                listview!!.setState(0)
            }
            val mutableList = it.data as MutableList<NewHouseRgListEntity.Data>
            mCurList.addAll(mutableList)
            if (mCurList?.size == 0){
                empty?.visibility = View.VISIBLE
                listview!!.visibility = View.GONE
                mRefreshView?.setRefreshView(empty)
            }else{
                empty?.visibility = View.GONE
                listview!!.visibility = View.VISIBLE
                // The adapter is built around mCurList itself, and later setDataSource passes that
                // same instance.
                if (mAdapter == null) {
                    mAdapter = sjdAdapter(context, mCurList)
                    listview!!.adapter = mAdapter
                } else {
                    mAdapter?.setDataSource(mCurList)
                }
                mRefreshView?.setRefreshView(listview)
                // An empty page, even when earlier rows exist, marks the end of the data. The
                // footer shows finished, and scrollBottomState stops requesting further pages.
                if(it.data.size == 0){
                    listview!!.setFinishFooter()
                }else{
                    listview!!.setResetFooter()
                }
            }
        }
        // Any status ends the refresh spinner. Only a false status during a next-page load with
        // mPage above 1 undoes the page increment.
        mModel.mStatus.observe(viewLifecycleOwner){
            LogUtil.i("devlog1","status")
            mRefreshView?.refreshFinish()
            // a failed next page is asked for again on the next scroll
            if (it == false && mLoadingMore && mPage > 1) {
                mLoadingMore = false
                mPage --
            }
        }
    }

    private fun initListener() {
        // Resetting mPage to 1 makes the list observer clear mCurList before adding the fresh
        // rows.
        mRefreshView?.setOnRefreshListener {
            mPage = 1
            if ("sjd" == mScene){
                mModel.getSjdList(mPage,getRequestParams())
            }else{
                mModel.getSjdList(mPage,getHmdParams())
            }
        }
        listview!!.setMyPullUpListViewCallBack(object : MyPullUpListView2.MyPullUpListViewCallBack{
            override fun scrollBottomState() {
                // Stops paging when the last response held an empty data list; otherwise the next
                // page is requested with the same scene-dependent parameters.
                if(null != newHouseRgListEntity && null != newHouseRgListEntity?.data && newHouseRgListEntity?.data?.size == 0){
                    listview!!.setFinishFooter()
                }else{
                    // Advanced before the request and rolled back by the status observer on
                    // failure, so the same page is tried again on the next scroll.
                    mPage ++
                    mLoadingMore = true
                    listview!!.setResetFooter()
                    if ("sjd" == mScene){
                        mModel.getSjdList(mPage,getRequestParams())
                    }else{
                        mModel.getSjdList(mPage,getHmdParams())
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 is the one used by the row click listeners; result code 1 from the
        // detail screen asks the refresh layout to reload.
        when (requestCode) {
            100 -> {
                when (resultCode) {
                    1 -> {
                        mRefreshView?.refresh()
                    }
                }
            }
        }
    }

    private fun initData() {
        mScene = safe(arguments?.getString("scene", ""))
        mStatus = arguments?.getInt("status", -1).safe()

        // The model's request setup runs before the first getSjdList call.
        mModel.initRequest(requireContext())
        if ("sjd" == mScene){
            mModel.getSjdList(mPage,getRequestParams())
        }else{
            mModel.getSjdList(mPage,getHmdParams())
        }
    }


    /**
     * Shared with the adapter, which holds this same instance, so clear and addAll in the observer
     * change what the list shows.
     */
    private val mCurList = mutableListOf<NewHouseRgListEntity.Data>()

    private fun getRequestParams() = (activity as SbglListActivity).getRealParams()


    private fun getScence(): String {
        return mScene
    }

    private fun getHmdParams() = (activity as SbglListActivity).getHmdParams()

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRefresh(event: MoreRefreshEvent) {
        mPage = 1
        if ("sjd" == mScene){
            mRefreshView?.refresh()
        }else{
            mRefreshView?.refresh()
        }
    }

    inner class sjdAdapter(context: Context?, data: MutableList<NewHouseRgListEntity.Data>) : BaseListAdapter<NewHouseRgListEntity.Data>(context, data) {

        override fun updateUI(position: Int) {
            this.mPosition = position
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val vh: ViewHolder
            var rowView: View
            // A row's views are looked up once when it is inflated and cached in its tag, so
            // recycled rows skip findViewById.
            if(convertView == null){
                rowView = LayoutInflater.from(mContext).inflate(R.layout.item_sbgl_sjd,null)
                vh = ViewHolder()
                vh.value1 = rowView.findViewById<View>(R.id.value1) as TextView
                vh.sbmc = rowView.findViewById<View>(R.id.sbmc) as TextView
                vh.value2 = rowView.findViewById<View>(R.id.value2) as TextView
                vh.gqsj = rowView.findViewById<View>(R.id.gqsj) as TextView
                vh.time = rowView.findViewById<View>(R.id.time) as TextView
                vh.title = rowView.findViewById<View>(R.id.title) as TextView
                vh.status = rowView.findViewById<View>(R.id.current_status) as TextView
                // Captures the layout's own status text colours before any recolouring, so a
                // recycled row can be restored.
                vh.statusColors = vh.status?.textColors
                vh.linemain = rowView.findViewById<View>(R.id.linemain) as LinearLayout
                rowView.tag = vh
            }else{
                rowView = convertView
                vh = convertView.tag as ViewHolder
            }
            val item = mDatas.get(position)

            if (!TextUtils.isEmpty(item.agent_name)) {
                vh.title?.setText(item.agent_name)
            } else {
                vh.title?.setText("")
            }

            // Restores the original colours first, because a recycled row may still carry red or
            // green from an earlier item. Statuses other than the two matched strings keep these
            // colours.
            vh.statusColors?.let { vh.status?.setTextColor(it) }
            if (!TextUtils.isEmpty(item.status)) {
                vh.status?.setText("⬤  "+item.status)
                if ("禁用" == item.status){
                    vh.status?.setTextColor(mContext.resources.getColor(R.color.red))
                }else if ("启用" == item.status){
                    vh.status?.setTextColor(mContext.resources.getColor(R.color.green1))
                }
            } else {
                vh.status?.setText("")
            }

            // Empty fields get a fixed placeholder text, so a recycled row never keeps the
            // previous item's value.
            if (!TextUtils.isEmpty(item.work_number)) {
                vh.value1?.setText(item.work_number)
            } else {
                vh.value1?.setText("暂无")
            }

            if (!TextUtils.isEmpty(item.mobile)) {
                vh.value2?.setText(item.mobile)
            } else {
                vh.value2?.setText("暂无")
            }

            if (!TextUtils.isEmpty(item.category)) {
                vh.sbmc?.setText(item.category)
            } else {
                vh.sbmc?.setText("暂无")
            }
            if (!TextUtils.isEmpty(item.expired_at)) {
                vh.gqsj?.setText(initDate(item.expired_at))
            } else {
                vh.gqsj?.setText("暂无")
            }
            if (!TextUtils.isEmpty(item.created_at)) {
                vh.time?.setText("创建时间：" + initDate(item.created_at))
            } else {
                vh.time?.setText("创建时间：暂无")
            }
            // Set again on every bind so the listener uses the current position. The non-"sjd"
            // scene also passes "index" as "2".
            vh.linemain?.setOnClickListener {
                if ("sjd" == mScene){
                    getItem(position)?.id.let {
                        val _intent = Intent(mContext, SbglDetailActivity::class.java)
                        _intent.putExtra("id", it)
                        startActivityForResult(_intent, 100)
                    }
                }else{
                    getItem(position)?.id.let {
                        val _intent = Intent(mContext, SbglDetailActivity::class.java)
                        _intent.putExtra("id", it)
                        _intent.putExtra("index","2")
                        startActivityForResult(_intent, 100)
                    }
                }
            }
            return rowView
        }

        /**
         * Keeps only the first 10 characters when the text is longer. For example, a 19-character
         * timestamp becomes characters 0 to 9, while text of 10 characters or fewer is returned
         * unchanged.
         */
        private fun initDate(date : String) : String{
            var data = date
            if(!TextUtils.isEmpty(date) && date.length > 10){
                data = date.substring(0,10)
            }
            return data
        }

        inner class ViewHolder {
            var gqsj: TextView? = null
            var sbmc: TextView? = null
            var value1: TextView? = null
            var time: TextView? = null
            var title: TextView? = null
            var value2: TextView? = null
            var yxhx: TextView? = null
            var status: TextView? = null
            var statusColors: ColorStateList? = null
            var linemain: LinearLayout? = null
        }
    }

}
