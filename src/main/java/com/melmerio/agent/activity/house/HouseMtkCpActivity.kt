/*
 * Shows one house's media library as a Compose screen backed by HouseModel. onCreate reads the
 * house id and community name, prepares the model, sets the content and then asks for the media
 * with getMtk. MtkList observes mMtkBean and redraws whenever a new HouseMtk arrives. Each row's
 * taps go to handler objects that receive this activity, the observed state and the row index.
 * Video downloads run through showPc, which may first ask for storage permission and then continue
 * from onRequestPermissionsResult using the url field.
 */
package com.melmerio.agent.activity.house

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import coil.compose.AsyncImage
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.BaseCpActivityDownLoadc1
import com.melmerio.agent.activity.approval.model.HouseModel
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.commons.CommonParameter
import com.melmerio.agent.entity.HouseMtk
import com.zhy.http.okhttp.OkHttpUtils
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * 媒体库: the videos and pictures uploaded for one house ("id"; "cname" is the community name shown
 * in the title). Videos play, download or delete; pictures open the viewer or delete. Deleting is
 * allowed only where the entry's can_delete flag is set, and each delete reloads the list.
 */
class HouseMtkCpActivity : BaseCpActivity() {
    /**
     * Created on first use, so the initRequest call in onCreate is the first touch and prepares
     * the model before getMtk is called.
     */
    internal val mModel by lazy { HouseModel() }
    /**
     * Stays 0 when the "id" extra is missing, and that 0 is what getMtk then receives.
     */
    var houseId = 0
    /**
     * The video link last asked for download, kept for the storage permission answer.
     */
    var url: String? = null
    private var cname: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        houseId = intent.getIntExtra("id", 0)
        cname = intent.getStringExtra("cname")
        mModel.initRequest(this)
        setContent {
            MyApplicationTheme {
                Surface(modifier = Modifier.fillMaxSize(), color = colorResource(R.color.white)) {
                    MtkList()
                }
            }
        }
        // Requested after setContent; until the answer arrives, the screen shows the empty
        // HouseMtk that MtkList starts from.
        mModel.getMtk(houseId)
    }

    @Composable
    fun MtkList() {
        // The observed State is kept in a reference object that is handed to each tap handler
        // together with the row index.
        val mtkInfo = Ref.ObjectRef<State<HouseMtk>>()
        // Before the first answer the state holds a new empty HouseMtk; wherever its videos or
        // pics are null, the headers show 0 and no rows are drawn.
        mtkInfo.element = mModel.mMtkBean.observeAsState(HouseMtk())
        val mtk = mtkInfo.element.value
        Column(modifier = Modifier.fillMaxSize().background(colorResource(R.color.bg1))) {
            Row(
                modifier = Modifier.fillMaxWidth().height(50.dp).background(colorResource(R.color.white)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.mipmap.back2),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 12.dp).size(25.dp)
                        .pointerInput(Unit) { detectTapGestures(onTap = { finish() }) },
                    contentScale = ContentScale.Fit
                )
                // With a null or empty cname the title is just 媒体库; otherwise cname 阳光小区 gives
                // 媒体库-阳光小区. The 37dp end padding equals the back icon's 12dp start padding plus
                // its 25dp width, so the title is centred across the whole bar.
                Text(
                    text = if (TextUtils.isEmpty(cname)) "媒体库" else "媒体库-$cname",
                    modifier = Modifier.weight(1f).padding(end = 37.dp),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                Text("视频（${mtk.videos?.size ?: 0}）", Modifier.padding(12.dp), fontSize = 16.sp, fontWeight = FontWeight.Bold)
                // Each row gets a new IntRef holding its index i for the tap handlers.
                // pointerInput is keyed on i, so a row's handler restarts when the row's position
                // changes.
                mtk.videos?.forEachIndexed { i, video ->
                    val pos = Ref.IntRef()
                    pos.element = i
                    Row(
                        modifier = Modifier.fillMaxWidth().background(colorResource(R.color.white)).padding(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        AsyncImage(
                            model = video.cover_link,
                            contentDescription = null,
                            modifier = Modifier.width(100.dp).height(75.dp)
                                .pointerInput(i, VideoPlayTapHandler(this@HouseMtkCpActivity, mtkInfo, pos)),
                            contentScale = ContentScale.Crop
                        )
                        Column(modifier = Modifier.weight(1f).padding(start = 8.dp)) {
                            Text(video.name ?: "", fontSize = 15.sp)
                            Text("${video.org_name ?: ""} ${video.created_at ?: ""}", fontSize = 12.sp, color = colorResource(R.color.textc1))
                        }
                        // 下载 appears only when the list-wide can_download_video flag is set; 删除 is
                        // drawn on every row.
                        if (mtk.can_download_video) {
                            Text("下载", Modifier.padding(8.dp)
                                .pointerInput(i, VideoUrlTapHandler(this@HouseMtkCpActivity, mtkInfo, pos)),
                                color = colorResource(R.color.dhzjcolor))
                        }
                        Text("删除", Modifier.padding(8.dp)
                            .pointerInput(i, VideoDeleteTapHandler(mtkInfo, pos, this@HouseMtkCpActivity)),
                            color = colorResource(R.color.red))
                    }
                }
                Text("图片（${mtk.pics?.size ?: 0}）", Modifier.padding(12.dp), fontSize = 16.sp, fontWeight = FontWeight.Bold)
                // Picture rows follow the video pattern, with the preview handler on the image and
                // no download action.
                mtk.pics?.forEachIndexed { i, pic ->
                    val pos = Ref.IntRef()
                    pos.element = i
                    Row(
                        modifier = Modifier.fillMaxWidth().background(colorResource(R.color.white)).padding(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        AsyncImage(
                            model = pic.link,
                            contentDescription = null,
                            modifier = Modifier.width(100.dp).height(75.dp)
                                .pointerInput(i, PicPreviewTapHandler(this@HouseMtkCpActivity, mtkInfo, pos)),
                            contentScale = ContentScale.Crop
                        )
                        Column(modifier = Modifier.weight(1f).padding(start = 8.dp)) {
                            Text(pic.name ?: "", fontSize = 15.sp)
                            Text("${pic.org_name ?: ""} ${pic.created_at ?: ""}", fontSize = 12.sp, color = colorResource(R.color.textc1))
                        }
                        Text("删除", Modifier.padding(8.dp)
                            .pointerInput(i, PicDeleteTapHandler(mtkInfo, pos, this@HouseMtkCpActivity)),
                            color = colorResource(R.color.red))
                    }
                }
            }
        }
    }

    /**
     * Downloads the video at url into the app's download folder. Below API 33 the storage
     * permission is asked first, under requestCode; the answer comes back to
     * onRequestPermissionsResult, which retries with the kept url.
     */
    fun showPc(url: String, requestCode: Int) {
        // The permission is checked only below API 33; on 33 and up this step is skipped. When the
        // permission is missing, the request is sent and the method returns, so no download starts
        // until the answer comes back.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), requestCode)
            return
        }
        // Both an empty link and the four-letter text "null" count as missing.
        if (TextUtils.isEmpty(url) || "null" == url) {
            AlertToast("下载链接为空")
            return
        }
        // Files go to the app's own external Downloads folder, and the path ends with a separator.
        // mkdirs creates the folder when it is missing and leaves an existing one alone.
        val dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.absolutePath + File.separator
        File(dir).mkdirs()
        showProgressDialog()
        // The file name is the text after the last "/": a/b/a1.mp4 gives a1.mp4. A link with no
        // "/" keeps its whole text, because lastIndexOf gives -1 and -1 + 1 = 0. The request
        // carries a Referer header taken from CommonParameter.
        OkHttpUtils.get().url(url).addHeader("Referer", CommonParameter.SP_KEY_FANGDAOLIAN).build()
            .execute(BaseCpActivityDownLoadc1(dir, url.substring(url.lastIndexOf("/") + 1), this))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 2000 is handled here; any other code gets just the base class call
        // above.
        if (requestCode == 2000) {
            // An empty grantResults, as when the dialog is cancelled, counts as denied.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Retries with the kept url. A null url becomes empty, and showPc then shows the
                // empty-link toast.
                showPc(url ?: "", requestCode)
            } else {
                AlertToast("请开启存储权限")
            }
        }
    }
}
