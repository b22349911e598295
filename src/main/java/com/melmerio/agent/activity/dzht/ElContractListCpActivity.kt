/*
 * Shows a pull-to-refresh list of contract cards for the contract id passed in the launching
 * intent, and offers a title-bar action that leads to AddElcontractActivity. getData wires the
 * model's LiveData to the list and to the isrefreshing flag, then loads contract options.
 * isrefreshing drives loading: setting it to true makes the LaunchedEffect in getDynamic fetch the
 * list, and a list result or a false status sets it back to false. The loaded options decide
 * whether the title action is shown and fill the two pickers it uses; returning from the started
 * screen with result code 1 reloads the list. The pull indicator and the list's vertical offset
 * are both computed from the same SwipeRefreshState.
 */
package com.melmerio.agent.activity.dzht

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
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
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.dzht.model.DzhtModel
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.entity.ContractListResult
import com.melmerio.agent.entity.ContractOptions
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.http.SettingNetRequest
import com.melmerio.agent.utils.OkHttpUtil
import com.melmerio.agent.utils.safe
import com.melmerio.agent.widget.wheel.ValuePairSelectorCpDialog
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.launch
import okhttp3.Call
import java.io.IOException

/*
* 电子合同列表
* */
class ElContractListCpActivity : BaseCpActivity() {
    /**
     * Created in getData; getOption1s and getOption2s dereference it with !!, so getData must run
     * before either of them.
     */
    private var settingNetRequest: SettingNetRequest? = null
    /**
     * Created lazily on first use, which is the initRequest call in getData, so the model is ready
     * before the first composition asks it for the list.
     */
    private val mModel: DzhtModel by lazy { DzhtModel() }
    /**
     * Read from the "id" intent extra in getData; used as the list query in getDynamic and
     * forwarded as "contract_id" to the add screen. The list fetch applies !! to it, so the
     * activity must be started with this extra.
     */
    var id: String? =null
    /**
     * Plain list that Compose does not observe; the listResult observer in getData replaces its
     * contents, and the recomposition comes from the state reads of isrefreshing and listResult.
     */
    var listItems: MutableList<ContractListResult.Data> = mutableListOf()
    /**
     * Compose state, so setting it from the options callback recomposes the title row and shows or
     * hides the right-hand action.
     */
    private val isadd:MutableState<Boolean?> = mutableStateOf(false)
    /**
     * Delegated view of isadd; reading it inside createTileRowText subscribes that composable to
     * changes.
     */
    private var isaddValue by isadd
    /**
     * Null until getOption1s gets an HTTP 200 with a non-null result; getOption2s checks for null
     * before copying its fields into the intent.
     */
    private var mCommonOptionss: ContractOptions? = null
    /**
     * Sign-method choices built by getOption1s and offered by the second picker in getOption2s;
     * created in getData before getOption1s so its !! uses are valid.
     */
    private var selectOnline: MutableList<BaseObject>? = null
    // 选中的生成合同类型
    private var selectType: String? = null
    private val isloading:MutableState<Boolean> = mutableStateOf(false)
    /**
     * Starts as true, so the LaunchedEffect fetches the list on the first composition with no user
     * action.
     */
    private val isrefreshingState:MutableState<Boolean?> = mutableStateOf(true)
    /**
     * Only ever set to true or false in this class, which is what the !! reads in getDynamic rely
     * on.
     */
    internal var  isrefreshing by isrefreshingState
    /**
     * getData runs before setContent so that the observers, the id and the network helper exist
     * before the first composition triggers the list fetch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = this
        activity.getData()
        setContent {
            MyApplicationTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(R.color.white)
                ) {
                    // Builds the whole screen; called inside the themed Surface so it takes the
                    // theme and the white page background.
                    activity.getDynamic()
                }
            }
        }
    }

    /**
     * Prepares the network helper, the id and the model, attaches the LiveData observers, then
     * starts loading options; every later step depends on these fields.
     */
    private fun getData() {
        // Must come before getOption1s at the end of this method, which dereferences it.
        settingNetRequest = SettingNetRequest(mContext)
        selectOnline = mutableListOf<BaseObject>()
        // Null if the extra is absent, which would make the list fetch in getDynamic throw.
        id = intent.getStringExtra("id")
        // Called once here; getDzhtList1 in getDynamic depends on the model having been
        // initialised first.
        mModel.initRequest(baseContext)
        // Bound to this activity's lifecycle. Every emission ends the refresh state; a non-null
        // result also replaces the items, while a null result leaves the old items shown.
        mModel.listResult.observe(this) { result ->
            isrefreshing=false
            result?.let {
                // Clearing before addAll replaces the old page rather than appending, so a refresh
                // never duplicates cards.
                listItems.clear()
                listItems.addAll(it.data)
            }
        }
        // Any false status ends the refresh state without changing the list, so the spinner stops
        // even when no list result arrives.
        mModel.mStatus.observe(this){
            if(it==false){
                isrefreshing=false
            }
        }
        // Runs asynchronously; until it succeeds, the title action stays hidden and both pickers
        // have no options.
        getOption1s()
    }

