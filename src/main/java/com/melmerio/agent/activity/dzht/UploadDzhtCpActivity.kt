/*
 * Lets the user review and edit the file attachments of one contract in three groups (client,
 * owner, other), upload new files into any group, and save the full set back to the server.
 * getData splits the "pic" intent extra by category into the snapshot-state lists mffj, maiffj and
 * qtfj, and getList draws one grid per list, so any add or remove on a list redraws its grid. New
 * files arrive through onActivityResult, which sends each request code either to uploadMffjImage
 * (a batch of picked images) or to uploadWenjian (a single document); their callbacks append the
 * server's links to the matching list. The save button flattens all three lists, sets each entry's
 * category from the list it sits in, and sends them with bargain_id through trackRequest.
 */
package com.melmerio.agent.activity.dzht

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.dzht.entity.UploadPic
import com.melmerio.agent.activity.hkbn.model.CrmModel
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.commons.CommonParameter
import com.melmerio.agent.entity.BaseEntity
import com.melmerio.agent.entity.DataEntity
import com.melmerio.agent.entity.ElContractDetail
import com.melmerio.agent.entity.UploadBargainImageResult
import com.melmerio.agent.http.CommonRequest
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.http.TrackRequest
import com.melmerio.agent.utils.FileUtil
import com.melmerio.agent.utils.PreferenceUtils
import okhttp3.Call
import okhttp3.Headers
import java.io.IOException

/**
 * mContext, the progress dialog and toast helpers, startFileBrowser and showCommonUpload are used
 * throughout but are not declared in this class.
 */
class UploadDzhtCpActivity : BaseCpActivity() {
    /**
     * Created in getData. uploadMffjImage and uploadWenjian dereference it with !!, so neither may
     * run before getData has run.
     */
    private var mCommentRequest: CommonRequest? = null
    /**
     * Also created in getData. It is used only by the save button, through a safe call, so while
     * it is null a tap on save sends nothing.
     */
    private var trackRequest: TrackRequest? = null
    /**
     * Local path of the document chosen in the 77, 88 or 99 result branch. It is written just
     * before uploadWenjian, which reads it with !!.
     */
    private var path: String? = null
    /**
     * Request code for the file chooser started in the 1000 result branch. It starts at 0 and is
     * public and mutable, so the chosen file comes back to the onActivityResult branch that
     * matches whatever value it holds when that branch runs.
     */
    var selfujianP = 0
    /**
     * Read from preferences in getData with 0 as the fallback. uploadWenjian writes it as text
     * into agent_id, so an unset id becomes "0".
     */
    private var userid = 0
    /**
     * Attachment list taken from the "pic" extra. It is only read to fill the three lists, which
     * hold the editable state from then on.
     */
    private var pics: List<ElContractDetail.Data.Pic>? = null
    /**
     * Created on first access, which is the mNetInfo read at the top of getList.
     */
    private val mModel: CrmModel by lazy { CrmModel() }
    /**
     * Contract id from the "id" extra. The save request sends it together with the attachment
     * payload.
     */
    private var bargain_id = ""
    /**
     * Client attachments, shown under the 客户资料 heading. They are loaded from category "client" and
     * saved back as "client". Because this is a snapshot-state list, every add or remove redraws
     * the first grid.
     */
    val mffj = mutableStateListOf<ElContractDetail.Data.Pic>()
    /**
     * Owner attachments, shown under the 业主资料 heading. They are loaded from category "owner" and
     * saved back as "owner".
     */
    val maiffj = mutableStateListOf<ElContractDetail.Data.Pic>()
    /**
     * Other attachments, shown under the 其他资料 heading. They are loaded from category "other" and
     * saved as "other". Only this grid's image previews send a Referer header.
     */
    val qtfj = mutableStateListOf<ElContractDetail.Data.Pic>()
    private var store_title by mutableStateOf<String?>(null)
    private var store_blurb by mutableStateOf<String>("")
    /**
     * 买方合同附件
     */
    val IMAGE_MFFJ = 12

    /**
     * 卖方合同附件
     */
    val IMAGE_MAIFFJ = 13

