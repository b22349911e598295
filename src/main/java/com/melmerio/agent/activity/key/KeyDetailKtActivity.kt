/*
 * Shows one key loaded through KeyModel and builds its operation menu from the permission flags on
 * that data. init wires the observers and click handlers, then load asks the model for the key.
 * The mKeyDetail observer calls show, which stores the data, fills the views and decides whether
 * the operation bar appears. A menu choice goes to operate. That either opens another screen for a
 * result, handled in onActivityResult, or calls the model and routes the answer through done.
 * Either way a success sets result 1 and reloads, or closes the screen after a delete.
 */
package com.melmerio.agent.activity.key

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.activity.key.model.KeyModel
import com.melmerio.agent.databinding.ActivityKeyDetailBinding
import com.melmerio.agent.entity.GetKeyDetails
import com.zhy.http.okhttp.OkHttpUtils
import kotlin.jvm.internal.Ref

/**
 * 钥匙详情: one key (the "id" extra, as text) with its photos and log. The operation menu offers
 * what the key's permission allows: edit, delete, approve, reject, lend / return / give back, the
 * sign records, the electronic receipt and saving the receipt PDF. Any change returns result 1 so
 * the caller reloads.
 */
class KeyDetailKtActivity : BaseActivity() {
    /**
     * Inflated in onCreate; every later use dereferences it with !!, so views may only be touched
     * after onCreate has set it.
     */
    private var binding: ActivityKeyDetailBinding? = null
    private val mModel: KeyModel by lazy { KeyModel() }
    private var id: String? = null
    /**
     * Latest detail delivered by the model; null until the first show, and while null the menu is
     * empty and operate does nothing.
     */
    private var data: GetKeyDetails.Data? = null
    /**
     * True while the reveal icon shows the clear key_info instead of the masked key_view_info;
     * show resets it so every reload starts masked.
     */
    private var pwShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKeyDetailBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        bindingData()
    }

    override fun init() {
        super.init()
        findViewById<TextView>(R.id.title)?.text = "钥匙详情"
        findViewById<View>(R.id.back)?.setOnClickListener { finish() }
        id = intent.getStringExtra("id")
        mModel.initRequest(mContext)
        mModel.mKeyDetail.observe(this) { show(it) }
        // Any status answer closes the progress dialog that load opened, but only an explicit
        // false raises the failure toast.
        mModel.mStatus.observe(this) {
            hideProgressDialog()
            if (it == false) AlertToast("获取数据失败")
        }
        val b = binding!!
        b.copy.setOnClickListener {
            (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText("uuid", b.fbh.text))
            AlertToast("复制成功")
        }
        b.imgmm.setOnClickListener {
            pwShown = !pwShown
            // Before any data arrives both branches are null, so tapping the icon only flips the
            // flag and leaves the field empty.
            b.keymima.text = if (pwShown) data?.key_info else data?.key_view_info
        }
        b.txtOperate.setOnClickListener { showOperations() }
        load()
    }

    private fun load() {
        // Without an id extra no request is sent and no progress dialog opens, so the screen stays
        // unfilled.
        if (id == null) return
        showProgressDialog()
        mModel.getKeyDeatail(id!!)
    }

    private fun show(d: GetKeyDetails.Data) {
        data = d
        pwShown = false
        val b = binding!!
        b.htitle.text = d.community_name
        b.hdata.text = d.source_info
        b.fbh.text = d.uuid
        b.key.text = d.key_number
        b.keyType.text = d.key_type
        // A mechanical lock ("机械锁") shows key_info in full here; every other type shows only the
        // masked key_view_info.
        b.keynum.text = if ("机械锁" == d.key_type) d.key_info else d.key_view_info
        b.keygbh.text = d.cupboard_number
        b.llKeygbh.visibility = if (TextUtils.isEmpty(d.cupboard_number)) View.GONE else View.VISIBLE
        // A password key shows its masked password; the reveal icon needs key_password_view.
        val password = "机械锁" != d.key_type
        b.llKeymm.visibility = if (password) View.VISIBLE else View.GONE
        b.keymima.text = d.key_view_info
        b.imgmm.visibility = if (password && d.permission?.key_password_view == true) View.VISIBLE else View.GONE
        // Uses store_org_name when present and falls back to org_store when it is null or empty.
        b.store.text = if (TextUtils.isEmpty(d.store_org_name)) d.org_store else d.store_org_name
        b.keyperson.text = d.agent_name
        b.time.text = d.key_date
        b.bz.text = d.note
        val pics = d.pics ?: emptyList()
        b.gridview.adapter = PicAdapter(pics)
        // The empty placeholder and the "no pictures" text both follow the same check, so they
        // appear together.
        b.empty.visibility = if (pics.isEmpty()) View.VISIBLE else View.GONE
        b.txtno.visibility = if (pics.isEmpty()) View.VISIBLE else View.GONE
        val logs = d.log ?: emptyList()
        b.logline.visibility = if (logs.isEmpty()) View.GONE else View.VISIBLE
        b.listview.adapter = LogAdapter(logs)
        // Computed from the data stored just above, so the bottom bar hides when the permission
        // grants no item at all.
        b.linebottom.visibility = if (operations().isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * The strings are both menu labels and the keys operate switches on, so a renamed label must
     * be renamed there too. The list order is the menu order. For example, if_operate with status
     * "借出" adds only "归还"; any other status adds "借出" and "退回业主".
     */
    private fun operations(): List<String> {
        val d = data ?: return emptyList()
        val p = d.permission ?: return emptyList()
        val ops = ArrayList<String>()
        if (p.if_edit) ops.add("修改钥匙")
        if (p.if_approve) ops.add("审核通过")
        if (p.if_reject) ops.add("审核驳回")
        if (p.if_operate) {
            if ("借出" == d.status) ops.add("归还") else ops.addAll(listOf("借出", "退回业主"))
        }
        if (p.view_agreement) {
            ops.add("签署记录")
            // An empty contract_id means no electronic key exists yet, so the item offers
            // generating one; otherwise it offers editing it.
            ops.add(if (TextUtils.isEmpty(d.contract_id)) "生成电子钥匙" else "修改电子钥匙")
            if (!TextUtils.isEmpty(d.fadada_link)) ops.add("保存钥匙协议")
        }
        if (p.if_delete) ops.add("删除钥匙")
        return ops
    }

    private fun showOperations() {
        val ops = operations()
        if (ops.isEmpty()) {
            AlertToast("暂无操作权限")
            return
        }
        // which indexes the same ops list built here, so the chosen label always matches the item
        // tapped.
        AlertDialog.Builder(mContext).setItems(ops.toTypedArray()) { _, which -> operate(ops[which]) }.show()
    }

    private fun operate(op: String) {
        val d = data ?: return
        // The key id is sent to the model and the child screens as text.
        val keyId = d.id.toString()
        when (op) {
            "修改钥匙" -> startActivityForResult(Intent(mContext, KeyEditActivity::class.java)
                .putExtra("data", d).putExtra("view", d.permission.key_password_view), 1)
            "审核通过" -> mModel.approveKey(keyId, "approved", "") { ok, msg -> done(ok, msg, false) }
            "审核驳回" -> {
                val remark = EditText(mContext)
                AlertDialog.Builder(mContext).setTitle("驳回原因").setView(remark)
                    .setPositiveButton("确定") { _, _ ->
                        if (TextUtils.isEmpty(remark.text.toString().trim())) {
                            AlertToast("请填写驳回原因")
                        } else {
                            mModel.approveKey(keyId, "rejected", remark.text.toString().trim()) { ok, msg -> done(ok, msg, false) }
                        }
                    }.setNegativeButton("取消", null).show()
            }
            "借出", "归还", "退回业主" -> startActivityForResult(Intent(mContext, KeyOpActivity::class.java)
                .putExtra("id", keyId).putExtra("status", op), 1)
            "签署记录" -> startActivity(Intent(mContext, KeyQsjlActivity::class.java).putExtra("id", keyId).putExtra("data", d))
            "生成电子钥匙" -> startActivityForResult(Intent(mContext, KeyScdzysActivity::class.java)
                .putExtra("index", "1").putExtra("id", keyId).putExtra("data", d), 1)
            "修改电子钥匙" -> startActivityForResult(Intent(mContext, KeyScdzysActivity::class.java)
                .putExtra("id", keyId).putExtra("data", d), 1)
            "保存钥匙协议" -> savePdf(d.fadada_link)
            "删除钥匙" -> AlertDialog.Builder(mContext).setMessage("确定删除该钥匙吗？")
                .setPositiveButton("确定") { _, _ -> mModel.deleteKey(keyId) { ok, msg -> done(ok, msg, true) } }
                .setNegativeButton("取消", null).show()
        }
    }

    /**
     * The message is toasted on both success and failure. Only success sets result 1, then it
     * closes after a delete or reloads for any other change.
     */
    private fun done(ok: Boolean, msg: String, close: Boolean) {
        AlertToast(msg)
        if (ok) {
            setResult(1)
            if (close) finish() else load()
        }
    }

    private fun savePdf(link: String) {
        // Targets the Download folder under the external storage root. The timestamped name keeps
        // repeated saves from overwriting each other. Both are handed to the download callback
        // with this activity.
        val dir = Environment.getExternalStorageDirectory().absolutePath + "/Download"
        val name = Ref.ObjectRef<String>()
        name.element = "钥匙协议" + System.currentTimeMillis() + ".pdf"
        OkHttpUtils.get().url(link).build().execute(KeyDetailKtActivitySavePdfCallBack(dir, name, this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Edit answers 0, the operation and receipt screens answer 1; either way the key changed.
        if (requestCode == 1 && (resultCode == 0 && data != null || resultCode == 1)) {
            setResult(1)
            load()
        }
    }

    /**
     * Reuses convertView when it is already an ImageView, otherwise creates one at full width and
     * a fixed 240-pixel height with centre crop.
     */
    private inner class PicAdapter(val pics: List<GetKeyDetails.Data.Pics>) : BaseAdapter() {
        override fun getCount() = pics.size
        override fun getItem(position: Int) = pics[position]
        override fun getItemId(position: Int) = position.toLong()
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val iv = convertView as? ImageView ?: ImageView(mContext).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            Glide.with(this@KeyDetailKtActivity).load(pics[position].img_url).into(iv)
            return iv
        }
    }

    private inner class LogAdapter(val logs: List<GetKeyDetails.Data.Log>) : BaseAdapter() {
        override fun getCount() = logs.size
        override fun getItem(position: Int) = logs[position]
        override fun getItemId(position: Int) = position.toLong()
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Uses the platform two-line row; listOfNotNull drops missing parts and the rest are
            // joined with two spaces, so a log with only created_at shows just that.
            val v = convertView ?: layoutInflater.inflate(android.R.layout.simple_list_item_2, parent, false)
            val l = logs[position]
            v.findViewById<TextView>(android.R.id.text1).text = listOfNotNull(l.created_at, l.status, l.agent?.name).joinToString("  ")
            v.findViewById<TextView>(android.R.id.text2).text = listOfNotNull(l.content, l.remark, l.use_agent?.name).joinToString("  ")
            return v
        }
    }
}
