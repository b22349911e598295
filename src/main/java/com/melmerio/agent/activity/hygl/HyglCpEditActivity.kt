/*
 * Lets the user change an existing verification record and send the change. onCreate copies the
 * passed detail into Compose state fields before setContent, so the first frame already shows
 * them. Pickers, the camera and the gallery write back through onActivityResult and
 * showTimePicker, and the screen redraws because those fields are observable state. Pictures are
 * uploaded at once and added to links. save checks the verifier and the time, copies the state
 * into an HyglModifyParam and sends it with xgHy under the detail's id.
 */
package com.melmerio.agent.activity.hygl

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import com.melmerio.agent.activity.KeyImgActivty
import com.melmerio.agent.activity.approval.model.HyglModel
import com.melmerio.agent.activity.hygl.entity.HyglModifyParam
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.entity.TpDetailResult
import com.melmerio.agent.entity.UploadBargainImageResult
import com.melmerio.agent.http.CommonRequest
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.widget.timedialog.TimePickerDialog1
import okhttp3.Call
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Edits a verification (编辑 on its detail, request 1): verifier, number, time, remark and
 * pictures. Extra "data" is the loaded TpDetailResult.DetailData; a saved edit answers 1.
 */
class HyglCpEditActivity : BaseCpActivity() {

