/*
 * Hosts a Compose screen that lists building projects and keeps the search filters behind it.
 * onCreate calls getData before setContent, so the search parameters, filter lists and option
 * observer exist before the UI first composes. getData gives lpSearchParam a default time type and
 * the stored city, puts a "全部" entry at the start of each filter list, then asks LpModel for
 * filter options and appends them as they arrive. Three result launchers copy values picked on
 * other screens into lpSearchParam and the Compose-backed fields. Two of them also set
 * isrefreshing to true.
 */
package com.melmerio.agent.activity.loupan

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.navigation.NavController
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.loupan.entity.FylmBusiness
import com.melmerio.agent.activity.loupan.entity.FylmDistrict
import com.melmerio.agent.activity.loupan.entity.LpSearchParam
import com.melmerio.agent.activity.loupan.model.LpModel
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.entity.LpListEntity
import com.melmerio.agent.http.CommonRequest
import com.melmerio.agent.entity.FylmBusinessList
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import java.io.IOException
import okhttp3.Call
import com.melmerio.agent.utils.PreferenceUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import com.melmerio.agent.activity.newhouse.NewHouseCityActivity
import com.melmerio.agent.utils.safe
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.Color
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.delay
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshState
import kotlin.jvm.internal.Ref
import kotlin.ranges.coerceAtMost
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.Divider
import androidx.compose.foundation.layout.PaddingValues
import com.melmerio.agent.activity.SearchSlfyActivity
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.rememberCoroutineScope
import com.melmerio.agent.activity.SelectHouseOrgActivity
import kotlinx.coroutines.launch
import androidx.compose.foundation.border
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.text.style.TextOverflow
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import android.widget.Toast
import com.melmerio.agent.activity.tpgl.TpListActivity
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.widget.timedialog.TimePickerDialog1
import com.melmerio.agent.widget.wheel.ValuePairSelectorCpDialog
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Most fields are delegated to mutableStateOf or are snapshot lists, so composables that read them
 * recompose when they change; the plain MutableLists and Ints are not observed.
 */
class LoupanListNewCpActivity : BaseCpActivity() {

    private var cityId: String? = null

    private var cityname: String? = null

    internal var lpSearchParam: LpSearchParam? = null

    private var mCommonRequest: CommonRequest? = null


    private var navController: NavController? = null


    private var selIndex = 0


    internal var selposdistrict by mutableStateOf(0)

    private var selposStaus by mutableStateOf(0)

    internal var mDistrictID: String? by mutableStateOf<String?>("")

    /**
     * Label fields start with their default caption and hold display text only; the filter values
     * themselves go into lpSearchParam.
     */
    private var mTypeString by mutableStateOf("类型")

    private var mQuyuString: String by mutableStateOf("区域")

    private var mTypes: MutableList<BaseObject> = ArrayList()

    private var mPaixuString by mutableStateOf("排序")

    private var mLevels: MutableList<BaseObject> = ArrayList()
    internal var selposLevel by mutableStateOf( 0)

    private var mLevelString by mutableStateOf("等级")

    /**
     * Nullable and starts as true; launcher6 and launcher7 set it back to true after they change
     * the keywords or the city.
     */
    internal var isrefreshing: Boolean? by mutableStateOf<Boolean?>(true)

    internal var timeTypeString: String? by mutableStateOf<String?>("创建时间")

    private var cityString: String? by mutableStateOf<String?>("")

    internal var startTimeString by mutableStateOf("")

    internal var endTimeString by mutableStateOf("")

    internal var operPersonTypeString: String? by mutableStateOf<String?>("受理人")

    internal var operBaString: String? by mutableStateOf<String?>("")

    private var houseKeyTypeString by mutableStateOf("")

    private var operAgentString by mutableStateOf("")

    private var searchTypeString by mutableStateOf("房源编号")

    private var description by mutableStateOf(TextFieldValue(""))

    internal var isloading by mutableStateOf(false)

    /**
     * Page counter starting at 1, used together with isEnd and listItems.
     */
    internal var currentPage = 1

    private var keyLoupanH: String? by mutableStateOf<String?>("")

    internal var listItems: SnapshotStateList<LpListEntity.Data> = mutableStateListOf()

    private var mYwfbs: MutableList<BaseObject> = ArrayList()

    private val numTypeList: MutableList<BaseObject> = ArrayList()

    private var mYwdts: MutableList<BaseObject> = ArrayList()

    private var mShzts: MutableList<BaseObject> = ArrayList()

    internal var mDistcrcts: SnapshotStateList<FylmDistrict> = mutableStateListOf()

    private var mBssniess: SnapshotStateList<FylmBusiness> = mutableStateListOf()

    internal var selposYwfb by mutableStateOf(0)

    internal var selposType by mutableStateOf(0)

    internal var selposYwdt by mutableStateOf(0)

    private var selposShzt by mutableStateOf(0)


    internal var isEnd = false

