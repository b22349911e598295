/*
 * Collects a follow-up for the lead whose id arrives in the intent and submits it through
 * ZxModel.addGj. onCreate loads the stage options into steps and sets the Compose content.
 * Pictures returned by the camera or gallery come back through onActivityResult, are uploaded with
 * CommonRequest and appended to links. Content, links, steps and stepId are snapshot state held on
 * the activity, so the UI recomposes as they change, and submit reads them all when the bottom bar
 * is tapped. A successful save sets result code 1 and closes the screen.
 */
package com.melmerio.agent.activity.zhuangxiu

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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.activity.zhuangxiu.entity.AddGenjin
import com.melmerio.agent.activity.zhuangxiu.model.ZxModel
import com.melmerio.agent.entity.UploadBargainImageResult
import com.melmerio.agent.entity.ZxOptionEntity
import com.melmerio.agent.http.CommonRequest
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import okhttp3.Call
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * 添加跟进 of a decoration lead (from its detail, request 16): content, pictures and whether the
 * lead moves on to another decoration stage. Extra "id" is the lead; a saved follow-up answers 1.
 */
class ZxAddGjCpActivity : BaseCpActivity() {

    /** 是 / 否 of "是否进入下一阶段". */
    enum class HPR { SHI, FOU }

    /**
     * Created on first use; onCreate calls initRequest on it before any request is made.
     */
    internal val mModel by lazy { ZxModel() }
    private var mId: String? = null
    private var commonRequest: CommonRequest? = null