    /**
     * Opt-in needed for LocalOverscrollConfiguration, used further down to turn off the list's
     * overscroll effect.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun getDynamic() {
        val listState = rememberLazyListState()
        // The accompanist helper remembers the state and writes the passed value into it on every
        // recomposition, so the indicator follows isrefreshing.
        val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = isrefreshing!!)
        // Scope used by onRefresh to set the flag; the fetch itself runs in the LaunchedEffect.
        val coroutineScope = rememberCoroutineScope()
        // Shared by SwipeRefresh as the pull distance that triggers a refresh, by the indicator as
        // its height, and by the list as its offset while refreshing.
        val refreshTriggerDistance = 80.dp
        // Reading this subscribes the screen to new results; its value also tells the trailing
        // slot whether a response has arrived yet.
        val listResult = mModel.listResult.observeAsState()
        // Despite the name, holds the tween duration in milliseconds for the list offset: 0 while
        // dragging, 300 when settling back, 10 at start.
        val contentHeight = remember { mutableStateOf(10) }
        // Target offset for the list; the animated value derived from it is what the LazyColumn
        // actually uses.
        val contentYOffset = remember { mutableStateOf(0.dp) }

        // 定义联动效果
        val animationOffset by animateDpAsState(
            targetValue = contentYOffset.value,
            animationSpec = tween(durationMillis = contentHeight.value), label = "contentYOffset"
        )
        // Keyed on the flag, so the effect restarts on every change. Only a change to true
        // fetches; the change back to false, made by the observers, just cancels the old effect.
        LaunchedEffect(isrefreshing){
            if (isrefreshing!!) {
                // The response comes back through mModel.listResult, whose observer in getData
                // clears the flag again.
                mModel.getDzhtList1(id!!)
            }
        }

        // Full-screen column: title row at the top, and below it the refreshable list filling the
        // remaining space.
        Column(
            modifier = Modifier
                .padding(top = 0.dp)
                .fillMaxWidth()
                .fillMaxHeight()
                .background(color = colorResource(R.color.bg1)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // 标题栏
            createTileRowText("签订其他文件")
            // The Box gives SwipeRefresh the whole area under the title row.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // Pulling past refreshTriggerDistance calls onRefresh; the custom indicator
                // replaces accompanist's default one.
                SwipeRefresh(
                    state = swipeRefreshState,
                    onRefresh = {
                        coroutineScope.launch {
                            // This sets the flag, and the LaunchedEffect above then fetches the
                            // list.
                            if (isrefreshing!=true){
                                // The guard leaves an ongoing refresh untouched, so the effect is
                                // not restarted and no second request is sent while one is
                                // pending.
                                isrefreshing = true
                            }
                        }
                    },
                    refreshTriggerDistance = refreshTriggerDistance,
                    indicator = { state, trigger ->
                        AnimationIndicator2(
                            swipeRefreshState = state,
                            refreshTriggerDistance = trigger
                        )
                    },
                ) {
                    // 列表跟随下拉指示器的偏移
                    if (swipeRefreshState.isRefreshing) {
                        // The list sits exactly under the 80dp indicator. contentHeight is left
                        // unchanged here, so right after a drag (duration 0) the list jumps
                        // straight from the finger position to 80dp.
                        contentYOffset.value = refreshTriggerDistance
                    } else if (swipeRefreshState.isSwipeInProgress) {
                        // Needed to convert the indicator's pixel offset to dp.
                        val dens = LocalDensity.current
                        // The list follows the drag distance, capped at 280dp (80 + 200). For
                        // example, a 150dp pull puts the list at 150dp, and a 400dp pull stops it
                        // at 280dp.
                        contentYOffset.value = with(dens) { swipeRefreshState.indicatorOffset.toDp() }
                            .coerceAtMost(refreshTriggerDistance + 200.dp)
                        // Zero duration makes the animated offset follow the finger with no lag.
                        contentHeight.value = 0
                    } else {
                        // When idle, the list returns to the top over 300ms instead of snapping
                        // back.
                        contentYOffset.value = 0.dp
                        contentHeight.value = 300
                    }
                    // With no overscroll effect, the only movement during a pull comes from the
                    // offset applied to the list.
                    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                        // The offset moves the whole list down by the animated amount, so cards
                        // slide together with the indicator.
                        LazyColumn(
                            state = listState,
                            modifier = Modifier
                                .background(color = colorResource(R.color.bg1))
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .offset(y = animationOffset)
                        ) {
                            // Reserves one extra slot after the real items; the index equal to
                            // listItems.size is that trailing slot.
                            items(listItems.size+1) {item->
                                if(item==listItems.size){
                                    // The empty image appears only when there are no items and the
                                    // model has delivered at least one result; before the first
                                    // response the slot stays blank, and when items exist it draws
                                    // nothing.
                                    if(listItems.size==0){
                                        listResult.value?.let {
                                                Image(
                                                    painter = painterResource(id = R.mipmap.empty),
                                                    contentDescription = "空",
                                                    modifier = Modifier.fillMaxWidth().height(500.dp).background(color = colorResource(R.color.bg1)),
                                                    contentScale = ContentScale.Inside
                                                )
                                        }
                                    }

                                }else{
                                    // item is below listItems.size in this branch, so the index is
                                    // in range.
                                    val ref = listItems[item]
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .background(color = colorResource(id = R.color.bg1))
                                            .wrapContentHeight()
                                            .pointerInput( Unit) {

                                            },
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start
                                    ) {
                                        Column(
                                            modifier = Modifier
                                                .padding(start = 12.dp, top = 8.dp, end = 12.dp)
                                                .fillMaxWidth()
                                                .background(
                                                    color = colorResource(id = R.color.white),
                                                    shape = RoundedCornerShape(8.dp)
                                                )
                                                .wrapContentHeight()
                                                .pointerInput(Unit) {

                                                },
                                            verticalArrangement = Arrangement.Top,
                                            horizontalAlignment = Alignment.Start
                                        ) {
                                            // Header row: the contract number takes all free width
                                            // through weight(1f), which pushes the status badge to
                                            // the right edge.
                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .wrapContentHeight()
                                                    .padding(12.dp,8.dp,12.dp,8.dp),
                                                verticalAlignment = Alignment.Top
                                            ) {
                                                createStyledText2(
                                                    text = "合同编号:"+ safe(ref?.agreement_no,""),
                                                    fontSize = 16.sp,
                                                    textColor = colorResource(id = R.color.textc),
                                                    fontWeight = FontWeight.Bold,
                                                    modifier = Modifier.weight(1f).wrapContentHeight()
                                                )
                                                // The same status value is used as the badge text
                                                // and to choose the badge colour below.
                                                val text = safe(ref?.status,"")

                                                // The two pending states share wb_orange1, the
                                                // voided state uses redfont1, the approved and
                                                // signed states share colorAccent, and any other
                                                // value, null included, falls back to grayfont3.
                                                val colorid = when (ref?.status) {
                                                    "未审核" -> {
                                                        R.color.wb_orange1
                                                    }
                                                    "已作废" -> {
                                                        R.color.redfont1
                                                    }
                                                    "已审核", "已签订" -> {
                                                        R.color.colorAccent
                                                    }
                                                    "未提交" -> {
                                                        R.color.wb_orange1
                                                    }
                                                    else -> {
                                                        R.color.grayfont3
                                                    }
                                                }
                                                // Bordered, rounded badge; the final horizontal
                                                // padding sits inside the border and background,
                                                // widening the pill around the text.
                                                createBackgroundStrokeText2(
                                                    text = text,
                                                    fontSize = 12.sp,
                                                    textColor = colorResource(id = colorid),
                                                    modifier = Modifier
                                                        .wrapContentSize()
                                                        .padding(0.dp)
                                                        .border(
                                                            0.6.dp,
                                                            colorResource(id = R.color.textc5),
                                                            RoundedCornerShape(4.dp)
                                                        )
                                                        .background(
                                                            colorResource(id = R.color.bg9),
                                                            RoundedCornerShape(4.dp)
                                                        )
                                                        .padding(15.dp, 0.dp),
                                                )

                                            }
                                            // The next four rows share one layout: a grey label
                                            // followed by the value in the main text colour, with
                                            // "--" as the fallback text.
                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .wrapContentHeight()
                                                    .padding(12.dp,3.dp,12.dp,0.dp),
                                                verticalAlignment = Alignment.Top
                                            ) {
                                                createStyledText2(
                                                    text = "交易类型：",
                                                    fontSize = 14.sp,
                                                    textColor = colorResource(id = R.color.txtcolor2),
                                                    fontWeight = FontWeight.Normal,
                                                    modifier = Modifier.wrapContentSize(),
                                                )
                                                createStyledText2(
                                                    text =  safe(ref?.bargain_type,"--"),
                                                    fontSize = 14.sp,
                                                    textColor = colorResource(id = R.color.textc),
                                                    fontWeight = FontWeight.Normal,
                                                    modifier = Modifier.wrapContentSize(),
                                                )
                                            }
                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .wrapContentHeight()
                                                    .padding(12.dp,3.dp,12.dp,0.dp),
                                                verticalAlignment = Alignment.Top
                                            ) {
                                                createStyledText2(
                                                    text = "模板名称：",
                                                    fontSize = 14.sp,
                                                    textColor = colorResource(id = R.color.txtcolor2),
                                                    fontWeight = FontWeight.Normal,
                                                    modifier = Modifier.wrapContentSize(),
                                                )
                                                createStyledText2(
                                                    text =safe(ref?.template_name,"--"),
                                                    fontSize = 14.sp,
                                                    textColor = colorResource(id = R.color.textc),
                                                    fontWeight = FontWeight.Normal,
                                                    modifier = Modifier.wrapContentSize(),
                                                )
                                            }
                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .wrapContentHeight()
                                                    .padding(12.dp,3.dp,12.dp,0.dp),
                                                verticalAlignment = Alignment.Top
                                            ) {
                                                createStyledText2(
                                                    text = "签署状态：",
                                                    fontSize = 14.sp,
                                                    textColor = colorResource(id = R.color.txtcolor2),
                                                    fontWeight = FontWeight.Normal,
                                                    modifier = Modifier.wrapContentSize(),
                                                )
                                                createStyledText2(
                                                    text = safe(ref?.sign_status,"--"),
                                                    fontSize = 14.sp,
                                                    textColor = colorResource(id = R.color.textc),
                                                    fontWeight = FontWeight.Normal,
                                                    modifier = Modifier.wrapContentSize(),
                                                )
                                            }
                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .wrapContentHeight()
                                                    .padding(12.dp,3.dp,12.dp,0.dp),
                                                verticalAlignment = Alignment.Top
                                            ) {
                                                createStyledText2(
                                                    text = "创建时间：",
                                                    fontSize = 14.sp,
                                                    textColor = colorResource(id = R.color.txtcolor2),
                                                    fontWeight = FontWeight.Normal,
                                                    modifier = Modifier.wrapContentSize(),
                                                )
                                                createStyledText2(
                                                    text = safe(ref?.created_at,"--"),
                                                    fontSize = 14.sp,
                                                    textColor = colorResource(id = R.color.textc),
                                                    fontWeight = FontWeight.Normal,
                                                    modifier = Modifier.wrapContentSize(),
                                                )
                                            }
                                            // Last row of the card; its larger bottom padding
                                            // closes the white rounded card.
                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .wrapContentHeight()
                                                    .padding(12.dp,5.dp,12.dp,12.dp),
                                                verticalAlignment = Alignment.Top
                                            ) {
                                                // Reads a nested field of the item, so a missing
                                                // agent and a missing name are both handled by the
                                                // same call.
                                                createStyledText2(
                                                    text = "创建人：" + safe(ref?.agent?.name,"--"),
                                                    fontSize = 14.sp,
                                                    textColor = colorResource(id = R.color.textc),
                                                    fontWeight = FontWeight.Normal,
                                                    modifier = Modifier.wrapContentSize(),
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
    }

    /**
     * Title bar with a back icon on the left, a centred title that takes the free width, and an
     * optional action on the right that exists only while isaddValue is true.
     */
    @Composable
    fun createTileRowText(title: String) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .background(color = colorResource(id = R.color.white)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = R.mipmap.back2),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .height(18.dp)
                    .width(18.dp)
                    .pointerInput(Unit){
                        // A tap on the back icon closes this activity with no result set.
                        detectTapGestures {
                            finish()
                        }
                    },
                alignment = Alignment.CenterStart,
                contentScale = ContentScale.Fit,
            )
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            // isaddValue is filled from the options' store_contract field, so the action appears
            // only after getOption1s succeeds and that field is true.
            if(isaddValue==true){
                Text(
                    text = "签订其他文件",
                    modifier = Modifier
                        .padding(end = 14.dp)
                        .wrapContentSize()
                        .pointerInput(Unit){
                            detectTapGestures {
                                // If the list is empty, because options have not loaded or
                                // bargain_types contains no matching entry, the tap does nothing.
                                if (mBargainTypeAdd.size>0){
                                    val dialog = ValuePairSelectorCpDialog(mContext)
                                    dialog.setChoiceMode(2)
                                    dialog.setTitle("生成合同类型")
                                    dialog.setOptionData(mBargainTypeAdd)
                                    // The callback keeps the first selected entry's name as
                                    // selectType, later sent as the "type" extra, and then moves
                                    // on to the sign-method step.
                                    dialog.setSelectListener { selected, _ ->
                                        selectType = selected[0].name
                                        getOption2s()
                                    }
                                }
                            }
                        },
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
    /**
     * Second step of the add flow: it repeats the settings request and, on HTTP 200, sets up a
     * picker of the sign methods that getOption1s already stored in selectOnline.
     */
    private fun getOption2s() {
        // Without a network it toasts, closes any progress dialog and returns before sending a
        // request.
        if (!OkHttpUtil.checkNet(mContext)) {
            AlertToast("网络不可用")
            hideProgressDialog()
            return
        }
        settingNetRequest!!.getTrackingSetting(ContractOptions::class.java,
            object : OkHttpCallback<ContractOptions> {
                override fun onResponse(httpResponse: HttpResponse<ContractOptions>) {
                    // The body of this response is not read; the picker and the intent use the
                    // values stored by getOption1s.
                    if (httpResponse.response.code() == 200) {
                        val dialog = ValuePairSelectorCpDialog(mContext)
                        dialog.setChoiceMode(2)
                        dialog.setTitle("签约方式")
                        // The order comes from getOption1s: online before offline when both
                        // methods are allowed.
                        dialog.setOptionData(selectOnline)
                        dialog.setSelectListener { selected, _ ->
                            val intent = Intent(this@ElContractListCpActivity, AddElcontractActivity::class.java)
                            // Four things reach the next screen: the type from the first picker,
                            // the chosen method name as "qyfs", and this screen's id as
                            // "contract_id".
                            intent.putExtra("type", selectType)
                            intent.putExtra("qyfs",selected[0].name)
                            intent.putExtra("contract_id", id)
                            // The sign type, the store org list and the view flag are added only
                            // if the options loaded; otherwise the next screen gets only the three
                            // extras above.
                            if(mCommonOptionss!=null){
                                intent.putExtra("signtype", mCommonOptionss!!.contract_sign_type)
                                intent.putStringArrayListExtra("orgids", mCommonOptionss!!.store_org as ArrayList<String>)
                                intent.putExtra("show", mCommonOptionss!!.can_view_store_org)
                            }
                            // Request code 11 is the one onActivityResult checks before reloading
                            // the list.
                            startActivityForResult(intent, 11)
                        }
                    }else{
                        // A non-200 response shows a toast and no picker is set up.
                        AlertToast("获取选项失败")
                    }
                }

                // Network-level failures show the same toast as a non-200 response.
                override fun onFailure(call: Call, e: IOException) {
                    AlertToast("获取选项失败")
                }
            })
    }
    /**
     * Filled by getOption1s only with bargain types equal to "其他", and used as the first picker's
     * options.
     */
    private var mBargainTypeAdd: MutableList<BaseObject> = mutableListOf()
    /**
     * Loads the contract options once at start-up and turns them into the screen's state: the
     * title action flag, the sign-method choices and the bargain types the first picker offers.
     */
    private fun getOption1s() {
        if (!OkHttpUtil.checkNet(mContext)) {
            AlertToast("网络不可用")
            hideProgressDialog()
            return
        }
        settingNetRequest!!.getTrackingSetting(ContractOptions::class.java,
            object : OkHttpCallback<ContractOptions> {
                override fun onResponse(httpResponse: HttpResponse<ContractOptions>) {
                    // A 200 response with a null result changes nothing, so the action stays
                    // hidden and the lists stay empty.
                    if (httpResponse.response.code() == 200) {
                        if (httpResponse.result != null) {
                            mCommonOptionss = httpResponse.result
                            // Writing through the Compose state here is what makes the title
                            // action appear.
                            isaddValue= mCommonOptionss!!.store_contract
                            // Cleared before filling, so the list holds only the choices from this
                            // response.
                            selectOnline!!.clear()
                            // "both" with open true gives two choices, online with id 1 and
                            // offline with id 2; "both" with open false gives only offline with id
                            // 1; any unmatched sign type leaves the list empty.
                            if ("both" == mCommonOptionss!!.contract_sign_type) {
                                if (mCommonOptionss!!.open) {
                                    val online = BaseObject(1, "线上签约", "")
                                    val offline = BaseObject(2, "线下签约", "")
                                    selectOnline!!.add(online)
                                    selectOnline!!.add(offline)
                                } else {
                                    val offline = BaseObject(1, "线下签约", "")
                                    selectOnline!!.add(offline)
                                }
                            } else if ("online" == mCommonOptionss!!.contract_sign_type) {
                                // Only online signing is allowed, so this is the single choice,
                                // with id 1.
                                val online = BaseObject(1, "线上签约", "")
                                selectOnline!!.add(online)
                            } else if ("offline" == mCommonOptionss!!.contract_sign_type) {
                                // Only offline signing is allowed; it also gets id 1 because it is
                                // the only entry.
                                val online = BaseObject(1, "线下签约", "")
                                selectOnline!!.add(online)
                            }
                            // The null check keeps the loop from running on an absent list.
                            if (mCommonOptionss!!.bargain_types!=null){
                                for (datum in mCommonOptionss!!.bargain_types) {
                                    // Only the "其他" type is offered, tagged with alias "1"; the
                                    // other bargain types are skipped.
                                    if("其他"==datum){
                                        val bargainTypeAdd = BaseObject()
                                        bargainTypeAdd.name = datum
                                        bargainTypeAdd.alias = "1"
                                        mBargainTypeAdd.add(bargainTypeAdd)
                                    }
                                }
                            }
                        }
                    }else{
                        AlertToast("获取选项失败")
                    }
                }

                override fun onFailure(call: Call, e: IOException) {
                    AlertToast("获取选项失败")
                }
            })
    }
    val SPACE :Int =30

    /**
     * Pull-to-refresh header: an 80dp strip that slides down with the drag and plays a frame
     * animation only while a refresh is running.
     */
    @Composable
    fun AnimationIndicator2(swipeRefreshState: SwipeRefreshState, refreshTriggerDistance: Dp) {
        // 刷新头部view的y轴偏移量，不滑动时为负数，即本身隐藏状态
        var indicatorOffsetCompose by remember { mutableStateOf(-refreshTriggerDistance) }
        // 控制圆圈转动的动画控制字段
        var animationRotateDegrees by remember { mutableStateOf(true) }
        val coroutineScope = rememberCoroutineScope()

        // During a refresh the header is fully shown (offset 0) and the animation is allowed to
        // run.
        if (swipeRefreshState.isRefreshing) { // 如果是主动刷新
            indicatorOffsetCompose = 0.dp
            // 修改动画标识，使其能够执行转动效果
            animationRotateDegrees = true
        } else {
            // Needed to convert the indicator's pixel offset to dp.
            val dens = LocalDensity.current
            // 当前滑动距离与本身高度的差值，刚开始是负数，随着滑动逐渐增大，最大为0dp
            indicatorOffsetCompose = (with(dens) { swipeRefreshState.indicatorOffset.toDp() } - refreshTriggerDistance)
                .coerceAtMost(0.dp)
            // 非刷新状态下动画不需要动画效果
            animationRotateDegrees = false
        }

        // The column is exactly the trigger height; shifting it by a negative offset moves it up
        // out of view in proportion to how little has been pulled. For example, a 30dp pull gives
        // -50dp, and a pull of 80dp or more gives 0.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(refreshTriggerDistance)
                .offset(y = indicatorOffsetCompose)
                .background(color = colorResource(id = R.color.background)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Hosts a classic ImageView because the spinner is a frame AnimationDrawable; the
            // factory runs once, and update runs again when the animationRotateDegrees state it
            // reads changes.
            AndroidView(
                modifier = Modifier.size(48.dp),
                factory = { context ->
                    val imageView = ImageView(context).apply {
                        // The drawable must be an AnimationDrawable, since both blocks cast it
                        // without a check.
                        setImageDrawable(
                            getDrawable(R.drawable.load_fanimation)
                        )
                    }
                    val animationDrawable = imageView.drawable as AnimationDrawable
                    imageView
                },
                update = { imageView ->
                    val animationDrawable = imageView.drawable as AnimationDrawable
                    if (animationRotateDegrees) {
                        // Starts the frames when a refresh begins; if they are already running,
                        // nothing changes.
                        animationDrawable.start()
                    } else {
                        // Stops the frames during a drag and once the refresh ends, so the spinner
                        // is still until a refresh starts.
                        animationDrawable.stop()
                    }
                }
            )
        }
    }
    /**
     * Closes the loop started in getOption2s: coming back from the add screen with request 11 and
     * result code 1 sets the refresh flag, which reloads the list through the LaunchedEffect in
     * getDynamic.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result, including a cancelled return, leaves the list as it
        // is.
        if (requestCode==11&&resultCode==1){
            isrefreshing = true
        }
    }
}
