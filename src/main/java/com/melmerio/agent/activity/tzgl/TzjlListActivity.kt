/*
 * Lists expansion records page by page through TzModel.getTzjlList, with every filter kept in one
 * SearchParam. Each filter change and each pull-to-refresh go through refresh, which restarts at
 * page 1. Scrolling to the bottom asks for the next page until a page comes back empty. Results
 * arrive through mDataBean in onPage, which replaces or extends mCurList and switches between the
 * list and the empty view. The option from getOption controls the 新增 button, limits the department
 * picker and supplies the status and 更多 choices.
 */
package com.melmerio.agent.activity.tzgl

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.activity.SelectHouseOrgActivity
import com.melmerio.agent.activity.approval.model.TzModel
import com.melmerio.agent.activity.tzgl.adapter.CheckedListAdapter
import com.melmerio.agent.activity.tzgl.entity.SearchParam
import com.melmerio.agent.adapter.BaseListAdapter
import com.melmerio.agent.databinding.ActivityTzjlListBinding
import com.melmerio.agent.databinding.ItemTzjlListBinding
import com.melmerio.agent.databinding.TzglMoreLayoutBinding
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.entity.QsjlEntity
import com.melmerio.agent.entity.TzjlEntity
import com.melmerio.agent.widget.MyPullUpListView2
import com.melmerio.agent.widget.timedialog.TimePickerDialog1
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 拓展记录 (tile 拓展记录): expansion records paged from expand/index, filtered by department or
 * person, date range, approval status and (更多) agent status and locked. 新增 opens
 * AddTzCpActivity, a row opens TzDetailCpActivity; either reloads the list when it answers 1.
 */
class TzjlListActivity : BaseActivity() {

