/*
 * Shows one error report and lets the user agree to it or reject it. init connects the
 * ErrorModel's request helpers and observes four result streams, one per report kind. load() then
 * issues exactly one request, chosen by the "index" extra. Whichever stream answers fills the
 * header through show() and the comparison table through setRows(). RowAdapter reads the shared
 * rows list that setRows() replaces. Agreeing goes through mModel.agree. Rejecting goes through
 * ErrorManageRejectActivity, whose result 1 also closes this page with result 1.
 */
package com.melmerio.agent.activity.baocuo

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.activity.approval.model.ErrorModel
import com.melmerio.agent.databinding.ActivityBcDetailBinding
import com.melmerio.agent.databinding.ItemBcCommonBinding
import com.melmerio.agent.entity.KeyBaocuoEntity
import com.melmerio.agent.entity.WtBaocuoEntity

/**
 * 报错详情: one error report from ErrorManageActivity ("id"). The "index" extra picks its kind:
 * "1" entrust (委托) error, "2" survey (实勘) error with "surveyid", "3" key change, none a plain
 * report. The report's values are listed beside the stored ones; agreeing or rejecting it returns
 * result 1 so the list reloads.
 */
class ErrorDetailActivity : BaseActivity() {
    /**
     * Created in onCreate before bindingData() runs. init, show and setRows dereference it with
     * !!, so they depend on that order.
     */
    private var binding: ActivityBcDetailBinding? = null
    /**
     * Created on first use, which is in init.
     */
    private val mModel: ErrorModel by lazy { ErrorModel() }
    private var id = 0
    private var index: String? = null
    /**
     * Each entry is {label, stored value, reported value}, read by RowAdapter at indexes 0, 1 and
     * 2.
     */
    private val rows = ArrayList<Array<String?>>()
    private val rowAdapter = RowAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBcDetailBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        bindingData()
    }

    override fun init() {
        super.init()
        val b = binding!!
        b.titleBar.title.text = "报错详情"
        b.titleBar.back.setOnClickListener { finish() }
        b.listview.adapter = rowAdapter
        b.txt1.text = "原信息"
        b.txt2.text = "报错信息"
        // The buttons stay hidden until an answer arrives and show() sets them from its flags. A
        // failed load therefore offers no action.
        b.accept.visibility = View.GONE
        b.reject.visibility = View.GONE
        // A missing "id" gives 0, and that value is still sent to every request and to agree.
        id = intent.getIntExtra("id", 0)
        index = intent.getStringExtra("index")
        mModel.initRequest(mContext)
        mModel.initOnlyRequest(mContext)
        mModel.initKeyRequest(mContext)
        mModel.closePage.observe(this) { finish() }
        // Only an explicit false raises the toast; true or null are ignored.
        mModel.mStatus.observe(this) { if (it == false) AlertToast("获取数据失败") }
        // A plain report fills no table: setRows() with no arrays empties rows and hides blayout.
        // The reason text prefers report_content and falls back to content. Each button needs both
        // a non-null buttons object and its own flag.
        mModel.mDataBean.observe(this) { d ->
            show(d.status_zh, d.source_info?.community_title, d.source_info?.uuid, d.report_content ?: d.content,
                d.handle_detail?.handle_content, d.buttons != null && d.buttons.if_agree, d.buttons != null && d.buttons.if_reject)
            setRows()
        }
        // Survey, entrust and key reports use the same can_approve flag for both buttons. The
        // department row prefers old_department and new_department, falling back to agent_org and
        // report_agent_org.
        mModel.mSkBean.observe(this) { d ->
            show(d.status_zh, d.source_info?.community_title, d.source_uuid, d.content, d.handle_detail?.handle_content,
                d.can_approve, d.can_approve)
            setRows(arrayOf("实勘内容", d.survey_content, d.report_content),
                arrayOf("实勘描述", d.survey_description, d.report_description),
                arrayOf("人员", d.agent_title, d.report_agent_title),
                arrayOf("部门", d.old_department ?: d.agent_org, d.new_department ?: d.report_agent_org))
        }
        mModel.mOnlyBean.observe(this) { d ->
            show(d.status_zh, d.source_info?.community_title, d.source_uuid, d.content, d.handle_detail?.handle_content,
                d.can_approve, d.can_approve)
            // A missing side is replaced by an empty object, so every row still appears, with
            // empty cells.
            val o = d.only ?: WtBaocuoEntity.Data.Only()
            val r = d.report ?: WtBaocuoEntity.Data.Report()
            setRows(arrayOf("委托类型", o.only_type, r.only_type), arrayOf("委托编号", o.only_number, r.only_number),
                arrayOf("委托日期", o.only_date, r.only_date), arrayOf("委托金额", o.only_money, r.only_money),
                arrayOf("签约日期", o.sign_date, r.sign_date), arrayOf("装修状态", o.decorate_status_name, r.decorate_status_name),
                arrayOf("备注", o.note, r.note))
        }
        mModel.mKeyBean.observe(this) { d ->
            show(d.status_zh, d.source_info?.community_title, d.source_uuid, d.content, d.handle_detail?.handle_content,
                d.can_approve, d.can_approve)
            val k = d.key ?: KeyBaocuoEntity.Data.Key()
            // The reported key data uses the same Key type as the stored one, so both columns read
            // the same fields.
            val e = d.error ?: KeyBaocuoEntity.Data.Key()
            setRows(arrayOf("钥匙类型", k.key_type, e.key_type), arrayOf("钥匙编号", k.key_number, e.key_number),
                arrayOf("钥匙柜号", k.cupboard_number, e.cupboard_number), arrayOf("钥匙信息", k.key_info, e.key_info),
                arrayOf("存放门店", k.place_org_name, e.place_org_name), arrayOf("收钥日期", k.key_date, e.key_date),
                arrayOf("备注", k.remark, e.remark))
        }
        // Copies whatever uuid show() last put into hnum.
        b.copyh.setOnClickListener {
            (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText("uuid", b.hnum.text))
            AlertToast("复制成功")
        }
        b.accept.setOnClickListener {
            showProgressDialog()
            // The server message is toasted in both cases. Only success sets result 1 and closes
            // the page, so the list reloads.
            mModel.agree(id) { ok, msg ->
                hideProgressDialog()
                AlertToast(msg)
                if (ok) {
                    setResult(1)
                    finish()
                }
            }
        }
        b.reject.setOnClickListener {
            // Request code 1 is the one onActivityResult checks.
            startActivityForResult(Intent(mContext, ErrorManageRejectActivity::class.java).putExtra("ID", id), 1)
        }
        load()
    }

    private fun load() {
        // Example: index "2" with surveyid 7 and id 3 calls getSkError(7, 3). A missing surveyid
        // extra is sent as 0.
        when (index) {
            "1" -> mModel.getOnlyError(id)
            "2" -> mModel.getSkError(intent.getIntExtra("surveyid", 0), id)
            "3" -> mModel.getKeyError(id)
            else -> mModel.getError(id)
        }
    }

    private fun show(status: String?, house: String?, uuid: String?, reason: String?, handle: String?,
                     canAgree: Boolean, canReject: Boolean) {
        val b = binding!!
        b.status.text = status
        b.hname.text = house
        b.hnum.text = uuid
        b.excuse.text = reason
        b.bz.text = handle
        b.accept.visibility = if (canAgree) View.VISIBLE else View.GONE
        b.reject.visibility = if (canReject) View.VISIBLE else View.GONE
    }

    /**
     * Example: a survey answer passes four arrays, so blayout shows with four rows. A plain report
     * passes none, so blayout is hidden.
     */
    private fun setRows(vararg r: Array<String?>) {
        rows.clear()
        rows.addAll(r)
        binding!!.blayout.visibility = if (rows.isEmpty()) View.GONE else View.VISIBLE
        rowAdapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1 from ErrorManageRejectActivity: the report was rejected.
        if (requestCode == 1 && resultCode == 1) {
            setResult(1)
            finish()
        }
    }

    /** One row: the field name, its stored value and the reported value. */
    private inner class RowAdapter : BaseAdapter() {
        override fun getCount() = rows.size
        override fun getItem(position: Int) = rows[position]
        override fun getItemId(position: Int) = position.toLong()
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled row is rebound instead of being inflated again.
            val item = if (convertView == null) ItemBcCommonBinding.inflate(layoutInflater, parent, false)
            else ItemBcCommonBinding.bind(convertView)
            item.type.text = rows[position][0]
            item.data1.text = rows[position][1]
            item.data2.text = rows[position][2]
            return item.root
        }
    }
}
