/*
 * Shows a paged, pull-to-refresh list loaded through SbglListModel, with the query taken from the
 * host SbglListActivity. onCreateView inflates once and wires the observers, listeners and first
 * request. Pull-to-refresh, scrolling to the bottom, an EventBus MoreRefreshEvent1 and a result
 * from SbglDetailActivity all lead to getPcdList or mRefreshView.refresh(). Results arrive through
 * the model's mSbglList, where page 1 replaces mCurList and later pages append to it. mPage is
 * shared state: callers set it before requesting, and the observer reads it to choose between
 * replacing and appending.
 */
package com.melmerio.agent.activity.sbgl

import android.content.Context
import android.content.Intent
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
import com.melmerio.agent.entity.MoreRefreshEvent1
import com.melmerio.agent.entity.NewHouseRgListEntity
import com.melmerio.agent.fragment.BaseFragment
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.utils.safe
import com.melmerio.agent.widget.MyPullUpListView2
import com.melmerio.agent.widget.PullToRefreshLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.xutils.view.annotation.ViewInject
import org.xutils.x

class PcdFragment : BaseFragment() {

    /**
     * Created on first use and kept for the fragment's life, so the observers and every request
     * share one model.
     */
    private val mModel: SbglListModel by lazy {
        SbglListModel()
    }

    private var mRootView: View? = null
    private var mAdapter: sjdAdapter? = null
    private var mRefreshView: PullToRefreshLayout? = null
    private var listview: MyPullUpListView2? = null
    private var empty: ImageView? = null
    private var newHouseRgListEntity: NewHouseRgListEntity? = null
    /**
     * Page numbers start at 1; a refresh sets it back to 1 before requesting.
     */
    private var mPage = 1
    private var mScene = ""
    /**
     * Filled in initData from arguments, with "" and -1 when a key is absent.
     */
    private var mStatus = -1
    /**
     * Holds every loaded page; the adapter is given this same list object.
     */
    private val mCurList: MutableList<NewHouseRgListEntity.Data> = mutableListOf()


    companion object {
        // Creates the fragment with an empty argument Bundle, so initData falls back to its
        // defaults.
        fun getInstance(): PcdFragment {
            val fragment = PcdFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Registration runs on every onCreateView and is matched by the unregister in
        // onDestroyView, keeping the pair balanced when the view is recreated.
        EventBus.getDefault().register(this)
        // The root view is cached, so the full setup and first load run only once; later calls
        // keep the observers that are already attached.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_sbgl_layout, container, false)
            initView()
            initViewCallback()
            initListener()
            initData()
        } else {
            initViewCallback()
        }
        // Detaches the cached view from any old parent, since a view may have only one parent and
        // adding an attached view throws.
        val parent = mRootView?.parent as ViewGroup?
        parent?.removeView(mRootView)
        return mRootView
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 is the detail screen opened from a row; result code 1 asks for a
        // refresh.
        if (requestCode == 100 && resultCode == 1) {
            // 需要刷新
            mRefreshView?.refresh()
        }
    }

    private fun initView() {
        mRefreshView = mRootView?.findViewById(R.id.refresh_layout)
        listview = mRootView?.findViewById(R.id.list)
        empty = mRootView?.findViewById(R.id.empty)
        // The list starts as the pull target; the observer swaps in the empty image when nothing
        // has loaded.
        mRefreshView?.setRefreshView(listview)
    }

    private fun initViewCallback() {
        // Stops a second observer from being added when the cached view is reused, which would
        // handle each result twice.
        if (mModel.mSbglList.hasObservers()) return
        mModel.mSbglList.observe(this, {
            mRefreshView?.refreshFinish()
            newHouseRgListEntity = it
            // Page 1 is a fresh load: the host's flag is set from can_add, the list is emptied and
            // its state set to 0 before new rows are added.
            if (mPage == 1) {
                newHouseRgListEntity.let {
                    // The host must be a SbglListActivity; can_add decides the value passed to its
                    // setSqm.
                    if (it!!.can_add) {
                        (activity as SbglListActivity).setSqm(true)
                    } else {
                        (activity as SbglListActivity).setSqm(false)
                    }
                }

                mCurList.clear()
                listview!!.setState(0)
            }
            // Later pages append; for example, page 1 with 20 rows and then page 2 with 5 gives 25
            // rows.
            mCurList.addAll(it.data)
            // Nothing loaded at all, so the empty image is shown and becomes the pull target
            // instead of the hidden list.
            if (mCurList.size == 0) {
                empty?.visibility = View.VISIBLE
                listview!!.visibility = View.GONE
                mRefreshView?.setRefreshView(empty)
            } else {
                empty?.visibility = View.GONE
                listview!!.visibility = View.VISIBLE
                // The adapter is built once over mCurList; later loads hand the same list back
                // through dataSource.
                if (mAdapter == null) {
                    mAdapter = sjdAdapter(context, mCurList)
                    listview!!.setAdapter(mAdapter)
                } else {
                    mAdapter?.dataSource = mCurList
                }
                mRefreshView?.setRefreshView(listview)
                // An empty page marks the end and shows the finished footer; any rows reset the
                // footer so scrolling can load more.
                if (it.data.size == 0) {
                    listview!!.setFinishFooter()
                } else {
                    listview!!.setResetFooter()
                }
            }
        })

        // Status updates stop the refresh spinner, so a failed request does not leave it
        // spinning; a failed next page is asked for again on the next scroll.
        mModel.mStatus.observe(this, {
            mRefreshView?.refreshFinish()
            if (it == false && mPage > 1) mPage--
        })
    }

