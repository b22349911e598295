/*
 * Shows a grid of poster templates for one category taken from a VrDEntity.Data passed in the
 * intent, with a tab row to switch category and a second row to switch between two sort orders.
 * getData fills the shared state (hbData, selPos, selPosType, selStatus and listshow) before
 * setContent, because the composable dereferences hbData. Tapping a tab rebuilds listshow and
 * sorts it with initSort, which reads selStatus. The initClick methods route a tapped template to
 * a detail screen or to a membership dialog. That choice depends on the template's isVip flag and
 * on agentVip, which getPay loads asynchronously.
 */
package com.melmerio.agent.activity.fenxianghaibao

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.view.Window
import androidx.activity.compose.setContent
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Surface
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.fenxianghaibao.model.HbModel
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.commons.CommonParameter
import com.melmerio.agent.entity.MoneyTypeBean
import com.melmerio.agent.entity.TjHbEntity
import com.melmerio.agent.entity.VrDEntity
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.http.PayRequest
import com.melmerio.agent.http.TrackRequest
import com.melmerio.agent.listener.DialogCallBack
import java.io.IOException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Comparator
import java.util.Locale
import okhttp3.Call
import okhttp3.Headers
import kotlin.jvm.internal.Ref

/**
 * Lays out from top to bottom: a title row, the category tabs, the sort tabs, then a three-column
 * grid of covers.
 */
class FxhbFlCpActivity: BaseCpActivity() {
    /**
     * Read from the "data" extra in getData; the other code uses it with !!, so it must be present
     * before the first composition.
     */
    var hbData:VrDEntity.Data?=null
    var title: String? =null

    /**
     * Created in getData and held for the life of the activity.
     */
    private var trackRequest: TrackRequest? = null
    /**
     * Replaced by a fresh PayRequest on every getPay call.
     */
    private var payRequest: PayRequest? = null
    /**
     * Stays null until a payment response with HTTP status 200 arrives; each click handler checks
     * it before reading isVip.
     */
    private var agentVip: MoneyTypeBean.AgentVip? = null