    private lateinit var binding: ActivityTzjlListBinding
    private val mModel by lazy { TzModel() }
    /**
     * Filters sent with every page request; the pickers and popups write its fields, and the next
     * refresh reads them.
     */
    private val param = SearchParam()
    /**
     * Page currently requested, starting at 1.
     */
    private var mPage = 1
    private val mCurList = mutableListOf<TzjlEntity.Data>()
    private var mAdapter: TzjlAdapter? = null
    private var option: QsjlEntity? = null
    private var mStatusPopup: PopupWindow? = null
    private var mMorePopup: PopupWindow? = null
    /**
     * True when the last page returned no rows; it blocks further page requests until refresh
     * clears it.
     */
    private var lastPageEmpty = false
    /**
     * Start day from the first date dialog, held until an end day is accepted.
     */
    private var mPendingStart = ""
    /**
     * Records whether the cached status popup was built after option had arrived.
     */
    private var mStatusHasOption = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTzjlListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindingData()
        binding.stausTitle.title.text = "拓展记录"
        binding.stausTitle.back.setOnClickListener { finish() }
        binding.stausTitle.right.text = "新增"
        // Hidden until the option reports is_add as true.
        binding.stausTitle.right.visibility = View.GONE
        binding.stausTitle.right.setOnClickListener {
            startActivityForResult(Intent(mContext, AddTzCpActivity::class.java), 1)
        }
        mModel.initRequest(mContext)
        mModel.mOption.observe(this) {
            option = it
            binding.stausTitle.right.visibility = if (it?.is_add == true) View.VISIBLE else View.GONE
        }
        mModel.mDataBean.observe(this) { onPage(it) }
        mModel.mStatus.observe(this) {
            // A failed request stops the spinner and steps the page back. For example, a failed
            // page 3 leaves mPage at 2, so the next scroll asks for page 3 again.
            if (it == false) {
                binding.refreshLayout.refreshFinish()
                if (mPage > 1) mPage--
            }
        }
        binding.refreshLayout.setRefreshView(binding.list)
        binding.refreshLayout.setOnRefreshListener { refresh() }
        binding.list.setMyPullUpListViewCallBack(object : MyPullUpListView2.MyPullUpListViewCallBack {
            override fun scrollBottomState() {
                if (lastPageEmpty) {
                    binding.list.setFinishFooter()
                } else {
                    // The page number is raised before the request; on failure, the mStatus
                    // observer undoes it.
                    mPage++
                    binding.list.setResetFooter()
                    mModel.getTzjlList(mPage, param)
                }
            }
        })
        binding.list.setOnItemClickListener { _, _, position, _ ->
            val item = mCurList.getOrNull(position) ?: return@setOnItemClickListener
            startActivityForResult(Intent(mContext, TzDetailCpActivity::class.java).putExtra("id", item.id), 1)
        }
        binding.bumen.setOnClickListener {
            val intent = Intent(mContext, SelectHouseOrgActivity::class.java)
            intent.putExtra("from", "选择部门或人")
            // Restricts the picker to the option's org_ids when they are known.
            option?.org_ids?.let { intent.putStringArrayListExtra("brorgids", ArrayList(it)) }
            startActivityForResult(intent, 12)
        }
        binding.riqi.setOnClickListener { pickDate(true) }
        binding.zhuangtai.setOnClickListener { showStatusPopup(it) }
        binding.gengduo.setOnClickListener { showMorePopup(it) }
        mModel.getOption()
        refresh()
    }

    private fun refresh() {
        mPage = 1
        lastPageEmpty = false
        mModel.getTzjlList(mPage, param)
    }

    private fun onPage(result: TzjlEntity?) {
        // The spinner stops even on a null result, which leaves the list unchanged.
        binding.refreshLayout.refreshFinish()
        if (result == null) return
        // Page 1 replaces the rows, and later pages append to them.
        if (mPage == 1) {
            mCurList.clear()
            binding.list.setState(0)
        }
        val data = result.data.orEmpty()
        mCurList.addAll(data)
        // For example, a page of 20 rows keeps scrolling enabled, while a page of 0 rows shows the
        // finish footer and stops further requests.
        lastPageEmpty = data.isEmpty()
        if (mCurList.isEmpty()) {
            binding.empty.visibility = View.VISIBLE
            binding.list.visibility = View.GONE
            // With no rows, the empty view becomes the pull target, so the user can still refresh.
            binding.refreshLayout.setRefreshView(binding.empty)
        } else {
            binding.empty.visibility = View.GONE
            binding.list.visibility = View.VISIBLE
            // The adapter is created once; after that it is handed the same mCurList again.
            if (mAdapter == null) {
                mAdapter = TzjlAdapter(mContext, mCurList)
                binding.list.adapter = mAdapter
            } else {
                mAdapter!!.setDataSource(mCurList)
            }
            binding.refreshLayout.setRefreshView(binding.list)
            if (lastPageEmpty) binding.list.setFinishFooter() else binding.list.setResetFooter()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> if (resultCode == 1) refresh()
            // The same department-or-person result the add screen reads: org ids joined with
            // commas, the agent id, and the name shown on the button.
            12 -> if (resultCode == 1 && data != null) {
                param.org_id = data.getStringArrayListExtra("org_id")?.joinToString(",")
                param.agent_id = data.getStringExtra("agent_id")
                binding.bumen.text = data.getStringExtra("name")
                refresh()
            }
        }
    }

    /** 日期: start, then end; the list reloads once both are set. */
    private fun pickDate(start: Boolean) {
        val picker = TimePickerDialog1(this)
        picker.setCallBack { _, timeT ->
            val day = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(timeT))
            // Choosing a start day immediately opens a second dialog for the end day.
            if (start) {
                mPendingStart = day
                pickDate(false)
            } else if (!TextUtils.isEmpty(mPendingStart) && !isDate2Bigger1(mPendingStart, day)) {
                AlertToast("结束时间必须大于等于开始时间")
            } else {
                param.start_at = mPendingStart
                param.end_at = day
                // The button shows the range as start~end.
                binding.riqi.text = mPendingStart + "~" + day
                refresh()
            }
        }
        picker.show()
    }

    private fun showStatusPopup(anchor: View) {
        // Once the popup has been built with option loaded, it is reused. Before that, it is
        // rebuilt on every tap, so statuses that arrive later still appear.
        if (mStatusPopup == null || !mStatusHasOption) {
            mStatusHasOption = option != null
            val view = View.inflate(mContext, R.layout.bargaintransfer_layout, null)
            val listView = view.findViewById<ListView>(R.id.bargaintransferList)
            val list = ArrayList<BaseObject>()
            // 不限 has a null alias, so choosing it clears approve_status.
            list.add(BaseObject(0, "不限", null))
            option?.approve_status?.forEach { list.add(BaseObject(0, it.name, it.id)) }
            val adapter = CheckedListAdapter(mContext, list)
            listView.adapter = adapter
            listView.setOnItemClickListener { _, _, position, _ ->
                adapter.updateUI(position)
                param.approve_status = adapter.selectedObject?.alias
                // The button returns to 状态 for 不限; otherwise it shows the chosen name.
                binding.zhuangtai.text = if (position == 0) "状态" else adapter.selectedObject?.name
                mStatusPopup?.dismiss()
                refresh()
            }
            mStatusPopup = dropDown(view)
        }
        mStatusPopup!!.showAsDropDown(anchor)
    }

    private fun showMorePopup(anchor: View) {
        // Built once. The agentStatus and locked variables below are captured by the listeners and
        // live as long as the popup, holding the choices until 确定 copies them into param.
        if (mMorePopup == null) {
            val more = TzglMoreLayoutBinding.inflate(layoutInflater)
            var agentStatus: String? = param.agent_status
            var locked: String? = param.locked
            more.zzzt.setOnClickListener {
                // Items are built at click time from the current option, with 不限 mapping to null.
                val items = listOf(BaseObject(0, "不限", null)) + option?.agent_status.orEmpty().map { BaseObject(0, it.name, it.id) }
                choose(items) { obj ->
                    agentStatus = obj.alias
                    more.zzzt.text = obj.name
                }
            }
            more.rysd.setOnClickListener {
                // The locked filter sends "1" for 是, "0" for 否 and null for 不限.
                choose(listOf(BaseObject(0, "不限", null), BaseObject(0, "是", "1"), BaseObject(0, "否", "0"))) { obj ->
                    locked = obj.alias
                    more.rysd.text = obj.name
                }
            }
            // Reset clears only the pending choices; param changes only on 确定.
            more.txtReset.setOnClickListener {
                agentStatus = null
                locked = null
                more.zzzt.text = "不限"
                more.rysd.text = "不限"
            }
            more.txtConfirm.setOnClickListener {
                param.agent_status = agentStatus
                param.locked = locked
                mMorePopup?.dismiss()
                refresh()
            }
            // Tapping the blank area closes the popup without applying anything.
            more.viewBlank.setOnClickListener { mMorePopup?.dismiss() }
            mMorePopup = dropDown(more.root)
        }
        mMorePopup!!.showAsDropDown(anchor)
    }

    private fun choose(items: List<BaseObject>, picked: (BaseObject) -> Unit) {
        // which indexes both the names shown and items, so the picked object matches the tapped
        // row.
        AlertDialog.Builder(mContext).setItems(items.map { it.name }.toTypedArray()) { dialog, which ->
            dialog.dismiss()
            picked(items[which])
        }.show()
    }

    private fun dropDown(view: View): PopupWindow {
        // A full-screen, transparent, focusable popup that is dismissed by outside touches.
        val popup = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.isOutsideTouchable = true
        popup.isFocusable = true
        return popup
    }

    /**
     * Inner, so it can use the activity's layoutInflater.
     */
    inner class TzjlAdapter(context: Context?, data: MutableList<TzjlEntity.Data>) : BaseListAdapter<TzjlEntity.Data>(context, data) {

        /**
         * Only records the position in mPosition; this method does not trigger a redraw.
         */
        override fun updateUI(position: Int) {
            this.mPosition = position
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled convertView is bound again instead of inflating a new row.
            val item = ItemTzjlListBinding.bind(convertView ?: layoutInflater.inflate(R.layout.item_tzjl_list, parent, false))
            val data = mDatas[position]
            // Empty text fields fall back to 暂无, and an empty score shows --.
            item.agent.text = if (TextUtils.isEmpty(data.names)) "暂无" else data.names
            item.currentStatus.text = data.status ?: ""
            item.fenshu.text = if (TextUtils.isEmpty(data.scores)) "--" else data.scores
            item.tzx.text = if (TextUtils.isEmpty(data.org_names)) "暂无" else data.org_names
            item.tzrq.text = if (TextUtils.isEmpty(data.score_at)) "暂无" else data.score_at
            // A non-empty creation time is shown through initDateTime rather than as received.
            item.lrrq.text = if (TextUtils.isEmpty(data.created_at)) "暂无" else initDateTime(data.created_at)
            return item.root
        }
    }
}
