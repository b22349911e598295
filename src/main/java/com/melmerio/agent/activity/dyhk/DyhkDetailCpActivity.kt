/*
 * Shows one video's detail page: a header card with the creator, the cover, the title and four
 * counts, then a paged list of comments. More comments load as the user scrolls down, and the page
 * reloads on a pull or on a result from another screen. getData reads the intent and registers
 * LiveData observers on DyModel that clear the loading flags. getInfo, run inside setContent,
 * merges each comments reply into listItems, starts the requests and draws the page. The two
 * Compose states isrefreshing and isloading drive this flow, and currentPage is shared by the
 * observers, the merge and the paging trigger, each of which reads it to tell a page 1 reply from
 * a later one.
 */
package com.melmerio.agent.activity.dyhk

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.livedata.observeAsState
import coil.compose.rememberAsyncImagePainter
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.dyhk.model.DyModel
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.entity.DyComments
import com.melmerio.agent.entity.GetDyhkListResult
import com.melmerio.agent.utils.Base64
import com.melmerio.agent.utils.safe
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.flow.first

/**
 * Keeps the paging state in activity fields, not in remembered Compose state, so both the LiveData
 * observers and the composable code read and write listItems, currentPage and isEnd. Only
 * isrefreshing and isloading are snapshot states. Changes to the other fields reach the screen
 * only when something else causes a recomposition.
 */
class DyhkDetailCpActivity : BaseCpActivity() {
    /**
     * Set once from the "id" extra in getData. Every load request passes it with !!, so a launch
     * without that extra throws when the first reload runs.
     */
    internal var id: String? = null

    /**
     * Read from the "info" extra with a cast to a nullable type. A missing extra gives null, while
     * an extra of another type throws ClassCastException in getData.
     */
    private var info: GetDyhkListResult.DyhkItem? = null

    /**
     * Set during composition by the footer when a non-empty list meets an empty reply, or when
     * page 1 comes back empty. While it is true, the scroll trigger requests nothing. A refresh
     * and any page 1 merge set it back to false.
     */
    internal var isEnd = false
    /**
     * Created on first use. getData touches it first, so its observers are registered before
     * setContent composes anything.
     */
    internal val  mModel by lazy { DyModel() }
    /**
     * Snapshot state, so writing it recomposes getInfo and restarts the LaunchedEffect keyed on
     * it. It starts true, which makes the first composition run the page 1 load. An observer sets
     * it back to false when a page 1 reply or a page 1 failure arrives.
     */
    private var isrefreshing: Boolean? by mutableStateOf(true)