    /**
     * Created on first use; onCreate prepares it with initRequest before any save can call it.
     */
    private val mModel by lazy { HyglModel() }
    private var commonRequest: CommonRequest? = null
    private var detail: TpDetailResult.DetailData? = null
    /**
     * A plain field, not state: the screen shows agentName, and only save reads agentId.
     */
    private var agentId: String? = null
    /**
     * These use mutableStateOf, so writes from onActivityResult, the time picker or the text
     * fields recompose getDetail.
     */
    private var agentName by mutableStateOf("")
    private var uuid by mutableStateOf("")
    private var verifiedAt by mutableStateOf("")
    private var description by mutableStateOf("")
    /**
     * A snapshot state list: adding a link after an upload, or removing one with the close icon,
     * redraws the picture grid.
     */
    private val links = mutableStateListOf<TpDetailResult.Link>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra leaves detail null. The fields then keep their empty defaults, and save
        // sends an empty id.
        detail = intent.getSerializableExtra("data") as TpDetailResult.DetailData?
        detail?.let { d ->
            agentId = d.agent_id
            agentName = d.agent_name ?: ""
            uuid = d.uuid ?: ""
            verifiedAt = d.verified_at ?: ""
            description = d.description ?: ""
            // Null entries in the passed links are dropped before they enter the state list.
            d.links?.filterNotNull()?.let { links.addAll(it) }
        }
        commonRequest = CommonRequest(this)
        mModel.initRequest(this)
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
            // the verifier picked in SelectHouseOrgActivity ("成交编辑")
            1 -> if (resultCode == 1 && data != null) {
                // A missing agent_id reads as 0 and is stored as the text "0".
                agentId = data.getIntExtra("agent_id", 0).toString()
                agentName = data.getStringExtra("name") ?: ""
            }
            // Code 6 checks only that the file at camerePath1 exists, not resultCode, and uploads
            // that single path.
            6 -> if (camerePath1 != null && File(camerePath1!!).exists()) upload(arrayListOf(camerePath1!!))
            // Code 7 uploads every path in select_result; when there is no list, nothing is
            // uploaded.
            7 -> data?.getStringArrayListExtra("select_result")?.let { upload(it) }
        }
    }

    fun showTimePicker() {
        val picker = TimePickerDialog1(this)
        // Keeps only the day: the picked millisecond value is formatted as yyyy-MM-dd in the
        // device time zone, so the time of day is dropped.
        picker.setCallBack { _, timeT ->
            verifiedAt = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(timeT))
        }
        picker.show()
    }

    private fun upload(paths: List<String>) {
        showProgressDialog()
        // All paths go in one request, and the dialog is closed on both the answer path and the
        // failure path.
        commonRequest!!.uploadBargainImage(paths, UploadBargainImageResult::class.java,
            object : OkHttpCallback<UploadBargainImageResult> {
                override fun onResponse(httpResponse: HttpResponse<UploadBargainImageResult>?) {
                    hideProgressDialog()
                    // Success needs a response object with HTTP code 200. Each returned image then
                    // becomes a new Link marked isNew and is appended after the existing ones. A
                    // 200 answer with no images adds nothing and shows no toast.
                    if (httpResponse?.response != null && httpResponse.response.code() == 200) {
                        httpResponse.result?.images?.forEach { image ->
                            val link = TpDetailResult.Link()
                            link.url = image.url
                            link.name = image.name
                            link.isNew = true
                            links.add(link)
                        }
                    } else {
                        AlertToast("上传图片失败")
                    }
                }

                override fun onFailure(call: Call?, e: IOException?) {
                    hideProgressDialog()
                    AlertToast("上传图片失败")
                }
            })
    }

    private fun save() {
        // The checks run in this order, so when both values are missing only the verifier message
        // appears.
        if (TextUtils.isEmpty(agentId)) {
            AlertToastCenter("请选择核验人员")
            return
        }
        if (TextUtils.isEmpty(verifiedAt)) {
            AlertToastCenter("请选择核验时间")
            return
        }
        val param = HyglModifyParam()
        param.agent_id = agentId
        param.uuid = uuid
        param.verified_at = verifiedAt
        param.description = description
        // toList makes a plain copy, so later edits to the state list don't reach the param.
        param.links = links.toList()
        showProgressDialog()
        // Without a detail, the id sent is empty. The screen closes with result 1 only when xgHy
        // reports success; the message is shown either way.
        mModel.xgHy(detail?.id ?: "", param) { isSuc, msg ->
            hideProgressDialog()
            AlertToast(msg)
            if (isSuc) {
                setResult(1)
                finish()
            }
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun getDetail() {
        Column(modifier = Modifier.fillMaxSize()) {
            createTileRow("编辑核验")
            Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                DetailRow1("核验人员", agentName)
                Row(modifier = Modifier.fillMaxWidth().padding(start = 15.dp, top = 10.dp, end = 15.dp)) {
                    Text("核验编号", fontSize = 14.sp, color = colorResource(R.color.txtcolor2), modifier = Modifier.padding(top = 16.dp))
                    TextField(value = uuid, onValueChange = { uuid = it }, singleLine = true, modifier = Modifier.padding(start = 12.dp).weight(1f))
                }
                DetailRow1("核验时间", verifiedAt)
                Text("核验说明", fontSize = 14.sp, color = colorResource(R.color.txtcolor2), modifier = Modifier.padding(start = 15.dp, top = 14.dp))
                TextField(
                    value = description, onValueChange = { description = it },
                    modifier = Modifier.fillMaxWidth().height(120.dp).padding(horizontal = 15.dp, vertical = 8.dp)
                )
                Text("核验图片", fontSize = 14.sp, color = colorResource(R.color.txtcolor2), modifier = Modifier.padding(start = 15.dp, top = 6.dp))
                // At most four pictures fit in each row, and the upload tile is always drawn after
                // the last picture.
                FlowRow(modifier = Modifier.padding(start = 15.dp, top = 10.dp), maxItemsInEachRow = 4) {
                    links.forEachIndexed { i, link ->
                        Box(modifier = Modifier.padding(end = 18.dp, bottom = 10.dp).size(64.dp)) {
                            AsyncImage(
                                model = link.url, contentDescription = null,
                                modifier = Modifier.size(64.dp).clickable {
                                    val intent = Intent(mContext, KeyImgActivty::class.java)
                                    // The viewer receives every link's url as text, together with
                                    // the tapped index as "pos".
                                    intent.putStringArrayListExtra("url", ArrayList(links.map { it.url.toString() }))
                                    intent.putExtra("pos", i)
                                    startActivity(intent)
                                }
                            )
                            Image(
                                painter = painterResource(R.mipmap.close7), contentDescription = null,
                                modifier = Modifier.align(Alignment.TopEnd).size(16.dp).clickable { links.removeAt(i) }
                            )
                        }
                    }
                    Image(
                        painter = painterResource(R.mipmap.upload), contentDescription = null,
                        modifier = Modifier.size(64.dp).pointerInput(Unit, HyglCpEditActivityGetDetailTap(this@HyglCpEditActivity))
                    )
                }
            }
            // Modifier order sets the button's shape. The outer 12dp padding lies outside both the
            // drawn background and the tap area. The later 10dp vertical padding is inside them,
            // so it makes the button taller and tappable across its full height.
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

    /** A picker row: 核验人员 and 核验时间 open their pickers (HyglCpEditActivityDetailRow1Tap). */
    @Composable
    fun DetailRow1(title: String, content: String) {
        // pointerInput is keyed on title, so each row's handler is built for its own title and
        // restarts only if the title changes.
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 15.dp, top = 14.dp, end = 15.dp)
                .pointerInput(title, HyglCpEditActivityDetailRow1Tap(title, this@HyglCpEditActivity))
        ) {
            Text(title, fontSize = 14.sp, color = colorResource(R.color.txtcolor2))
            // An empty value shows 请选择 as the prompt.
            Text(
                if (TextUtils.isEmpty(content)) "请选择" else content,
                fontSize = 14.sp,
                color = colorResource(R.color.black),
                modifier = Modifier.padding(start = 12.dp).weight(1f)
            )
            Image(painter = painterResource(R.mipmap.go6), contentDescription = null, modifier = Modifier.size(13.dp).align(Alignment.CenterVertically))
        }
    }
}
