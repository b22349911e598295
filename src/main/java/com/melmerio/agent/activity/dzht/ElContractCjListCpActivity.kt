/*
 * Shows a pull-to-refresh list of electronic contracts for the bargain id passed in the launching
 * intent. onCreate first calls getData, which builds the search parameters and subscribes to the
 * model's LiveData, and then sets the Compose content. The isrefreshing Compose state drives the
 * flow. It starts true, so the first composition's LaunchedEffect asks the model for page 1; the
 * listResult observer then replaces listItems and clears the flag, and a false mStatus also clears
 * it. A pull past the trigger distance goes through RefreshStarter, while the custom indicator and
 * the list's vertical offset both follow the swipe state's indicatorOffset.
 */
package com.melmerio.agent.activity.dzht

import androidx.compose.foundation.ExperimentalFoundationApi
import android.annotation.SuppressLint
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.compose.setContent
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import com.melmerio.agent.entity.ContractListResult
import com.melmerio.agent.entity.ContractSearchParamer
import com.melmerio.agent.utils.safe
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.launch

/**
 * The opt-in covers LocalOverscrollConfiguration, an experimental foundation API used below to
 * switch off the overscroll effect inside the list.
 */
@OptIn(ExperimentalFoundationApi::class)
class ElContractCjListCpActivity : BaseCpActivity() {

    /**
     * The lazy model is first touched in getData, so the observers registered there and the later
     * getDzhtList call all use this one instance.
     */
    private val mModel: DzhtModel by lazy {
        DzhtModel()
    }
    /**
     * Plain list, not Compose state, so changing it does not by itself recompose. The screen
     * redraws because getDynamic observes listResult as state, and the observer in getData refills
     * this list from the same emission. Each result replaces the whole content, so the list holds
     * only the data of the last response.
     */
    var listItems = mutableListOf<ContractListResult.Data>()
    /**
     * Read from the "id" intent extra in getData and copied into searchParam.bargain_id; changing
     * it later through setId does not change the query.
     */
    private var id: String? = null
    /**
     * Rebuilt in getData on every onCreate, so a value set through setSearchParam before that is
     * replaced. The LaunchedEffect dereferences it with !!, so it must stay non-null whenever
     * isrefreshing becomes true.
     */
    private var searchParam: ContractSearchParamer? = null

    private var isloading by mutableStateOf<Boolean?>(false)
    /**
     * Nullable Boolean backed by Compose state and internal, so other code in the module can set
     * it. Starting at true makes the first composition fetch page 1. Every later switch back to
     * true re-runs the LaunchedEffect and fetches page 1 again, and a null value would make the !!
     * reads throw.
     */
    internal var isrefreshing by mutableStateOf<Boolean?>(true)

    val SPACE = 30 //每页加载的数量

    /**
     * Returns the parameters built by getData or passed to setSearchParam; it is null only before
     * onCreate or after an explicit null is set.
     */
    fun getSearchParam(): ContractSearchParamer? {

        return searchParam
    }

    /**
     * A new value only affects fetches that start after isrefreshing next turns true, because the
     * LaunchedEffect reads searchParam at that moment.
     */
    fun setSearchParam(searchParam: ContractSearchParamer?) {
        this.searchParam = searchParam
    }

    fun getId(): String? {

        return id
    }

    /**
     * Changes only the stored id; searchParam.bargain_id keeps the value that getData copied.
     */
    fun setId(id: String?) {
        this.id = id
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 使用 setContent 设置 Compose 内容
        getData()

        // 设置内容
        setContent {
            // The white full-screen Surface sits under getDynamic, which paints its own bg1
            // background over the whole area.
            MyApplicationTheme {
                Surface(
                    modifier = Modifier
                            .fillMaxSize(),
                    color = colorResource(id = R.color.white)
                ) {
                    // getData runs once in onCreate before setContent. The LaunchedEffect in
                    // getDynamic reads searchParam with !! and relies on getData having set it.

                    getDynamic()
                }

            }

        }

    }