    /**
     * Mirrors the latest value of mModel.tjHbEntity through the observer registered in getData.
     */
    private var tzDetailResult: TjHbEntity? = null
    /**
     * Built on first access; getData touches it first when it subscribes to tjHbEntity.
     */
    private  val mModel:HbModel by lazy {
        HbModel()
    }
    private var mId: String? = null
    /**
     * Holds the two sort labels in order; index 0 is the default order and index 1 is the order
     * initSort compares against.
     */
    var listType= mutableListOf<String>()
    /**
     * Index into hbData.childrenTitle for the selected category; it is Compose state, so changing
     * it recolours the tabs and moves the underline.
     */
    internal var selPos by mutableStateOf(0)
    /**
     * Index into listType for the selected sort; it is Compose state, so it drives the highlight
     * colour of the sort tabs.
     */
    internal var selPosType by mutableStateOf(0)
    /**
     * A snapshot state list, so clearing and refilling it makes the grid recompose with the new
     * items.
     */
    var listshow= mutableStateListOf<VrDEntity.Data.Children.CData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContent, because getInfo reads hbData!! and listshow during the first
        // composition.
        getData()
        setContent{
            MyApplicationTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(R.color.white)
                ) {
                    getInfo()
                }
            }
        }

    }
    /**
     * Reads the intent, subscribes to the model and fills listshow with the first category, sorted
     * by the default order.
     */
    private fun getData(){
        payRequest = PayRequest(mContext)
        trackRequest = TrackRequest(mContext)
        mId = intent.getStringExtra("id")
        // A missing or wrongly typed extra makes the cast yield null or throw, and the !! on the
        // next line then stops onCreate.
        hbData=intent.getSerializableExtra("data") as VrDEntity.Data?
        title =hbData!!.title
        var list=ArrayList<VrDEntity.Data.Children.CData>()
        // This local shadows the title property; it holds the name of the category at selPos,
        // which is 0 on first entry.
        var title=hbData!!.childrenTitle[selPos]
        // Collects data from every child whose title matches, so two children with the same title
        // are merged into one list.
        for (baseObject in hbData!!.children) {
            if (baseObject.title==title){
                list.addAll(baseObject.data)
            }
        }
        val tjHbEntity = mModel.tjHbEntity
        // Bound to this activity's lifecycle, so updates arrive only while it is at least started.
        tjHbEntity.observe(this) { baseObject ->
            tzDetailResult = baseObject
        }
        // Clearing first keeps the list at exactly two labels even if getData runs again.
        listType.clear()
        listType.add("\u6700\u65b0")
        listType.add("\u6700\u70ed")
        // selStatus must be set before initSort, because initSort picks its comparator by
        // comparing selStatus with the second label.
        selStatus=listType[selPosType]
        initSort(list)
        // listshow is cleared and refilled rather than replaced, so the same state list object the
        // grid reads keeps working.
        listshow.clear()
        listshow.addAll(list)
        // Starts loading the membership state early so that agentVip is usually set before the
        // first tap.
        getPay()
    }
    /**
     * Starts equal to the first label; getData and the sort-tab handler overwrite it with listType
     * at selPosType.
     */
    var selStatus="\u6700\u65b0"
    /**
     * Only request code 68 with result code 1 and a non-null intent copies the "str" extra into
     * et_reason.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 68 && resultCode == 1) {
            if (data!=null){
                val str = data.getStringExtra("str")
                et_reason?.setText(str)
            }

        }

    }
    /**
     * Builds the whole screen; it re-runs whenever selPos, selPosType, listshow or the observed
     * LiveData values change.
     */
    @Composable
    fun getInfo(){
        // observeAsState subscribes these LiveData values for the lifetime of the composition.
        val tjHbEntity by mModel.tjHbEntity.observeAsState()
        val hb by mModel.hbEntity.observeAsState()
        LaunchedEffect(Unit) {
        }
        Surface(
            modifier = Modifier
                .padding(top = 0.dp)
                .fillMaxSize(), color = colorResource(R.color.bg1)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Passes the poster set's own title from hbData to the header row.
                createTileRow(hbData!!.title)
                // weight(1f) makes this column take all the height left below the title row.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .pointerInput(Unit) {
                            detectTapGestures { }
                        }
                        .background(colorResource(R.color.white)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    LazyRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(start = 12.dp),
                    ) {
                        // One tab per entry in childrenTitle; a null hbData or list gives zero
                        // tabs instead of failing.
                        for (positionTag in 0 until (hbData?.childrenTitle?.size ?: 0)) {
                            item {
                                Column(
                                    modifier = Modifier
                                        .padding(end = 24.dp)
                                        .width(IntrinsicSize.Max)
                                        .wrapContentHeight()
                                        .pointerInput(Unit) {
                                            // The category is matched by title text, not by
                                            // position, so children are found by name each time.
                                            detectTapGestures {
                                                // Switch category and rebuild the visible list
                                                selPos = positionTag
                                                val list = ArrayList<VrDEntity.Data.Children.CData>()
                                                val childTitle = hbData!!.childrenTitle[selPos]
                                                for (children in hbData!!.children) {
                                                    if (children.title == childTitle) {
                                                        list.addAll(children.data)
                                                    }
                                                }
                                                // Sorting applies the current selStatus, so a new
                                                // category keeps the sort order already chosen.
                                                initSort(list)
                                                listshow.clear()
                                                listshow.addAll(list)
                                            }
                                        },
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // The index is within range, because the loop bound comes from
                                    // the same list.
                                    val title=hbData?.childrenTitle?.get(positionTag)
                                    title?.let {
                                        createStyledText2(
                                            it,
                                            14.sp,
                                            if (selPos == positionTag) colorResource(
                                                id = R.color.dhzjcolor
                                            ) else colorResource(
                                                id = R.color.black
                                            ),
                                            FontWeight.Bold,
                                            Modifier
                                                .padding(
                                                    top = 12.dp,
                                                    end = 0.dp,
                                                    bottom = 12.dp
                                                )
                                                .wrapContentSize(),
                                        )
                                    }

                                    // Only the selected tab gets the underline; it takes the
                                    // column's intrinsic width, which is the width of the label.
                                    if (selPos==positionTag){
                                        createDivider(
                                            colorResource(R.color.dhzjcolor),
                                            Modifier
                                                .fillMaxWidth()
                                                .height(1.dp)
                                        )
                                    }
                                }
                            }
                        }
                    }

                    LazyRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(start = 12.dp),
                    ) {

                        // Iterates both entries of listType; a selected entry is drawn in
                        // dhzjcolor and the others in textcolor2.
                        for (positionTag in 0 until listType.size) {
                            item {
                                createStyledText2(
                                    listType[positionTag],
                                    14.sp,
                                    colorResource(id = if (selPosType == positionTag) R.color.dhzjcolor else R.color.textcolor2),
                                    FontWeight.Bold,
                                    Modifier
                                        .padding(top = 12.dp, end = 32.dp, bottom = 12.dp)
                                        .wrapContentSize()
                                        .pointerInput(Unit) {
                                            detectTapGestures {
                                                // Switch sort order and re-sort the visible list
                                                selPosType = positionTag
                                                selStatus = listType[positionTag]
                                                // Copies listshow before sorting, because the grid
                                                // reads listshow while the copy is being reordered.
                                                val list = ArrayList<VrDEntity.Data.Children.CData>(listshow)
                                                initSort(list)
                                                listshow.clear()
                                                listshow.addAll(list)
                                            }
                                        },
                                )
                            }
                        }
                    }
                    // Three fixed columns; each cell is 111 by 197 dp plus 8 dp of right and
                    // bottom padding.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(3),
                        modifier = Modifier
                            .padding(start = 12.dp, top = 8.dp, bottom = 10.dp, end = 0.dp)
                            .fillMaxSize(),
                        content = {
                            items(listshow.size) { element ->
                                Box(
                                    contentAlignment = Alignment.TopStart,
                                    modifier = Modifier
                                        .padding(end = 8.dp, bottom = 8.dp)
                                        .width(111.dp)
                                        .height(197.dp),

                                    ) {
                                    // Hosts a plain ImageView so that Glide can load into it;
                                    // update runs again when recomposition passes a different
                                    // element.
                                    AndroidView(
                                        modifier = Modifier
                                            .height(197.dp)
                                            .width(111.dp)
                                            .pointerInput(Unit, ItemClickTapHandler(this@FxhbFlCpActivity, Ref.IntRef().also { it.element = element })),
                                        factory = {
                                            ImageView(it)
                                                .apply {
                                                    // FIT_XY stretches the image to the 111 by 197 dp
                                                    // box, ignoring its aspect ratio.
                                                    scaleType = ImageView.ScaleType.FIT_XY
                                                }
                                        },
                                        update = {
                                            // The Referer header is built but not attached to the image request
                                            val header =
                                                Headers.Builder().add("Referer", CommonParameter.SP_KEY_FANGDAOLIAN)
                                            Glide.with(this@FxhbFlCpActivity).load(listshow[element].cover_image?:"")
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .override(
                                                    dpTpPxc1(111f),
                                                    dpTpPxc1(197f)
                                                )
                                                .placeholder(R.mipmap.loading1)
                                                .error(R.mipmap.loading1)
                                                .into(it)
                                        },
                                    )
                                    // Draws the VIP badge in the bottom-right corner over the
                                    // cover, but only for items flagged isVip.
                                    if (listshow[element].isVip) {
                                        createImageModifier(
                                            painterResource(id = R.mipmap.vip),
                                            Modifier
                                                .padding(end = 8.dp, bottom = 8.dp)
                                                .align(Alignment.BottomEnd)
                                                .wrapContentSize()
                                        )
                                    }

                                }

                            }
                        }

                    )

                }
            }
        }

    }

    /**
     * Sorts the given list in place with Collections.sort, so callers must pass a mutable list
     * such as the ArrayLists built in getData and the tap handlers.
     */
    fun initSort(data: List<VrDEntity.Data.Children.CData>){
        // Sorts by usage when selStatus equals the second label; any other value falls through to
        // sorting by creation time.
        if (selStatus=="\u6700\u70ed") {
            java.util.Collections.sort(
                data,
                object:Comparator<VrDEntity.Data.Children.CData> {
                    override fun compare(
                        o1:VrDEntity.Data.Children.CData,
                        o2:VrDEntity.Data.Children.CData
                    ): Int {
                        // A positive difference means o1 is used more and so sorts first; for
                        // example, 9 against 5 gives 4, the method returns -1, and the 9 item
                        // comes first.
                        val i = o1.used_num - o2.used_num
                        // For equal usage, the earlier created_at sorts first, because a negative
                        // result from isDate2Bigger is returned as -1.
                        if (i == 0) {
                            val date2Bigger = isDate2Bigger(o1.created_at, o2.created_at)
                            if (date2Bigger < 0) {
                                return -1
                            }
                            if (date2Bigger > 0) {
                                return 1
                            }
                            return 0
                        }
                        // A negative difference returns 1, which puts the less used item later and
                        // keeps the order descending by used_num.
                        if (i < 0) {
                            return 1
                        }
                        return if (i > 0) {
                            -1
                        } else 0
                    }
                }
            )
        }else{
            // Orders by created_at descending: when o1 is earlier, isDate2Bigger is negative, the
            // method returns 1, and the newer item comes first.
            java.util.Collections.sort(
                data,
                object:Comparator<VrDEntity.Data.Children.CData?> {
                    override fun compare(
                        o1:VrDEntity.Data.Children.CData?,
                        o2:VrDEntity.Data.Children.CData?
                    ): Int {
                        // An unparsable created_at makes isDate2Bigger throw, and the exception
                        // leaves the sort and the tap handler or getData that called it.
                        val date2Bigger = isDate2Bigger(
                            o1!!.created_at,
                            o2!!.created_at
                        )
                        if (date2Bigger < 0) {
                            return 1
                        }
                        if (date2Bigger > 0) {
                            return -1
                        }
                        return 0
                    }
                })
        }
    }
    /**
     * Returns the sign of comparing two "yyyy-MM-dd HH:mm:ss" strings: negative when str1 is
     * earlier, positive when it is later, and zero when they are equal.
     */
    fun isDate2Bigger(
        str1: String?,
        str2: String?
    ): Int {
        // On API 26 and above, java.time parses the values as LocalDateTime, without any time
        // zone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val formatter =
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            // Any exception from parsing either string is wrapped as an IllegalArgumentException
            // that keeps the original as its cause.
            try {
                return LocalDateTime.parse(
                    str1,
                    formatter
                ).compareTo(
                    LocalDateTime.parse(
                        str2,
                        formatter
                    )
                )
            } catch (e: Exception) {
                throw IllegalArgumentException("Invalid date-time string format. Expected 'yyyy-MM-dd HH:mm:ss'.", e)
            }
        }
        // Below API 26 the same pattern is parsed with SimpleDateFormat.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        // SimpleDateFormat reads both values in the device's default time zone; a new instance is
        // made on every call.
        try {
            // The result is the Date.compareTo sign, so callers get the same meaning on both API
            // paths.
            return format.parse(str1)!!.compareTo(format.parse(str2))
        } catch (e: Exception) {
            throw IllegalArgumentException("Invalid date-time string format. Expected 'yyyy-MM-dd HH:mm:ss'.", e)
        }
    }
    /**
     * Opens the detail screen with "index" set to "1"; it otherwise follows the same VIP rules as
     * initClickOther.
     */
    fun initClickWd(baseObject:VrDEntity.Data.Children.CData) {
        // While agentVip is unknown, a tap only starts another fetch and does nothing else, so the
        // user has to tap again.
        if (agentVip == null) { getPay(); return }
        // A VIP template opens only for a VIP agent; a non-VIP agent gets the dialog, and its
        // confirm button starts KtfxhbActivity.
        if (baseObject.isVip) {
            if (agentVip!!.isVip) {
                // Passes "vip" as true because this branch is reached only when agentVip.isVip is
                // true.
                val intent = Intent(mContext, NewFxhbWdDetailActivity::class.java)
                intent.putExtra("index", "1")
                intent.putExtra("id", baseObject.uuid)
                intent.putExtra("vip", true)
                startActivity(intent)
            } else {
                showCustomDialog1(
                    this@FxhbFlCpActivity,
                    "\u60a8\u73b0\u5728\u8fd8\u4e0d\u662fVIP\u4f1a\u5458\u54e6~\u5f00\u901a\u4f1a\u5458\uff0c\u66f4\u591a\u6a21\u677f\u4efb\u610f\u4f7f\u7528\uff0c\u6d77\u91cf\u6a21\u677f\u6301\u7eed\u66f4\u65b0\u4e2d......?",
                    DialogCallBack { o, dialog ->
                        startActivity(Intent(mContext, KtfxhbActivity::class.java))
                    })
            }
        } else {
            // Free templates always open, carrying the agent's real VIP flag to the detail screen.
            val isVip = agentVip!!.isVip
            val intent = Intent(mContext, NewFxhbWdDetailActivity::class.java)
            intent.putExtra("index", "1")
            intent.putExtra("vip", isVip)
            intent.putExtra("id", baseObject.uuid)
            startActivity(intent)
        }
    }

    /**
     * Same gate as initClickWd, but the intent carries only "id" and "vip", with no "index" extra.
     */
    fun initClickOther(baseObject:VrDEntity.Data.Children.CData) {
        if (agentVip == null) { getPay(); return }
        if (baseObject.isVip) {
            if (agentVip!!.isVip) {
                val intent = Intent(mContext, NewFxhbWdDetailActivity::class.java)
                intent.putExtra("id", baseObject.uuid)
                intent.putExtra("vip", true)
                startActivity(intent)
            } else {
                showCustomDialog1(
                    this@FxhbFlCpActivity,
                    "\u60a8\u73b0\u5728\u8fd8\u4e0d\u662fVIP\u4f1a\u5458\u54e6~\u5f00\u901a\u4f1a\u5458\uff0c\u66f4\u591a\u6a21\u677f\u4efb\u610f\u4f7f\u7528\uff0c\u6d77\u91cf\u6a21\u677f\u6301\u7eed\u66f4\u65b0\u4e2d......?",
                    DialogCallBack { o, dialog ->
                        startActivity(Intent(mContext, KtfxhbActivity::class.java))
                    })
            }
        } else {
            val isVip = agentVip!!.isVip
            val intent = Intent(mContext, NewFxhbWdDetailActivity::class.java)
            intent.putExtra("vip", isVip)
            intent.putExtra("id", baseObject.uuid)
            startActivity(intent)
        }
    }

    /**
     * Applies the same VIP gate, then picks the detail activity from source_poster_type.
     */
    fun initClickHouse(baseObject:VrDEntity.Data.Children.CData) {
        if (agentVip == null) { getPay(); return }
        if (baseObject.isVip) {
            if (agentVip!!.isVip) {
                // "source_single" opens the single view and "source_more" opens the multi view;
                // any other value, including null, opens NewFxhbNsourceDetailActivity.
                if (baseObject.source_poster_type == "source_single") {
                    val intent = Intent(mContext, NewFxhbSingleDetailActivity::class.java)
                    intent.putExtra("id", baseObject.uuid)
                    intent.putExtra("vip", true)
                    startActivity(intent)
                } else if (baseObject.source_poster_type == "source_more") {
                    val intent = Intent(mContext, NewFxhbMutiDetailActivity::class.java)
                    intent.putExtra("id", baseObject.uuid)
                    intent.putExtra("vip", true)
                    startActivity(intent)
                } else {
                    val intent = Intent(mContext, NewFxhbNsourceDetailActivity::class.java)
                    intent.putExtra("id", baseObject.uuid)
                    intent.putExtra("vip", true)
                    startActivity(intent)
                }
            } else {
                showCustomDialog1(
                    this@FxhbFlCpActivity,
                    "\u60a8\u73b0\u5728\u8fd8\u4e0d\u662fVIP\u4f1a\u5458\u54e6~\u5f00\u901a\u4f1a\u5458\uff0c\u66f4\u591a\u6a21\u677f\u4efb\u610f\u4f7f\u7528\uff0c\u6d77\u91cf\u6a21\u677f\u6301\u7eed\u66f4\u65b0\u4e2d......?",
                    DialogCallBack { o, dialog ->
                        startActivity(Intent(mContext, KtfxhbActivity::class.java))
                    })
            }
        } else {
            // Free templates use the same three-way choice by type, passing the agent's actual VIP
            // flag.
            val isVip = agentVip!!.isVip

            // The type strings are compared exactly, so a value that differs only in case falls to
            // the last branch.
            if (baseObject.source_poster_type == "source_single") {
                val intent = Intent(mContext, NewFxhbSingleDetailActivity::class.java)
                intent.putExtra("id", baseObject.uuid)
                intent.putExtra("vip", isVip)
                startActivity(intent)
            } else if (baseObject.source_poster_type == "source_more") {
                val intent = Intent(mContext, NewFxhbMutiDetailActivity::class.java)
                intent.putExtra("id", baseObject.uuid)
                intent.putExtra("vip", isVip)
                startActivity(intent)
            } else {
                val intent = Intent(mContext, NewFxhbNsourceDetailActivity::class.java)
                intent.putExtra("id", baseObject.uuid)
                intent.putExtra("vip", isVip)
                startActivity(intent)
            }
        }
    }

    /**
     * Shows a two-button dialog with a custom layout; only the positive button calls
     * mDialogCallback, passing an empty string and null.
     */
    fun showCustomDialog1(
        context: Context?,
        content: String?,
        mDialogCallback: DialogCallBack
    ) {
        // Requires a non-null context; it is cancellable both by the back key and by a touch
        // outside the dialog.
        val builder: AlertDialog.Builder = AlertDialog.Builder(context!!)
        builder.setCancelable(true)
        val dialog: AlertDialog = builder.create()
        dialog.setCanceledOnTouchOutside(true)
        // show() runs the dialog's own creation, which installs the default alert layout, so the
        // custom layout is set after this call to avoid being replaced.
        dialog.show()
        val window: Window = dialog.window!!
        // dialog_picture must contain views with the ids message1, negativeButton and
        // positiveButton, or the casts below fail.
        window.setContentView(R.layout.dialog_picture)
        window.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_transparent))
        val view1 = window.findViewById<View>(R.id.message1) as TextView
        val button = window.findViewById<View>(R.id.negativeButton) as Button
        val button1 = window.findViewById<View>(R.id.positiveButton) as Button
        // The positive button's label is overwritten here, whatever dialog_picture defines for it.
        button1.text="\u53bb\u5f00\u901a"
        view1.text = content
        // The dialog is dismissed before the callback runs, so the callback can start another
        // activity without leaving the dialog open.
        button1.setOnClickListener { v ->
            dialog.dismiss()
            mDialogCallback.callBack("", null)
        }
        // The negative button only dismisses the dialog and never calls the callback.
        button.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Converts pixels to dp by dividing by the display density and truncating toward zero.
     */
    fun pxToDp(px: Int, context: Context): Int {
        val resources: Resources = context.resources
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        // For example, 300 px at density 2.75 gives about 109.09, which truncates to 109.
        val dp: Int = (px / displayMetrics.density).toInt()
        return dp
    }

    /**
     * agentVip is assigned only on an HTTP 200 response. A failure or any other status leaves it
     * null, and a click handler then asks again instead of opening anything.
     */
    private fun getPay() {
        // Each call builds a new PayRequest, replacing the one created in getData.
        payRequest = PayRequest(mContext)
        // The request parses the payment response into MoneyTypeBean and reports to the callback
        // below.
        payRequest!!.getPayment(MoneyTypeBean::class.java, object : OkHttpCallback<MoneyTypeBean> {
            override fun onResponse(httpResponse: HttpResponse<MoneyTypeBean>) {
                // Only status 200 updates agentVip; the !! requires the parsed result to be
                // present in that case.
                if (httpResponse.response.code() == 200) {
                    agentVip = httpResponse.result!!.agentVip
                }
            }

            // A transport failure only shows a toast, so agentVip keeps its previous value.
            override fun onFailure(call: Call, e: IOException) {
                AlertToast("网络异常，请稍后重试")
            }
        })
    }

}
