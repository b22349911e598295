/*
 * Shows a scrolling list inside a pull-to-refresh frame. The list starts with sixteen fixed
 * strings and grows by three more strings per page whenever the user scrolls near its end.
 * onCreate reads the "id" extra, inflates the binding, and then runs the setup steps, which depend
 * on the binding being in place. currentPage holds the paging position: the trailing-load listener
 * advances it and loadMoreData reads it. mHelper wraps mExampleAdapter, and the helper's adapter
 * is the one attached to the RecyclerView, which is how the load-more footer appears.
 */
package com.melmerio.agent.mvi.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.melmerio.agent.R
import com.melmerio.agent.activity.BLBarginFqtdActivity
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.databinding.ActivityExampleBinding
import com.melmerio.agent.mvi.ui.adapter.ExampleAdapter
import com.melmerio.agent.mvi.viewModel.ExamoleViewModel
import com.melmerio.agent.utils.MyLinearLayoutManager
import com.melmerio.agent.widget.LoadingHeader1
import com.melmerio.agent.widget.refresh.PtrDefaultHandler
import com.melmerio.agent.widget.refresh.PtrFrameLayout
import com.melmerio.agent.widget.refresh.PtrHandler
import com.tencent.mm.opensdk.utils.Log

class ExampleActivity : BaseActivity() {

    /**
     * Taken from the launching intent's "id" extra. It is null when the extra is absent, and it is
     * passed on unchanged to the screen opened from the title's right button.
     */
    private var mId: String? = null
    private lateinit var mBinding: ActivityExampleBinding
    private val mExampleAdapter = ExampleAdapter()
    private lateinit var mHelper: QuickAdapterHelper
    /**
     * Last page requested. It starts at 1 for the fixed seed list, so the first load-more fetch
     * asks for page 2. Only onLoad increments it; a retry does not.
     */
    private var currentPage = 1
    private lateinit var mViewModel: ExamoleViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mId = intent.getStringExtra("id")
        mBinding = ActivityExampleBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        mViewModel = ViewModelProvider(this)[ExamoleViewModel::class.java]

        // initData and initAdapter work on views inside mBinding, so they must run after the
        // binding is inflated and set as content.
        initData()
        addWaterMark()
        initAdapter()
        initOnClick()
    }

    private fun initData() {
        mBinding.commonTitle.title.text = resources.getString(R.string.alivc_common_refund_management)
        mBinding.commonTitle.right.text = resources.getString(R.string.alivc_common_start)
        mBinding.commonTitle.right.visibility = View.VISIBLE
    }

    private fun initAdapter() {
        val ptrFrameLayout = mBinding.ptrFrameLayout
        val mPtrClassicDefaultHeader = LoadingHeader1(this)
        ptrFrameLayout.setKeepHeaderWhenRefresh(true)
        ptrFrameLayout.headerView = mPtrClassicDefaultHeader
        ptrFrameLayout.addPtrUIHandler(mPtrClassicDefaultHeader)
        ptrFrameLayout.disableWhenHorizontalMove(true)
        ptrFrameLayout.setLoadingMinTime(1 * 1000)
        ptrFrameLayout.setDurationToCloseHeader(500)
        ptrFrameLayout.setPtrHandler(object : PtrHandler {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                Log.e("Asdfasdfasd", "onRefreshBegin")
                // Completes the refresh as soon as it begins and reloads nothing, so the list
                // contents are the same after a pull.
                frame.refreshComplete()
            }

            override fun checkCanDoRefresh(
                frame: PtrFrameLayout,
                content: View,
                header: View
            ): Boolean {
                // Leaves to PtrDefaultHandler the decision of whether a pull-down may start a
                // refresh.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
            }

        })

        // Seed data: sixteen strings, "0" through "15", shown before any paging.
        val list = ArrayList<String>()
        list.add("0")
        list.add("1")
        list.add("2")
        list.add("3")
        list.add("4")
        list.add("5")
        list.add("6")
        list.add("7")
        list.add("8")
        list.add("9")
        list.add("10")
        list.add("11")
        list.add("12")
        list.add("13")
        list.add("14")
        list.add("15")
        mExampleAdapter.submitList(list)

        mBinding.recyclerView.layoutManager = MyLinearLayoutManager(this)
        // The helper wraps the adapter with a trailing load-state footer and calls this listener
        // as the user nears the end of the list.
        mHelper = QuickAdapterHelper.Builder(mExampleAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    // Advance before fetching so each onLoad asks for the next page. With
                    // currentPage at 1, the first call loads page 2.
                    currentPage++
                    Log.e("Asdfasdfasd", "onLoad")
                    //去请求数据
                    loadMoreData(currentPage)
                }

                override fun onFailRetry() {
                    Log.e("Asdfasdfasd", "onFailRetry")
                    // Retries currentPage as it stands, without incrementing, so a retry requests
                    // the same page again.
                    loadMoreData(currentPage) //请求失败
                }

                //添加判断，禁止在下拉刷新时执行加载更多动作
                override fun isAllowLoading(): Boolean {
                    return !mBinding.ptrFrameLayout.isRefreshing
                }
            }).build()
        // Calls onLoad early, while 2 items are still left before the end, instead of waiting for
        // the footer itself to be reached.
        mHelper.trailingLoadStateAdapter?.preloadSize = 2
        // The helper's combined adapter is the one attached. Attaching mExampleAdapter directly
        // would leave out the load-more footer.
        mBinding.recyclerView.adapter = mHelper.adapter
        // NotLoading(false) means the end of the data has not been reached, so the footer stays
        // ready to request more.
        mHelper.trailingLoadState = LoadState.NotLoading(false)
        mExampleAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.ScaleIn)

    }

    /**
     * Simulates a page fetch. After a 1000 ms delay posted on the RecyclerView, it appends three
     * strings named after the page. For example, page 2 adds "page2-0", "page2-1" and "page2-2",
     * taking the seed list from 16 to 19 items.
     */
    private fun loadMoreData(currentPage: Int) {
        mBinding.recyclerView.postDelayed({
            val list = listOf(
                "page${currentPage}-0",
                "page${currentPage}-1",
                "page${currentPage}-2",
            )
            mExampleAdapter.addAll(list)
            // Setting NotLoading(false) after appending makes the trailing trigger fire again.
            // Because the flag is always false here, paging never reaches an end.
            mHelper.trailingLoadState = LoadState.NotLoading(false)
        }, 1000)
    }

    private fun initOnClick() {
        mBinding.commonTitle.back.setOnClickListener {
            finish()
        }

        mBinding.commonTitle.right.setOnClickListener {

            val intent = Intent(mContext, BLBarginFqtdActivity::class.java)
            intent.putExtra("id", mId)
            // Launched for a result with request code 100, passing mId under the same "id" key
            // this screen was opened with.
            startActivityForResult(intent, 100)
        }

        // Every item opens the same detail screen, and no item data goes with it.
        mExampleAdapter.setOnItemClickListener { _, _, _ ->
            startActivity(Intent(this@ExampleActivity, ReturnOrderDetailsActivity::class.java))
        }
    }


}
