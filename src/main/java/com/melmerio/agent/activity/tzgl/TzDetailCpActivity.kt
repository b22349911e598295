/*
 * Shows one expansion record loaded by TzModel.getDetail and lets the user act on it through
 * buttons that the record itself lists. getDetail observes mModel.mTzDetail, so each reload
 * redraws the rows and the bottom bar. Button labels reach caozuo, which either opens
 * AddTzCpActivity for editing or asks for confirmation through confirm before calling shDetail,
 * fsDetail or delDetail. A successful change sets result 1, and the detail reloads unless the
 * record was deleted.
 */
package com.melmerio.agent.activity.tzgl

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.KeyImgActivty
import com.melmerio.agent.activity.approval.model.TzModel
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.utils.CustomDialog
import com.melmerio.agent.utils.safe

/**
 * An expansion record (拓展记录): receivers, date, score, points reached, content and pictures,
 * with the record's buttons (编辑, 审核, 驳回/撤回, 删除) at the bottom. Extra "id"; any change
 * answers 1 to the list.
 */
class TzDetailCpActivity : BaseCpActivity() {

    private val mModel by lazy { TzModel() }
    /**
     * Record id from the "id" extra, passed through safe to every model call.
     */
    private var mId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mId = intent.getStringExtra("id")
        mModel.initRequest(this)
        // The request starts before setContent; until a value arrives, d is null and the rows use
        // their fallbacks.
        mModel.getDetail(safe(mId))
        setContent {
            MyApplicationTheme {
                Surface(modifier = Modifier.fillMaxSize(), color = colorResource(R.color.white)) {
                    getDetail()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 1 is the edit screen. When it answers 1, this screen also answers 1 and reloads
        // the changed record.
        if (requestCode == 1 && resultCode == 1) {
            setResult(1)
            mModel.getDetail(safe(mId))
        }
    }

    /** Runs the action a button names. */
    fun caozuo(ops: String) {
        // Matches the exact button label; a label not listed here does nothing.
        when (ops) {
            "编辑" -> {
                val intent = Intent(mContext, AddTzCpActivity::class.java)
                // Passing the loaded detail as the "data" extra opens AddTzCpActivity in edit
                // mode.
                intent.putExtra("data", mModel.mTzDetail.value)
                startActivityForResult(intent, 1)
            }
            "审核" -> confirm("是否确定审核通过？") { mModel.shDetail(safe(mId), it) }
            "驳回", "撤回" -> confirm("是否确定$ops？") { mModel.fsDetail(safe(mId), it) }
            "删除" -> confirm("删除后不可恢复，是否删除？") { mModel.delDetail(safe(mId), it) }
        }
    }

    /**
     * action is the model call. It receives the completion callback built here, so the progress
     * dialog, toast and result handling are the same for approve, reject or withdraw, and delete.
     */
    private fun confirm(title: String, action: ((Boolean, String) -> Unit) -> Unit) {
        val builder = CustomDialog.Builder(mContext)
        builder.setTitle(title)
        builder.setMessage("")
        builder.setPositiveButton("确定") { dialog, _ ->
            dialog.dismiss()
            showProgressDialog()
            // The model reports status and message here once its request finishes.
            action { status, msg ->
                hideProgressDialog()
                AlertToast(msg)
                if (status) {
                    setResult(1)
                    // Of the three questions, only the delete one starts with 删除, so a deletion
                    // closes the screen while the other actions reload it.
                    if (title.startsWith("删除")) finish() else mModel.getDetail(safe(mId))
                }
            }
        }
        builder.setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
        builder.create().show()
    }

    /** 操作: the buttons that do not fit in the bottom bar (all but the last two). */
    fun moreOperate1() {
        // Nothing happens without a loaded detail, or with two buttons or fewer, since those all
        // fit in the bar.
        val buttons = mModel.mTzDetail.value?.buttons ?: return
        if (buttons.size <= 2) return
        // For example, buttons [编辑, 审核, 驳回, 删除] list 编辑 and 审核 here, while 驳回 and 删除 stay in the
        // bar.
        val items = buttons.subList(0, buttons.size - 2).toTypedArray()
        AlertDialog.Builder(this).setItems(items) { dialog, which ->
            dialog.dismiss()
            caozuo(items[which])
        }.show()
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun getDetail() {
        // observeAsState turns the LiveData into Compose state, so each reload recomposes the
        // screen.
        val detail = mModel.mTzDetail.observeAsState()
        val d = detail.value
        Column(modifier = Modifier.fillMaxSize()) {
            createTileRow("拓展详情")
            Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                DetailRow("接收人", safe(d?.names, "暂无"))
                DetailRow("接收部门", safe(d?.org_names, "暂无"))
                DetailRow("职位", safe(d?.position_name, "暂无"))
                DetailRow("经纪人状态", safe(d?.agent_status, "暂无"))
                DetailRow("状态", safe(d?.status, "暂无"))
                DetailRow("奖励分值", safe(d?.scores, "暂无"))
                DetailRow("日期", safe(d?.score_at, "暂无"))
                DetailRow("拓展项", d?.keys?.joinToString("、") ?: "暂无")
                DetailRow("内容", safe(d?.content, "暂无"))
                DetailRow("审批人", safe(d?.approve_name, "暂无"))
                DetailRow("创建时间", safe(d?.created_at, "暂无"))
                FlowRow(modifier = Modifier.padding(start = 15.dp, top = 10.dp), maxItemsInEachRow = 4) {
                    d?.attachments?.forEachIndexed { i, a ->
                        AsyncImage(
                            model = a.url, contentDescription = null,
                            modifier = Modifier.padding(end = 18.dp, bottom = 10.dp).size(64.dp).clickable {
                                val intent = Intent(mContext, KeyImgActivty::class.java)
                                // The viewer receives every picture url and the tapped index, so
                                // it can open at that picture.
                                intent.putStringArrayListExtra("url", ArrayList(d.attachments.map { it.url.toString() }))
                                intent.putExtra("pos", i)
                                startActivity(intent)
                            }
                        )
                    }
                }
            }
            // The bar appears only when there are buttons; with more than two, 操作 leads to
            // moreOperate1 for the rest.
            val size = d?.buttons?.size ?: 0
            if (size > 0) {
                Row(modifier = Modifier.fillMaxWidth().padding(8.dp).pointerInput(Unit, TzDetailTapNoOpHandler)) {
                    if (size > 2) {
                        Text("操作", fontSize = 14.sp, color = colorResource(R.color.textc),
                            modifier = Modifier.padding(12.dp).pointerInput(Unit, TzDetailMoreTapHandler(this@TzDetailCpActivity)))
                    }
                    when (size) {
                        // Each slot gets its own handler, built with the observed detail state
                        // rather than a snapshot of it.
                        1 -> Button(d!!.buttons[0], colorResource(R.color.dhzjcolor), TzDetailFirstButtonHandler(this@TzDetailCpActivity, detail), Modifier.weight(1f))
                        2 -> {
                            Button(d!!.buttons[0], colorResource(R.color.colorAccent), TzDetailFirstButtonHandler(this@TzDetailCpActivity, detail), Modifier.weight(1f))
                            Button(d.buttons[1], colorResource(R.color.dhzjcolor), TzDetailLastButtonHandler(this@TzDetailCpActivity, detail), Modifier.weight(1f))
                        }
                        else -> {
                            // With more than two buttons, the bar shows the last two.
                            Button(d!!.buttons[size - 2], colorResource(R.color.colorAccent), TzDetailSecondLastButtonHandler(this@TzDetailCpActivity, detail), Modifier.weight(1f))
                            Button(d.buttons[size - 1], colorResource(R.color.dhzjcolor), TzDetailLastButtonHandler(this@TzDetailCpActivity, detail), Modifier.weight(1f))
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun Button(text: String, color: Color, handler: androidx.compose.ui.input.pointer.PointerInputEventHandler, modifier: Modifier) {
        Text(
            text, fontSize = 16.sp, color = Color.White, textAlign = TextAlign.Center,
            modifier = modifier.padding(horizontal = 8.dp).background(color, RoundedCornerShape(4.dp))
                .pointerInput(text, handler).padding(vertical = 8.dp)
        )
    }

    @Composable
    fun DetailRow(title: String, content: String) {
        Row(modifier = Modifier.fillMaxWidth().padding(start = 15.dp, top = 12.dp, end = 15.dp)) {
            Text(title, fontSize = 14.sp, color = colorResource(R.color.txtcolor2))
            // Empty content shows 暂无.
            Text(if (TextUtils.isEmpty(content)) "暂无" else content, fontSize = 14.sp, color = colorResource(R.color.black), modifier = Modifier.padding(start = 12.dp))
        }
    }
}