    private fun initListener() {
        // Restarting at page 1 makes the observer replace the list instead of appending.
        mRefreshView?.setOnRefreshListener {
            mPage = 1
            mModel.getPcdList(mPage, requestParams)
        }
        listview!!.setMyPullUpListViewCallBack {
            // The last response decides: empty data means no more pages, so no request is made;
            // otherwise the next page is requested.
            if (newHouseRgListEntity != null && newHouseRgListEntity!!.data !=null&& newHouseRgListEntity!!.data.size == 0) {
                //已经到底，不能再往上拉了啊
                listview!!.setFinishFooter()
            } else {
                // Advanced before the request so the observer sees a page above 1 and appends.
                mPage++
                listview!!.setResetFooter()
                mModel.getPcdList(mPage, requestParams)
            }
        }
    }

    private fun initData() {
        mScene = arguments?.getString("scene", "").safe()
        mStatus = arguments?.getInt("status", -1).safe()
        // Initialises the model with the context ahead of the first page request.
        mModel.initRequest(requireContext())
        mModel.getPcdList(mPage, requestParams)
    }

    /**
     * Read from the host on each request, so filters changed in SbglListActivity apply to the next
     * load.
     */
    private val requestParams: SbglListActivity.PcdParam
        get() = (activity as SbglListActivity).getPcdParams()

    /**
     * Unregisters to match onCreateView, so a recreated view can register again without a
     * duplicate subscriber.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Binds each entry into an item_sbgl_sjd row, reusing rows through a ViewHolder filled by
     * xUtils injection.
     */
    inner class sjdAdapter(
        context: Context?, data: List<NewHouseRgListEntity.Data>?,
    ) : BaseListAdapter<NewHouseRgListEntity.Data?>(context, data) {
        override fun updateUI(position: Int) {
            // Only records the position in mPosition.
            mPosition = position
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            var convertView = convertView
            val holder: ViewHolder
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sbgl_sjd, null)
                holder = ViewHolder()
                x.view().inject(holder, convertView)
                convertView.tag = holder
            } else {
                holder = convertView.tag as ViewHolder
            }
            val data: NewHouseRgListEntity.Data = mDatas[position] as NewHouseRgListEntity.Data
            // Hidden lines and labels are reset on every bind, since recycled rows keep whatever
            // state they showed before.
            holder.let {
                it.line1!!.visibility = View.GONE
                it.line2!!.visibility = View.GONE
                it.text1!!.text = "授权码："
                it.text2!!.text = "备注："
            }
            if (!TextUtils.isEmpty(data.agent_name)) {
                holder.title!!.text = data.agent_name
            } else {
                holder.title!!.text = ""
            }
            if (!TextUtils.isEmpty(data.status)) {
                holder.status!!.text = data.status
                // Only the exact status 禁用中 is shown in red; any other non-empty status is green.
                if ("禁用中" == data.status) {
                    holder.status!!.setTextColor(mContext.resources.getColor(R.color.red))
                } else {
                    holder.status!!.setTextColor(mContext.resources.getColor(R.color.green1))
                }
            } else {
                holder.status!!.text = ""
            }
            if (!TextUtils.isEmpty(data.mac)) {
                holder.value1!!.text = data.mac
            } else {
                holder.value1!!.text = ""
            }
            if (!TextUtils.isEmpty(data.params)) {
                holder.value2!!.text = data.params
            } else {
                holder.value2!!.text = ""
            }
            if (!TextUtils.isEmpty(data.created_at)) {
                // The timestamp is cut to its first ten characters by initDate.
                holder.time!!.text = "创建时间：" + initDate(data.created_at)
            } else {
                holder.time!!.text = "创建时间：暂无"
            }
            // A click opens SbglDetailActivity with this row's id and index "1"; request code 100
            // routes its result to onActivityResult.
            holder.linemain?.setOnClickListener(View.OnClickListener { v: View? ->
                val id = getItem(position)?.id
                val intent =
                    Intent(mContext, SbglDetailActivity::class.java)
                intent.putExtra("id", id)
                intent.putExtra("index", "1")
                startActivityForResult(intent, 100)
            })
            return convertView
        }

        /**
         * Keeps only the first ten characters: a 19-character value becomes its first 10, while
         * values of ten characters or fewer pass through unchanged.
         */
        private fun initDate(date: String): String {
            var date = date
            if (!TextUtils.isEmpty(date) && date.length > 10) {
                date = date.substring(0, 10)
            }
            return date
        }

        inner class ViewHolder {
            @ViewInject(R.id.title)
            var title: TextView? = null

            @ViewInject(R.id.current_status)
            var status: TextView? = null

            @ViewInject(R.id.text1)
            var text1: TextView? = null

            @ViewInject(R.id.text2)
            var text2: TextView? = null

            @ViewInject(R.id.line1)
            var line1: LinearLayout? = null

            @ViewInject(R.id.line2)
            var line2: LinearLayout? = null

            @ViewInject(R.id.value1)
            var value1: TextView? = null

            @ViewInject(R.id.value2)
            var value2: TextView? = null

            @ViewInject(R.id.time)
            var time: TextView? = null

            @ViewInject(R.id.yxhx)
            var yxhx: TextView? = null

            @ViewInject(R.id.gqsj)
            var gqsj: TextView? = null

            @ViewInject(R.id.linemain)
            var linemain: LinearLayout? = null

            @ViewInject(R.id.phone)
            var phone: TextView? = null
        }
    }

    /**
     * Runs on the main thread when a MoreRefreshEvent1 is posted; it resets to page 1 and starts
     * the refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRefresh(event: MoreRefreshEvent1) {
        LogUtil.i("devtag1", "pcd")
        mPage = 1
        mRefreshView?.refresh()
    }
}