    /**
     * True from the moment the scroll trigger asks for a later page until that page's reply or
     * failure arrives. While true it blocks further paging, shows the spinner item, hides the end
     * marker and makes a refresh wait until it clears.
     */
    internal  var isloading: Boolean? by mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getData runs once here, before getInfo. This reads id from the intent before the
        // effects in getInfo dereference it.
        getData()
        setContent {
            MyApplicationTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(id = R.color.white)
                ) {
                    // getInfo reads the model's LiveData as state, so each new reply recomposes
                    // everything beneath this Surface.
                    getInfo()
                }
            }
        }
    }

    /**
     * A screen started with request code 1 asks for a reload by returning result code 1. Any other
     * pair of codes is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == 1) { //刷新页面状态
            // Writing true restarts the LaunchedEffect keyed on isrefreshing, which reloads from
            // page 1. If a refresh is already running, the value does not change and no second
            // load starts.
            isrefreshing = true
        }
    }

    /**
     * Comments shown between the header and the footer, in page order. This is a plain list, not
     * state. The merge in getInfo changes it during composition, before the LazyColumn reads its
     * size, so the new rows show in the same pass.
     */
    var listItems = mutableListOf<DyComments.Data>()
    /**
     * The page last requested, starting at 1. The scroll trigger raises it before asking for the
     * next page, a failed later page lowers it again, and each refresh sets it back to 1.
     */
    internal var currentPage = 1
    /**
     * The last comments reply already merged into listItems.
     */
    private var lastCommentsPage: Any? = null

    /**
     * Reads the intent extras and registers two observers tied to this activity's lifecycle. These
     * observers only clear the loading flags. The list itself is merged in getInfo, from the same
     * LiveData.
     */
    private fun getData() {
        // Read before any request is made. The reloads in getInfo read it later with !!.
        id = intent.getStringExtra("id")
        info = (intent.getSerializableExtra("info")) as GetDyhkListResult.DyhkItem?

        mModel.initRequest(baseContext)
        // Any comments reply, empty or not, ends the pending load, and currentPage decides which
        // load that was. Example: after scrolling to page 3, the reply clears isloading and leaves
        // isrefreshing alone.
        mModel.mDyComments.observe(this) {
            if (currentPage == 1) {
                // A page 1 reply ends the pull indicator, whether it came from the first load or
                // from a later refresh.
                isrefreshing = false
            } else {
                // A reply for a later page lets the scroll trigger fire again and removes the
                // spinner item.
                isloading = false
            }
        }

        // A false status is handled as a failed request. True, null and other values are ignored
        // here.
        mModel.mStatus.observe(this) {
            if (it == false) {
                if (currentPage == 1) {
                    isrefreshing = false
                } else {
                    // Undoes the increment the scroll trigger made, so the next scroll asks for
                    // the same page again. Example: a failed page 3 request moves currentPage back
                    // to 2, and the next downward scroll to the end requests page 3 again. The
                    // isloading check prevents a second decrement when no later page is in flight.
                    if (isloading == true) currentPage--
                    isloading = false
                }
            }
        }
    }

    /**
     * Draws the whole page and also runs the data logic: it merges replies into listItems, starts
     * the reloads and watches scrolling to request the next page. It recomposes when mDyComments,
     * mDyDetail, isrefreshing or isloading change. The opt-in covers LocalOverscrollConfiguration.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun getInfo() {
        // Read as state so that each new reply recomposes this function. The same LiveData also
        // feeds the observer in getData, which clears the loading flags.
        val mDyComments = mModel.mDyComments.observeAsState()
        // Holds the header data. Every header field below is read through detail.value, so the
        // header shows its empty or fallback values until the detail reply arrives.
        val detail = mModel.mDyDetail.observeAsState()
        // This merge runs during composition, once for each comments reply. Page 1 replaces the
        // list and later pages append to it. An empty page 1 empties the list. An empty later page
        // leaves the list as it is, and the footer turns it into the end marker.
        mDyComments.value?.data?.takeIf { mDyComments.value !== lastCommentsPage }?.let {
            // Stores the reply by reference. A later recomposition, such as the one caused by
            // isloading going false, sees the same object and skips the merge, so that reply is
            // not appended again. Example: page 2 with ten comments grows a 20-item list to 30
            // once, not once per recomposition.
            lastCommentsPage = mDyComments.value
            if (it.size > 0) {
                if (currentPage == 1) {
                    // A non-empty page 1, including one from a refresh, replaces the list and
                    // reopens paging.
                    isEnd = false
                    listItems.clear()
                }
                listItems.addAll(it)
            } else {
                // An empty page 1 clears the old comments, so the footer shows the empty
                // placeholder and not stale rows.
                if (currentPage == 1) {
                    isEnd = false
                    listItems.clear()
                }
            }
        }


        // The indicator follows isrefreshing on each composition. Both a pull and a write from
        // code show it, and it hides when an observer sets the flag to false.
        val swipeState = rememberSwipeRefreshState(isrefreshing!!)
        val scope = rememberCoroutineScope()

        // Keyed on isrefreshing, so it runs once for each change of value. A change to false does
        // nothing.
        LaunchedEffect(key1 = isrefreshing) {
            if (isrefreshing!!) {
                // A later page still loading is let finish first, so its reply is handled as that page.
                snapshotFlow { isloading }.first { it == false }
                // currentPage becomes 1 before the request, so the observers and the merge treat
                // the reply as page 1: they clear isrefreshing and replace the list.
                currentPage = 1
                isEnd = false
                // initRequest runs again before each reload, as it does in getData.
                mModel.initRequest(baseContext)
                // Requests the detail and the first comments page together. Each reply arrives
                // through its own LiveData, and id!! throws here if the intent had no id.
                mModel.getFilmDetail(id!!)
                // currentPage is 1 at this point, so this always asks for the first comments page.
                mModel.getFilmInfo(currentPage, id!!)
            }
        }
        // Passed both to the LazyColumn and to the scroll effect below, which reads its layout
        // info.
        val state: LazyListState = rememberLazyListState()

        // The last visible index the collector saw. A load fires only when the index grows, so
        // scrolling up, or a relayout at the same position, requests nothing.
        var lastVisibleIndex by remember { mutableStateOf(0) }
        // 滑动到底部时加载下一页
        LaunchedEffect(state) {
            // Emits the index of the lowest visible item whenever the layout changes, or 0 when
            // nothing is visible. Keyed on state, so one collector lives as long as the list
            // state.
            snapshotFlow { state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
                .collect { index ->
                    if (index > lastVisibleIndex && index >= listItems.size && listItems.size > 0 && !isEnd && isloading == false) {
                        // Example: with 10 comments the items are the header at 0, comments at 1
                        // to 10 and the footer at 11. Scrolling down so that index 10 shows, after
                        // 9 was seen, meets index >= 10, so isloading turns true and page 2 is
                        // requested. The flag is set before the request, so a second emission
                        // during the same scroll cannot request again.
                        isloading = true
                        // Raised before the request, so both its reply and a possible failure are
                        // handled as the new page.
                        currentPage++
                        mModel.getFilmInfo(currentPage, id!!)
                    }
                    // Updated on every emission, including those that start no load.
                    lastVisibleIndex = index
                }
        }
        // Fills the screen with the f10 background behind the white cards of the list.
        Surface(
            modifier = Modifier
                .padding(top = 0.dp)
                .fillMaxSize(),
            color = colorResource(id = R.color.f10)
        ) {
            Column {
                // createTileRow comes from BaseCpActivity and is given the page title.
                createTileRow("视频详情")

                // A pull sets the same flag that the activity result sets, so both paths go
                // through the one reload effect.
                SwipeRefresh(state = swipeState, onRefresh = {
                    isrefreshing = true
                }) {
                    // Providing null turns off the overscroll effect for the LazyColumn below.
                    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                        LazyColumn(
                            Modifier
                                .fillMaxWidth()
                                .background(colorResource(id = R.color.f10)),
                            state = state,
                        ) {
                            // Item 0 is the header, items 1 to listItems.size are comments and the
                            // last item is the footer. Example: 3 comments give 5 items, with the
                            // header at 0, comments at 1 to 3 and the footer at 4. The spinner
                            // below is an extra item after these.
                            items(listItems.size + 2) { index ->
                                if (index == 0) {
                                    // Header item: the white detail card, then the top of the
                                    // comments card.
                                    Column(
                                        Modifier
                                            .fillMaxWidth()
                                            .wrapContentSize()
                                            .background(colorResource(id = R.color.f10)),
                                        verticalArrangement = Arrangement.Center,
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        // Detail card with rounded corners. It holds the creator
                                        // row, the cover row and the counts row.
                                        Column(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .wrapContentSize()
                                                .padding(horizontal = 10.dp, vertical = 12.dp)
                                                .background(
                                                    colorResource(id = R.color.white),
                                                    RoundedCornerShape(
                                                        8.dp
                                                    )
                                                )
                                        ) {
                                            // Creator row: the avatar, then the name with the home
                                            // link label and icon, then the line of counts.
                                            Row(
                                                Modifier
                                                    .fillMaxWidth()
                                                    .wrapContentHeight()
                                                    .padding(
                                                        start = 12.dp,
                                                        top = 22.dp,
                                                        end = 12.dp
                                                    )
                                                    .pointerInput(Unit) {
                                                        detectTapGestures { }
                                                    },
                                                verticalAlignment = Alignment.Top
                                            ) {
                                                // Chooses the avatar source. A value starting with
                                                // http goes straight to createAnsyImage6. Any other
                                                // non-empty value is first tried as Base64 through
                                                // Base64.stringtoBitmap, and the raw string goes to
                                                // createAnsyImage6 when decoding gives null. An
                                                // empty or missing value also goes to
                                                // createAnsyImage6.
                                                if (!TextUtils.isEmpty(detail.value?.talent_avatar)) {
                                                    if (detail.value?.talent_avatar!!.startsWith("http")) {
                                                        this@DyhkDetailCpActivity.createAnsyImage6(
                                                            detail.value?.talent_avatar,
                                                            48.dp,
                                                            48.dp,
                                                            48.dp
                                                        )
                                                    } else {
                                                        val bitmap =
                                                            if (!TextUtils.isEmpty(detail.value?.talent_avatar)) Base64.stringtoBitmap(
                                                                detail.value?.talent_avatar
                                                            ) else null
                                                        if (bitmap != null) {
                                                            // The decoded bitmap is handed to Coil's painter and
                                                            // drawn by createImage2 at 48 dp.
                                                            val p = rememberAsyncImagePainter(bitmap)
                                                            this@DyhkDetailCpActivity.createImage2(
                                                                p,
                                                                48.dp,
                                                                48.dp,
                                                                48.dp
                                                            )
                                                        } else {
                                                            this@DyhkDetailCpActivity.createAnsyImage6(
                                                                detail.value?.talent_avatar,
                                                                48.dp,
                                                                48.dp,
                                                                48.dp
                                                            )
                                                        }
                                                    }
                                                } else {
                                                    this@DyhkDetailCpActivity.createAnsyImage6(
                                                        detail.value?.talent_avatar,
                                                        48.dp,
                                                        48.dp,
                                                        48.dp
                                                    )
                                                }
                                                // Takes the remaining width of the row, so the name
                                                // and counts sit to the right of the avatar.
                                                Column(
                                                    modifier = Modifier
                                                        .weight(1f)
                                                        .wrapContentHeight()
                                                        .padding(start = 8.dp)
                                                ) {
                                                    Row(
                                                        Modifier
                                                            .fillMaxWidth()
                                                            .wrapContentHeight(),
                                                        verticalAlignment = Alignment.CenterVertically
                                                    ) {
                                                        // The name takes the free width, which pushes the
                                                        // link label and icon to the end of the row.
                                                        this@DyhkDetailCpActivity.createStyledText2(
                                                            safe(detail.value?.talent_name, ""),
                                                            18.sp,
                                                            colorResource(id = R.color.black),
                                                            FontWeight.Bold,
                                                            Modifier
                                                                .weight(1f)
                                                                .wrapContentHeight()
                                                                .padding(start = 0.dp, top = 0.dp)
                                                        )
                                                        this@DyhkDetailCpActivity.createStyledText2(
                                                            "抖音主页",
                                                            14.sp,
                                                            colorResource(id = R.color.dhzjcolor),
                                                            null,
                                                            Modifier
                                                                .wrapContentWidth()
                                                                .wrapContentHeight()
                                                                .padding(end = 4.dp)
                                                        )
                                                        this@DyhkDetailCpActivity.createImage(
                                                            painterResource(id = R.mipmap.dy_tz),
                                                            16.dp,
                                                            16.dp
                                                        )
                                                    }

                                                    // Builds the counts line from whichever values
                                                    // exist. Example: fans "12万" and likes "3万" give
                                                    // "12万粉丝  3万点赞", with two spaces between them. Likes
                                                    // alone give "3万点赞", fans alone give "12万粉丝", and
                                                    // neither gives an empty line.
                                                    var sb = ""
                                                    if (!TextUtils.isEmpty(
                                                            detail.value?.talent_fan_count
                                                        )
                                                    ) {
                                                        sb += "" + detail.value?.talent_fan_count + "粉丝"
                                                    }
                                                    if (!TextUtils.isEmpty(
                                                            detail.value?.talent_fan_count
                                                        ) && !TextUtils.isEmpty(
                                                            detail.value?.talent_like_count
                                                        )
                                                    ) {
                                                        sb += "  " + detail.value?.talent_like_count + "点赞"
                                                    } else if (!TextUtils.isEmpty(
                                                            detail.value?.talent_like_count
                                                        )
                                                    ) {
                                                        sb += "" + detail.value?.talent_like_count + "点赞"
                                                    }

                                                    this@DyhkDetailCpActivity.createStyledText2(
                                                        sb,
                                                        14.sp,
                                                        colorResource(id = R.color.textcolor2),
                                                        null,
                                                        Modifier
                                                            .fillMaxWidth()
                                                            .wrapContentHeight()
                                                            .padding(start = 0.dp, top = 3.dp)
                                                    )

                                                }

                                            }

                                            // Cover row: a 90 by 135 dp cover on the left, and the
                                            // title, publish time and view link on the right.
                                            Row(
                                                Modifier
                                                    .fillMaxWidth()
                                                    .wrapContentHeight()
                                                    .padding(start = 12.dp, top = 40.dp, end = 12.dp)
                                            ) {
                                                // The box is black behind an empty cover, so the
                                                // placeholder still shows. It is transparent when a
                                                // cover exists.
                                                Box(
                                                    Modifier
                                                        .size(
                                                            90.dp,
                                                            135.dp
                                                        )
                                                        .background(
                                                            if (TextUtils.isEmpty(detail.value?.cover)) colorResource(
                                                                id = R.color.black
                                                            ) else colorResource(id = R.color.transparent),
                                                            RoundedCornerShape(
                                                                8.dp,
                                                            )
                                                        )
                                                ) {
                                                    // Unlike the avatars, the cover has no http check.
                                                    // Every non-empty cover is first tried as Base64,
                                                    // and a null result sends the raw string to
                                                    // createAnsyImage11.
                                                    val bitmap =
                                                        if (!TextUtils.isEmpty(detail.value?.cover)) Base64.stringtoBitmap(
                                                            detail.value?.cover
                                                        ) else null
                                                    if (bitmap != null) {
                                                        val p = rememberAsyncImagePainter(bitmap)

                                                        this@DyhkDetailCpActivity.createImage2(
                                                            p,
                                                            90.dp,
                                                            135.dp,
                                                            8.dp
                                                        )
                                                    } else {
                                                        // This branch also runs for an empty or missing
                                                        // cover, with that value passed as is.
                                                        this@DyhkDetailCpActivity.createAnsyImage11(
                                                            detail.value?.cover,
                                                            90.dp,
                                                            135.dp
                                                        )
                                                    }
                                                    // Aligned to the bottom end of the Box, so the time
                                                    // is drawn in white over the cover.
                                                    this@DyhkDetailCpActivity.createStyledText2(
                                                        safe(detail.value?.time, ""),
                                                        10.sp,
                                                        colorResource(id = R.color.white),
                                                        null,
                                                        Modifier
                                                            .wrapContentSize()
                                                            .padding(end = 10.dp, bottom = 6.dp)
                                                            .align(Alignment.BottomEnd)
                                                    )
                                                }
                                                // Has the same 135 dp height as the cover. The
                                                // spacer below uses that height to push the publish
                                                // row to the bottom edge, whatever the title's
                                                // length.
                                                Column(
                                                    Modifier
                                                        .fillMaxWidth()
                                                        .height(135.dp)
                                                        .padding(start = 12.dp)
                                                ) {
                                                    this@DyhkDetailCpActivity.createStyledText6(
                                                        safe(detail.value?.title, ""),
                                                        16.sp,
                                                        colorResource(id = R.color.black),
                                                        FontWeight.Bold,
                                                        Modifier
                                                            .fillMaxWidth()
                                                            .wrapContentHeight()
                                                    )
                                                    Spacer(modifier = Modifier.weight(1f))
                                                    Row(
                                                        Modifier
                                                            .fillMaxWidth()
                                                            .wrapContentHeight()
                                                            .pointerInput(Unit) {
                                                                detectTapGestures { }
                                                            },
                                                        verticalAlignment = Alignment.CenterVertically
                                                    ) {
                                                        // The publish time takes the free width, and the
                                                        // label and icon after it sit at the end of the row.
                                                        this@DyhkDetailCpActivity.createStyledText2(
                                                            safe(
                                                                detail.value?.published_at,
                                                                ""
                                                            ),
                                                            14.sp,
                                                            colorResource(id = R.color.black),
                                                            FontWeight.Bold,
                                                            Modifier
                                                                .weight(1f)
                                                                .wrapContentHeight()
                                                                .padding(start = 0.dp, top = 0.dp)
                                                        )
                                                        this@DyhkDetailCpActivity.createStyledText2(
                                                            "查看视频",
                                                            14.sp,
                                                            colorResource(id = R.color.dhzjcolor),
                                                            null,
                                                            Modifier
                                                                .wrapContentWidth()
                                                                .wrapContentHeight()
                                                                .padding(end = 4.dp)
                                                        )
                                                        this@DyhkDetailCpActivity.createImage(
                                                            painterResource(id = R.mipmap.dy_tz),
                                                            16.dp,
                                                            16.dp
                                                        )
                                                    }
                                                }
                                            }

                                            // Four columns of equal weight split the width evenly.
                                            // Each shows a count above its label.
                                            Row(
                                                Modifier
                                                    .fillMaxWidth()
                                                    .wrapContentHeight()
                                                    .padding(start = 12.dp, top = 20.dp, end = 12.dp, bottom = 20.dp),
                                                verticalAlignment = Alignment.Top
                                            ) {
                                                Column(
                                                    Modifier
                                                        .weight(1f)
                                                        .wrapContentHeight()
                                                ) {
                                                    // Each count passes "-" to safe as its second
                                                    // argument, where the name and title above pass an
                                                    // empty string.
                                                    this@DyhkDetailCpActivity.createStyledText2(
                                                        safe(detail.value?.discuss_count, "-"),
                                                        18.sp,
                                                        colorResource(id = R.color.black),
                                                        FontWeight.Bold,
                                                        Modifier
                                                            .fillMaxWidth()
                                                            .wrapContentHeight()
                                                            .padding(start = 0.dp, top = 0.dp),
                                                        TextAlign.Center
                                                    )
                                                    this@DyhkDetailCpActivity.createStyledText2(
                                                        "咨询数",
                                                        14.sp,
                                                        colorResource(id = R.color.textcolor2),
                                                        null,
                                                        Modifier
                                                            .fillMaxWidth()
                                                            .wrapContentHeight()
                                                            .padding(start = 0.dp, top = 2.dp),
                                                        TextAlign.Center
                                                    )
                                                }
                                                Column(
                                                    Modifier
                                                        .weight(1f)
                                                        .wrapContentHeight()
                                                ) {
                                                    this@DyhkDetailCpActivity.createStyledText2(
                                                        safe(detail.value?.like_count, "-"),
                                                        18.sp,
                                                        colorResource(id = R.color.black),
                                                        FontWeight.Bold,
                                                        Modifier
                                                            .fillMaxWidth()
                                                            .wrapContentHeight()
                                                            .padding(start = 0.dp, top = 0.dp),
                                                        TextAlign.Center
                                                    )
                                                    this@DyhkDetailCpActivity.createStyledText2(
                                                        "点赞数",
                                                        14.sp,
                                                        colorResource(id = R.color.textcolor2),
                                                        null,
                                                        Modifier
                                                            .fillMaxWidth()
                                                            .wrapContentHeight()
                                                            .padding(start = 0.dp, top = 2.dp),
                                                        TextAlign.Center
                                                    )
                                                }
                                                Column(
                                                    Modifier
                                                        .weight(1f)
                                                        .wrapContentHeight()
                                                ) {
                                                    this@DyhkDetailCpActivity.createStyledText2(
                                                        safe(detail.value?.comment_count, "-"),
                                                        18.sp,
                                                        colorResource(id = R.color.black),
                                                        FontWeight.Bold,
                                                        Modifier
                                                            .fillMaxWidth()
                                                            .wrapContentHeight()
                                                            .padding(start = 0.dp, top = 0.dp),
                                                        TextAlign.Center
                                                    )
                                                    this@DyhkDetailCpActivity.createStyledText2(
                                                        "评论数",
                                                        14.sp,
                                                        colorResource(id = R.color.textcolor2),
                                                        null,
                                                        Modifier
                                                            .fillMaxWidth()
                                                            .wrapContentHeight()
                                                            .padding(start = 0.dp, top = 2.dp),
                                                        TextAlign.Center
                                                    )
                                                }
                                                Column(
                                                    Modifier
                                                        .weight(1f)
                                                        .wrapContentHeight()
                                                ) {
                                                    this@DyhkDetailCpActivity.createStyledText2(
                                                        safe(detail.value?.mark_count, "-"),
                                                        18.sp,
                                                        colorResource(id = R.color.black),
                                                        FontWeight.Bold,
                                                        Modifier
                                                            .fillMaxWidth()
                                                            .wrapContentHeight()
                                                            .padding(start = 0.dp, top = 0.dp),
                                                        TextAlign.Center
                                                    )
                                                    this@DyhkDetailCpActivity.createStyledText2(
                                                        "收藏数",
                                                        14.sp,
                                                        colorResource(id = R.color.textcolor2),
                                                        null,
                                                        Modifier
                                                            .fillMaxWidth()
                                                            .wrapContentHeight()
                                                            .padding(start = 0.dp, top = 2.dp),
                                                        TextAlign.Center
                                                    )
                                                }
                                            }
                                        }

                                        // Top of the comments card. Only its top corners are
                                        // rounded, so the square comment rows and the empty
                                        // placeholder, which has rounded bottom corners, join it
                                        // into one card.
                                        Column(
                                            Modifier
                                                .fillMaxWidth()
                                                .wrapContentSize()
                                                .padding(horizontal = 10.dp)
                                                .background(
                                                    colorResource(id = R.color.white),
                                                    RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp)
                                                )
                                        ) {
                                            this@DyhkDetailCpActivity.createStyledText2(
                                                "咨询信息",
                                                16.sp,
                                                colorResource(id = R.color.black),
                                                FontWeight.Bold,
                                                Modifier
                                                    .fillMaxWidth()
                                                    .wrapContentHeight()
                                                    .padding(start = 12.dp, top = 14.dp)
                                            )
                                        }
                                    }
                                } else if (index == listItems.size + 1) { //最后一个
                                    // Footer for a non-empty list. The end marker shows only when
                                    // the latest reply held no data and no later page is loading.
                                    if (listItems.size > 0) {
                                        mDyComments.value?.data?.let {
                                            if (it.size == 0) {
                                                // isEnd is set here, during composition, and this is
                                                // what stops the scroll trigger. The empty reply
                                                // alone does not stop it. LazyColumn composes this
                                                // item only when it is on screen. Example: after
                                                // page 4 comes back empty, the footer composes and
                                                // sets isEnd, and further scrolling requests nothing
                                                // until a refresh.
                                                if (!isloading!!) { //最后一个 是否显示加载完成
                                                    isEnd = true
                                                    Text(
                                                        text = "加载完成",
                                                        modifier = Modifier
                                                            .fillMaxWidth()
                                                            .padding(top = 10.dp, bottom = 10.dp),
                                                        color = colorResource(
                                                            id = R.color.txtcolor2
                                                        ),
                                                        fontSize = 14.sp,
                                                        textAlign = TextAlign.Center
                                                    )
                                                }
                                            }
                                        }
                                    } else {
                                        // Covers an empty list after at least one reply: it sets
                                        // isEnd and shows the placeholder with the card's bottom
                                        // corners. Before the first reply arrives, this footer
                                        // shows nothing.
                                        if (mDyComments.value != null) { //第一页
                                            isEnd = true
                                            Text(
                                                text = "暂无数据",
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .wrapContentHeight()
                                                    .padding(horizontal = 10.dp)
                                                    .background(
                                                        colorResource(id = R.color.white),
                                                        RoundedCornerShape(0.dp, 0.dp, 8.dp, 8.dp)
                                                    )
                                                    .padding(top = 10.dp, bottom = 10.dp),
                                                color = colorResource(id = R.color.txtcolor2),
                                                fontSize = 14.sp,
                                                textAlign = TextAlign.Center
                                            )
                                        }
                                    }
                                } else {
                                    // Comments start at item 1, so item index 1 maps to
                                    // listItems[0].
                                    val it = listItems.get(index - 1)


                                    // A square white background with the same horizontal outer
                                    // padding as the header card, so each row continues the
                                    // comments card.
                                    Row(
                                        Modifier
                                            .fillMaxWidth()
                                            .wrapContentHeight()
                                            .padding(horizontal = 10.dp)
                                            .background(
                                                colorResource(id = R.color.white),
                                                RoundedCornerShape(0.dp)
                                            )
                                            .padding(start = 12.dp, top = 12.dp, end = 12.dp)
                                            .pointerInput(Unit) {
                                                detectTapGestures { }
                                            },
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        // Uses the same avatar choice as the header: http values
                                        // go straight to createAnsyImage6, and other non-empty
                                        // values are tried as Base64 first.
                                        if (!TextUtils.isEmpty(it.avatar)) {
                                            if (it.avatar!!.startsWith("http")) {
                                                this@DyhkDetailCpActivity.createAnsyImage6(
                                                    it.avatar,
                                                    48.dp,
                                                    48.dp,
                                                    48.dp
                                                )
                                            } else {
                                                val bitmap =
                                                    if (!TextUtils.isEmpty(it.avatar)) Base64.stringtoBitmap(
                                                        it.avatar
                                                    ) else null
                                                if (bitmap != null) {
                                                    val p = rememberAsyncImagePainter(bitmap)
                                                    this@DyhkDetailCpActivity.createImage2(
                                                        p,
                                                        48.dp,
                                                        48.dp,
                                                        48.dp
                                                    )
                                                } else {
                                                    this@DyhkDetailCpActivity.createAnsyImage6(
                                                        it.avatar,
                                                        48.dp,
                                                        48.dp,
                                                        48.dp
                                                    )
                                                }
                                            }
                                        } else {
                                            this@DyhkDetailCpActivity.createAnsyImage6(
                                                it.avatar,
                                                48.dp,
                                                48.dp,
                                                48.dp
                                            )
                                        }
                                        Column(
                                            modifier = Modifier
                                                .weight(1f)
                                                .wrapContentHeight()
                                                .padding(start = 8.dp)
                                        ) {
                                            // The comment fields pass "--" to safe, where the
                                            // header counts pass "-" and the header name passes an
                                            // empty string.
                                            this@DyhkDetailCpActivity.createStyledText2(
                                                safe(it.nickname, "--"),
                                                14.sp,
                                                colorResource(id = R.color.textcolor2),
                                                null,
                                                Modifier
                                                    .fillMaxWidth()
                                                    .wrapContentHeight()
                                                    .padding(start = 0.dp, top = 0.dp)
                                            )
                                            this@DyhkDetailCpActivity.createStyledText2(
                                                safe(it.content, "--"),
                                                14.sp,
                                                colorResource(id = R.color.black),
                                                null,
                                                Modifier
                                                    .fillMaxWidth()
                                                    .wrapContentHeight()
                                                    .padding(start = 0.dp, top = 3.dp)
                                            )
                                            this@DyhkDetailCpActivity.createStyledText2(
                                                safe(it.commented_at, "--"),
                                                14.sp,
                                                colorResource(id = R.color.textcolor2),
                                                null,
                                                Modifier
                                                    .fillMaxWidth()
                                                    .wrapContentHeight()
                                                    .padding(start = 0.dp, top = 3.dp)
                                            )
                                        }
                                    }

                                }
                            }
                            // The spinner is an extra item after the footer. It shows only while a
                            // later page loads on a non-empty list. A page 1 load shows the
                            // SwipeRefresh indicator instead.
                            if (listItems.size > 0) {
                                if (isloading!!) {
                                    // isloading is snapshot state, so the spinner item appears and
                                    // disappears as that flag changes.
                                    item {
                                        CircularProgressIndicator(
                                            modifier = Modifier
                                                .padding(top = 10.dp, bottom = 10.dp)
                                                .size(28.dp)
                                                .fillMaxWidth(),
                                            strokeWidth = 4.dp
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }


        }
    }

}
