/*
 * Shows a list of generated promotional texts for one house, lets the user select and edit one,
 * then copies it and shares the house through the WeChat SDK. getData reads the intent extras and
 * subscribes to the HouseModel LiveData, and getDynamic builds the Compose screen. The
 * isrefreshing state drives fetching: setting it to true, at start, by a pull or by the 再来一段
 * button, waits one second and calls getShareWrod, and each reply that carries data appends a text
 * to listItems. The share button copies the selected text and loads share info through
 * HouseRequest. bz then picks a timeline web-page share or a chat mini-program share, each
 * followed by a share statistic call and an optional title update.
 */
package com.melmerio.agent.activity.house

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import androidx.activity.compose.setContent
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.runtime.livedata.observeAsState
import com.bumptech.glide.Glide
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.approval.model.HouseModel
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.entity.BaseEntity
import com.melmerio.agent.entity.ContractSearchParamer
import com.melmerio.agent.entity.ShareEntity
import com.melmerio.agent.http.HouseRequest
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.utils.ImageUtils
import com.melmerio.agent.utils.PreferenceUtils
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.delay
import okhttp3.Call
import java.io.IOException
import kotlinx.coroutines.launch
import com.melmerio.agent.R

class HouseShareListCpActivity : BaseCpActivity() {
    /**
     * Created on first use. getData calls initRequest on it before the first getShareWrod can run,
     * because that call is held back by a one-second delay.
     */
    private val mModel: HouseModel by lazy { HouseModel() }
    /**
     * Generated texts in arrival order. The list's index is the selection index used by selPos and
     * by the share button, and edits in a text field are written back here, so the copied text
     * includes the user's changes.
     */
    var listItems: MutableList<String> = mutableListOf()
    private var searchParam //搜索条件
            : ContractSearchParamer? = null
    /**
     * Set by the mMtkBean observer when a text arrives, and cleared by the scroll effect once the
     * list has scrolled, so that each new text causes exactly one scroll.
     */
    var shouldScrollToBottom by  mutableStateOf(false)
    /**
     * Starts as true, so the first fetch runs as soon as the screen is composed. It also drives
     * the swipe indicator through swipeRefreshState. Every path that ends a request sets it back
     * to false, and that makes a later pull or tap able to restart the fetch effect.
     */
    private var isrefreshing  by mutableStateOf<Boolean?>(true)
    private var  content: String? = null
    private var  mHouseId:Int? = null

    private var  bz  = 0  //1 朋友圈分享 2微信分享

    private var  url: String? = null
    private var  tl2: String? = null
    private var  type: String? = null
    private var  show: String? = null
    private var  bytes: ByteArray? = null
    /**
     * -1 means no text is selected, and the share button then refuses to share. A tap on a card
     * stores that card's index, and this both enables the card's text field and draws its border
     * and check mark.
     */
    private var selPos by mutableStateOf<Int?>(-1)