    /** The uploaded pictures, in the order they were added. */
    internal var links: SnapshotStateList<AddGenjin.Attach>? = mutableStateListOf()
    private val steps = mutableStateListOf<ZxOptionEntity.Data>()
    /**
     * Stays null until a stage chip is tapped; submit needs it only when 是 is chosen.
     */
    private var stepId by mutableStateOf<String?>(null)
    private var content by mutableStateOf("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mId = intent.getStringExtra("id")
        commonRequest = CommonRequest(this)
        mModel.initRequest(this)
        // Each emission replaces the list instead of appending, so a repeated load shows no
        // duplicate stages; a null option or step list leaves it empty.
        mModel.mZxOptionEntity.observe(this) { option: ZxOptionEntity? ->
            steps.clear()
            option?.step?.let { steps.addAll(it) }
        }
        // Without an id no options are requested, and the stage row stays empty.
        mId?.let { mModel.getOptionCs(it) }
        setContent {
            MyApplicationTheme {
                Surface(modifier = Modifier.fillMaxSize(), color = colorResource(R.color.white)) {
                    getInfo()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 6 uploads camerePath1 only if that file exists, so a cancelled camera shot
        // uploads nothing; request 7 takes the paths under select_result.
        when (requestCode) {
            // camera: the picture showImageWindow1 asked for
            6 -> if (camerePath1 != null && File(camerePath1!!).exists()) upload(arrayListOf(camerePath1!!))
            // gallery
            7 -> data?.getStringArrayListExtra("select_result")?.let { upload(it) }
        }
    }

    private fun upload(paths: List<String>) {
        // The progress dialog is hidden again in both callbacks.
        showProgressDialog()
        commonRequest!!.uploadBargainImage(paths, UploadBargainImageResult::class.java,
            object : OkHttpCallback<UploadBargainImageResult> {
                override fun onResponse(httpResponse: HttpResponse<UploadBargainImageResult>?) {
                    hideProgressDialog()
                    // Only a response with HTTP 200 counts; each returned image becomes an Attach
                    // appended to links, which recomposes the picture row.
                    if (httpResponse?.response != null && httpResponse.response.code() == 200) {
                        httpResponse.result?.images?.forEach { image ->
                            val attach = AddGenjin.Attach()
                            attach.url = image.url
                            attach.name = image.name
                            attach.link = image.link
                            links?.add(attach)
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

    private fun submit(hpr: HPR) {
        // Content is checked after trimming, so whitespace alone is rejected; a stage is required
        // only for 是.
        if (TextUtils.isEmpty(content.trim())) {
            AlertToastCenter("请输入跟进内容")
            return
        }
        if (hpr == HPR.SHI && stepId == null) {
            AlertToastCenter("请选择装修阶段")
            return
        }
        val param = AddGenjin()
        param.decoration_customer_id = mId
        param.content = content.trim()
        // With 否 the status is sent as null even if a stage was picked before switching back;
        // toList gives the request its own copy of the pictures.
        param.status = if (hpr == HPR.SHI) stepId else null
        param.attachment = links?.toList()
        showProgressDialog()
        mModel.addGj(mId ?: "", param) { isSuccess, msg ->
            hideProgressDialog()
            // The model's message is shown on success and on failure alike; only success sets
            // result 1.
            AlertToast(msg)
            if (isSuccess) {
                setResult(1)
                finish()
            }
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun getInfo() {
        // Remembered in the composition and starting at 否, so the stage chips stay hidden until 是
        // is tapped.
        val hpr = remember { mutableStateOf(HPR.FOU) }
        Column(modifier = Modifier.fillMaxSize()) {
            createTileRow("添加跟进")
            // weight(1f) gives the scrolling form all the space left over, which keeps SubmitBar
            // pinned below it.
            Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(12.dp)) {
                Text("跟进内容", fontSize = 16.sp, color = colorResource(R.color.black))
                TextField(
                    value = content,
                    onValueChange = { content = it },
                    placeholder = { Text("请输入跟进内容") },
                    modifier = Modifier.fillMaxWidth().height(140.dp).padding(top = 8.dp)
                )
                Text("图片", fontSize = 16.sp, color = colorResource(R.color.black), modifier = Modifier.padding(top = 16.dp))
                // At most four items per row, with the upload button included as the last item.
                FlowRow(modifier = Modifier.padding(top = 8.dp), maxItemsInEachRow = 4) {
                    links?.forEachIndexed { index, attach ->
                        val pos = Ref.IntRef().apply { element = index }
                        Box(modifier = Modifier.padding(end = 10.dp, bottom = 10.dp).size(64.dp)) {
                            AsyncImage(
                                model = attach.url, contentDescription = null,
                                modifier = Modifier.size(64.dp).pointerInput(attach, OpenImageViewerTapHandler(this@ZxAddGjCpActivity, pos))
                            )
                            // The close icon sits on the thumbnail's top-end corner and has its
                            // own handler, also keyed on attach.
                            Image(
                                painter = painterResource(R.mipmap.close7), contentDescription = null,
                                modifier = Modifier.align(Alignment.TopEnd).size(16.dp)
                                    .pointerInput(attach, RemoveLinkTapHandler(this@ZxAddGjCpActivity, pos))
                            )
                        }
                    }
                    Image(
                        painter = painterResource(R.mipmap.upload), contentDescription = null,
                        modifier = Modifier.size(64.dp).pointerInput(Unit, ShowImageWindowTapHandler(this@ZxAddGjCpActivity))
                    )
                }
                Text("是否进入下一阶段", fontSize = 16.sp, color = colorResource(R.color.black), modifier = Modifier.padding(top = 16.dp))
                Row(modifier = Modifier.padding(top = 8.dp)) {
                    // Keyed on Unit, these handlers never restart; they hold the same hpr state
                    // object, so they stay valid across recompositions.
                    Choice("是", hpr.value == HPR.SHI, Modifier.pointerInput(Unit, SelectYesTapHandler(hpr)))
                    Choice("否", hpr.value == HPR.FOU, Modifier.pointerInput(Unit, SelectNoTapHandler(hpr)))
                }
                if (hpr.value == HPR.SHI) {
                    FlowRow(modifier = Modifier.padding(top = 8.dp)) {
                        steps.forEach { step ->
                            Choice(step.name ?: "", stepId == step.id, Modifier.pointerInput(step) {
                                detectTapGestures { stepId = step.id }
                            })
                        }
                    }
                }
            }
            SubmitBar(hpr)
        }
    }

    /**
     * Selected chips use the accent background with white text. The first padding is an outer
     * margin outside the background, and the last one pads the text inside it.
     */
    @Composable
    private fun Choice(text: String, selected: Boolean, modifier: Modifier) {
        Text(
            text,
            fontSize = 14.sp,
            color = if (selected) Color.White else colorResource(R.color.textc),
            modifier = modifier.padding(end = 10.dp, bottom = 8.dp)
                .background(if (selected) colorResource(R.color.dhzjcolor) else colorResource(R.color.bg1), RoundedCornerShape(4.dp))
                .padding(horizontal = 16.dp, vertical = 6.dp)
        )
    }

    @Composable
    private fun SubmitBar(hpr: MutableState<HPR>) {
        // The outer 12 dp padding lies outside the tap area. hpr.value is read at tap time, so the
        // latest choice is the one submitted.
        Text(
            "提交",
            fontSize = 16.sp,
            color = Color.White,
            modifier = Modifier.fillMaxWidth().padding(12.dp)
                .background(colorResource(R.color.dhzjcolor), RoundedCornerShape(4.dp))
                .pointerInput(Unit) { detectTapGestures { submit(hpr.value) } }
                .padding(vertical = 10.dp),
            textAlign = TextAlign.Center
        )
    }
}
