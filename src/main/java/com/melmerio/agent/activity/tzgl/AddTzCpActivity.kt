/*
 * Builds a Compose form that creates a new expansion record or edits one, and submits it through
 * TzModel. onCreate fills person, date, content and attachments from the "data" extra, or from the
 * stored user_info when there is no extra. It then asks TzModel for the option, whose columns
 * become the selectable items; the observer maps an edited record's keys back to column indices in
 * selposList. Picker, camera and gallery results arrive in onActivityResult, and images are
 * uploaded with CommonRequest and appended to links. save checks the state and calls addTz or
 * editTz, while getDetail reads the Compose state fields, so writing them redraws the form.
 */
package com.melmerio.agent.activity.tzgl

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.approval.model.TzModel
import com.melmerio.agent.activity.tzgl.entity.AddParam
import com.melmerio.agent.activity.tzgl.entity.Link
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.entity.QsjlEntity
import com.melmerio.agent.entity.TzDetailResult
import com.melmerio.agent.entity.UploadBargainImageResult
import com.melmerio.agent.entity.UserInfo
import com.melmerio.agent.http.CommonRequest
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.utils.PreferenceUtils
import com.melmerio.agent.widget.timedialog.TimePickerDialog1
import okhttp3.Call
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Adds an expansion record (拓展记录), or edits one when extra "data" holds its TzDetailResult:
 * receiving department or person, date, the points reached (columns of expand/getSetting),
 * content and pictures. Person and date stay fixed when editing. A saved record answers 1.
 */
class AddTzCpActivity : BaseCpActivity() {

    /**
     * Internal rather than private, so other code in the module can reach it; initRequest must run
     * before getOption, addTz or editTz.
     */
    internal val mModel by lazy { TzModel() }
    /**
     * Last option emitted by mModel.mOption; columns holds its column list.
     */
    internal var option: QsjlEntity? = null
    /**
     * Non-null means edit mode: it chooses the title and the editTz call, and it hides the picker
     * arrows.
     */
    internal var tzDetailResult: TzDetailResult? = null
    /**
     * Pictures shown in the grid and sent as param.attachments. As a snapshot list, adding or
     * removing entries recomposes the grid. It is filled from the record when editing and from
     * upload responses.
     */
    internal var links: SnapshotStateList<Link>? = mutableStateListOf()
    /**
     * Holds indices into columns, not keys. save sorts them and maps them to keys, so they must be
     * rebuilt whenever columns changes, which the mOption observer does.
     */
    internal var selposList: SnapshotStateList<Int> = mutableStateListOf()
    /**
     * Columns of the latest option in server order; positions in this list are what selposList
     * refers to.
     */
    private val columns = mutableStateListOf<QsjlEntity.Value>()
    private var commonRequest: CommonRequest? = null
    /**
     * agentId and orgId identify the receiver, and save needs at least one of them; orgId may hold
     * several ids joined with commas.
     */
    private var agentId: String? = null
    private var orgId: String? = null
    /**
     * Compose state read by getDetail; assigning a new value redraws the matching row or field.
     */
    private var person by mutableStateOf("")
    private var scoreAt by mutableStateOf("")
    private var content by mutableStateOf("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives null, which selects add mode.
        tzDetailResult = intent.getSerializableExtra("data") as TzDetailResult?
        val userInfo = PreferenceUtils.readObjectConfig("user_info", this, UserInfo::class.java) as UserInfo?
        tzDetailResult?.also { d ->
            agentId = d.agent_id
            orgId = d.org_id
            // Joins the non-empty values of names and org_names with "/". For example, names "A"
            // and org_names "B" give "A/B", while an empty org_names gives just "A".
            person = listOfNotNull(d.names, d.org_names).filter { it.isNotEmpty() }.joinToString("/")
            scoreAt = d.score_at ?: ""
            content = d.content ?: ""
            // Copies existing attachments into links, using empty strings for a null name or url,
            // so they show before any new upload.
            d.attachments?.forEach { a ->
                val link = Link()
                link.name = a.name ?: ""
                link.url = a.url ?: ""
                links?.add(link)
            }
        } ?: userInfo?.let {
            // a new record goes to the user himself until another person is picked
            agentId = it.id.toString()
            orgId = it.org_id
            person = it.name ?: ""
        }
        commonRequest = CommonRequest(this)
        mModel.initRequest(this)
        // Runs on every option emission. It replaces columns and rebuilds selposList, because old
        // indices would point at the wrong items in a new list.
        mModel.mOption.observe(this) { entity: QsjlEntity? ->
            option = entity
            columns.clear()
            entity?.columns?.let { columns.addAll(it) }
            selposList.clear()
            tzDetailResult?.keys?.let { keys ->
                columns.forEachIndexed { i, c -> if (keys.contains(c.displayName) || keys.contains(c.key)) selposList.add(i) }
            }
        }
        mModel.getOption()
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
        when (requestCode) {
            // department or person from SelectHouseOrgActivity ("选择部门或人")
            12 -> if (resultCode == 1 && data != null) {
                orgId = data.getStringArrayListExtra("org_id")?.joinToString(",")
                agentId = data.getStringExtra("agent_id")
                person = data.getStringExtra("name") ?: ""
            }
            // For request code 6, the existence of the file at camerePath1, not resultCode,
            // decides whether it is uploaded.
            6 -> if (camerePath1 != null && File(camerePath1!!).exists()) upload(arrayListOf(camerePath1!!))
            // Request code 7 uploads every path in the select_result list.
            7 -> data?.getStringArrayListExtra("select_result")?.let { upload(it) }
        }
    }