    private var  openId: String? = null
    private var  shareUrl: String? = null
    private var  crm_source_id: String? = null
    private var  bindUrl: String? = null
    private var  mHouseRequest: HouseRequest? = null
    /**
     * Filled by getShareInfo from the server reply. fenxiangwx only sends when it is non-null, and
     * its fields supply the URLs, the app_id and crm_source_id used by both share paths and by
     * titleChange.
     */
    private var   shareBean: ShareEntity.DataBean? = null
    private  var  id: String? = null
    private  var  coverurl: String? = null
    private var address: String? = null
    val SPACE = 30
    private var name =  ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getData runs inside the composition before getDynamic, so the extras, the request
        // objects and the LiveData observers are set up before the first fetch effect fires.
        setContent {
        MyApplicationTheme {
                Surface(  modifier = Modifier.fillMaxSize(),
                    color = colorResource(R.color.white)) {
                    getData()
                    getDynamic()

                }
            }
        }

}
    private fun getData(){
        mHouseRequest = HouseRequest(mContext)
        address = intent.getStringExtra("address")
        id = intent.getStringExtra("id")
        type = intent.getStringExtra("type")
        // A missing hid becomes 0, and getShareWrod, getShareInfo and houseStaitc all send
        // mHouseId as it stands.
        mHouseId = intent.getIntExtra("hid",0)
        // A missing bz becomes 0. In that case getShareInfo still loads the share info but starts
        // neither fenxiangpyq nor fenxiangwx.
        bz = intent.getIntExtra("bz",0)
        coverurl = intent.getStringExtra("coverurl")
        content = intent.getStringExtra("content")
        show = intent.getStringExtra("show")
        tl2 = intent.getStringExtra("title")
        bytes = intent.getByteArrayExtra("bytes")
        // The search parameters are kept with page_size 30 and bargain_id taken from the id extra.
        // They are reachable through getSearchParam and setSearchParam, and nothing on this screen
        // sends them.
        searchParam = ContractSearchParamer()
        searchParam!!.page_size = 30
        searchParam!!.bargain_id = id
        mModel.initRequest(baseContext)

        // Starts each setup with an empty list, so texts from an earlier run are not mixed with
        // new ones.
        listItems.clear()
        // Each response that carries data appends one text and asks the list to scroll to it. A
        // response without data also ends the refresh, so a later pull or tap asks again. Because
        // listItems is a plain list, the screen only notices the new entry through the state
        // change on shouldScrollToBottom.
        mModel.mMtkBean.observe(this) {
            // The refresh ends on any reply, including a null one. The indicator then hides, and
            // the fetch effect can start again when isrefreshing next turns true.
            isrefreshing = false
            if (it != null) {
                if (it.data != null) {
                    listItems.add(it.data)
                    shouldScrollToBottom = true
                }else{
                    isrefreshing = false
                }
             }

        }
        // A false status ends the refresh even when no mMtkBean reply arrives. Without this,
        // isrefreshing would stay true, and neither a pull nor the button could trigger a new
        // fetch.
        mModel.mStatus.observe(this) {
            if (it == false) {
                isrefreshing = false
              }
        }
    }


    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun getDynamic() {

        // Shared with the scroll effect, which moves it to the last text after each new text.
        var listState = androidx.compose.foundation.lazy.rememberLazyListState()

        // The accompanist state takes in the current isrefreshing on each recomposition, so the
        // indicator follows the value set by the observers and by the triggers.
        val swipeRefreshState = rememberSwipeRefreshState(isrefreshing!!)
        val coroutineScope = rememberCoroutineScope()
        val indicatorHeight = 80.dp // 定义指示器高度
        val listData by  mModel.mMtkBean.observeAsState()
        // Duration in milliseconds of the content's vertical offset animation. It is 0 while the
        // finger is dragging, so the list tracks the finger with no lag, and 300 after release, so
        // the list glides back.
        var contentOffset by remember { mutableStateOf( 10) }
        // Target offset of the list below the indicator. It is 80 dp while refreshing, the pull
        // distance while swiping, and 0 dp otherwise.
        var contentYOffset by remember { mutableStateOf( 0.dp) }
        val animatedOffsetY: Dp by animateDpAsState(
            targetValue = contentYOffset,
            animationSpec = tween( durationMillis = contentOffset ),
            label = "contentYOffset"
        )
        // Keyed on both the list size and the flag, so it restarts when a text is appended or when
        // the flag is raised.
        LaunchedEffect(listItems.size, shouldScrollToBottom) {
            if (shouldScrollToBottom && listItems.size > 0) {
                // Scrolls to the newest text. For example, with 3 texts it scrolls to index 2. The
                // trailing footer slot at index 3 is not targeted.
                listState.animateScrollToItem(listItems.size - 1)
                // Cleared after the scroll so that later recompositions do not scroll again until
                // the next text arrives.
                shouldScrollToBottom = false
            }
        }

        // Restarts whenever isrefreshing changes. If it turns false before the one-second delay
        // ends, the running effect is cancelled and no request is sent.
        LaunchedEffect(isrefreshing) {
            if (isrefreshing!!) {
                // Waits one second before the request, so the refresh indicator is visible before
                // getShareWrod runs. A reply then appends a text through the mMtkBean observer.
                delay(1000)
                mModel.getShareWrod(mHouseId!!,name)
             }
        }


        Column(
            modifier = Modifier
                .padding(
                    top = 0.dp,
                    bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                )
                .fillMaxWidth()
                .fillMaxHeight()
                .background(colorResource(R.color.bg1)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

                    createTileRow("DeepSeek智能文案")
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .background(colorResource(R.color.white))
                            .padding(
                                start = 12.dp, top = 0.dp, end = 12.dp,   bottom = 6.dp
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {

                        createImage(
                            res =  painterResource(R.mipmap.op_ai),
                            width = 44.dp,
                            height = 44.dp,
                            padding = PaddingValues(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                        )
                        createStyledText1(
                            text = "DeepSeek按房源信息生成推广文案，内容仅供参考(限时免费)",
                            fontSize = 14.sp,
                            color = colorResource(R.color.textcolor),
                            paddingValues = PaddingValues(
                                start = 4.dp,
                                top = 0.dp,
                                end = 0.dp,
                                bottom = 0.dp
                            )
                        )

                    }
                    // The Box stacks the refreshable list and the bottom action bar. The list is
                    // padded 60 dp at the bottom so that its last item is not covered by the bar
                    // aligned to BottomCenter.
                    Box(modifier = Modifier.fillMaxSize()) {
                            // A pull sets isrefreshing to true, and the fetch effect in this
                            // composable sends the actual request.
                            SwipeRefresh(                      state = swipeRefreshState,
                                onRefresh = {coroutineScope.launch { isrefreshing = true }  },
                                modifier = Modifier
                                    .padding(bottom = 60.dp)
                                    .fillMaxSize(),
                                refreshTriggerDistance = indicatorHeight,

                                indicator = { state, trigger ->
                                    AnimationIndicator2(
                                        swipeRefreshState = state,
                                        refreshTriggerDistance = trigger
                                    )
                                }
                            ) {
                                    // Three cases set the list offset. While refreshing, the list
                                    // sits 80 dp down under the indicator. While swiping, it
                                    // follows the pull distance with no animation. Otherwise it
                                    // animates back to 0 over 300 ms.
                                    if (swipeRefreshState.isRefreshing) {
                                        contentYOffset = indicatorHeight
                                     } else if (swipeRefreshState.isSwipeInProgress) {
                                        // The pull distance is converted from pixels to dp and
                                        // capped at indicatorHeight + 200 dp = 280 dp. A pull of
                                        // 350 dp therefore moves the list only 280 dp.
                                        contentYOffset = with(LocalDensity.current) {
                                            swipeRefreshState.indicatorOffset.toDp()
                                        }.coerceAtMost(indicatorHeight + 200.dp)
                                        contentOffset = 0
                                    } else {

                                        contentYOffset = 0.dp      // 原来位置
                                        contentOffset = 300
                                    }
                                    // Providing null here turns off the overscroll effect, so the
                                    // only pull feedback is the custom indicator and the list
                                    // offset.
                                    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                                    LazyColumn(
                                        state = listState,
                                        modifier = Modifier
                                            .background(colorResource(R.color.bg1))
                                            .fillMaxWidth()
                                            .wrapContentHeight()
                                            .offset(y = animatedOffsetY)

                                    ) {
                                        // One extra slot follows the texts. For example, with 2
                                        // texts there are 3 slots, and index 2 is the footer.
                                        items(listItems.size + 1) { index ->
                                            if (index == listItems.size){
                                                // The empty image only appears when there are no
                                                // texts and mMtkBean has produced a value. Before
                                                // the first reply, listData is null and the footer
                                                // stays blank.
                                                if(listItems.size == 0){
                                                    listData?.also {
                                                            Image(
                                                        painter = painterResource(R.mipmap.empty),
                                                        contentDescription = "空",   // 图片描述（可选）
                                                        modifier = Modifier
                                                            .fillMaxWidth()
                                                            .height(500.dp)
                                                            .background(colorResource(R.color.bg1)),
                                                        contentScale = ContentScale.Inside
                                                    )
                                                    }

                                                }

                                            }else{
                                                // item is copied into the field's initial value and
                                                // updated on each edit, so the slot and listItems
                                                // stay in step.
                                                var item = listItems[index]


                                                // The outer column's pointerInput has an empty
                                                // block. Taps that select a card are handled by the
                                                // inner column.
                                                Column(
                                                    modifier = Modifier
                                                        .fillMaxWidth()
                                                        .background(colorResource(R.color.bg1))
                                                        .wrapContentHeight()
                                                        .pointerInput(Unit) {},
                                                    verticalArrangement = Arrangement.Top,
                                                    horizontalAlignment = Alignment.Start
                                                ) {
                                                    Column(
                                                        modifier = Modifier
                                                            .padding(
                                                                start = 12.dp,
                                                                top = 8.dp,
                                                                end = 12.dp
                                                            )
                                                            .fillMaxWidth()
                                                            .border(
                                                                width = 0.6.dp, // 设置边框宽度
                                                                color = if(selPos != null){
                                                                    // The border is drawn only on the selected card.
                                                                    // Every other card gets a transparent border of the
                                                                    // same width, so selecting a card does not shift the
                                                                    // layout.
                                                                    if(selPos == index) colorResource(R.color.dhzjcolor) else colorResource(R.color.transparent)
                                                                }else colorResource(R.color.transparent), // 设置边框颜色
                                                                shape = RoundedCornerShape(8.dp)
                                                            )
                                                            .background(
                                                                colorResource(R.color.white),
                                                                shape = RoundedCornerShape(8.dp)
                                                            )
                                                            .wrapContentHeight()
                                                            .pointerInput(Unit){
                                                                // A tap on the card selects it, which enables its
                                                                // text field and shows the check mark.
                                                                detectTapGestures {
                                                                    selPos = index
                                                                }
                                                            }
                                                    ) {
                                                            // The text field state is remembered within this
                                                            // item slot and starts from the list text. A later
                                                            // change to listItems at the same index does not
                                                            // reset text that is already being edited.
                                                            var textFieldValue by remember { mutableStateOf(TextFieldValue(item)) }
                                                            Box(
                                                                modifier = Modifier
                                                                    .fillMaxWidth()
                                                                    .wrapContentHeight()
                                                            ) {

                                                                // Each edit updates the local field state and writes
                                                                // the new text into listItems at the same index. The
                                                                // share button reads listItems, so it copies the
                                                                // edited text.
                                                                BasicTextField(
                                                                    value = textFieldValue,
                                                                    onValueChange = { newText ->
                                                                        textFieldValue = newText
                                                                        item = newText.text
                                                                        listItems[index] = item
                                                                    },
                                                                    modifier = Modifier
                                                                        .padding(horizontal = 2.dp, vertical = 12.dp)
                                                                        .fillMaxWidth()
                                                                        .wrapContentHeight()
                                                                        .background(colorResource(R.color.white))
                                                                        .padding(start = 0.dp, top = 0.dp, bottom = 0.dp),
                                                                    enabled = selPos == index,
                                                                    singleLine = false,
                                                                    textStyle = TextStyle(
                                                                        color =  colorResource(R.color.black),
                                                                        fontSize = 14.sp
                                                                    ),
                                                                    decorationBox = { innerTextField ->
                                                                        Box(modifier = Modifier
                                                                            .padding(horizontal = 10.dp),
                                                                            contentAlignment = Alignment.CenterStart ){
                                                                            // Placeholder text is shown only while the field is
                                                                            // empty. The inner field is drawn after it, on top
                                                                            // of it.
                                                                            if (textFieldValue.text.isEmpty()) {
                                                                                Text(
                                                                                    text = "请输入",
                                                                                    style = TextStyle(
                                                                                        color = colorResource(R.color.txtcolor5),
                                                                                        fontSize = 14.sp
                                                                                    )
                                                                                )
                                                                            }
                                                                            innerTextField()
                                                                        }
                                                                    }
                                                                )

                                                                // The check mark is placed at the top-right corner
                                                                // of the selected card only.
                                                                if(selPos == index){
                                                                    Column(modifier = Modifier
                                                                        .fillMaxWidth()
                                                                        .wrapContentHeight()
                                                                        .align(Alignment.TopEnd),horizontalAlignment = Alignment.End) {

                                                                        createImage(
                                                                            res = painterResource(R.mipmap.checkshare),
                                                                            width = 16.dp,
                                                                            height = 16.dp,
                                                                            padding = PaddingValues(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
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
                        // The action bar pinned to the bottom of the Box holds the button for
                        // another text and the copy-and-share button.
                        Column(
                            modifier =Modifier.fillMaxWidth()
                                .wrapContentHeight()
                                .align(Alignment.BottomCenter),
                            verticalArrangement = Arrangement.Bottom,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Row(
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .wrapContentHeight(),
                                verticalAlignment = Alignment.Top
                            ) {
                                createBackgroundStrokeText2(
                                    "再来一段",
                                    14.sp,
                                    colorResource(R.color.dhzjcolor),
                                    Modifier
                                        .wrapContentSize()
                                        .padding(0.dp)
                                        .border(
                                            width = 0.6.dp,
                                            color = colorResource(R.color.dhzjcolor),
                                            shape = RoundedCornerShape(16.dp)
                                        )
                                        .background(
                                            colorResource(R.color.white),
                                            shape = RoundedCornerShape(16.dp)
                                        )
                                        .padding(horizontal = 15.dp, vertical = 6.dp)
                                        .pointerInput(Unit){
                                            // Tapping 再来一段 sets isrefreshing to true. This starts
                                            // the same one-second fetch as a pull, and the reply
                                            // is appended below the existing texts.
                                            detectTapGestures {
                                                isrefreshing = true
                                            }
                                        }
                                )
                            }
                            Row(
                                modifier = Modifier
                                    .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 0.dp)
                                    .wrapContentHeight()
                                    .fillMaxWidth()
                                    .background(colorResource(R.color.white))
                                    .align(Alignment.CenterHorizontally)
                            ) {
                                    Text(
                                        "复制文案并分享到朋友圈",
                                        modifier = Modifier
                                            .weight(1f)
                                            .wrapContentHeight()
                                            .padding(
                                                start = 12.dp,
                                                top = 8.dp,
                                                end = 12.dp,
                                                bottom = 8.dp
                                            )
                                            .background(
                                                colorResource(R.color.dhzjcolor),
                                                shape = RoundedCornerShape(4.dp)
                                            )
                                            .padding(
                                                start = 12.dp,
                                                top = 8.dp,
                                                end = 12.dp,
                                                bottom = 8.dp
                                            )
                                            .align(Alignment.CenterVertically)
                                            .pointerInput(Unit){
                                                detectTapGestures {
                                                    // A selection of -1 means nothing is selected, so
                                                    // the user sees a toast and no request is sent.
                                                    if (selPos!! >= 0) {
                                                        // The selected and possibly edited text is passed to
                                                        // copy before getShareInfo starts the share flow.
                                                        copy(listItems[selPos!!])
                                                        getShareInfo()
                                                    } else {
                                                        AlertToastCenter("请选择文案")
                                                    }
                                                }
                                            },
                                        color = colorResource(R.color.white),
                                        fontSize = 15.sp,
                                        textAlign = TextAlign.Center
                                    )
                            }
                        }


                    }

        }
    }

    /**
     * Accessors for searchParam and id, which getData fills from the intent.
     */
    fun getSearchParam(): ContractSearchParamer? {
        return searchParam
    }

    fun setSearchParam(searchParam: ContractSearchParamer?) {
        this.searchParam = searchParam
    }

    fun getId(): String? {
        return id
    }

    fun setId(id: String?) {
        this.id = id
    }

    /**
     * The progress dialog stays up until the share info request finishes. If the request succeeds
     * and bz is 1 or 2, the matching share path starts next.
     */
    private fun getShareInfo() {
        showProgressDialog()
        // The user id is read from preferences and becomes 0 when it is not stored.
        val userid = PreferenceUtils.readIntConfig("userid", mContext, 0)
        // The reply reaches either onFailure, which hides the dialog and shows a network error
        // toast on the UI thread, or onResponse.
        mHouseRequest!!.getShareInfo1(mHouseId!!, userid,type,ShareEntity::class.java, object: OkHttpCallback<ShareEntity> {
            override fun onFailure(call: Call, e: IOException) {
                hideProgressDialog()
                runOnUiThread { AlertToastCenter("网络异常，请稍后重试") }
             }

            override fun onResponse(httpResponse: HttpResponse<ShareEntity>) {
                hideProgressDialog()
                // Only an HTTP 200 reply fills the share fields. For any other code, the dialog is
                // hidden and nothing is shared.
                if(httpResponse.response.code() == 200){
                    val entity = httpResponse.result
                    shareBean = entity!!.data
                    if (shareBean != null) {
                        openId = shareBean!!.mnp_openid
                        url =  shareBean!!.shareMnp
                        bindUrl  = shareBean!!.mnp_bind_url
                        crm_source_id =  shareBean!!.crm_source_id
                        shareUrl = shareBean!!.mnp_share_url
                        if (shareBean != null) {
                            // bz chooses the share path. A value of 1 shares to the timeline, a
                            // value of 2 shares to a chat, and any other value shares nothing.
                            if(bz == 1){
                                fenxiangpyq()
                            }else{
                                if(bz == 2){
                                    fenxiangwx()
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Shares to a WeChat chat as a mini-program card. The share info must already be loaded, and
     * the thumbnail comes from the bytes extra.
     */
    private fun fenxiangwx() {
        if (shareBean != null) {
            val api = WXAPIFactory.createWXAPI( getMContext(), "YOUR_WECHAT_APP_ID")
            val miniProgramObj =  WXMiniProgramObject()
            // The same shareUrl is used both as the web page fallback and as the mini-program
            // path, and the mini-program is identified by the app_id from the share info.
            miniProgramObj.webpageUrl = shareUrl
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
            miniProgramObj.userName = shareBean!!.app_id
            miniProgramObj.path = shareUrl
            val msg = WXMediaMessage(miniProgramObj)
            msg.title = tl2
            msg.description =address
            msg.thumbData =  bytes
            val req = SendMessageToWX.Req()
            req.message = msg
            // The chat scene sends the card to a chat, while fenxiangpyq uses the timeline scene.
            req.scene = SendMessageToWX.Req.WXSceneSession
            api.sendReq(req)
             // The share statistic and the title update are sent after sendReq returns. Their
             // results are ignored.
             houseStaitc()
            // The title is only reported when tl2 is present and differs from the activity's
            // title.
            if (tl2 != null && tl2 != title){
                titleChange(tl2!!)
            }
        }
    }

    /**
     * Shares a web page to the WeChat timeline, using shareMnp as the link and the content extra
     * as the description.
     */
    private fun fenxiangpyq() {
       showProgressDialog()
         val api = WXAPIFactory.createWXAPI( getMContext(), "YOUR_WECHAT_APP_ID")
        val webpage = WXWebpageObject()
        webpage.webpageUrl = url
        val msg = WXMediaMessage(webpage)
        // An empty title extra leaves the message title unset.
        if (!TextUtils.isEmpty(tl2)) {
            msg.title = tl2
        }
        msg.description = content
        if (!TextUtils.isEmpty(coverurl)) {
           // The cover download blocks until it ends, so it runs on its own thread. The message is
           // only sent after the thumbnail is ready.
           Thread(Runnable {
                try {
                    val bitmap: Bitmap =
                        Glide.with(getMContext()!!).asBitmap().load(coverurl).submit().get()
                    // The downloaded cover is scaled to 160 × 80 pixels before it is turned into
                    // the thumbnail bytes.
                    val thumb = Bitmap.createScaledBitmap(bitmap, 160, 80, true)
                    msg.thumbData = ImageUtils.bmpToByteArray(thumb)
                    thumb.recycle()
                    val req = SendMessageToWX.Req()
                    req.message = msg
                    req.scene = SendMessageToWX.Req.WXSceneTimeline
                    api.sendReq(req)
                    hideProgressDialog()
                } catch (e: Exception) {
                    hideProgressDialog()
                    e.printStackTrace()
                }
            }).start()
        } else {
            // When there is no cover URL, the launcher image is used as the thumbnail instead.
            val bmp = BitmapFactory.decodeResource( resources, R.mipmap.launcher)
            val thumb1 =
                Bitmap.createScaledBitmap(bmp, 100, 80, true)
            // The launcher bitmap is passed to compressBitmapToBytes with a limit of 128 * 1024 =
            // 131072 bytes.
            msg.thumbData = ImageUtils.compressBitmapToBytes(bmp, 128 * 1024)
            thumb1.recycle()
            val req = SendMessageToWX.Req()
            req.message = msg
            req.scene = SendMessageToWX.Req.WXSceneTimeline
            api.sendReq(req)
            hideProgressDialog()
        }
          // This runs right after the cover thread is started, so the statistic and the title
          // update can be sent before the timeline share itself.
          houseStaitc()

        // This path compares tl2 against the show extra, while fenxiangwx compares it against the
        // activity title.
        if (tl2 != null && tl2 != show){
            titleChange(tl2!!)
        }


    }

    /**
     * Sends the new title together with crm_source_id from the share info. Both callbacks are
     * empty, so success and failure are not shown to the user.
     */
    private fun titleChange(tl: String) {
        mHouseRequest!!.titleChange(crm_source_id,tl, BaseEntity::class.java,  object: OkHttpCallback<BaseEntity?> {
            override fun onFailure(call: Call, e: IOException) {

            }

            override fun onResponse(httpResponse: HttpResponse<BaseEntity?>) {

            }
        })
    }

    private fun houseStaitc() {
        // The house id is turned into a string by concatenation, so 12 becomes "12". Both
        // callbacks ignore the result.
        mHouseRequest!!.postHouseShareStatic("" +mHouseId,"source",type,"", BaseEntity::class.java,object: OkHttpCallback<BaseEntity?> {
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(httpResponse: HttpResponse<BaseEntity?>) {
            }
        })
    }

    /**
     * Draws the pull indicator in an 80 dp band that slides down from above the list and plays a
     * frame animation only while refreshing.
     */
    @Composable
    fun AnimationIndicator2(
        swipeRefreshState: SwipeRefreshState,
        refreshTriggerDistance: Dp
    ) {
        // Starts one full trigger distance above its slot, so the indicator is hidden before any
        // pull.
        var indicatorY by remember { mutableStateOf(-refreshTriggerDistance) }
        var visible by remember { mutableStateOf(true) }
        val scope = rememberCoroutineScope()

        // 计算指示器位置
        if (swipeRefreshState.isRefreshing) {
            // While refreshing, the indicator sits fully in view and the animation is set to play.
            indicatorY = 0.dp
            visible = true
        } else {
            // The pull distance in pixels is turned into dp, so it can be compared with the
            // trigger distance.
            val progress = with(LocalDensity.current) { swipeRefreshState.indicatorOffset.toDp() }
            // The offset is the pull distance minus the trigger distance, capped at 0. With an 80
            // dp trigger, a 30 dp pull gives -50 dp, and a 100 dp pull gives 0 dp.
            indicatorY = (progress - refreshTriggerDistance).coerceAtMost(0.dp)
            // The animation stays stopped during a pull and after release, and runs only while
            // refreshing.
            visible = false
        }

        // 指示器实现（固定高度）
        Column(
            Modifier
                .fillMaxWidth()
                .height(refreshTriggerDistance) // 固定高度，不受累积拉伸影响
                .offset(y = indicatorY)
                .background(colorResource(R.color.background)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 动画指示器实现
            AndroidView(
                factory = { context ->
                    ImageView(context).apply {
                        // The resource must be a frame animation, because both the factory and
                        // update cast the drawable to AnimationDrawable.
                        setImageDrawable(this@HouseShareListCpActivity.getDrawable( R.drawable.load_fanimation))
                        val animationDrawable = drawable as AnimationDrawable
                    }
                },
                modifier = Modifier.size(48.dp),
                update = { imageView ->
                    val animationDrawable = imageView.drawable as AnimationDrawable
                    if (visible) {
                        // update runs on recomposition, so the animation starts or stops whenever
                        // visible changes.
                        animationDrawable.start()
                    } else {
                        animationDrawable.stop()
                    }
                }
            )
        }
    }

}