    /**
     * 其他附件
     */
    val IMAGE_QTFJ = 16
    /**
     * Request codes for the three permission requests. onRequestPermissionsResult maps 101, 102
     * and 103 to the client, owner and other upload flows, in that order.
     */
    val BAIDU_READ_PHONE_STATE1 = 101
    val BAIDU_READ_PHONE_STATE2 = 102
    val BAIDU_READ_PHONE_STATE3 = 103
    /**
     * Builds the screen inside the app theme on a white surface. getData runs inside the Surface
     * content before getList, so the three lists and request objects are set before the grids read
     * them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MyApplicationTheme {
                Surface(modifier = Modifier.fillMaxSize(), color = colorResource(id = R.color.white)) {
                    getData()
                    getList()

                }
            }
        }
    }
    /**
     * Loads the intent extras and creates the request objects. Both the "id" and "pic" extras must
     * be present: each is read with !!, so a missing one throws.
     */
    private fun getData() {
        userid = PreferenceUtils.readIntConfig("userid", mContext, 0)
        bargain_id = intent.getStringExtra("id")!!
        mCommentRequest = CommonRequest(mContext)
        trackRequest = TrackRequest(mContext)
        // The unchecked cast treats the extra as a list of Pic. A null extra passes the cast but
        // then fails at pics!! below.
        pics =
            intent.getSerializableExtra("pic") as MutableList<ElContractDetail.Data.Pic>?
        mffj.clear()
        maiffj.clear()
        qtfj.clear()
        // Example: items with categories "client", "other", "owner" and "x" put one item in each
        // list and drop the "x" item. Since the three strings differ, an item lands in at most one
        // list.
        for (pic in pics!!) {
            if ("client" == pic?.category) {
                mffj.add(pic)
            }
            if ("owner" == pic?.category) {
                maiffj.add(pic)
            }
            if ("other" == pic?.category) {
                qtfj.add(pic)
            }
        }
    }