    fun showTimePicker() {
        val picker = TimePickerDialog1(this)
        picker.setCallBack { _, timeT ->
            scoreAt = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(timeT))
        }
        picker.show()
    }

    private fun upload(paths: List<String>) {
        // One progress dialog covers the whole batch, and both callbacks hide it.
        showProgressDialog()
        commonRequest!!.uploadBargainImage(paths, UploadBargainImageResult::class.java,
            object : OkHttpCallback<UploadBargainImageResult> {
                override fun onResponse(httpResponse: HttpResponse<UploadBargainImageResult>?) {
                    hideProgressDialog()
                    // Success requires an HTTP 200. The returned images are appended after the
                    // existing links, so earlier pictures stay.
                    if (httpResponse?.response != null && httpResponse.response.code() == 200) {
                        httpResponse.result?.images?.forEach { image ->
                            val link = Link()
                            link.name = image.name ?: ""
                            link.url = image.url ?: ""
                            links?.add(link)
                        }
                    } else {
                        // Any other status, or a missing response, shows the upload-failed toast
                        // and leaves links unchanged.
                        AlertToast("上传图片失败")
                    }
                }

                override fun onFailure(call: Call?, e: IOException?) {
                    hideProgressDialog()
                    AlertToast("上传图片失败")
                }
            })
    }

    /**
     * The checks run in order and stop at the first failure with a centred toast: receiver, then
     * date, then at least one item.
     */
    private fun save() {
        // Passes when either agentId or orgId is non-empty.
        if (TextUtils.isEmpty(agentId) && TextUtils.isEmpty(orgId)) {
            AlertToastCenter("请选择部门或人员")
            return
        }
        if (TextUtils.isEmpty(scoreAt)) {
            AlertToastCenter("请选择日期")
            return
        }
        if (selposList.isEmpty()) {
            AlertToastCenter("请选择拓展项")
            return
        }
        val param = AddParam()
        param.agent_id = agentId
        param.org_id = orgId
        param.score_at = scoreAt
        param.content = content
        // Sorting makes actions follow column order. For example, selections [3, 0] send the keys
        // of columns 0 and 3, and getOrNull drops an index past the end of columns.
        param.actions = selposList.sorted().mapNotNull { columns.getOrNull(it)?.key }
        param.attachments = links?.map { l ->
            val a = AddParam.Attach()
            a.name = l.name
            a.url = l.url
            a
        }
        showProgressDialog()
        // Shared by add and edit. It hides the dialog and toasts the server message; on success it
        // answers 1 so the caller can reload, then closes.
        val done: (Boolean, String) -> Unit = { status, msg ->
            hideProgressDialog()
            AlertToast(msg)
            if (status) {
                setResult(1)
                finish()
            }
        }
        // Edit sends the record id, or an empty string when the id is null; without a record, a
        // new one is added.
        if (tzDetailResult != null) mModel.editTz(tzDetailResult!!.id ?: "", param, done) else mModel.addTz(param, done)
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun getDetail() {
        Column(modifier = Modifier.fillMaxSize()) {
            createTileRow(if (tzDetailResult != null) "编辑拓展记录" else "新增拓展记录")
            // The middle column takes the remaining height and scrolls, which keeps the save
            // button at the bottom of the screen.
            Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                DetailRow1("1", "部门/人员", person)
                DetailRow1("2", "日期", scoreAt)
                Text("拓展项", fontSize = 15.sp, color = colorResource(R.color.black), modifier = Modifier.padding(start = 15.dp, top = 14.dp))
                FlowRow(modifier = Modifier.padding(start = 15.dp, top = 8.dp)) {
                    columns.forEachIndexed { i, c ->
                        val pos = Ref.IntRef().apply { element = i }
                        // Selection is looked up by index in selposList and chooses the filled
                        // colour and white text.
                        val selected = selposList.contains(i)
                        Text(
                            c.displayName ?: "",
                            fontSize = 14.sp,
                            color = if (selected) Color.White else colorResource(R.color.textc),
                            modifier = Modifier.padding(end = 10.dp, bottom = 8.dp)
                                .background(if (selected) colorResource(R.color.dhzjcolor) else colorResource(R.color.bg1), RoundedCornerShape(4.dp))
                                .pointerInput(c, ToggleSelposTapHandler(this@AddTzCpActivity, pos))
                                .padding(horizontal = 14.dp, vertical = 6.dp)
                        )
                    }
                }
                Text("内容", fontSize = 15.sp, color = colorResource(R.color.black), modifier = Modifier.padding(start = 15.dp, top = 14.dp))
                TextField(
                    value = content, onValueChange = { content = it },
                    modifier = Modifier.fillMaxWidth().height(120.dp).padding(horizontal = 15.dp, vertical = 8.dp)
                )
                Text("图片", fontSize = 15.sp, color = colorResource(R.color.black), modifier = Modifier.padding(start = 15.dp, top = 6.dp))
                // At most four cells per row; the upload button follows the pictures as the last
                // cell.
                FlowRow(modifier = Modifier.padding(start = 15.dp, top = 10.dp), maxItemsInEachRow = 4) {
                    links?.forEachIndexed { i, link ->
                        val pos = Ref.IntRef().apply { element = i }
                        Box(modifier = Modifier.padding(end = 18.dp, bottom = 10.dp).size(64.dp)) {
                            AsyncImage(
                                model = link.url, contentDescription = null,
                                modifier = Modifier.size(64.dp).pointerInput(link, OpenKeyImgTapHandler(this@AddTzCpActivity, pos))
                            )
                            Image(
                                painter = painterResource(R.mipmap.close7), contentDescription = null,
                                modifier = Modifier.align(Alignment.TopEnd).size(16.dp)
                                    .pointerInput(link, RemoveLinkTapHandler(this@AddTzCpActivity, pos))
                            )
                        }
                    }
                    Image(
                        painter = painterResource(R.mipmap.upload), contentDescription = null,
                        modifier = Modifier.size(64.dp).pointerInput(Unit, ShowImageTapHandler(this@AddTzCpActivity))
                    )
                }
            }
            Text(
                "保存",
                fontSize = 16.sp,
                color = Color.White,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth().padding(12.dp)
                    .background(colorResource(R.color.dhzjcolor), RoundedCornerShape(4.dp))
                    .pointerInput(Unit) { detectTapGestures { save() } }
                    .padding(vertical = 10.dp)
            )
        }
    }

    /** Picker row "1" (department or person) or "2" (date), see DetailRow1TapHandler. */
    @Composable
    fun DetailRow1(index: String, title: String, content: String) {
        // The whole row is the tap target; its handler receives the row index, "1" or "2",
        // together with this activity.
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 15.dp, top = 14.dp, end = 15.dp)
                .pointerInput(index, DetailRow1TapHandler(index, this@AddTzCpActivity))
        ) {
            Text(title, fontSize = 15.sp, color = colorResource(R.color.black))
            Text(
                if (TextUtils.isEmpty(content)) "请选择" else content,
                fontSize = 14.sp,
                color = if (TextUtils.isEmpty(content)) colorResource(R.color.txtcolor5) else colorResource(R.color.black),
                modifier = Modifier.padding(start = 24.dp).weight(1f)
            )
            // The arrow appears only in add mode, when there is no record being edited.
            if (tzDetailResult == null) {
                Image(painter = painterResource(R.mipmap.go6), contentDescription = null, modifier = Modifier.size(13.dp).align(Alignment.CenterVertically))
            }
        }
    }
}