    /**
     * Accepts only result code 1, which is not Activity.RESULT_OK (-1), so a result returned with
     * RESULT_OK is ignored here.
     */
    internal val launcher1: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == 1) {
            val data = result.data
            if (data != null) {
                val agentName = data.getStringExtra("name")
                val agentId = data.getStringExtra("agent_id")
                val orgs = data.getStringArrayListExtra("org_id")
                // Only the first org id is kept; a missing or empty list leaves org_id as it was.
                if (orgs != null && orgs.size > 0) {
                    // The !! depends on getData having created lpSearchParam in onCreate before
                    // any result can arrive.
                    lpSearchParam!!.org_id = orgs[0]
                }
                // Unlike launcher6 and launcher7, this launcher does not set isrefreshing, so
                // choosing an agent only changes the parameters.
                lpSearchParam!!.agent_id = agentId
                operBaString = agentName
            }
        }
    }

    private val launcher6: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == 1) {
            val data = result.data
            if (data != null) {
                data.getStringExtra("type")
                data.getStringExtra("typev")
                keyLoupanH = data.getStringExtra("word")
                // An empty or missing "word" sets keywords to null rather than "", so "" is never
                // stored as a keyword.
                if (!TextUtils.isEmpty(keyLoupanH)) {
                    lpSearchParam!!.keywords = keyLoupanH
                } else {
                    lpSearchParam!!.keywords = null
                }
                isrefreshing = true
            }
        }
    }

    private val launcher7: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == 1) {
            val data = result.data
            if (data != null) {
                // The city label and city_id are updated together, so the shown name and the query
                // stay in step.
                cityString = data.getStringExtra("name")
                cityId = data.getStringExtra("id")
                lpSearchParam!!.city_id = cityId
                isrefreshing = true
            }
        }
    }

    private var textClickCount2s by mutableIntStateOf(0)

    private var categorie1s: SnapshotStateList<String> = mutableStateListOf()

    private var selectedCategory by mutableStateOf(-1)

    /**
     * Created on first access, which is the initRequest call in getData.
     */
    internal val mModel: LpModel by lazy { LpModel() }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContent so ListScreen never reads a null lpSearchParam or empty
        // defaults set up later.
        getData()
        setContent {
            MyApplicationTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(R.color.white)
                ) {
                    ListScreen()
                }
            }
        }
    }

    // Loads the businesses of the district at selposdistrict (a "不限" entry first, id -1).
    internal fun getBusinessList(districtId: String) {
        mCommonRequest!!.getBusinessList2(districtId, "", FylmBusinessList::class.java, object : OkHttpCallback<FylmBusinessList> {
            override fun onResponse(httpResponse: HttpResponse<FylmBusinessList>?) {
                if (httpResponse != null && 200 == httpResponse.response?.code()) {
                    val businesses = mDistcrcts[selposdistrict].businesses
                    businesses.clear()
                    val all = FylmBusiness()
                    all.id = -1
                    all.name = "不限"
                    businesses.add(all)
                    httpResponse.result?.data?.let { businesses.addAll(it) }
                } else {
                    AlertToast(getString(R.string.network_error))
                }
            }

            override fun onFailure(call: Call?, e: IOException?) {
                AlertToast(getString(R.string.network_error))
            }
        })
    }

    private fun getData() {
        // initRequest runs before getOption at the end of this method.
        mModel.initRequest(mContext)
        mCommonRequest = CommonRequest(mContext)
        lpSearchParam = LpSearchParam()
        lpSearchParam!!.time_type = "创建时间" //设置默认创建时间
        // The city id is stored as an int and turned into a string by concatenation; for example,
        // a stored 12 becomes "12", and the default is used when nothing is stored.
        cityId = "" + PreferenceUtils.readIntConfig("cityid", this, 159);
        cityname = PreferenceUtils.readStrConfig("city_name", mContext, "郑州")
        lpSearchParam?.city_id = cityId
        cityString = cityname
        // Each list is cleared and then seeded with "全部". Server options are added after it, so
        // the first server option sits at index 1.
        mTypes.clear()
        mTypes.add(BaseObject(1, "全部", null))
        mLevels.clear()
        mLevels.add(BaseObject(1, "全部", null))
        mYwfbs.clear()
        mYwfbs.add(BaseObject(1, "全部", null))
        mYwdts.clear()
        mYwdts.add(BaseObject(1, "全部", null))
        mShzts.clear()
        mShzts.add(BaseObject(1, "全部", null))
        // Clears any previous results so a new load starts from an empty list.
        listItems.clear()
        // Bound to this activity's lifecycle. Each emission appends to the lists without clearing
        // them, so if mOptions emits twice the options appear twice.
        mModel.mOptions.observe(this) {
            // A null emission is skipped and leaves the lists as they are.
            if (it == null) {
                return@observe
            }
            if (it.community_type != null) {
                for (common in it.community_type) {
                    mTypes.add(BaseObject(1, common.name, common.id))
                }
            }
            if (it.level != null) {
                for (common in it.level) {
                    mLevels.add(BaseObject(1, common.name, common.id))
                }
            }
            if (it.has_cert != null) {
                for (common in it.has_cert) {
                    mYwfbs.add(BaseObject(1, common.name, common.id))
                }
            }
            if (it.has_map != null) {
                for (common in it.has_map) {
                    mYwdts.add(BaseObject(1, common.name, common.id))
                }
            }
            if (it.approve_status != null) {
                for (common in it.approve_status) {
                    mShzts.add(BaseObject(1, common.name, common.id))
                }
            }
            // numTypeList gets no "全部" entry, so its first server option is at index 0, unlike the
            // other filter lists.
            if (it.time_type != null) {
                for (common in it.time_type) {
                    numTypeList.add(BaseObject(1, common.name, common.id))
                }
            }
            // Only the names are kept here, unlike the other lists, which also keep each option's
            // id.
            if (it.quick_select!=null){
                for (common in it.quick_select) {
                    categorie1s.add(common.name)
                }
            }

        }
        // 开始请求
        mModel.getOption()
    }

    /** Title bar with a back icon that closes the screen on tap. */
    @Composable
    private fun TopAppBar() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .background(colorResource(R.color.white)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val painter = painterResource(R.mipmap.back2)
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .size(20.dp)
                    .pointerInput(Unit) {
                        // The pointerInput key is the constant Unit, so this detector is set up
                        // once and is not restarted on recomposition.
                        detectTapGestures(onTap = {
                            finish()
                        })
                    },
                contentScale = ContentScale.Fit
            )
            // weight(1f) gives the title all width left after the icon, and the text is centred
            // within that space.
            Text(
                text = "楼盘",
                fontSize = 18.sp,
                modifier = Modifier.padding(end = 15.dp).weight(1f),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }

    @Composable
    private fun SearchBar() {
        // The outer row is split in two: the field row takes all the width left after the trailing
        // icon, with its 16dp start and 12dp end padding.
        Row(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 12.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            Row(modifier = Modifier
                .weight(1f)
                .wrapContentHeight()
                .background(colorResource(R.color.f10), RoundedCornerShape(4.dp))
                .padding(horizontal = 12.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                // The !! throws a NullPointerException during composition if cityString
                // returns null.
                Text(cityString!!,
                    color = colorResource(R.color.textcolor),
                    fontSize = 14.sp, modifier = Modifier.pointerInput(Unit) {
                        // The pointerInput key is Unit, so this tap handler is installed once and
                        // not restarted on recomposition. That holds because it reads nothing that
                        // changes; it only builds a fresh intent on each tap.
                        detectTapGestures {
                            val intent = Intent(this@LoupanListNewCpActivity, NewHouseCityActivity::class.java)
                            intent.putExtra("app_community_list", "1")
                            launcher7.launch(intent)
                        }
                    })
                Image(painter = painterResource(id = R.mipmap.icon_down),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 6.dp)
                        .size(8.dp))
                Image(painter = painterResource(id = R.mipmap.searchlp),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 15.dp)
                        .size(18.dp))
                // The color is grey when the keyword is empty and black otherwise. keyLoupanH
                // is called again for the color, so both calls must return the same value within
                // one composition.
                Text(safe(keyLoupanH, "搜索楼盘"),
                    color = if (TextUtils.isEmpty(keyLoupanH)) colorResource(R.color.txtcolor5) else colorResource(R.color.black),
                    fontSize = 14.sp, modifier = Modifier
                        .weight(1f)
                        .padding(start = 7.dp)
                        .pointerInput(Unit) {
                            // keyLoupanH is read at tap time, not at composition time, so the
                            // search screen receives the current keyword even though this handler
                            // is never reinstalled.
                            detectTapGestures {
                                val intent = Intent(mContext, LoupanSearchCpActivity::class.java)
                                intent.putExtra("word", keyLoupanH)
                                launcher6.launch(intent)
                            }
                        })
            }
            Image(painter = painterResource(id = R.mipmap.search_lp),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 16.dp, end = 12.dp)
                    .size(24.dp)
                    .pointerInput(Unit) {
                        // This is the only place the counter is written from this bar. Each tap
                        // adds exactly one, for example 0 to 1 on the first tap.
                        detectTapGestures {
                            textClickCount2s++
                        }
                    })
        }
    }

    @Composable
    fun ListScreen() {
        val lplist = mModel.lplist.collectAsState()
        val lpStatus = mModel.mStatusL.collectAsState()
        // Keyed on the list object, so it runs for every new list the model emits; a null value
        // leaves the flags alone.
        LaunchedEffect(key1 = lplist.value) {
            lplist.value?.let {
                applyListResult(lplist, this@LoupanListNewCpActivity)
                isloading = false
                isrefreshing = false
                isEnd = mModel.isEnd
            }
        }

        // Both outcomes clear the flags; only false moves the page back, e.g. a failure at page 3
        // leaves currentPage at 2, while at page 1 it stays 1.
        LaunchedEffect(key1 = lpStatus.value) {
            lpStatus.value?.let { list ->
                if (list) {
                    isloading = false
                    isrefreshing = false
                    isEnd = mModel.isEnd
                } else {
                    isloading = false
                    isrefreshing = false
                    isEnd = mModel.isEnd
                    if (currentPage > 1) currentPage--

                }
            }
        }

        // Each counter works as a toggle by parity: even means off, odd means on.
        var textClickCount1 by remember { mutableStateOf(0) }
        var textClickCount2 by remember { mutableStateOf(0) }
        var textClickCount3 by remember { mutableStateOf(0) }
        var textClickCount4 by remember { mutableStateOf(0) }

        // remember keeps the same lambda across recompositions; an even count gives black text and
        // the down arrow, and an odd count gives red text and the up arrow, e.g. 3 clicks gives
        // red and up.
        val getTextColor = remember { { count: Int -> if (count % 2 == 0) Color.Black else Color.Red } }
        val arrowGetter = remember { { index: Int -> if (index % 2 == 0) R.mipmap.icon_down1 else R.mipmap.icon_up1 } }

        // 箭头旋转角度
        val arrowRotation1 by animateFloatAsState(targetValue = if (textClickCount1 % 2 == 0) 0f else 1f)
        val arrowRotation2 by animateFloatAsState(targetValue = if (textClickCount2 % 2 == 0) 0f else 1f)
        val arrowRotation3 by animateFloatAsState(targetValue = if (textClickCount3 % 2 == 0) 0f else 1f)
        // Moves toward 1f while textClickCount2s is odd; this value decides whether the filter
        // panel is shown.
        val animatedArrowRotation1 by animateFloatAsState(targetValue = if (textClickCount2s % 2 == 0) 0f else 1f)
        val arrowRotation4 by animateFloatAsState(targetValue = if (textClickCount4 % 2 == 0) 0f else 1f)

        // Throws if isrefreshing is null when this composes.
        val isRefreshing = isrefreshing!!
        val swipeRefreshState = rememberSwipeRefreshState(isRefreshing)
        // 原始高度和目标高度
        val originalHeight = 80.dp
        val targetHeight = 0.dp
        // LazyColumn的垂直偏移量
        // 使用remember来存储动画的垂直偏移量
        var contentYOffset by remember { mutableStateOf(originalHeight) }
        // A 10 ms tween makes offset changes almost instant.
        var animationDuration by remember { mutableStateOf(10) } // 动画的持续时间

        // 创建动画效果
        val animatedYOffset by animateDpAsState(
            targetValue = contentYOffset,
            animationSpec = tween(durationMillis = animationDuration),
            label = "contentYOffset"
        )
        val listState = rememberLazyListState()
        val previousFirstVisibleItemIndex = remember { mutableStateOf(0) }
        LaunchedEffect(listState) {
            snapshotFlow { listState.firstVisibleItemIndex }
                .collect(ListScrollCollector(listState, this@LoupanListNewCpActivity, previousFirstVisibleItemIndex))
        }
        // Runs on every change of isrefreshing but acts only when it is true; if the flag changes
        // during the 200 ms delay, the effect is cancelled and no reload happens.
        LaunchedEffect(key1 = isrefreshing) {
            if (isrefreshing!!){
                delay(200)
                currentPage = 1
                isloading = false
                isEnd = false
                mModel.getLpList(currentPage, lpSearchParam!!)}
        }

        var selectedTab1 by remember { mutableStateOf(0) }
        // 监听滚动位置
        LaunchedEffect(listState) {
            // snapshotFlow emits again whenever the list layout changes, such as on each scroll
            // frame.
            snapshotFlow { listState.layoutInfo }
                .collect { layoutInfo ->
                    val visibleItemsOffset = layoutInfo.visibleItemsInfo.sumOf { it.offset }

                    // Sums from 0 to 100 set the full 80 dp, so a sum of exactly 100 takes this
                    // branch; sums above 100 set 0 dp, and negative sums change nothing.
                    if (visibleItemsOffset <= 100 && visibleItemsOffset >= 0) {
                        // LazyColumn已经滚动到顶部或正在接近顶部，应用向下滑动的动画
                        contentYOffset = originalHeight
                    } else if (visibleItemsOffset >= 100) {
                        // LazyColumn正在向上滚动，应用顶部透明（不可见）的动画
                        contentYOffset = targetHeight
                    }
                }
        }

        Column(
            modifier = Modifier
                .padding(top = 0.dp)
                .fillMaxSize()
        ) {
            TopAppBar()

            SearchBar()

            // Box stacks its children, so the second Column is drawn over the list instead of
            // pushing it down.
            Box( modifier = Modifier
                .fillMaxSize()){
                Column {
                    CategoryTab1s()
                // 内容区域
                SwipeRefresh(state = swipeRefreshState, onRefresh = { isrefreshing = true },
                    refreshTriggerDistance = 80.dp,
                    indicator = { state, refreshTriggerDistance ->
                        AnimationIndicator2(state, refreshTriggerDistance)
                    }
                ) {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState
                    ) {
                        // A null list or null inner value falls back to an empty list, so no rows
                        // are drawn.
                        itemsIndexed(listItems) { index, lp ->
                            LoupanListItem(lp, index)
                        }
                    }
                }
              }

                Column() {
                    // Visible only once the animated value has fully reached 1f, so the panel
                    // appears after the arrow animation ends and starts hiding as soon as the
                    // value leaves 1f; enter and exit each take 100 ms.
                    AnimatedVisibility(
                        visible = animatedArrowRotation1 == 1f,
                        enter = fadeIn(animationSpec = tween(100)) + expandVertically(animationSpec = tween(100)),
                        exit = fadeOut(animationSpec = tween(100)) + shrinkVertically(animationSpec = tween(100))
                    ) { FilterPanelContent(animatedArrowRotation1) }
                }
            }


        }
    }

    /**
     * 根据下拉状态更新列表偏移和触发距离，再显示列表
     */
    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
    @Composable
    private fun swipeIndicatorContent(
        state: SwipeRefreshState,
        maxSwipeDistance: Float,
        indicatorOffset: MutableState<Dp>,
        refreshTriggerDistance: MutableState<Int>,
        listState: LazyListState,
        indicatorState: State<Dp>,
        activity: LoupanListNewCpActivity,
        loadMoreState: Ref.ObjectRef<State<LpListEntity>>
    ) {
        // isRefreshing is tested first, so while a refresh runs the offset stays at
        // maxSwipeDistance whatever the drag state is. When nothing is happening, the offset drops
        // back to 0.
        when {
            state.isRefreshing -> {
                indicatorOffset.value = maxSwipeDistance.dp
            }

            state.isSwipeInProgress -> {
                val dp = with(LocalDensity.current) {
                    // The pixel offset is turned into dp with the current density and capped. For
                    // example, if maxSwipeDistance is 80, the cap is 280.dp, so a 350.dp pull
                    // gives 280.dp.
                    state.indicatorOffset.toDp().coerceAtMost(maxSwipeDistance.dp + 200.dp)
                }
                indicatorOffset.value = dp
                // While dragging, the trigger distance is set to 0. When idle, it is set back to
                // 300 in the else branch.
                refreshTriggerDistance.value = 0
            }

            else -> {
                indicatorOffset.value = 0.dp
                refreshTriggerDistance.value = 300
            }
        }

        // Providing null switches off the built-in overscroll effect, so only the offset-driven
        // pull moves the list.
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            overscrollContent(listState, indicatorState, activity, loadMoreState)
        }
    }

    /**
     * LazyColumn主体
     */
    @Composable
    private fun overscrollContent(
        listState: LazyListState,
        indicatorState: State<Dp>,
        activity: LoupanListNewCpActivity,
        loadMoreState: Ref.ObjectRef<State<LpListEntity>>
    ) {
        Column(verticalArrangement = Arrangement.Top, modifier = Modifier) {
            this@Column.run {
                // weight(1f) is available only inside the Column scope. Rows use their position as
                // the key, and the extra row at index listItems.size holds the load-more footer.
                LazyColumn(
                    modifier = Modifier
                        .background(colorResource(id = R.color.white))
                        .fillMaxSize()
                        .weight(1f)
                        .offset(y = indicatorState.value),
                    state = listState,
                ) {
                    //列表
                    items(activity.listItems.size + 1, key = { index -> index }) { index ->
                        if (index == activity.listItems.size) {
                            // 上拉加载更多
                            activity.renderLoadMoreState(loadMoreState.element)
                        } else {
                            activity.LoupanListItem(activity.listItems[index], index)
                        }
                    }

                    // 加载中显示指示器
                    if (activity.listItems.isNotEmpty() && activity.isloading) {
                        // This row needs both a non-empty list and isloading, so it never appears
                        // during the very first load.
                        item {
                            activity.LoadingIndicator()
                        }
                    }
                }
            }
        }
    }

    /**
     * Footer shown while a page loads; renderLoadMoreState never draws it, so callers choose it
     * themselves.
     */
    @Composable
    private fun LoadingIndicator() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .width(20.dp)
                    .height(20.dp),
                color = colorResource(R.color.dhzjcolor)
            )

            Text(
                text = "正在加载中",
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 12.dp),
                color = colorResource(id = R.color.txtcolor2),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
    }

    @Composable
    private fun renderLoadMoreState(state: State<LpListEntity?>) {

        val listSize = listItems.size

        when {
            listSize > 0 ->{
                // Size of the latest page only, 0 when state or its data is null.
                val list = state.value?.data?.size ?: 0
                // More pages may follow: nothing to show at the bottom
                if(list != 0 && (currentPage != 1 || list >= 10)){
                    return
                }

                // While a request is in flight neither the label nor isEnd is set, so a later
                // recomposition decides.
                if (isloading.not()) {
                    isEnd = true
                    Text(
                        text = "加载完成",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 10.dp, bottom = 10.dp),
                        color = colorResource(id = R.color.txtcolor2),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }

            // Reached only when listItems is empty; a null state, meaning no response yet, matches
            // neither branch and draws nothing.
            state.value != null && (state.value?.data?.size ?: 0) == 0 -> {
                isEnd = true

                // Inside scaling only shrinks the image if it is larger than the 700dp area, never
                // enlarges it.
                Image(
                    painter = painterResource(id = R.mipmap.empty),
                    contentDescription = "空",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(700.dp)
                        .background(colorResource(R.color.bg1)),
                    contentScale = ContentScale.Inside
                )
            }
        }
    }

    // One list row: cover image, header/location/price column, stats and a divider;
    // tapping the row opens the detail page for that community.
    @Composable
    private fun LoupanListItem(data:LpListEntity.Data, index:Int) {

        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp)
                .background(color = colorResource(R.color.white))
                .pointerInput(Unit) {
                    // Keyed on `Unit`, so this gesture block is not restarted on recomposition and
                    // keeps the `index` it first captured. The id comes from `listItems[index]`,
                    // not from `data`, so `index` must be this row's position in `listItems`. A
                    // null id throws at `!!`.
                    detectTapGestures(onTap = {
                        // it: Offset 是点击的位置
                        val intent = Intent(
                            mContext,
                            LoupanDetailActivity::class.java
                        )
                        intent.putExtra("community_id", listItems[index].id!!.toInt())
                        intent.putExtra("index", 1)
                        launcher7.launch(intent)
                    })
                }
        ) {
            Column(
                modifier = Modifier.padding(
                    0.dp
                )
            ) {
                // Image on the left, with the text column top-aligned beside it.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    createAnsyImage2(data.cover_url,120.dp,90.dp,4.dp)
                    Column (
                        modifier = Modifier.padding(start = 16.dp).fillMaxHeight(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ){
                        ItemHeader(data)
                        ItemLocation(data)
                        ItemPrice(data)
                    }
                }
                // The stats line sits below the image row, across the full width.
                ItemStats(data,index)
                // A 0.5dp separator placed 16dp below the stats, closing each row.
                Divider(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .height(0.5.dp),
                    color = colorResource(R.color.bg1)
                )
            }

        }
    }

    // Title row of a listing, followed by an icon for each visible tag
    @Composable
    private fun ItemHeader(data: LpListEntity.Data) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title all the width the icons leave, so the icons sit at the
            // row's right end.
            createStyledText3(safe(data.title, ""), 18.sp, colorResource(R.color.black), FontWeight.Bold, Modifier.weight(1f))
            // A null tag list shows no icons. A tag draws only when is_show is true, unknown keys
            // draw nothing, and icons follow list order, so a repeated key shows twice.
            data.tags?.forEach { tag ->
                when {
                    tag.key == "is_top" && tag.is_show -> TagIcon(R.mipmap.top)
                    tag.key == "is_fine" && tag.is_show -> TagIcon(R.mipmap.fine)
                    tag.key == "is_main" && tag.is_show -> TagIcon(R.mipmap.zhuying)
                    tag.key == "is_new" && tag.is_show -> TagIcon(R.mipmap.xin)
                }
            }
        }
    }

    @Composable
    private fun TagIcon(resId: Int) {
        // Each icon is a 16dp square with 3dp start padding, which spaces it from the title and
        // from the previous icon.
        createImage(painterResource(resId), 16.dp, 16.dp, PaddingValues(start = 3.dp))
    }

    @Composable
    private fun ItemLocation(data: LpListEntity.Data) {
        // The placeholder appears only when both names are empty. If either is present, both are
        // joined with one space.
        val loc = if (TextUtils.isEmpty(data.district_name) && TextUtils.isEmpty(data.business_name)) "暂无" else "${safe(data.district_name, "")} ${safe(data.business_name, "")}"
        Row(modifier = Modifier.padding(top = 8.dp).fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            createImage(painterResource(R.mipmap.small_loc), 10.dp, 10.dp)
            createStyledText3(loc, 12.sp, colorResource(R.color.textcolor), modifier = Modifier.padding(start = 4.dp))
            Separator()
            createStyledText3(safe(data.launch_time, "暂无"), 12.sp, colorResource(R.color.textcolor), modifier = Modifier)
            Separator()
            // A non-empty year gets "年" appended, so "70" becomes "70年".
            createStyledText3(if (TextUtils.isEmpty(data.use_right_year)) "暂无" else "${safe(data.use_right_year, "")}年", 12.sp, colorResource(R.color.textcolor), modifier = Modifier)
        }
    }

    @Composable
    private fun Separator() {
        // A smaller bar with 6dp on each side separates the three location fields.
        createStyledText3("|", 10.sp, colorResource(R.color.colortz), modifier = Modifier.padding(horizontal = 6.dp))
    }

    /** 均价行 */
    @Composable
    private fun ItemPrice(data: LpListEntity.Data) {
        // Top alignment lines up the 12sp label and the larger 16sp bold price by their top edges,
        // not their baselines.
        Row(
            modifier = Modifier.padding(top = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            createStyledText3("均价", 12.sp, colorResource(R.color.textcolor),
                modifier = Modifier)
            // The text shown is whatever safe returns for current_price with "暂无" passed as its
            // second argument.
            createStyledText3(safe(data.current_price, "暂无"), 16.sp,
                colorResource(R.color.redfont2), fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(start = 2.dp))
        }
    }

    /**
     * 楼盘数据彩色块（在售/在租可点击跳转）
     */
    @Composable
    private fun ItemStats(data: LpListEntity.Data, index: Int) {
        // All five boxes use weight(1f), so they split the full row width equally. Each box after
        // the first adds a 4dp start gap inside its own share.
        Row(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The toString call turns the result of safe into the String that StatBox expects.
            StatBox(safe(data.level, "暂无").toString(), "等级",
                colorResource(R.color.wb_red9), colorResource(R.color.redfont2), Modifier.weight(1f))
            // The "套" suffix is appended whatever safe returns, so the label is built as safe's
            // output plus "套". A result of "12" gives "12套".
            StatBox(safe(data.sale_count, "") + "套", "在售",
                colorResource(R.color.bg96), colorResource(R.color.dhzjcolor),
                Modifier
                    .padding(start = 4.dp)
                    .weight(1f)
                    .pointerInput(Unit) {
                        // The id is read from listItems[index] when the tap happens, so index must
                        // still be a valid position in that list. The Unit key keeps one gesture
                        // handler across recompositions.
                        detectTapGestures(onTap = {
                            val intent = Intent(mContext, SearchSlfyActivity::class.java)
                            intent.putExtra("community_id", listItems[index].id)
                            intent.putExtra("category", "出售")
                            intent.putExtra("status", "流通")
                            intent.putExtra("index", "2")
                            startActivity(intent)
                        })
                    })
            // This box matches the sale box except that it passes "出租" as the category extra.
            StatBox(safe(data.lease_count, "") + "套", "在租",
                colorResource(R.color.bg93), colorResource(R.color.wbgreencolor1),
                Modifier
                    .padding(start = 4.dp)
                    .weight(1f)
                    .pointerInput(Unit) {
                        detectTapGestures(onTap = {
                            val intent = Intent(mContext, SearchSlfyActivity::class.java)
                            intent.putExtra("community_id", listItems[index].id)
                            intent.putExtra("category", "出租")
                            intent.putExtra("status", "流通")
                            intent.putExtra("index", "2")
                            startActivity(intent)
                        })
                    })
            // This box and the fee box have no tap handler and only display their values.
            StatBox(safe(data.all_door_count, "") + "户", "总户数",
                colorResource(R.color.f10), colorResource(R.color.black),
                Modifier
                    .padding(start = 4.dp)
                    .weight(1f))
            StatBox(safe(data.service_fee, "暂无"), "物业费",
                colorResource(R.color.f10), colorResource(R.color.black),
                Modifier
                    .padding(start = 4.dp)
                    .weight(1f))
        }
    }

    /**
     * 统计数据盒子
     */
    @Composable
    private fun StatBox(value: String, label: String, bgColor: Color, valueColor: Color, modifier: Modifier = Modifier) {
        // The caller's modifier comes first, so its width or weight applies before the height
        // wraps the content and the 4dp rounded background is drawn.
        Column(
            modifier = modifier
                .wrapContentHeight()
                .background(bgColor, RoundedCornerShape(4.dp)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            createStyledText3(
                text = value,
                fontSize = 12.sp,
                color = valueColor,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(top = 8.dp)
            )
            createStyledText32(
                text = label,
                fontSize = 10.sp,
                color = colorResource(id = R.color.textcolor),
                modifier = Modifier.padding(top = 3.dp, bottom = 8.dp)
            )
        }
    }

    /**
     * 加载状态底部组件
     */
    @Composable
    private fun LoadStateFooter(datas: State<LpListEntity?>) {
        // Branches are checked in order and the first match wins, so loading has priority: with
        // isloading true and an empty list the spinner shows, not the empty image. If no branch
        // matches, for example a non-empty list that is not loading and not at its end, the footer
        // draws nothing.
        when {
            isloading -> {
                LoadingView()
            }
            isEnd && listItems.isNotEmpty() -> {
                LoadCompleteView()
            }
            // A null response or null data counts as size 0. With an empty list but a response
            // holding 3 items, no view is shown.
            listItems.isEmpty() && (datas.value?.data?.size ?: 0) == 0 -> {
                EmptyView()
            }
        }
    }

    /**
     * 加载中视图
     */
    @Composable
    private fun LoadingView() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The spinner is kept at 20dp so it lines up with the 14sp text beside it.
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = colorResource(id = R.color.dhzjcolor)
            )
            Text(
                text = "正在加载中",
                fontSize = 14.sp,
                color = colorResource(id = R.color.txtcolor2),
                modifier = Modifier.padding(start = 12.dp)
            )
        }
    }

    /**
     * 加载完成视图
     */
    @Composable
    private fun LoadCompleteView() {
        Text(
            text = "加载完成",
            fontSize = 14.sp,
            color = colorResource(id = R.color.txtcolor2),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
        )
    }

    /**
     * 空数据视图
     */
    @Composable
    private fun EmptyView() {
        // The image has a fixed 500dp height and full width, so it fills the empty list area on
        // the bg1 background.
        Image(
            painter = painterResource(id = R.mipmap.empty),
            contentDescription = "空",
            modifier = Modifier
                .fillMaxWidth()
                .height(500.dp)
                .background(colorResource(id = R.color.bg1))
        )
    }

    /**
     * The outer Column stacks the tab row, the options column, the action buttons and the mask.
     * The options column has weight 2f and the mask 0.6f, so the height left after the tabs and
     * buttons splits 2:0.6, about 77% for options and 23% for the mask.
     */
    @Composable
    private fun FilterPanelContent(animatedOpacity2s: Float) {
        Column(
            modifier = Modifier.fillMaxSize().pointerInput(Unit) {
                awaitPointerEventScope {
                    while (true) {
                        val event = awaitPointerEvent()
                        event.changes.forEach {
                            if (it.pressed) it.consume()
                        } // 消耗按下的指针事件
                    }
                }
            }.background(colorResource(id = R.color.transparent))
        ) {
            val scrollState = rememberScrollState()
            val scope = rememberCoroutineScope()

            // Holds one Int per filter section, five in all, matching the section numbers 0 to 4
            // passed to FilterSection. Each starts at 0, and the scroll effect below raises
            // entries.
            val selectionTabIndexes = remember { mutableStateListOf(0, 0, 0, 0, 0) }
            val selectedTabIndex = remember { mutableStateOf(0) }

            // 选项卡
            SearchTab(
                selectedTabIndex.value,
                onTabSelected = {
                    selectedTabIndex.value = it
                    when (it) {
                        // The tab taps scroll to fixed pixel offsets. Each offset falls inside the
                        // scroll range that the effect below maps back to the same tab for tabs 0
                        // to 3. For example, tapping tab 2 scrolls to 280, and since 250 ≤ 280 <
                        // 380, the effect selects 2 again.
                        0 -> scope.launch { scrollState.scrollTo(0); }
                        1 -> scope.launch { scrollState.scrollTo(82) }
                        2 -> scope.launch { scrollState.scrollTo(280) }
                        3 -> scope.launch { scrollState.scrollTo(500) }
                    }
                }
            )

            // Because the effect is keyed on the scroll value, it restarts on every scroll change,
            // both user drags and the scrollTo calls above. The last run therefore decides the
            // highlighted tab.
            LaunchedEffect(scrollState.value) {
                // 根据垂直滚动值高亮对应的 tab
                val scrollVal = scrollState.value
                // Values from 250 below 380 select tab 2 and larger ones select tab 3. For
                // example, 60 gives 0, 120 gives 1, 300 gives 2 and 600 gives 3.
                val newIndex = when {
                    scrollVal < 70 -> 0
                    scrollVal < 250 -> 1
                    scrollVal < 380 -> 2
                    else -> 3
                }
                selectedTabIndex.value = newIndex
                // 将当前索引存储到 selectionTabIndexes 中
                selectionTabIndexes.getOrNull(newIndex)?.let { existing ->
                    selectionTabIndexes[newIndex] = existing.coerceAtLeast(newIndex)
                }
            }

            // 搜索参数内容
            Column(
                modifier = Modifier.fillMaxWidth()
                    .weight(2f)
                    .background(colorResource(R.color.white))
                    .verticalScroll(scrollState)
            ) {

                FilterSection("类型",
                    0,
                    selectionTabIndexes,
                    mTypes,
                    selposType
                ) {
                    // The index is kept for highlighting. The search parameter receives the
                    // option's alias rather than its position, so the two must come from the same
                    // mTypes snapshot.
                    selposType = it
                    lpSearchParam!!.community_type = mTypes[it].alias
                }
                FilterSection("等级", 1, selectionTabIndexes, mLevels, selposLevel) {
                    selposLevel = it
                    lpSearchParam!!.level = mLevels[it].alias
                }

                FilterSection("有无房本", 2, selectionTabIndexes, mYwfbs, selposYwfb) {
                    selposYwfb = it
                    lpSearchParam!!.has_cert = mYwfbs[it].alias
                }
                FilterSection("地图", 3, selectionTabIndexes, mYwdts, selposYwdt) {
                    selposYwdt = it
                    lpSearchParam!!.has_map = mYwdts[it].alias
                }
                FilterSection("审核状态", 4, selectionTabIndexes, mShzts, selposShzt) {
                    selposShzt = it
                    lpSearchParam!!.approve_status = mShzts[it].alias
                }

                Text(
                    text = "部门",
                    modifier = Modifier.padding(start=12.dp,end=0.dp, top=16.dp,bottom=8.dp),
                    color = colorResource(id = R.color.black),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )


                Row(modifier=Modifier.fillMaxWidth().wrapContentHeight().padding(start=10.dp,end=10.dp, top=5.dp,bottom=12.dp),verticalAlignment = Alignment.CenterVertically
                ) {

                    // The shown text comes from operBaString, which reset blanks. Tapping hands
                    // the department choice to launcher1 rather than to a local dialog.
                    DropdownSelector(
                        text = safe(operBaString, "请选择"),
                        placeholder = "请选择",
                        modifier = Modifier.weight(3f),
                        shape = RoundedCornerShape(topStart = 0.dp, topEnd = 4.dp, bottomEnd =4.dp, bottomStart = 0.dp),
                        onClick = {
                            val intent = Intent(mContext, SelectHouseOrgActivity::class.java)
                            intent.putExtra("from", "请选择")
                            launcher1.launch(intent)
                        }

                    )
                }

                Text(
                    text = "日期",
                    modifier = Modifier.padding(start=12.dp,end=0.dp, top=16.dp,bottom=8.dp),
                    color = colorResource(id = R.color.black),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Row(modifier=Modifier.fillMaxWidth().wrapContentHeight().padding(start=8.dp,end=10.dp, top=5.dp, bottom = 12.dp),
                verticalAlignment = Alignment.CenterVertically
                ) {

                    // The three date selectors each take weight 1f, so they share the row width
                    // equally. The 10 dp empty Text views between them only add spacing.
                    DropdownSelector(
                        text = safe(timeTypeString, "创建时间"),
                        placeholder = "创建时间",
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(topStart = 4.dp, topEnd = 0.dp, bottomEnd =0.dp, bottomStart = 4.dp),
                        onClick = {
                            showSelectorDialog()
                        },
                        startPadding = 15.dp,
                        textAlign = TextAlign.Center,
                        iconRes = R.mipmap.icon_down,
                        iconPadding = 8.dp
                    )
                    Text("", modifier=Modifier.width(10.dp).wrapContentHeight(), fontSize=16.sp,color= colorResource(R.color.grayfont), textAlign = TextAlign.Center)

                    DropdownSelector(
                        text = safe(startTimeString, "开始日期"),
                        placeholder="开始日期",
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(1.dp),
                        onClick = {
                            showTimePicker(1)
                        },
                        startPadding = 3.dp,
                        textAlign = TextAlign.Center,
                        iconRes = R.mipmap.icon_down,
                        iconPadding = 8.dp
                    )
                    Text("", modifier=Modifier.width(10.dp).wrapContentHeight(), fontSize=16.sp,color= colorResource(R.color.grayfont), textAlign = TextAlign.Center)

                    DropdownSelector(
                        text = safe(endTimeString, "结束日期"),
                        placeholder="结束日期",
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(1.dp),
                        onClick = {
                            showTimePicker(2)
                        },
                        startPadding = 3.dp,
                        textAlign = TextAlign.Center,
                        iconRes = R.mipmap.icon_down,
                        iconPadding = 8.dp
                    )
                }
            } // end Column content

            // Reset puts every selection index back to 0 and blanks the display strings. It nulls
            // each filter in lpSearchParam, including org_id and agent_id. time_type returns to
            // "创建时间", the same text as that selector's label. quick_select and selectedCategory
            // are left untouched here, and onConfirm reconciles them with has_map later.
            ActionButtonRow(onReset = {
                selposType = 0
                selposLevel = 0
                selposYwfb = 0
                selposYwdt = 0
                selposShzt = 0
                operBaString = ""

                timeTypeString = ""
                startTimeString = ""
                endTimeString = ""

                lpSearchParam!!.community_type = null
                lpSearchParam!!.level = null
                lpSearchParam!!.has_cert = null
                lpSearchParam!!.has_map = null
                lpSearchParam!!.approve_status = null

                lpSearchParam!!.org_id = null
                lpSearchParam!!.agent_id = null

                lpSearchParam!!.time_type = "创建时间"
                lpSearchParam!!.start_at = null
                lpSearchParam!!.end_at = null

            }, onConfirm = {

                if(lpSearchParam!!.has_map=="有地图"){
                    lpSearchParam!!.quick_select = "有地图"
                    // The loop does not break, so if categorie1s holds "有地图" more than once, the
                    // last position wins. If it holds none, selectedCategory keeps its previous
                    // value.
                    for (i in 0 until categorie1s.size){
                        if(categorie1s[i]=="有地图"){
                            selectedCategory = i
                        }
                    }
                }else {
                    // Only a quick_select that equals "有地图" is cleared here, with selectedCategory
                    // set to -1. Any other quick_select value survives a confirm with no map
                    // filter. After a reset, has_map is null, so this branch removes a map
                    // quick_select that was left behind.
                    if(lpSearchParam!!.quick_select=="有地图"){
                        lpSearchParam!!.quick_select = null
                        selectedCategory = -1
                    }
                }
                textClickCount2s++
                isrefreshing = true

            })

            // 遮罩区域，点击时计数加一
            Spacer(
                modifier = Modifier
                    .weight(0.6f)
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.mask_color1))
                    .pointerInput(Unit) {
                        // A tap on the mask increments textClickCount2s, the same counter
                        // onConfirm increments. Unlike confirm, it does not set isrefreshing or
                        // touch quick_select.
                        detectTapGestures(
                            onTap = {
                                textClickCount2s++
                            }
                        )
                    }
            )
        } // end Column
    }

    /**
     * The caller supplies the shape and any sizing modifier. Border and background share one
     * color, so the border blends into the fill, and the row is padded 8 dp vertically and 16 dp
     * at the end.
     */
    @Composable
    private fun DropdownSelector(
        text: String,
        placeholder: String,
        modifier: Modifier = Modifier,
        shape: RoundedCornerShape,
        onClick: () -> Unit,
        startPadding: Dp = 12.dp,
        textAlign: TextAlign = TextAlign.Left,
        iconRes: Int = com.melmerio.agent.R.mipmap.go6,
        iconSize: Dp = 12.dp,
        iconPadding: Dp = 0.dp
    ) {
        Row(
            modifier = modifier
                .wrapContentHeight()
                .border(1.dp, colorResource(R.color.bg1), shape)
                .background(colorResource(R.color.bg1))
                .padding(
                    start = startPadding,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 8.dp
                )
                .pointerInput(Unit) {
                    // onTap runs once per completed tap and invokes whatever onClick the caller
                    // passed in.
                    detectTapGestures(onTap = { onClick() })
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) lets the label take all width not used by the icon, keeping the icon at
            // the far end; long labels stay on one line and end in an ellipsis. Empty text is
            // drawn with txtcolor2, and any other text with textcolor.
            Text(
                text = text.safe(placeholder),
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight()
                    .padding(start = 0.dp),
                color = colorResource(if (text == "") R.color.txtcolor2 else R.color.textcolor),
                fontSize = 14.sp,
                textAlign = textAlign,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                softWrap = false
            )

            // The icon is decorative, so it has no content description, and it is drawn as an
            // iconSize square.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = iconPadding)
                    .height(iconSize)
                    .width(iconSize),
                alignment = Alignment.Center
            )
        }
    }

    /**
     * Records a filter-panel selection and, for an index within items, scrolls the panel back to
     * its top.
     */
    private fun onFilterPanelItemSelected(
        coroutineScope: CoroutineScope,
        temp: MutableState<Int>,
        scrollState: ScrollState,
        items: SnapshotStateList<*>,
        index: Int
    ) {
        fun setFilterPanelSelected(index: Int) {
            temp.value = index
        }

        // The selection is written before the coroutine starts and is not checked against items.
        // For example, with three items an index of 3 still sets temp to 3, but no scroll happens.
        setFilterPanelSelected(index)
        coroutineScope.launch {
            // Bring the panel back into view once a listed entry is chosen
            if (index in items.indices) {
                // Offset 0 is the top of the scrollable content, and the scroll is animated rather
                // than instant.
                scrollState.animateScrollTo(0)
            }
        }
    }

    @Composable
    private fun ActionButtonRow(onReset: () -> Unit, onConfirm: () -> Unit) {
        // Both children use weight 1f, so they split the row width equally; a 360dp row gives each
        // 180dp before padding.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(colorResource(R.color.white)),
        ) {
            // The first padding sets the margin outside the rounded background and the second
            // spaces the text inside it. Taps are detected on the area inside both paddings,
            // because pointerInput comes last in the chain.
            Text(
                text = "重置",
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight()
                    .padding(start = 12.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
                    .background(
                        colorResource(R.color.f10),
                        RoundedCornerShape(4.dp)
                    )
                    .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp)
                    .pointerInput(Unit) { detectTapGestures { onReset() } },
                color = colorResource(R.color.textc),
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            )
            // Start padding is zero because the reset button's 8dp end padding already separates
            // the two buttons.
            Text(
                text = "确定",
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight()
                    .padding(start = 0.dp, top = 8.dp, end = 12.dp, bottom = 8.dp)
                    .background(
                        colorResource(R.color.dhzjcolor),
                        RoundedCornerShape(4.dp)
                    )
                    .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp)
                    .align(Alignment.CenterVertically)
                    .pointerInput(Unit) { detectTapGestures { onConfirm() } },
                color = colorResource(R.color.white),
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            )
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun FilterSection(
        title: String,
        sectionIndex: Int,
        sectionPositions: MutableList<Int>,
        items: List<BaseObject>,
        selectedPos: Int,
        onItemSelected: (Int) -> Unit,
    ) {
        // The offset is rewritten on every layout pass, so the list always holds the latest value.
        // sectionIndex must already be a valid index in sectionPositions, or the assignment
        // throws.
        Text(
            text = title,
            modifier = Modifier
                .padding(start = 12.dp, top = 16.dp, bottom = 8.dp)
                // Records the title's vertical offset so the section can be scrolled to
                .onGloballyPositioned { coordinates ->
                    sectionPositions[sectionIndex] = coordinates.positionInParent().y.toInt()
                },
            color = colorResource(R.color.black),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        // Items wrap to a new line after four per row.
        FlowRow(
            maxItemsInEachRow = 4,
            modifier = Modifier
                .padding(start = 8.dp, end = 0.dp, bottom = 10.dp)
                .wrapContentSize()
                .background(colorResource(R.color.white)),
        ) {
            items.forEachIndexed { index, item ->
                val name = item.name
                // A selectedPos that matches no index, such as -1, leaves every chip unselected.
                val isSelected = index == selectedPos
                // Keyed on the callback and the index, so the same lambda instance is reused until
                // either changes and the chip receives an equal parameter across recompositions.
                val click = remember(onItemSelected, index) { { onItemSelected(index) } }
                // Only the item's index goes back to the caller, so the caller must use the same
                // items list to resolve which item was chosen.
                FilterOptionChip(name, isSelected, click)
            }
        }
    }

    /**
     * Wraps a no-argument action as a pointer handler so FilterOptionChip can pass it to
     * pointerInput, and the tap position is discarded.
     */
    private class FilterOptionChipHandler(
        private val function: () -> Unit,
    ) : PointerInputEventHandler {

        override suspend fun PointerInputScope.invoke() {
            // Suspends for the life of the pointer input and calls the action once for each
            // completed tap.
            detectTapGestures { function() }
        }
    }

    @Composable
    fun SearchTab(selectedIndex: Int, onTabSelected: (Int) -> Unit) {
        // The list position is the index sent to onTabSelected, so tapping "地图" reports 3 and
        // reordering the labels changes which index each one reports.
        val tabItem = listOf("类型", "等级", "有无房本", "地图", "状态")

        val horizontalScrollState = rememberScrollState()
        val coroutineScope = rememberCoroutineScope()

        Row(
            Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.white))
                .horizontalScroll(horizontalScrollState),
            Arrangement.Start, Alignment.Top

        ) {
            // The width IntrinsicSize.Max on each column makes it as wide as its label, so the
            // divider below, with fillMaxWidth, matches the label's width.
            tabItem.forEachIndexed { i, v ->
                Column(
                    Modifier
                        .padding(start = 16.dp, top = 13.dp)
                        .wrapContentHeight()
                        .width(IntrinsicSize.Max), Arrangement.Top, Alignment.Start
                ) {
                    // Keyed on the callback and index, so recompositions pass the same handler
                    // object and a new one is built only when either changes.
                    val searchTabHandler = remember(onTabSelected, i) {
                        SearchTabHandler(onTabSelected, i)
                    }

                    Text(
                        text = v,
                        Modifier.pointerInput(Unit, searchTabHandler),
                        colorResource(R.color.black),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )

                    // Only the tab whose index equals selectedIndex gets the underline, and an
                    // out-of-range index underlines none.
                    if (selectedIndex == i) {
                        createDivider(
                            colorResource(R.color.dhzjcolor),
                            Modifier
                                .padding(top = 12.dp)
                                .fillMaxWidth()
                                .height(1.dp)
                        )
                    }
                }
            }
        }
    }

    /**
     * Holds its index so every tab can share one callback and still tell the caller which label
     * was tapped.
     */
    private class SearchTabHandler(
        private val onTabSelected: (Int) -> Unit,
        private val index: Int,
    ) : PointerInputEventHandler {

        override suspend fun PointerInputScope.invoke() {
            detectTapGestures { onTabSelected(index) }
        }
    }

    /**
     * The order of the modifiers sets the chip's size: requiredWidth fixes the text box at 66 dp,
     * the inner padding adds 6 dp per side for a 78 dp background, and the outer end padding
     * leaves 8 dp before the next chip. The pointerInput comes last, so only the 66 dp text box
     * takes taps.
     */
    @Composable
    private fun FilterOptionChip(
        text: String,
        isSelected: Boolean,
        onClick: () -> Unit,
    ) {
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 0.dp, top = 8.dp, end = 8.dp, bottom = 0.dp)
                .wrapContentWidth()
                .wrapContentHeight()
                .background(
                    if (isSelected) colorResource(R.color.txtbg2)
                    else colorResource(R.color.bg1),
                    RoundedCornerShape(4.dp)
                )
                .padding(horizontal = 6.dp, vertical = 8.dp)
                .requiredWidth(66.dp)
                .pointerInput(Unit, remember(onClick) { FilterOptionChipHandler(onClick) }),
            color = if (isSelected) colorResource(R.color.dhzjcolor)
            else colorResource(R.color.black),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            lineHeight = 14.sp
        )

    }

    /**
     * Draws one chip per title and compares each position with selectedCategory, where -1 means no
     * chip is selected; the row scrolls horizontally once the chips are wider than the screen.
     */
    @Composable
    fun CategoryTab1s() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            for (index in categorie1s.indices) {
                val title = categorie1s[index]
                // The selected chip uses dhzjcolor text on green7; every other chip uses textcolor
                // on f10.
                val textcolorResource =
                    if (selectedCategory == index) {
                        colorResource(id = R.color.dhzjcolor)
                    } else {
                        colorResource(id = R.color.textcolor)
                    }
                val backgroundColor =
                    if (selectedCategory == index) {
                        colorResource(id = R.color.green7)
                    } else {
                        colorResource(id = R.color.f10)
                    }

                // The padding order matters: the outer 8dp falls outside the rounded background
                // and spaces the chips apart, while the inner padding sits inside the background
                // around the text.
                val viewModifier = Modifier
                    .padding(8.dp) // 设置边距
                    .background(backgroundColor, RoundedCornerShape(4.dp)) // 设置背景色和圆角
                    .padding(horizontal = 9.dp, vertical = 3.dp) // 设置内部边距
                    .pointerInput(Unit) {
                        // Each handler keeps the index of its own loop pass. After the toggle it
                        // writes quick_select, resets isrefreshing, isloading and isEnd, sets
                        // currentPage to 1 and requests that page with the updated lpSearchParam.
                        detectTapGestures(
                            onTap = {
                                // Tapping the selected tab again clears the quick filter
                                if (selectedCategory == index) {
                                    selectedCategory = -1
                                } else {
                                    selectedCategory = index
                                }
                                if(selectedCategory == -1){
                                    lpSearchParam!!.quick_select = null
                                }else{
                                    lpSearchParam!!.quick_select = categorie1s[index]
                                }
                                if(lpSearchParam!!.quick_select == "有地图"){
                                    selposYwdt = 1
                                    lpSearchParam!!.has_map = "有地图"
                                }else{
                                    selposYwdt = 0
                                    lpSearchParam!!.has_map = null

                                }
                                isrefreshing = false
                                currentPage = 1
                                isloading = false
                                isEnd = false
                                mModel.getLpList(currentPage, lpSearchParam!!)
                            },
                        )
                    }

                // The chip's label, with the tap handler and styling carried by viewModifier.
                Text(
                    title, modifier = viewModifier,
                    color = textcolorResource,
                    fontSize = 12.sp
                )
            }
        }
    }

    /**
     * numtypeindex 1 edits the start date and 2 edits the end date; any other value leaves the
     * picked time unused.
     */
    internal fun showTimePicker(numtypeindex: Int) {

        Calendar.getInstance().add(Calendar.YEAR, -70)
        Calendar.getInstance().add(Calendar.YEAR, 10)
        var mTimepicker = TimePickerDialog1(mContext!!)
        mTimepicker.setCallBack { timePickerView, millseconds ->
            when (numtypeindex) {
                1 -> {
                    val starttime =
                        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(millseconds))
                    // A new start date is rejected if an end date exists and
                    // TpListActivity.isDate2Bigger(start, end) is false; the toast shows and
                    // nothing is stored.
                    if (!TextUtils.isEmpty(endTimeString) && !TpListActivity.isDate2Bigger(
                            starttime,
                            endTimeString
                        )
                    ) {
                        Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT)
                            .show()
                        return@setCallBack
                    }
                    // startTimeString and start_at are updated together, but no list request is
                    // made here.
                    startTimeString = starttime
                    lpSearchParam!!.start_at = startTimeString
                }
                2 -> {
                    val endtime =
                        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(millseconds))
                    LogUtil.i("zhangsan","startTimeString=$startTimeString end=$endtime")
                    // This is the mirror check for the end date, with the stored start date passed
                    // first.
                    if (!TextUtils.isEmpty(startTimeString) && !TpListActivity.isDate2Bigger(
                            startTimeString,
                            endtime
                        )
                    ) {
                        Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT)
                            .show()
                        return@setCallBack
                    }
                    // endTimeString and end_at are kept in step, just like the start date.
                    endTimeString = endtime
                    lpSearchParam!!.end_at = endTimeString
                }
            }
        }
        mTimepicker.show()
    }

    /**
     * The listener copies the first selected item's alias into time_type and its name into
     * timeTypeString; both become null when the selection is empty.
     */
    internal fun showSelectorDialog() {
        val selectorDialog = ValuePairSelectorCpDialog(mContext)
        selectorDialog.setChoiceMode(2)
        selectorDialog.setTitle("类型")
        selectorDialog.setOptionData(numTypeList)
        selectorDialog.setSelectListener { mutableList, pos ->
            lpSearchParam!!.time_type = mutableList.firstOrNull()?.alias
            timeTypeString = mutableList.firstOrNull()?.name
        }
    }

    /**
     * Both options use the same text for name and alias, so agent_type and operPersonTypeString
     * receive the same value.
     */
    internal fun showHouseRenSelectorDialog() {
        val list: MutableList<BaseObject> = ArrayList()
        val b1 = BaseObject(1, "受理人", "受理人")
        val b2 = BaseObject(1, "推荐人", "推荐人")
        list.add(b1)
        list.add(b2)
        val selectorDialog = ValuePairSelectorCpDialog(mContext)
        selectorDialog.setChoiceMode(2)
        selectorDialog.setTitle("类型")
        selectorDialog.setOptionData(list)
        selectorDialog.setSelectListener { mutableList, pos ->
            lpSearchParam!!.agent_type = mutableList.firstOrNull()?.alias
            operPersonTypeString = mutableList.firstOrNull()?.name
        }
    }

    /**
     * Each option pairs a display label with a field key: community_title, username or mobile.
     */
    private fun showHouseKeyTypeSelectorDialog() {
        val list: MutableList<BaseObject> = ArrayList()
        val b1 = BaseObject(1, "楼盘名称", "community_title")
        val b2 = BaseObject(1, "业主姓名", "username")
        val b3 = BaseObject(1, "业主电话", "mobile")
        list.add(b1)
        list.add(b2)
        list.add(b3)
        val selectorDialog = ValuePairSelectorCpDialog(mContext)
        selectorDialog.setChoiceMode(2)
        selectorDialog.setTitle("类型")
        selectorDialog.setOptionData(list)
        selectorDialog.setSelectListener { mutableList, pos ->

        }
    }

    // Pull-to-refresh indicator: slides down with the pull and plays a frame animation while refreshing.
    @Composable
    fun AnimationIndicator2(swipeRefreshState: SwipeRefreshState, refreshTriggerDistance: Dp) {
        // The margin starts at minus the trigger distance, so the bar sits entirely above its slot
        // until the swipe state moves it.
        val indicatorMargin = remember {
            mutableStateOf(-refreshTriggerDistance)
        }
        // Both branches below assign this flag on every composition, so the initial true is
        // replaced on the first pass.
        val isRefreshing = remember {
            mutableStateOf(true)
        }
        val scope = rememberCoroutineScope()
        if (swipeRefreshState.isRefreshing) {
            indicatorMargin.value = 0.dp
            isRefreshing.value = true
        } else {
            // Example: with an 80dp trigger and a 30dp pull, the margin is -50dp; a 100dp pull
            // gives +20dp, coerced to 0dp, so the bar never drops below its resting place.
            indicatorMargin.value = with(LocalDensity.current) {
                swipeRefreshState.indicatorOffset.toDp() - refreshTriggerDistance
            }.coerceAtMost(0.dp)
            isRefreshing.value = false
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(refreshTriggerDistance)
                .offset(0.dp, indicatorMargin.value)
                .background(colorResource(id = R.color.background)),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            AndroidView(
                factory = { context ->
                    ImageView(context).apply {
                        // Inside apply, this Int overload resolves to the activity's getDrawable.
                        // The update block casts the result to AnimationDrawable, so the resource
                        // must be a frame animation.
                        setImageDrawable(getDrawable(R.drawable.load_fanimation))
                        val animationDrawable = drawable as AnimationDrawable
                    }
                },
                modifier = Modifier.size(48.dp),
                update = {
                    val animationDrawable = it.drawable as AnimationDrawable
                    if (isRefreshing.value) {
                        // The update block reads isRefreshing, so Compose runs it again whenever
                        // that flag changes.
                        animationDrawable.start()
                    } else {
                        animationDrawable.stop()
                    }

                }
            )
        }
    }
}