    /**
     * Composable body of the screen: a header bar, three attachment grids and a filler in a
     * weighted column, then a save bar pinned below it.
     */
    @Composable
    fun getList() {
        // Observes mModel.mNetInfo as Compose state for as long as getList stays in composition.
        val mNetInfo = mModel.mNetInfo.observeAsState()
        // Keyed on Unit, so this runs once when getList enters composition and not again on
        // recomposition. initRequest is called before getAgentStoreSetting.
        LaunchedEffect(Unit) {
            mModel.initRequest(baseContext)
            mModel.getAgentStoreSetting()
        }
        // Bottom inset of the system navigation bar. The outer column pads by it so the save bar
        // sits above the navigation bar.
        val navigationBarPaddings =
            WindowInsets.navigationBars
                .asPaddingValues()
        Column(
            modifier = Modifier
                .padding(
                    top = 0.dp,
                    bottom = navigationBarPaddings.calculateBottomPadding()
                )
                .fillMaxWidth()
                .fillMaxHeight()
                .background(colorResource(id = R.color.white))
        ) {
            // weight(1f) gives this column all the height left after the save bar is measured,
            // which keeps the save bar at the bottom.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(colorResource(id = R.color.white))
            ) {
                // Header bar, 60dp high, with the back arrow at the start and the title filling
                // the rest of the width.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .background(colorResource(id = R.color.white)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                        Image(
                            painter = painterResource(id = R.mipmap.back2),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 12.dp)
                                .height(25.dp)
                                .width(25.dp).pointerInput(Unit) {
                                    // Tapping the back arrow closes the activity with finish().
                                    // Edits to the three lists are not saved.
                                    detectTapGestures(onTap = {
                                        finish()
                                    })
                                },//图标的宽和高
                            alignment = Alignment.CenterStart,
                            contentScale = ContentScale.Fit
                        )
                    // weight(1f) makes the title fill the width after the 25dp arrow and its 12dp
                    // start padding, and the text is centred in that space.
                    Text(
                        text = "上传附件",
                        textAlign = TextAlign.Center,
                        fontSize = TextUnit(18f, TextUnitType.Sp),
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 20.dp)
                    )


                }

                // Section heading. All three headings use the same style and padding.
                Text(
                    text = "客户资料",
                    color = colorResource(id = R.color.textc),
                    fontSize = TextUnit(18f, TextUnitType.Sp),
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(start = 15.dp, top = 15.dp, bottom = 5.dp),
                    fontWeight = FontWeight.Bold
                )
                // Client grid. Each row holds at most 4 items, and the upload tile counts as one
                // of them. With 3 files the upload tile ends row one; with 4 files it wraps to row
                // two.
                FlowRow(modifier = Modifier.padding(start = 15.dp, top = 10.dp), maxItemsInEachRow = 4) {
                    val mDataBeanList = mffj
                    var listSize = mDataBeanList.size
                    // The extra pass draws the upload tile last. For example, with listSize 2,
                    // passes 0 and 1 draw files and pass 2 draws the upload tile.
                    repeat(listSize + 1) {
                        if (it == listSize){
                            // Tap handling for this upload tile is given to MffjUploadTapHandler,
                            // built with this activity.
                            Image(
                                painter = painterResource(id = R.mipmap.upload3),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(end = 18.dp, bottom = 10.dp)
                                    .size(68.dp)
                                    .pointerInput(Unit, MffjUploadTapHandler(this@UploadDzhtCpActivity)),
                                contentScale = ContentScale.FillBounds
                            )
                        }else{

                            // Each file tile is a 68dp box. The preview or type icon fills it, and
                            // a 16dp delete icon sits in its top-end corner.
                            Box(modifier = Modifier
                                .padding(end = 18.dp, bottom = 10.dp)
                                .size(68.dp), contentAlignment = Alignment.TopStart) {
                                val index = it
                                val pic = mffj[it]
                                // An empty or null link is replaced by "1.jpg", which the when
                                // below treats as an image.
                                val imgUrl = if (pic.link.isNullOrEmpty()) "1.jpg" else pic.link
                                // The extension is everything after the last dot. "a/b.docx" gives
                                // "docx". A link with no dot gives lastIndexOf -1, so substring(0)
                                // returns the whole link, which matches no case and falls to else.
                                val type = imgUrl?.substring(imgUrl.lastIndexOf(".") + 1)
                                // The tile is chosen by extension, compared case-sensitively, so
                                // "PDF" falls to the generic icon. doc, pdf, ppt, txt and xls
                                // types go through showImage and open on tap. rar and zip go
                                // through showImageRar and only show a toast.
                                when (type) {

                                    "doc", "docx" -> {
                                        showImage(R.mipmap.doc, imgUrl)
                                    }

                                    "pdf" -> {
                                        showImage(R.mipmap.pdf, imgUrl)

                                    }

                                    "ppt" -> {
                                        showImage(R.mipmap.ppt, imgUrl)
                                    }

                                    "rar" -> {
                                        showImageRar(R.mipmap.rar, imgUrl)
                                    }

                                    "txt" -> {
                                        showImage(R.mipmap.txt, imgUrl)
                                    }

                                    "xls", "xlsx" -> {
                                        showImage(R.mipmap.xls, imgUrl)
                                    }

                                    "zip" -> {
                                        showImageRar(R.mipmap.zip, imgUrl)
                                    }

                                    "png", "jpg", "jpeg" -> {
                                        // png, jpg and jpeg load straight from the URL with Coil's
                                        // AsyncImage, with the same placeholder shown while
                                        // loading and on error. The preview tap handler gets this
                                        // activity and the URL wrapped in an ObjectRef.
                                        AsyncImage(
                                            contentDescription = null,
                                            model = imgUrl,
                                            modifier = Modifier
                                                .padding(start = 0.dp)
                                                .height(68.dp)
                                                .width(68.dp)
                                                .pointerInput(Unit, MffjPreviewTapHandler(this@UploadDzhtCpActivity, kotlin.jvm.internal.Ref.ObjectRef<String>().apply { element = imgUrl })),
                                            placeholder = painterResource(id = R.mipmap.icon_placeholder),
                                            error = painterResource(id = R.mipmap.icon_placeholder),
                                            contentScale = ContentScale.FillBounds,

                                            )
                                    }

                                    else ->{
                                        // Any other extension, including uppercase and missing
                                        // ones, gets the generic document icon and opens through
                                        // showImage.
                                        showImage(R.mipmap.wendang, imgUrl)
                                    }

                                }
                                // Delete icon. A tap removes the entry at this tile's position
                                // from mffj, so the entry is also left out of the next save.
                                Image(
                                    painter = painterResource(id = R.mipmap.delete3),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(top = 3.dp, end = 3.dp)
                                        .size(16.dp)
                                        .pointerInput(Unit) {
                                            detectTapGestures(onTap = {
                                                mffj.removeAt(index)
                                            })
                                        }
                                        .align(Alignment.TopEnd),
                                    contentScale = ContentScale.FillBounds
                                )
                            }
                        }
                    }



                }
                Text(
                    text = "业主资料",
                    color = colorResource(id = R.color.textc),
                    fontSize = TextUnit(18f, TextUnitType.Sp),
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(start = 15.dp, top = 15.dp, bottom = 5.dp),
                    fontWeight = FontWeight.Bold
                )
                // Owner grid. It follows the same layout, tile and extension rules as the client
                // grid, but reads and edits maiffj.
                FlowRow(modifier = Modifier.padding(start = 15.dp, top = 10.dp), maxItemsInEachRow = 4) {
                    val mDataBeanList = maiffj
                    var listSize = mDataBeanList.size
                    repeat(listSize + 1) {
                        if (it == listSize){
                            // Tap handling for this upload tile is given to
                            // MaiffjUploadTapHandler, built with this activity.
                            Image(
                                painter = painterResource(id = R.mipmap.upload3),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(end = 18.dp, bottom = 10.dp)
                                    .size(68.dp)
                                    .pointerInput(Unit, MaiffjUploadTapHandler(this@UploadDzhtCpActivity)),
                                contentScale = ContentScale.FillBounds
                            )
                        }else{

                            Box(modifier = Modifier
                                .padding(end = 18.dp, bottom = 10.dp)
                                .size(68.dp), contentAlignment = Alignment.TopStart) {
                                val index = it
                                val pic = maiffj[it]
                                val imgUrl = if (pic.link.isNullOrEmpty()) "1.jpg" else pic.link
                                val type = imgUrl?.substring(imgUrl.lastIndexOf(".") + 1)
                                when (type) {

                                    "doc", "docx" -> {
                                        showImage(R.mipmap.doc, imgUrl)
                                    }

                                    "pdf" -> {
                                        showImage(R.mipmap.pdf, imgUrl)

                                    }

                                    "ppt" -> {
                                        showImage(R.mipmap.ppt, imgUrl)
                                    }

                                    "rar" -> {
                                        showImageRar(R.mipmap.rar, imgUrl)
                                    }

                                    "txt" -> {
                                        showImage(R.mipmap.txt, imgUrl)
                                    }

                                    "xls", "xlsx" -> {
                                        showImage(R.mipmap.xls, imgUrl)
                                    }

                                    "zip" -> {
                                        showImageRar(R.mipmap.zip, imgUrl)
                                    }

                                    "png", "jpg", "jpeg" -> {
                                        // The image preview tap here is handled by
                                        // MaiffjPreviewTapHandler with the wrapped URL.
                                        AsyncImage(
                                            contentDescription = null,
                                            model = imgUrl,
                                            modifier = Modifier
                                                .padding(start = 0.dp)
                                                .height(68.dp)
                                                .width(68.dp)
                                                .pointerInput(Unit, MaiffjPreviewTapHandler(this@UploadDzhtCpActivity, kotlin.jvm.internal.Ref.ObjectRef<String>().apply { element = imgUrl })),
                                            placeholder = painterResource(id = R.mipmap.icon_placeholder),
                                            error = painterResource(id = R.mipmap.icon_placeholder),
                                            contentScale = ContentScale.FillBounds,

                                            )
                                    }

                                    else -> {
                                        showImage(R.mipmap.wendang, imgUrl)
                                    }

                                }
                                // Delete icon. A tap removes the entry at this tile's position
                                // from maiffj only.
                                Image(
                                    painter = painterResource(id = R.mipmap.delete3),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(top = 3.dp, end = 3.dp)
                                        .size(16.dp)
                                        .pointerInput(Unit) {
                                            detectTapGestures(onTap = {
                                                maiffj.removeAt(index)
                                            })
                                        }
                                        .align(Alignment.TopEnd),
                                    contentScale = ContentScale.FillBounds
                                )
                            }
                        }
                    }

                }
                Text(
                    text = "其他资料",
                    color = colorResource(id = R.color.textc),
                    fontSize = TextUnit(18f, TextUnitType.Sp),
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(start = 15.dp, top = 15.dp, bottom = 5.dp),
                    fontWeight = FontWeight.Bold
                )
                // Other grid. It follows the same rules over qtfj, with an extra 10dp bottom
                // padding under the last section.
                FlowRow(modifier = Modifier.padding(start = 15.dp, top = 10.dp, bottom = 10.dp), maxItemsInEachRow = 4) {
                    val mDataBeanList = qtfj
                    var listSize = mDataBeanList.size
                    repeat(listSize + 1) {
                        if (it == listSize){
                            // Tap handling for this upload tile is given to QtfjUploadTapHandler,
                            // built with this activity.
                            Image(
                                painter = painterResource(id = R.mipmap.upload3),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(end = 18.dp, bottom = 10.dp)
                                    .size(68.dp)
                                    .pointerInput(Unit, QtfjUploadTapHandler(this@UploadDzhtCpActivity)),
                                contentScale = ContentScale.FillBounds
                            )
                        }else{

                            Box(modifier = Modifier
                                .padding(end = 18.dp, bottom = 10.dp)
                                .size(68.dp), contentAlignment = Alignment.TopStart) {
                                val index = it
                                val pic = qtfj[it]
                                val imgUrl = if (pic.link.isNullOrEmpty()) "1.jpg" else pic.link
                                val type = imgUrl?.substring(imgUrl.lastIndexOf(".") + 1)
                                when (type) {

                                    "doc", "docx" -> {
                                        showImage(R.mipmap.doc, imgUrl)
                                    }

                                    "pdf" -> {
                                        showImage(R.mipmap.pdf, imgUrl)

                                    }

                                    "ppt" -> {
                                        showImage(R.mipmap.ppt, imgUrl)
                                    }

                                    "rar" -> {
                                        showImageRar(R.mipmap.rar, imgUrl)
                                    }

                                    "txt" -> {
                                        showImage(R.mipmap.txt, imgUrl)
                                    }

                                    "xls", "xlsx" -> {
                                        showImage(R.mipmap.xls, imgUrl)
                                    }

                                    "zip" -> {
                                        showImageRar(R.mipmap.zip, imgUrl)
                                    }

                                    "png", "jpg", "jpeg" -> {
                                        // Unlike the first two grids, image previews here are
                                        // requested with a Referer header whose value comes from
                                        // CommonParameter.SP_KEY_FANGDAOLIAN.
                                        val headers = Headers.Builder()
                                            .add("Referer", CommonParameter.SP_KEY_FANGDAOLIAN)
                                            .build()
                                        // Building the request needs a non-null mContext, read
                                        // with !!. crossfade(true) fades the image in once it has
                                        // loaded.
                                        val request = ImageRequest.Builder(mContext!!)
                                            .data(imgUrl)
                                            .crossfade(true)
                                            .headers(headers)
                                            .build()

                                        AsyncImage(
                                            contentDescription = null,
                                            model = request,
                                            modifier = Modifier
                                                .padding(start = 0.dp)
                                                .height(68.dp)
                                                .width(68.dp)
                                                .pointerInput(Unit, QtfjPreviewTapHandler(this@UploadDzhtCpActivity, kotlin.jvm.internal.Ref.ObjectRef<String>().apply { element = imgUrl })),
                                            placeholder = painterResource(id = R.mipmap.icon_placeholder),
                                            error = painterResource(id = R.mipmap.icon_placeholder),
                                            contentScale = ContentScale.FillBounds,

                                            )
                                    }

                                    else ->{
                                        showImage(R.mipmap.wendang, imgUrl)
                                    }

                                }
                                // Delete icon. A tap removes the entry at this tile's position
                                // from qtfj only.
                                Image(
                                    painter = painterResource(id = R.mipmap.delete3),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(top = 3.dp, end = 3.dp)
                                        .size(16.dp)
                                        .pointerInput(Unit) {
                                            detectTapGestures(onTap = {
                                                qtfj.removeAt(index)
                                            })
                                        }
                                        .align(Alignment.TopEnd),
                                    contentScale = ContentScale.FillBounds
                                )
                            }
                        }
                    }

                }
                // Filler that takes whatever height is left in the inner column below the grids
                // and paints it with bg1.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(colorResource(id = R.color.bg1)))
            }

            // Save bar. It is placed after the weighted column, so it stays at the bottom of the
            // screen above the navigation bar inset.
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.white))
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The padding before background lies outside the rounded shape and acts as the
                // button's margin. The padding after it lies inside the shape and sets the
                // button's inner space.
                Text(
                    text = "保存",
                    textAlign = TextAlign.Center,
                    fontSize = TextUnit(16f, TextUnitType.Sp),
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                        .padding(start = 12.dp, end = 12.dp, top = 8.dp, bottom = 8.dp)
                        .background(
                            color = colorResource(id = R.color.dhzjcolor),
                            shape = RoundedCornerShape(4.dp)
                        )
                        .padding(start = 12.dp, top = 11.dp, end = 12.dp, bottom = 11.dp)
                        .align(Alignment.CenterVertically)
                        .pointerInput(Unit) {
                            // Save flattens the lists in the order client, owner, other. Each
                            // entry copies agent_id, name and link, and its category comes from
                            // the list it sits in, not from the Pic; entries added by uploads have
                            // no category until this point. Example: 2 client, 0 owner and 1 other
                            // entry give pics of [client, client, other].
                            detectTapGestures(onTap = {
                                val pic1 = UploadPic()
                                val dataBeanList: MutableList<UploadPic.Data> = ArrayList()
                                for (pic in mffj) {
                                    val dataBean = UploadPic.Data()
                                    dataBean.agent_id = pic.agent_id
                                    dataBean.name = pic.name
                                    dataBean.link = pic.link
                                    dataBean.category = "client"
                                    dataBeanList.add(dataBean)
                                }
                                for (pic in maiffj) {
                                    val dataBean = UploadPic.Data()
                                    dataBean.agent_id = pic.agent_id
                                    dataBean.name = pic.name
                                    dataBean.link = pic.link
                                    dataBean.category = "owner"
                                    dataBeanList.add(dataBean)
                                }
                                for (pic in qtfj) {
                                    val dataBean = UploadPic.Data()
                                    dataBean.agent_id = pic.agent_id
                                    dataBean.name = pic.name
                                    dataBean.link = pic.link
                                    dataBean.category = "other"
                                    dataBeanList.add(dataBean)
                                }
                                pic1.pics = dataBeanList
                                trackRequest?.uploadDzhtFile(
                                    bargain_id,
                                    pic1,
                                    BaseEntity::class.java,
                                    UploadResultCallback(this@UploadDzhtCpActivity)
                                )
                            })
                        },
                    color = colorResource(id = R.color.white)
                )

            }

        }

    }

    /**
     * Icon tile for documents that can be previewed. A tap passes the link to startFileBrowser.
     * ContentScale.Fit keeps the icon's proportions inside the 68dp square.
     */
    @Composable
    private fun showImage(id: Int, imgUrl: String) {
        Image(
            painter = painterResource(id = id),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 0.dp)
                .size(68.dp)
                .pointerInput(Unit) {
                    detectTapGestures(onTap = {
                        this@UploadDzhtCpActivity.startFileBrowser(imgUrl)
                    })
                },
            contentScale = ContentScale.Fit,
        )
    }

    /**
     * Icon tile for archives. Nothing opens: a tap shows a centred toast saying the file cannot be
     * previewed online.
     */
    @Composable
    private fun showImageRar(id: Int, imgUrl: String?) {
        Image(
            painter = painterResource(id = id),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 0.dp)
                .size(68.dp)
                .pointerInput(Unit) {
                    detectTapGestures(onTap = {
                        AlertToastCenter("该文件不支持在线预览")
                    })
                },
            contentScale = ContentScale.Fit
        )
    }

    /**
     * Routes picker results into the three lists. IMAGE_MFFJ and 77 feed the client list,
     * IMAGE_MAIFFJ and 88 the owner list, and IMAGE_QTFJ and 99 the other list. The IMAGE_ codes
     * carry a "select_result" string list that is uploaded as images; the numeric codes carry one
     * URI that is uploaded as a document.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == IMAGE_MFFJ) {
            // This branch checks only that data is present, not resultCode, so any result that
            // carries an Intent is uploaded.
            if (null != data) {
                val path21s = data.getStringArrayListExtra(
                    "select_result"
                )
                uploadMffjImage(path21s, 1)
            }
        } else if (requestCode == 77) {
            // Only RESULT_OK is handled. data and its URI are then dereferenced with !!, so an OK
            // result without a URI throws.
            if (resultCode == Activity.RESULT_OK) {
                val uri = data!!.data
                val scheme = uri!!.scheme
                // A file: URI already holds a filesystem path. Any other scheme is resolved
                // through FileUtil.getPath, and an empty result stops with a toast saying the path
                // may not be empty.
                if ("file".equals(scheme, ignoreCase = true)) {
                    path = uri.path
                    uploadWenjian(1)
                } else {
                    path = FileUtil.getPath(this, uri)
                    if (TextUtils.isEmpty(path)) {
                        AlertToast("图片路径不能为空")
                    } else {
                        uploadWenjian(1)
                    }
                }
            }
        } else if (requestCode == IMAGE_MAIFFJ) {
            if (null != data) {
                val path2s = data.getStringArrayListExtra(
                    "select_result"
                )
                uploadMffjImage(path2s, 2)
            }
        } else if (requestCode == 88) {
            if (resultCode == Activity.RESULT_OK) {
                val uri = data!!.data
                val scheme = uri!!.scheme
                if ("file".equals(scheme, ignoreCase = true)) {
                    path = uri.path
                    uploadWenjian(2)
                } else {
                    path = FileUtil.getPath(this, uri)
                    if (TextUtils.isEmpty(path)) {
                        AlertToast("图片路径不能为空")
                    } else {
                        uploadWenjian(2)
                    }
                }
            }
        } else if (requestCode == IMAGE_QTFJ) {
            if (null != data) {
                val path3s = data.getStringArrayListExtra(
                    "select_result"
                )
                uploadMffjImage(path3s, 3)
            }
        } else if (requestCode == 99) {
            if (resultCode == Activity.RESULT_OK) {
                val uri = data!!.data
                val scheme = uri!!.scheme
                if ("file".equals(scheme, ignoreCase = true)) {
                    path = uri.path
                    uploadWenjian(3)
                } else {
                    path = FileUtil.getPath(this, uri)
                    if (TextUtils.isEmpty(path)) {
                        AlertToast("图片路径不能为空")
                    } else {
                        uploadWenjian(3)
                    }
                }
            }
        }else if (requestCode == 1000) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "*/*"

            intent.addCategory(Intent.CATEGORY_OPENABLE)
            val intent3 = Intent.createChooser(intent, "Select a File to Upload")
            startActivityForResult(intent3, selfujianP)
        }
    }

    /**
     * Uploads picked images as one batch, with the progress dialog shown until the reply. i
     * selects the target list: 1 client, 2 owner, 3 other. Any other value still uploads but
     * appends nothing.
     */
    private fun uploadMffjImage(path2s: List<String?>?, i: Int) {
        showProgressDialog()
        mCommentRequest!!.uploadBargainImage(
            path2s, UploadBargainImageResult::class.java,
            object : OkHttpCallback<UploadBargainImageResult> {
                override fun onResponse(httpResponse: HttpResponse<UploadBargainImageResult>) {
                    hideProgressDialog()
                    // HTTP 200 with a non-empty images list appends one Pic per image, copying
                    // link, name and agent_id. A 200 reply with no images changes nothing. Any
                    // other code shows an upload-failed toast.
                    if (httpResponse.response.code() == 200) {
                        if (httpResponse.result.images != null && httpResponse.result.images.size > 0) {
                            if (i == 1) {
                                for (image in httpResponse.result.images) {
                                    val pic = ElContractDetail.Data.Pic()
                                    pic.link = image.link
                                    pic.name = image.name
                                    pic.agent_id = image.agent_id
                                    mffj.add(pic)
                                }
                            } else if (i == 2) {
                                for (image in httpResponse.result.images) {
                                    val pic = ElContractDetail.Data.Pic()
                                    pic.link = image.link
                                    pic.name = image.name
                                    pic.agent_id = image.agent_id
                                    maiffj.add(pic)
                                }
                            } else if (i == 3) {
                                for (image in httpResponse.result.images) {
                                    val pic = ElContractDetail.Data.Pic()
                                    pic.link = image.link
                                    pic.name = image.name
                                    pic.agent_id = image.agent_id
                                    qtfj.add(pic)
                                }
                            }
                        }
                    } else {
                        AlertToast("上传图片失败")
                    }
                }

                // A transport failure only hides the dialog. No toast is shown and no list
                // changes.
                override fun onFailure(call: Call, e: IOException) {
                    hideProgressDialog()
                }
            })
    }

    /**
     * Uploads the single file at path and appends one entry to the list chosen by flag: 1 client,
     * 2 owner, 3 other.
     */
    private fun uploadWenjian(flag: Int) {
        showProgressDialog()
        val s = ArrayList<String>()
        s.add(path!!)
        mCommentRequest!!.uploadWenjian(
            s, DataEntity::class.java,
            object : OkHttpCallback<DataEntity> {
                override fun onResponse(httpResponse: HttpResponse<DataEntity>) {
                    hideProgressDialog()
                    // Only the first element of data is used, so any further entries in the reply
                    // are ignored. A non-200 code or empty data just hides the dialog, with no
                    // message.
                    if (httpResponse.response.code() == 200 && null != httpResponse.result.data && httpResponse.result.data.size > 0) {
                        if (flag == 1) {
                            val pic = ElContractDetail.Data.Pic()
                            pic.link = httpResponse.result.data[0].url
                            pic.name = httpResponse.result.data[0].title
                            // agent_id is the preference user id as text; for example, userid 57
                            // gives "57".
                            pic.agent_id = "" + userid
                            mffj.add(pic)
                        } else if (flag == 2) {
                            val pic = ElContractDetail.Data.Pic()
                            pic.link = httpResponse.result.data[0].url
                            pic.name = httpResponse.result.data[0].title
                            pic.agent_id = "" + userid
                            maiffj.add(pic)
                        } else if (flag == 3) {
                            val pic = ElContractDetail.Data.Pic()
                            pic.link = httpResponse.result.data[0].url
                            pic.name = httpResponse.result.data[0].title
                            pic.agent_id = "" + userid
                            qtfj.add(pic)
                        }
                    }
                }

                // Unlike uploadMffjImage, a transport failure here shows an upload-failed toast.
                override fun onFailure(call: Call, e: IOException) {
                    hideProgressDialog()
                    AlertToast("上传文件失败")
                }
            })
    }
    /**
     * Starts the matching upload flow once a permission request is answered. Only the first grant
     * result is checked, so any further permissions in the same request are not looked at. A
     * denial does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == BAIDU_READ_PHONE_STATE1) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Each grant passes showCommonUpload the group's document request code, its image
                // request code and 12. All three groups pass the same 12.
                showCommonUpload(77, IMAGE_MFFJ, 12)
            }
        } else if (requestCode == BAIDU_READ_PHONE_STATE2) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showCommonUpload(88, IMAGE_MAIFFJ, 12)
            }
        } else if (requestCode == BAIDU_READ_PHONE_STATE3) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showCommonUpload(99, IMAGE_QTFJ, 12)
            }
        }
    }
}