    /**
     * Reads the intent and builds the query with page_size set to SPACE and bargain_id set to the
     * id. It then registers both LiveData observers with this activity as the lifecycle owner, so
     * they are removed when the activity is destroyed.
     */
    private fun getData() {
        id = intent.getStringExtra("id")
        searchParam = ContractSearchParamer()
        searchParam!!.page_size = SPACE
        searchParam!!.bargain_id = id
        mModel.initRequest(baseContext)
        // On each list result the spinner is cleared first. A non-null result then replaces the
        // list contents wholesale, while a null emission only ends refreshing and keeps the old
        // items.
        mModel.listResult.observe(this){

            isrefreshing = false
            if (it != null) {
                listItems.clear() // 清空当前列表中的所有元素
                listItems.addAll(it.data) // 将新数据中的所有元素添加到listItems中
            }
        }

        // Only an explicit false ends refreshing here. True or null leave isrefreshing as it is,
        // so the spinner keeps running until listResult emits.
        mModel.mStatus.observe(this) {

            if (it == false) {
                isrefreshing = false
            }

        }

    }

    /**
     * Builds the fixed title row and the swipe-to-refresh list. The Compose state read here
     * (isrefreshing, the observed listResult and contentYOffset) drives recomposition. On each
     * pass the SwipeRefresh content block works out from the swipe state how far the list should
     * shift, and the animated offset moves the LazyColumn.
     */
    @SuppressLint("UnusedMaterialScrollCapture")
    @Composable
    fun getDynamic() {
        // The activity is passed to RefreshStarter and itemPointerHandler and serves as a remember
        // key for onRefresh.
        val activity = this
        val lazyListState = rememberLazyListState()
        // Rebuilt from isrefreshing each time this function recomposes, so clearing the flag from
        // the observers hides the spinner; the !! assumes the flag is never null.
        val loading = rememberSwipeRefreshState(isrefreshing!!)
        val coroutineScope = rememberCoroutineScope()
        // Pull distance that starts a refresh. It is also the indicator's height and the list
        // offset held while refreshing.
        val triggerRefreshHeight = 80.dp
        // Observed as state so that list results recompose the screen, and so the empty image can
        // tell "not loaded yet" (null) apart from "loaded, nothing found".
        val result = mModel.listResult.observeAsState()
         // Duration of the offset animation: 0 while a finger drags so the list tracks it exactly,
         // and 300 ms when springing back. The initial 10 ms applies when the first-load spinner
         // pushes the list down by 80dp.
         var animationDuration by remember {
            mutableStateOf(10)
        }

        // Target vertical offset of the list. The SwipeRefresh content block writes it during
        // composition, and animateDpAsState animates toward it.
        var contentYOffset by remember {
            mutableStateOf(0.dp)
        }
            // State<Dp> read as .value by the LazyColumn's offset modifier; it animates toward
            // contentYOffset using the animationDuration set in the same pass.
            var mContentYOffset =
                    //随着下拉的加载改变内容高度
                animateDpAsState(
                        contentYOffset, tween(animationDuration), "contentYOffset"

                )

        // Keyed on isrefreshing, so the effect relaunches on every change and the previous
        // coroutine is cancelled. Only the true case fetches, always page 1 with the current
        // searchParam.
        LaunchedEffect(isrefreshing) {
            if (isrefreshing!!) {

                mModel.getDzhtList(1, searchParam!!)

            }
        }

        Column(
                modifier = Modifier
                        .padding(top = 0.dp)
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .background(colorResource(id = R.color.bg1)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            // The title row (electronic contract list) sits outside SwipeRefresh, so it stays
            // fixed while the list below is pulled.
            createTileRow("电子合同列表")

            Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
            ) {
                // Remembered with the scope and activity as keys, so SwipeRefresh gets the same
                // lambda across recompositions. Each pull launches a coroutine in the
                // composition's scope, and that coroutine is cancelled when getDynamic leaves the
                // composition.
                val onRefresh: () -> Unit = remember(coroutineScope, activity) {
                    {
                        coroutineScope.launch {
                            RefreshStarter(activity).invoke(this)
                            // 执行刷新操作...
                        }
                    }
                }

                // The custom indicator replaces the default spinner. With a refreshTriggerDistance
                // of 80dp, releasing a pull beyond 80dp calls onRefresh.
                SwipeRefresh(
                        state = loading,
                        onRefresh = onRefresh,
                        indicator = { state: SwipeRefreshState, refreshTriggerDistance ->
                            AnimationIndicator2(state, refreshTriggerDistance)
                        },
                        refreshTriggerDistance = triggerRefreshHeight,
                        content = {
                            //根据下拉进度改变动画效果以及contenht位置
                            if (loading.isRefreshing) {
                                // While refreshing, the list is held 80dp down, the height of the
                                // indicator band, so the loading animation stays fully visible
                                // above it.
                                contentYOffset = triggerRefreshHeight
                            } else {
                                // During a drag the list follows the indicator offset, converted
                                // from pixels to dp and capped at 280dp, with no animation.
                                // Example: at density 2, an offset of 320px gives 160dp, and 700px
                                // gives 350dp, which is capped to 280dp.
                                if (loading.isSwipeInProgress) {
                                    LocalDensity.current.run {
                                        contentYOffset = run {
                                            this.run {
                                                loading.indicatorOffset.toDp()
                                            }
                                        }.run {
                                            this.coerceAtMost(triggerRefreshHeight + 200.dp)
                                        }
                                        animationDuration = 0
                                    }
                                } else {
                                    // Idle and not refreshing: the list animates back to 0 over
                                    // 300 ms. This is what slides it up after a short release or
                                    // after a refresh ends.
                                    contentYOffset = 0.dp
                                    animationDuration = 300
                                }
                            }
                            CompositionLocalProvider(
                                LocalOverscrollConfiguration provides null,
                            ) {
                        // The offset modifier shifts drawing without changing the measured size,
                        // so while the list is pulled its lower part slides below the visible
                        // area.
                        LazyColumn(
                            modifier = Modifier
                                .background(colorResource(id = R.color.bg1))
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .offset(y = mContentYOffset.value),
                            state = lazyListState
                        ) {
                            // 显示数据列表项
                            items(listItems.size + 1) { listItem ->

                                if (listItem == listItems.size) {
                                    // 显示空数据图片或已经加载完成

                                     if (listItems.size == 0) {
                                         // The footer slot at index listItems.size is always
                                         // present; with 3 items, indices 0–2 are cards and index
                                         // 3 is the footer. With no items, the empty image appears
                                         // only once a result has arrived, so nothing is shown
                                         // during the first load.
                                         if (result.value!=null) {
                                             Image(
                                                     painter = painterResource(id = R.mipmap.empty),  // 设置图片资源
                                                     contentDescription = "空", // 图片的内容描述
                                                     modifier = Modifier
                                                             .fillMaxWidth()
                                                             .height(500.dp)
                                                             .background(colorResource(id = R.color.bg1)),
                                                     contentScale = ContentScale.Inside // 图片的显示模式
                                             )
                                                 }
                                    }else{
                                        // 加载完成 (load complete) is shown under any non-empty list,
                                        // whatever the length of the last response.
                                        Text(
                                                text = "加载完成",
                                                modifier = Modifier
                                                        .fillMaxWidth()
                                                        .padding(
                                                                horizontal = 0.dp,
                                                                vertical = 10.dp
                                                        ), // 内边距
                                                color = colorResource(id = R.color.txtcolor2),
                                                fontSize = 14.sp,
                                                textAlign = TextAlign.Center
                                        )
                                    }
                                } else {
                                    // 显示普通的数据项
                                    val element: ContractListResult.Data? = listItems[listItem]
                                    // Each card sits in a full-width bg1 wrapper; the inner card's
                                    // 8dp top padding is what separates consecutive cards.
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .background(colorResource(id = R.color.bg1))
                                            .wrapContentHeight()
                                            .pointerInput(Unit) {},
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start
                                    ) {
                                        Column(
                                            modifier = Modifier
                                                .padding(
                                                    start = 12.dp,
                                                    end = 12.dp,
                                                    top = 8.dp
                                                )
                                                .fillMaxWidth()
                                                .background(
                                                    colorResource(id = R.color.white),
                                                    RoundedCornerShape(8.dp)
                                                )
                                                .wrapContentHeight()
                                                .pointerInput(element) {
                                                    // pointerInput is keyed on element, so when a slot
                                                    // shows a different contract the handler restarts
                                                    // with the new item instead of keeping the old one
                                                    // captured.
                                                    itemPointerHandler(activity, element)
                                                },
                                            verticalArrangement = Arrangement.Top,
                                            horizontalAlignment = Alignment.Start
                                        ) {
                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .wrapContentHeight()
                                                    .padding(
                                                        start = 12.dp,
                                                        end = 12.dp,
                                                        top = 8.dp,
                                                        bottom = 8.dp
                                                    ),
                                                horizontalArrangement = Arrangement.Start,
                                                verticalAlignment = Alignment.Top
                                            ) {
                                                // The contract number takes the remaining width
                                                // through weight(1f), which pushes the status badge
                                                // to the right edge of the row.
                                                createStyledText2(
                                                    "合同编号:" + safe(element?.agreement_no, ""), 16.sp,
                                                    colorResource(id = R.color.textc),
                                                    fontWeight = FontWeight.Bold,
                                                    modifier = Modifier
                                                        .weight(1f)
                                                        .wrapContentHeight()
                                                )


                                                // The badge text goes through safe with an empty
                                                // fallback, but the color below is chosen from the
                                                // raw status. 已作废 (voided) maps to redfont1, 未提交 and
                                                // 未审核 (not submitted, not reviewed) to wb_orange1,
                                                // 已审核 and 已签订 (reviewed, signed) to colorAccent, and
                                                // anything else, null included, to grayfont3.
                                                val status = safe(element?.status, "")
                                                val colored =
                                                        when (element?.status) {
                                                            "已作废" -> R.color.redfont1
                                                            "未提交" -> R.color.wb_orange1
                                                            "未审核" -> R.color.wb_orange1
                                                            "已审核" -> R.color.colorAccent
                                                            "已签订" -> R.color.colorAccent
                                                            else -> R.color.grayfont3
                                                        }

                                                // The textc5 border and bg9 fill share the same 4dp
                                                // corner. The 15dp horizontal padding comes after
                                                // background, so it pads the text inside the drawn
                                                // badge.
                                                createBackgroundStrokeText2(
                                                    status, 12.sp,
                                                    colorResource(id = colored),

                                                    Modifier
                                                        .wrapContentSize()
                                                        .padding(0.dp)
                                                        .border(
                                                            0.6.dp,
                                                            color = colorResource(id = R.color.textc5),
                                                            RoundedCornerShape(4.dp)
                                                        )
                                                        .background(
                                                            colorResource(id = R.color.bg9),
                                                            RoundedCornerShape(4.dp)
                                                        )
                                                        .padding(horizontal = 15.dp)
                                                )
                                            }
                                            // Transaction type row. This row and the following
                                            // ones for template name, signing status and creation
                                            // time each pair a txtcolor2 label with a textc value,
                                            // passing "--" to safe as the fallback.
                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .wrapContentHeight()
                                                    .padding(
                                                        start = 12.dp,
                                                        end = 12.dp,
                                                        top = 3.dp,
                                                        bottom = 0.dp
                                                    ),
                                                horizontalArrangement = Arrangement.Start,
                                                verticalAlignment = Alignment.Top
                                            ) {
                                                createStyledText2(
                                                    "交易类型：", 14.sp,
                                                    colorResource(id = R.color.txtcolor2),
                                                    fontWeight = FontWeight.Normal,
                                                    modifier = Modifier.wrapContentSize()
                                                )
                                                createStyledText2(
                                                    safe(element?.bargain_type, "--"), 14.sp,
                                                    colorResource(id = R.color.textc),
                                                    fontWeight = FontWeight.Normal,
                                                    modifier = Modifier.wrapContentSize()

                                                )

                                            }
                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .wrapContentHeight()
                                                    .padding(
                                                        start = 12.dp,
                                                        end = 12.dp,
                                                        top = 3.dp,
                                                        bottom = 0.dp
                                                    ),
                                                horizontalArrangement = Arrangement.Start,
                                                verticalAlignment = Alignment.Top
                                            ) {
                                                createStyledText2(
                                                    "模板名称：", 14.sp,
                                                    colorResource(id = R.color.txtcolor2),
                                                    fontWeight = FontWeight.Normal,
                                                    modifier = Modifier.wrapContentSize()
                                                )
                                                createStyledText2(
                                                    safe(element?.template_name, "--"), 14.sp,
                                                    colorResource(id = R.color.textc),
                                                    fontWeight = FontWeight.Normal,
                                                    modifier = Modifier.wrapContentSize()

                                                )

                                            }
                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .wrapContentHeight()
                                                    .padding(
                                                        start = 12.dp,
                                                        end = 12.dp,
                                                        top = 3.dp,
                                                        bottom = 0.dp
                                                    ),
                                                horizontalArrangement = Arrangement.Start,
                                                verticalAlignment = Alignment.Top
                                            ) {
                                                createStyledText2(
                                                    "签署状态：", 14.sp,
                                                    colorResource(id = R.color.txtcolor2),
                                                    fontWeight = FontWeight.Normal,
                                                    modifier = Modifier.wrapContentSize()
                                                )
                                                createStyledText2(
                                                    safe(element?.sign_status, "--"), 14.sp,
                                                    colorResource(id = R.color.textc),
                                                    fontWeight = FontWeight.Normal,
                                                    modifier = Modifier.wrapContentSize()

                                                )

                                            }

                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .wrapContentHeight()
                                                    .padding(
                                                        start = 12.dp,
                                                        end = 12.dp,
                                                        top = 3.dp,
                                                        bottom = 0.dp
                                                    ),
                                                horizontalArrangement = Arrangement.Start,
                                                verticalAlignment = Alignment.Top
                                            ) {
                                                createStyledText2(
                                                    "创建时间：", 14.sp,
                                                    colorResource(id = R.color.txtcolor2),
                                                    fontWeight = FontWeight.Normal,
                                                    modifier = Modifier.wrapContentSize()

                                                )
                                                createStyledText2(
                                                    safe(element?.created_at, "--"), 14.sp,
                                                    colorResource(id = R.color.textc),
                                                    fontWeight = FontWeight.Normal,
                                                    modifier = Modifier.wrapContentSize()

                                                )

                                            }

                                            // The last row carries 12dp of bottom padding, which
                                            // gives the card its bottom margin; here the creator
                                            // label and value are joined into one string.
                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .wrapContentHeight()
                                                    .padding(
                                                        start = 12.dp,
                                                        end = 12.dp,
                                                        top = 5.dp,
                                                        bottom = 12.dp
                                                    ),
                                                horizontalArrangement = Arrangement.Start,
                                                verticalAlignment = Alignment.Top
                                            ) {

                                                createStyledText2(
                                                    "创建人：" + safe(element?.store_agent, "--"), 14.sp,
                                                    colorResource(id = R.color.textc),
                                                    fontWeight = FontWeight.Normal,
                                                    modifier = Modifier.wrapContentSize()
                                                )
                                            }
                                        }

                                    }
                                }
                            }
                        }
                            }
                        }
                )
            }
        }
    }

    /**
     * Draws an 80dp band holding a frame animation that slides down from above as the user pulls.
     * Its offset is the pull distance minus the trigger distance, capped at 0. It is therefore
     * hidden at rest and fully in view once the pull reaches the trigger, or while refreshing.
     */
    @SuppressLint("RememberReturnType")
    @Composable
    fun AnimationIndicator2(
        state: SwipeRefreshState,
        refreshTriggerDistance: Dp
    ) {
        // Starts one full band height above its slot, out of view until a pull begins.
        var indicatorHeight by remember { mutableStateOf(-refreshTriggerDistance) }
        // Read by the AndroidView update block: true plays the frame animation and false stops it.
        var isLoading by remember {
            mutableStateOf(true)
        }
        val abandonScope = rememberCoroutineScope()
        // While refreshing, the band is fully shown and animating regardless of the gesture.
        if (state.isRefreshing) {

            indicatorHeight = 0.dp;
            isLoading = true

        } else {

            // Otherwise the band follows the finger. With an 80dp trigger, a 30dp pull gives
            // -50dp, and a 120dp pull gives 40dp, which is capped to 0. The animation stays
            // stopped until a refresh starts.
            LocalDensity.current.run {

                indicatorHeight = run {
                    this.run {
                        state.indicatorOffset.toDp()
                    }
                }.run {
                    this - refreshTriggerDistance
                }.coerceAtMost(0.dp)
                isLoading = false;

            }


        }

        // The height is fixed at the trigger distance; a negative offset moves the band up out of
        // view instead of shrinking it.
        Column(
                modifier = Modifier
                        .fillMaxWidth()
                        .height(refreshTriggerDistance)
                        .offset(y = indicatorHeight)
                        .background(colorResource(id = R.color.background)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val activity = this@ElContractCjListCpActivity
            // The factory runs once and creates the ImageView. The update block reruns whenever
            // isLoading, the state it reads, changes, and it starts or stops the drawable. Both
            // blocks cast the drawable to AnimationDrawable, so load_fanimation must be an
            // animation-list drawable or the cast throws.
            AndroidView(
                    factory = {
                        ImageView(it).apply {
                            setImageDrawable(activity.getDrawable(R.drawable.load_fanimation))
                            val gif = drawable as AnimationDrawable

                        }
                    },
                    modifier = Modifier.size(48.dp),
                    update = {
                        val gif = it.drawable as AnimationDrawable
                        if (isLoading) {
                            gif.start()
                        } else {
                            gif.stop()
                        }
                    }
            )
        }

    }

}
