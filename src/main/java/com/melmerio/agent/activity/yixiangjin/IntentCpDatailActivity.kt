package com.melmerio.agent.activity.yixiangjin

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bumptech.glide.Glide
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.activity.yixiangjin.model.IntentModel
import com.melmerio.agent.adapter.BaseListAdapter
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.entity.GetLookIntentPayLogList
import com.melmerio.agent.entity.IntentPayInfo
import com.melmerio.agent.http.ContractRelationRequest
import com.melmerio.agent.http.ContractRequest
import com.melmerio.agent.http.IntentMoneyRequest
import com.melmerio.agent.http.TrackRequest
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.widget.wheel.ValuePairSelectorCpDialog
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.delay
import java.util.ArrayList
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Velocity
import com.google.accompanist.swiperefresh.SwipeRefreshState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.melmerio.agent.utils.safe
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.TextUnit
import coil.compose.AsyncImage
import com.melmerio.agent.activity.KeyImgActivty
import android.app.Activity
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.ui.platform.LocalContext
import android.text.TextUtils
import com.melmerio.agent.activity.house.HouseDetailActivity2
import android.content.Context
import com.melmerio.agent.activity.client.ClientDetailActivity1
import com.melmerio.agent.utils.PreferenceUtils
import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.melmerio.agent.commons.CommonParameter
import com.melmerio.agent.entity.BaseEntity
import com.melmerio.agent.entity.StartContract
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.utils.OkHttpUtil
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.FileCallBack
import java.io.File
import java.io.IOException
import okhttp3.Call
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ListView
import com.melmerio.agent.activity.dzht.ElandActivity
import com.melmerio.agent.adapter.TrackTypeListAdapter
import com.melmerio.agent.entity.ContractSecond
import com.melmerio.agent.entity.FqqsEntity
import com.melmerio.agent.entity.TrackType
import com.melmerio.agent.utils.CustomDialog
import java.io.Serializable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.GridView
import com.melmerio.agent.entity.StartEntity
import org.xutils.view.annotation.ViewInject
import org.xutils.x
import androidx.lifecycle.ViewModelProvider
import com.melmerio.agent.utils.BtnDoubleClickUtil


/**
 * Holds the record id and user id, the request helpers, the latest detail in intentPayInfo, the
 * Compose states behind the collapsing header, and the popups and selector used by the actions.
 * Most network callbacks report through AlertToast or dialogs, and on result code 1000 they set
 * isrefreshing so the screen reloads itself.
 */
@OptIn(ExperimentalFoundationApi::class)
class IntentCpDatailActivity : BaseCpActivity() {

    /**
     * Record id read from the launching intent's "id" extra in getData, 0 when the extra is
     * absent; it keys the detail and log requests as well as delete, pass, arrival, reject and
     * refund.
     */
    var id = 0
    /**
     * Created in getData; deleteIntentPay, startContract1 and startContract2 dereference it with
     * !!, so those actions depend on getData having run.
     */
    private var trackRequest: TrackRequest? = null
    private var contractRequest: ContractRequest? = null
    /**
     * Read from the preferences key "userid" in getData, 0 when unset, and sent as text with the
     * signing and download requests.
     */
    private var userid = 0
    /**
     * Created on first access; getData calls initRequest on it before the observers are attached,
     * and onCreate passes this same instance to getDetail.
     */
    private val mModel: IntentModel by lazy {
        IntentModel()
    }
    /**
     * Shared by the header spacer and the divider's top padding, so changing it moves both
     * together.
     */
    // 顶部栏高度
    val topAppBarHeight: Dp = 64.dp
    private val deposit: String = ""
    /**
     * Current operation-log page. The refresh effect resets it to 1 and the scroll effect
     * increments it; the mIntentLogList observer reads it to choose between replacing and
     * appending, so each change must happen before the matching response arrives.
     */
    var page = 1
    /**
     * All log entries received so far, in arrival order; buildDetailItems sizes its rows from it,
     * so while it is empty the log shows the empty-state image.
     */
    private var listItems = mutableListOf<GetLookIntentPayLogList.LookIntentPayLog?>()
    /**
     * Compose state that drives reloading: each change restarts getDetail's refresh effect, and a
     * true value makes it reload the detail and log page 1 after one second. It starts true, so
     * the first composition loads data, and the mIntentLogList and mStatus observers set it back
     * to false.
     */
    private var isrefreshing: Boolean? by mutableStateOf(true)

    /**
     * Request code for the edit screen opened by caozuo's "编辑" branch.
     */
    private val REQUEST_CODE_MODIFY = 1
    /**
     * Request code that xznrp passes to showPpdf for the storage permission prompt.
     */
    private val BAIDU_READ_PHONE_STATE = 100
    /**
     * Latest detail delivered by mModel.mIntentDetail. caozuo, the selector listener and the row
     * tap handlers read it at the moment of the action, so before the first response they find
     * null and most branches do nothing.
     */
    private var intentPayInfo: IntentPayInfo.Data? = null
    /**
     * Bottom grid popup built by moreOperate1; dissmissOperWindow drops the reference after
     * dismissing, so the next call builds a fresh popup.
     */
    private var popWindowOper: PopupWindow? = null
    private var contractRelationRequest: ContractRelationRequest? = null
    /**
     * Contract-type chooser built once by showTrackWindow and kept for reuse; hideTrackWindow only
     * dismisses it.
     */
    private var mTrackPopupWindow: PopupWindow? = null
    /**
     * Set to true by deleteIntentPay whenever the delete request returns HTTP 200, whatever the
     * result code inside.
     */
    private var isDone = false
    private var intentMoneyRequest: IntentMoneyRequest? = null
    /**
     * Last document URL returned by xznrp, handed on to showPpdf.
     */
    private var showurl: String? = null
    /**
     * Shared selector created in getData; showSelectorDialog fills it with options, and its
     * listener routes the picked item into the next signing request.
     */
    private var mSelectorDialog: ValuePairSelectorCpDialog? = null

   /**
    * Grid adapter for the moreOperate1 popup: each item is a BaseObject whose name is an action
    * label. getView picks an icon from that label, and a tap on the cell runs caozuo with the
    * label and then closes the popup.
    */
   inner class TypeAdapter(context: Context?, data: List<BaseObject?>?) :
    BaseListAdapter<BaseObject?>(context, data) {
    var viewHolder: ViewHolder? = null
    /**
     * Position stored by updateUI; -1 means nothing is chosen, and select reports that as null.
     */
    private var mUpdatePos = -1
    /**
     * Stores the position for select and redraws the grid through notifyDataSetChanged.
     */
    override fun updateUI(position: Int) {
      mUpdatePos = position
      notifyDataSetChanged()
    }

    /**
     * Returns the item at the position updateUI last stored, or null while that position is still
     * -1.
     */
    val select: BaseObject?
      get() = if (mUpdatePos == -1) {
        null
      } else mDatas[mUpdatePos]
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
      var view: View? = convertView
      // View-holder pattern: a cell is inflated and its fields injected by xUtils only when no
      // recycled view is offered; otherwise the holder is read back from the view's tag, where the
      // first inflation stored it.
      if (view == null) {
        view = LayoutInflater.from(mContext).inflate(R.layout.item_home_type, null)
        viewHolder = ViewHolder()
        x.view().inject(viewHolder, view)
        view.tag = viewHolder
      } else {
        viewHolder = view.tag as ViewHolder
      }
      // Labels are matched exactly, in this order, to an icon resource; several labels share one
      // icon, for example both preview labels, the view-bill label, the view-signing label and the
      // signing-record label all use opckqs.
      val baseObject: BaseObject = mDatas[position]!!
      viewHolder!!.type!!.text = baseObject.name
      if ("编辑" == baseObject.name) {
        viewHolder!!.img!!.setImageResource(R.mipmap.bianji)
      } else if ("通过" == baseObject.name) {
        viewHolder!!.img!!.setImageResource(R.mipmap.queren)
      }else if ("驳回" == baseObject.name) {
          viewHolder!!.img!!.setImageResource(R.mipmap.bohui)
      }else if ("删除" == baseObject.name) {
        viewHolder!!.img!!.setImageResource(R.mipmap.shanchu2)
      }else if ("发起确认" == baseObject.name) {
        viewHolder!!.img!!.setImageResource(R.mipmap.fqqr)
      }else if ("反审" == baseObject.name) {
        viewHolder!!.img!!.setImageResource(R.mipmap.tibao)
      }else if ("签署电子票据" == baseObject.name) {
        viewHolder!!.img!!.setImageResource(R.mipmap.opscdzpj)
      }else if ("编辑电子票据" == baseObject.name) {
        viewHolder!!.img!!.setImageResource(R.mipmap.opbianji)
      }else if ("编辑电子合同" == baseObject.name) {
        viewHolder!!.img!!.setImageResource(R.mipmap.opbianji)
      }else if ("预览电子票据" == baseObject.name) {
        viewHolder!!.img!!.setImageResource(R.mipmap.opckqs)
      }else if ("预览电子合同" == baseObject.name) {
        viewHolder!!.img!!.setImageResource(R.mipmap.opckqs)
      }else if ("下载电子合同" == baseObject.name) {
        viewHolder!!.img!!.setImageResource(R.mipmap.opxiazai)
      }else if ("下载电子票据" == baseObject.name) {
        viewHolder!!.img!!.setImageResource(R.mipmap.opxiazai)
      }else if ("查看电子票据" == baseObject.name) {
        viewHolder!!.img!!.setImageResource(R.mipmap.opckqs)
      }else if ("到账" == baseObject.name) {
        viewHolder!!.img!!.setImageResource(R.mipmap.opintent)
      }else if ("退款" == baseObject.name) {
        viewHolder!!.img!!.setImageResource(R.mipmap.opzrss)
      }else if ("查看签署" == baseObject.name) {
        viewHolder!!.img!!.setImageResource(R.mipmap.opckqs)
      }else if ("签署记录" == baseObject.name) {
        viewHolder!!.img!!.setImageResource(R.mipmap.opckqs)
      }
      // The listener captures this cell's BaseObject, so a recycled view gets a new listener bound
      // to its new label on every getView call.
      viewHolder!!.ll_content!!.setOnClickListener {
        caozuo(baseObject.name)
        dissmissOperWindow()
      }
      return view!!
    }

     /**
      * Its fields are filled by x.view().inject from the ViewInject ids, which must exist in
      * item_home_type.
      */
     inner class ViewHolder {
        @ViewInject(R.id.scheduleBadge)
        var scheduleBadge: TextView? = null

        @ViewInject(R.id.type)
        var type: TextView? = null

        @ViewInject(R.id.img)
        var img: ImageView? = null

        @ViewInject(R.id.ll_content)
        var ll_content: LinearLayout? = null

    }
  }
    /**
     * Adapter of the latest moreOperate1 grid, replaced each time that popup is built.
     */
    private var typeAdapter: TypeAdapter? = null
    /**
     * Authorized-person options built by second2 and second21; every entry gets id -2, so the
     * selector listener sends its alias to third or third1.
     */
    private val typeList2: MutableList<BaseObject> = ArrayList()
    /**
     * Signing-subject options built by startContract1 and startContract2: an entry with an
     * investor keeps its server id, any other gets id -1 and its customer id as alias.
     */
    private val typeList1 = ArrayList<BaseObject>()
    /**
     * Sets the Compose content. getData must run before getDetail because it assigns the lateinit
     * viewModel that scrollContent reads, and getDetail in turn assigns logPage and loadingMore,
     * which buildDetailItems reads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            //给页面使用模板渲染
            MyApplicationTheme() {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(id = R.color.white)
                ){
                    getData()
                    getDetail(mModel)
                }

            }
        }

    }

    /**
     * Observes the model's detail, log and loading states, keeps the pull-to-refresh state in step
     * with isrefreshing, runs the refresh and pagination effects, and publishes the log states to
     * logPage, loadingMore and logListState before handing layout to detailContent.
     */
    @Composable
    private fun getDetail(mModel: IntentModel) {
        val listState = rememberLazyListState()
        val intentDetail = mModel.mIntentDetail.observeAsState()
        val isLoadingMore = mModel.isLoadingMore.observeAsState()
        val intentLogList = mModel.mIntentLogList.observeAsState()
        // The swipe state is remembered once, but rememberSwipeRefreshState writes the current
        // isrefreshing into it on each recomposition, so the spinner follows the field.
        val swipeRefreshState = rememberSwipeRefreshState(isrefreshing!!)
        val scope = rememberCoroutineScope()

        // Keyed on Unit, so it runs once while this composable stays in the composition.
        LaunchedEffect(Unit) {
            mModel.initRequest(baseContext)
        }

        // After a pull-to-refresh, reload the detail and the first page of the log
        LaunchedEffect(isrefreshing) {
            LogUtil.i("devlog", "enter=" + isrefreshing)
            // The effect restarts on every change, so the false written by the observers also
            // arrives here; that pass returns at once without requesting anything.
            if (!isrefreshing!!) {
                return@LaunchedEffect
            }
            // The one-second wait comes before any request, so the spinner shows for at least that
            // long even on a fast reply.
            delay(1000)
            mModel.initRequest(baseContext)
            mModel.getIntentDetail(id)
            // page is reset before getIntentLog so the observer treats the reply as page 1 and
            // clears the old rows instead of appending to them.
            page = 1
            mModel.getIntentLog(id, page)
        }

        // Load the next log page once the list is scrolled to its end
        LaunchedEffect(listState) {
            // snapshotFlow emits only when the last visible index changes. Example: the heading
            // item plus 10 records gives totalItemsCount 11, so once index 10 is visible page 2 is
            // requested, unless a load is still running (isLoadingMore true) or no log page has
            // arrived yet.
            snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
                .collect { lastIndex ->
                    if (lastIndex != null
                        && intentLogList.value != null
                        && isLoadingMore.value != true
                        && lastIndex >= listState.layoutInfo.totalItemsCount - 1
                    ) {
                        page++
                        mModel.getIntentLog(id, page)
                    }
                }
        }

        // These assignments run on every recomposition, so the fields always hold the current
        // State objects and list state that scrollBy and detailListContent use.
        logPage = intentLogList
        loadingMore = isLoadingMore
        logListState = listState
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = colorResource(id = R.color.white)
        ) {
            // Collapsing header with the tabs, the detail and log pages and the action row
            detailContent(this@IntentCpDatailActivity, swipeRefreshState, null, listState, null, null)
        }
    }

    // States getDetail observes, read by detailListContent and scrollBy.
    private lateinit var logPage: State<GetLookIntentPayLogList?>
    private lateinit var loadingMore: State<Boolean?>
    private var logListState: LazyListState? = null

    // Measured header and tab row of the detail screen. The header may move up by its height less
    // the tab row and the top bar (collapseHeight, detailContent's topPadding), so the bar and the
    // tabs stay on screen.
    private val headerHeight = mutableStateOf(0.dp)
    private val tabBarHeight = mutableStateOf(0.dp)
    private val collapseHeight = mutableStateOf(0.dp)

    /**
     * Called from the header's onSizeChanged: hands the size and headerHeight to
     * updateToolbarHeight and then recomputes collapseHeight; the recompute has to follow that
     * write so it sees the new header height.
     */
    private fun onHeaderSized(
        coroutineScope: CoroutineScope,
        activity: IntentCpDatailActivity,
        headerHeight: MutableState<Dp>,
        size: IntSize
    ) {
        updateToolbarHeight(activity, size, headerHeight)
        activity.updateCollapseHeight()
    }

    /**
     * Called from the tab row's onSizeChanged: keeps the raw size in tabRowSize, passes it to
     * updateTabBarHeight with tabBarHeight as target, then recomputes collapseHeight.
     */
    private fun onTabRowSized(
        coroutineScope: CoroutineScope,
        activity: IntentCpDatailActivity,
        tabRowSize: MutableState<IntSize>,
        size: IntSize
    ) {
        tabRowSize.value = size
        updateTabBarHeight(activity, size, activity.tabBarHeight)
        activity.updateCollapseHeight()
    }

    /**
     * Example: a 260dp header with a 48dp tab row and the 64dp bar gives 148dp of collapse; a
     * header no taller than the tabs and bar together clamps to 0dp, which leaves nothing to
     * scroll away.
     */
    private fun updateCollapseHeight() {
        collapseHeight.value = (headerHeight.value - tabBarHeight.value - topAppBarHeight).coerceAtLeast(0.dp)
    }

    // detailContent's pager part: scrollContent lays out the header, the pages and the action row
    // with detailContent's scroll connection and header offset.
    @Composable
    private fun detailPages(
        pageTransitionConnection: NestedScrollConnection,
        listState: LazyListState,
        coroutineScope: CoroutineScope,
        activity: IntentCpDatailActivity,
        parallaxOffset: MutableState<Float>,
        initialDetailBottomPadding: Any?,
        mAdapter: Any?,
        loadingSpacerHeight: Dp,
        pagerState: PagerState,
        needShowBottomBar: State<Boolean>,
        topPadding: Dp,
        parentPadding: Any?,
        currentPage: Int
    ) {
        // Wrapping the observed State in a Ref lets scrollContent read the latest detail through
        // detail.element.value both while composing and inside tap handlers.
        val detail = Ref.ObjectRef<State<IntentPayInfo.Data?>>()
        detail.element = mModel.mIntentDetail.observeAsState()
        // Remembered so the tab row size written by onTabRowSized survives recomposition.
        val tabRowSize = remember { mutableStateOf(IntSize.Zero) }
        scrollContent(
            pageTransitionConnection,
            coroutineScope,
            activity,
            parallaxOffset,
            activity.headerHeight,
            detail,
            currentPage,
            tabRowSize,
            pagerState,
            needShowBottomBar,
            listState,
            Ref.ObjectRef(),
            Ref.ObjectRef()
        )
    }

    // detailList's rows: the log entries as a timeline.
    private fun LazyListScope.detailListContent(
        activity: IntentCpDatailActivity,
        rowHeight: MutableState<Int>,
        tabHeight: MutableState<Int>
    ) {
        // loadingMore is passed as buildDetailItems' isRefreshing argument, so its loading footer
        // and no-more text follow the load-more state rather than pull-to-refresh.
        buildDetailItems(activity.logPage, activity.loadingMore)
    }

    // Size checks of launchSizeUpdate / launchNestedSizeUpdate: whether the content fits its
    // viewport, and a scroll distance held back until the content can take it.
    var isReachBottom = false
    /**
     * Pending scroll distance in pixels; launchNestedSizeUpdate hands it to scrollBy once and then
     * holds 0.
     */
    var nestedScrollTotalHeight = 0
    /**
     * Cleared by launchNestedSizeUpdate when it spends the pending distance.
     */
    var isScrolling = false

    // Scrolls the log list by px.
    fun scrollBy(px: Int) {
        // dispatchRawDelta moves the list by the raw amount without animation; before getDetail
        // has stored logListState the safe call makes this do nothing.
        logListState?.dispatchRawDelta(px.toFloat())
    }

    private fun setMTitle(s: String) {
        LogUtil.i("devlog","setMTitle=" + s)
    }


    /**
     * Detail content with its pager, collapsing-header scroll state and swipe-to-refresh.
     */
    @Composable
    private fun detailContent(
        activity: IntentCpDatailActivity,
        swipeRefreshState: SwipeRefreshState,
        parentPadding: Any?,
        listState: LazyListState,
        mAdapter: Any?,
        initialDetailBottomPadding: Any?
    ) {
        // Delegating to collapseHeight makes this composable recompose, and the effect below
        // restart, whenever a header or tab-row size change alters the collapse height.
        var topPadding by collapseHeight
        var loadingSpacerHeight by remember { mutableStateOf(0.dp) }
        // Collapse distance in pixels and the lower bound for parallaxOffset; it stays 0 until the
        // header has been measured.
        var maxScrollPx by remember { mutableStateOf(0.0f) }
        val density = LocalDensity.current
        val coroutineScope = rememberCoroutineScope()
        // Two pages: 0 holds the detail fields and 1 the operation log, matching the two tabs.
        val pagerState = rememberPagerState(
            initialPage = 0,
            pageCount = { 2 }
        )
        // Read here so the tab row's selected index follows swipes between the pages.
        val currentPage = pagerState.currentPage

        // Once the header has been measured, derive the collapsible height and the scroll range from it
        LaunchedEffect(topPadding) {
            // Example: 148dp at density 3.0 gives maxScrollPx 444f; loadingSpacerHeight only
            // mirrors the dp value.
            loadingSpacerHeight = topPadding
            maxScrollPx = with(density) { topPadding.toPx() }
        }

        // Vertical header offset in pixels, between -maxScrollPx when fully collapsed and 0 when
        // fully open; remembered so it survives recomposition.
        val parallaxOffset = remember { mutableStateOf(0.0f) }

        val maxOffset = 0f
        // Remembered once, but the object reads maxScrollPx and parallaxOffset through their state
        // holders, so later changes to the collapse range still apply to it.
        val nestedScrollConnection = remember {
            object : NestedScrollConnection {

                /**
                 * Runs after the child content has consumed what it can, so the header moves only
                 * with the leftover delta. Example: maxScrollPx 300, offset -250 and a leftover of
                 * -80 clamp to -300, so -50 is consumed and -30 passes on; dragging down by 100
                 * from -300 reaches -200 and consumes all 100.
                 */
                override fun onPostScroll(
                    consumed: Offset,
                    available: Offset,
                    source: NestedScrollSource
                ): Offset {
                    val delta = available.y
                    val newOffset = parallaxOffset.value + delta
                    val consumedY = newOffset.coerceIn(-maxScrollPx, maxOffset) - parallaxOffset.value
                    parallaxOffset.value += consumedY

                    return Offset(0f, consumedY)
                }

                /**
                 * A downward fling (positive y) while the header is partly collapsed is taken
                 * whole, so the child content gets no velocity; any other fling returns zero and
                 * the content handles it.
                 */
                override suspend fun onPreFling(available: Velocity): Velocity {
                    val toFling = available.y
                    val currentOffset = parallaxOffset.value
                    return if (toFling > 0 && currentOffset < 0) {
                        available // 全部消耗，触发吸附
                    } else {
                        // 剩余速度继续传递给内容区域处理
                        Velocity.Zero
                    }
                }
            }
        }

        // True once the header is fully collapsed. Before the header is measured maxScrollPx is 0
        // and the offset is 0, so 0 <= -0 also holds and scrollContent shows its divider from the
        // start.
        val needShowBottomBar = derivedStateOf { parallaxOffset.value <= -maxScrollPx }
        val needShowTitleBottomBar = derivedStateOf { parallaxOffset.value >= 0f }

        // A pull only sets isrefreshing to true; getDetail's effect performs the reload and the
        // observers end it.
        SwipeRefresh(state = swipeRefreshState, onRefresh = {
            activity.isrefreshing = true
        }, content = {
            detailPages(
                pageTransitionConnection = nestedScrollConnection,
                listState = listState,
                coroutineScope = coroutineScope,
                activity = activity,
                parallaxOffset = parallaxOffset,
                initialDetailBottomPadding = initialDetailBottomPadding,
                mAdapter = mAdapter,
                loadingSpacerHeight = loadingSpacerHeight,
                pagerState = pagerState,
                needShowBottomBar = needShowBottomBar,
                topPadding = topPadding,
                parentPadding = parentPadding,
                currentPage = currentPage
            )
        })
    }


    /**
     * Assigned in getData through ViewModelProvider, so it survives configuration changes;
     * scrollContent reads particularRecordList from it and the More menu reads detail, so neither
     * may compose before getData has run.
     */
    private lateinit var viewModel: IntentCpDetailViewModel
    // 可折叠头部（客户信息与标签栏）、详情/日志分页以及底部操作按钮
    @Composable
    private fun scrollContent(
        nestedScrollConnection: NestedScrollConnection,
        coroutineScope: CoroutineScope,
        context: IntentCpDatailActivity,
        offsetY: MutableState<Float>,
        headerHeight: MutableState<Dp>,
        detail: Ref.ObjectRef<State<IntentPayInfo.Data?>>,
        selectedTabIndex: Int,
        tabRowSize: MutableState<IntSize>,
        pagerState: PagerState,
        showDivider: State<Boolean>,
        listState: LazyListState,
        selectedImages: Ref.ObjectRef<Any?>,
        previewImage: Ref.ObjectRef<Any?>
    ) {
        // The outer box receives nested scroll events from both pages, so scrolling either page
        // moves the header through the connection.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(nestedScrollConnection)
        ) {
            // zIndex 1 draws the header above the pager; the offset moves it by the collapse
            // amount, and onSizeChanged reports its whole height, including the bar spacer and the
            // tab row.
            Box(
                modifier = Modifier
                    .zIndex(1f)
                    .offset { IntOffset(0, offsetY.value.roundToInt()) }
                    .fillMaxWidth()
                    .background(color = colorResource(R.color.white))
                    .onSizeChanged { size ->
                        onHeaderSized(
                            coroutineScope,
                            context,
                            headerHeight,
                            size
                        )
                    }
            ) {
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState())
                ) {
                    // Leaves room for the bar drawn on top of the header, which is why
                    // updateCollapseHeight subtracts topAppBarHeight.
                    Spacer(modifier = Modifier.height(topAppBarHeight))
                    DetailRow(
                        "客户姓名",
                        (detail.element.value?.client?.name).safe("")
                    )
                    DetailRow1(
                        "客源编号",
                        (detail.element.value?.client?.uuid).safe("")
                    )

                    // The row's measured size feeds tabBarHeight, the part of the header that
                    // stays visible when it is collapsed.
                    TabRow(
                        selectedTabIndex = selectedTabIndex,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .background(color = colorResource(R.color.white))
                            .onSizeChanged { size ->
                                onTabRowSized(
                                    coroutineScope,
                                    context,
                                    tabRowSize,
                                    size
                                )
                            },
                        containerColor = colorResource(R.color.white),
                        contentColor = colorResource(R.color.white),
                        indicator = { tabPositions ->
                            TabRowDefaults.SecondaryIndicator(
                                modifier = Modifier
                                    .width(tabPositions[selectedTabIndex].width * 0.3f)
                                    .tabIndicatorOffset(tabPositions[selectedTabIndex])
                                    .padding(46.dp, 0.dp, 46.dp, 0.dp),
                                color = colorResource(R.color.dhzjcolor)
                            )
                        },
                        divider = {}
                    ) {
                        // Exactly two tabs, matching the pager's page count; tapping one animates
                        // the pager, and the pager's currentPage comes back here as
                        // selectedTabIndex.
                        for (i in 0 until 2) {
                            val color1 =
                                colorResource(R.color.black) // 未选中颜色
                            val selected = selectedTabIndex == i
                            Tab(
                                selected = selected,
                                onClick = { coroutineScope.launchPagerPage(pagerState, i) },
                                unselectedContentColor = color1,
                                interactionSource = remember { MutableInteractionSource() },
                            ) {
                                Text(
                                    text = if (i == 0) "意向金详情" else "操作日志",
                                    modifier = Modifier
                                        .padding(12.dp, 15.dp, 12.dp, 15.dp),
                                    color = if (i == selectedTabIndex) colorResource(R.color.dhzjcolor) else colorResource(
                                        R.color.black
                                    )

                                )
                            }
                        }
                    }
                }

                // The bar lives inside the moving header but is offset by -offsetY, cancelling the
                // header's movement so it stays fixed at the top of the screen.
                CustomTopAppBar1(Modifier.offset {
                    IntOffset(
                        0,
                        -offsetY.value.roundToInt()
                    )
                }.fillMaxWidth(), "意向金详情")

                // Shown while showDivider (needShowBottomBar) holds; the top padding puts it at
                // the bar's bottom edge and the counter offset keeps it there while the header
                // moves.
                if (showDivider.value) {
                    Divider(
                        color = Color.Black,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(0.dp, topAppBarHeight, 0.dp, 0.dp)  // 顶部内边距
                            .offset {
                                IntOffset(
                                    0,
                                    -offsetY.value.roundToInt()
                                )
                            },
                        thickness = 0.5.dp
                    )
                }

            }

            val headerOffset = headerHeight.value
            val density = LocalDensity.current
            // The pager's top padding is the header height plus the negative offset in dp, which
            // is where the visible header ends. Example: a 260dp header collapsed by 148dp leaves
            // 112dp, exactly the 64dp bar plus the 48dp tabs.
            val totalOffset =
                headerOffset + density.run { offsetY.value.toDp() }
            // The pager takes all remaining height by weight, leaving the action row its natural
            // height below it.
            Column(modifier = Modifier) {
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentPadding = PaddingValues(
                        0.dp,
                        totalOffset,
                        0.dp,
                        0.dp
                    )
                ) { page ->
                    when (page) {
                        // Each row reads detail.element.value, so the page recomposes with new
                        // values whenever the detail LiveData delivers.
                        0 -> {
                            // 第一个页面：垂直滚动内容
                            Column(
                                modifier = Modifier
                                    .verticalScroll(rememberScrollState())
                            ) {

                                DetailRow0(
                                    title = "审核状态",
                                    content = detail.element.value?.status.safe("")
                                )

                                DetailRow0(
                                    title = "意向金类型",
                                    content = detail.element.value?.type.safe("")
                                )

                                DetailRow2(
                                    "意向房源",
                                    detail.element.value?.source?.title.safe("")
                                )

                                DetailRow11(
                                    "房源编号",
                                    detail.element.value?.source?.uuid.safe("")
                                )

                                Divider(
                                    color = colorResource(R.color.bg1),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(8.dp)
                                )

                                DetailRow11(
                                    "票据编号",
                                    detail.element.value?.bill_no.safe("")
                                )

                                DetailRow0(
                                    title = "收款日期",
                                    content = detail.element.value?.fixed_at.safe("")
                                )

                                DetailRow0(
                                    title = "收款方式",
                                    content = detail.element.value?.payment_method.safe("")
                                )
                                DetailRow0(
                                    title = "收款金额",
                                    content = "${detail.element.value?.deposit.safe("")}元"
                                )
                                // Sale records (type "出售") show the price in 万, every other type
                                // in 元/月.
                                if (detail.element.value?.type == "出售") {
                                    DetailRow2(
                                        "意向成交价",
                                        "${detail.element.value?.price.safe("")}",
                                        "万"
                                    )
                                } else {
                                    DetailRow2(
                                        "意向成交价",
                                        "${detail.element.value?.price.safe("")}",
                                        "元/月"
                                    )
                                }

                                DetailRow0(
                                    title = "意向成交日",
                                    content = detail.element.value?.proposal_at.safe("")
                                )
                                DetailRow0(
                                    title = "录入人",
                                    content = detail.element.value?.org_name.safe("")
                                )


                                Divider(
                                    color = colorResource(R.color.bg1),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(8.dp)
                                )

                                Text(
                                    text = "备注内容",
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .wrapContentHeight()
                                        .padding(15.dp, 15.dp, 0.dp, 0.dp),
                                    fontWeight = FontWeight.Bold, // 设置字体为粗体
                                    fontSize = 16.sp,
                                    color = colorResource(id = R.color.textc)
                                )
                                CustomDescription(
                                    detail.element.value?.description.safe("暂无备注")
                                )
                                Divider(
                                    color = colorResource(R.color.bg1),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(8.dp)
                                )
                                DetailRow0("凭证", content = "")
                                // DisplayImageGrid receives the State itself and reads the links
                                // both while composing and on tap.
                                context.DisplayImageGrid(
                                    detail = detail.element
                                )
                            }
                        }

                        // Providing null for LocalOverscrollConfiguration turns the overscroll
                        // effect off inside the log page.
                        1 -> {
                            // 第二个页面：使用 LazyColumn 的嵌套滚动内容
                            CompositionLocalProvider(
                                LocalOverscrollConfiguration provides null
                            ) {
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(MaterialTheme.colorScheme.background),
                                ) {
                                    // Bound to the listState from getDetail, whose pagination
                                    // effect watches it, so reaching the end here requests the
                                    // next page; the 65dp bottom padding adds scroll space after
                                    // the last entry.
                                    LazyColumn(
                                        state = listState,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .wrapContentHeight(),
                                        contentPadding = PaddingValues(0.dp, 0.dp, 0.dp, 65.dp)
                                    ) {
                                        // 第一项：操作记录
                                        item {
                                            // The heading is item 0, so record rows take indices 1
                                            // onward and totalItemsCount is one more than the
                                            // record count; the item keys append the index to
                                            // log_id, so they stay unique even when log_ids
                                            // repeat, as LazyColumn requires.
                                            DetailRow0("操作记录", content = "")
                                        }

                                        // 数据列表项
                                        itemsIndexed(
                                            items = viewModel.particularRecordList,
                                            key = { index, item ->
                                                "${item.log_id}_$index" // 添加索引
                                            }
                                        ) { index, item ->
                                            Column {
                                                Row(
                                                    modifier = Modifier
                                                        .padding(0.dp, 0.dp, 0.dp, 0.dp)
                                                        .wrapContentWidth()
                                                        .wrapContentHeight(),
                                                ) {
                                                    Row(
                                                        modifier = Modifier
                                                            .padding(15.dp, 0.dp, 0.dp, 0.dp)
                                                            .wrapContentWidth()
                                                            .wrapContentHeight()
                                                    ) {
                                                        Image(
                                                            painter = painterResource(R.mipmap.activetz),
                                                            contentDescription = null,
                                                            modifier = Modifier
                                                                .height(14.dp)
                                                                .width(14.dp)
                                                        )
                                                        Spacer(modifier = Modifier.width(4.dp))
                                                        Text(
                                                            text = item.description.safe(""),
                                                            color = colorResource(id = R.color.myfb),
                                                            fontWeight = FontWeight.SemiBold,
                                                            fontSize = 16.sp,
                                                        )
                                                    }
                                                }

                                                Spacer(modifier = Modifier.height(5.dp))

                                                Row(
                                                    modifier = Modifier
                                                        .padding(55.dp, 0.dp, 15.dp, 0.dp)
                                                        .fillMaxWidth()
                                                ) {
                                                    Column {
                                                        Row(
                                                            modifier = Modifier.fillMaxWidth()
                                                        ) {
                                                            Text(
                                                                text = "操作人：",
                                                                color = colorResource(id = R.color.textc),
                                                                fontSize = 14.sp,
                                                                fontWeight = FontWeight.Medium,
                                                            )
                                                            Text(
                                                                text = item.important_name.safe(""),
                                                                color = colorResource(id = R.color.text5),
                                                                fontSize = 14.sp,
                                                                fontWeight = FontWeight.Normal,
                                                                maxLines = 1 // 限制为单行
                                                            )
                                                            // The weighted spacer pushes the update time to the
                                                            // far end of the row.
                                                            Spacer(modifier = Modifier.weight(1f))
                                                            Text(
                                                                text = item.update_time.safe(""),
                                                                color = colorResource(id = R.color.textc),
                                                                fontSize = 14.sp,
                                                                fontWeight = FontWeight.SemiBold,
                                                                maxLines = 1 // 限制为单行
                                                            )
                                                        }

                                                        Spacer(modifier = Modifier.height(12.dp))
                                                        Divider(
                                                            modifier = Modifier
                                                                .fillMaxWidth(), // 分割线宽度等于 Row 的宽度
                                                            color =  Color(0xFFF5F6FC),
                                                            thickness = 1.dp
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

                // The action row is drawn only when buttons is non-null and non-empty; with a
                // single label the row is empty, since both buttons below need at least two.
                if (detail.element.value?.buttons != null) {
                    if (detail.element.value?.buttons!!.size > 0) {
                        Row(
                            modifier = Modifier
                                .wrapContentHeight()
                                .fillMaxWidth()
                                .padding(0.dp, 0.dp, 0.dp, 0.dp)
                                .background(color = colorResource(R.color.white))
                                .align(Alignment.CenterHorizontally),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // With more than two labels a More entry offers all but the last two.
                            // Example: buttons [A, B, C, D] give a menu of A and B, C as the left
                            // button and D as the right one.
                            if (detail.element.value?.buttons!!.size > 2) {
                                Column(
                                    modifier = Modifier
                                        .wrapContentSize()   // 撑开内容
                                        .padding(30.dp, 16.dp, 10.dp, 10.dp) // 内边距
                                        .align(Alignment.CenterVertically)
                                        .pointerInput(Unit) {
                                            detectTapGestures {
                                                logInfo("点击了更多", tag = "MoreButton")
                                                // Taps arriving in quick succession are dropped
                                                // whenever isFastDoubleClick reports one.
                                                if (BtnDoubleClickUtil.isFastDoubleClick()) {
                                                    return@detectTapGestures
                                                }

                                                // Built from viewModel.detail at tap time;
                                                // subList(0, size - 2) keeps every label except the
                                                // two drawn as buttons.
                                                val moreActionItems: List<ActionItem> =
                                                    viewModel?.detail?.value?.buttons?.let { buttons->
                                                        buttons
                                                            ?.subList(
                                                                0,
                                                                (buttons?.size ?: 0) - 2
                                                            )
                                                            ?.mapIndexed { index, action ->
                                                                ActionItem(
                                                                    id = "more_action_$index",
                                                                    label = action,
                                                                    icon = Icons.Default.MoreHoriz
                                                                )
                                                            } } ?: emptyList()

                                                // 使用自定义的 MoreActionMenu 显示菜单
                                                context?.let {activity->
                                                    MoreActionMenu(
                                                        activity = activity,
                                                        actionItems = moreActionItems,
                                                        onActionSelected = { actionLabel ->
                                                            logInfo("更多菜单选择: $actionLabel", tag = "MoreButton")
                                                            caozuo(actionLabel)
                                                        }
                                                    ).show()
                                                }
                                            }
                                        }
                                ) {
                                    // 顶部图标
                                    Image(
                                        painter = painterResource(R.mipmap.operate),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .height(18.dp)
                                            .width(18.dp)
                                    )

                                    // 底部文字
                                    Text(
                                        text = "更多",
                                        modifier = Modifier
                                            .wrapContentSize()
                                            .padding(top = 3.dp),
                                        color = colorResource(id = R.color.textc),
                                        fontSize = 11.sp,
                                    )
                                }

                            }

                            // 倒数第二个按钮
                            if (detail.element.value?.buttons!!.size >= 2) {
                                // The left button shows the second-to-last label; its tap handler
                                // reads the list again, so caozuo gets the label current at the
                                // time of the tap.
                                Text(
                                    text = detail.element.value?.buttons?.get(detail.element.value?.buttons?.size!! - 2)!!,
                                    modifier = Modifier
                                        .weight(1f)
                                        .wrapContentHeight()
                                        .padding(12.dp, 8.dp, 6.dp, 8.dp)
                                        .background(
                                            colorResource(R.color.colorAccent),
                                            RoundedCornerShape(4.dp)
                                        )
                                        .padding(12.dp, 10.dp, 12.dp, 10.dp)
                                        .align(Alignment.CenterVertically)
                                        .pointerInput(Unit) {
                                            detectTapGestures {
                                                detail.element.value?.buttons?.let { buttons ->
                                                    caozuo(buttons[buttons.size - 2])
                                                }
                                            }
                                        },
                                    color = colorResource(R.color.white),
                                    fontSize = 16.sp,
                                    textAlign = TextAlign.Center,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }

                            // 最后一个按钮
                            if (detail.element.value?.buttons!!.size >= 2) {
                                // The right button shows the last label; weight(1f) on each button
                                // splits the row width equally between them.
                                Text(
                                    text = detail.element.value?.buttons?.get(detail.element.value?.buttons?.size!! - 1)!!,
                                    modifier = Modifier
                                        .weight(1f)
                                        .wrapContentHeight()
                                        .padding(6.dp, 8.dp, 12.dp, 8.dp)
                                        .background(
                                            colorResource(R.color.dhzjcolor),
                                            RoundedCornerShape(4.dp)
                                        )
                                        .padding(12.dp, 10.dp, 12.dp, 10.dp)
                                        .align(Alignment.CenterVertically)
                                        .pointerInput(Unit) {
                                            detectTapGestures {
                                                detail.element.value?.buttons?.let { buttons ->
                                                    caozuo(buttons[buttons.size - 1])
                                                }
                                            }
                                        },
                                    color = colorResource(R.color.white),
                                    fontSize = 16.sp,
                                    textAlign = TextAlign.Center,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }


                        }
                    }
                }


            }
        }
    }


    /**
     * After a 500ms delay, records whether the stored height already covers the newly measured
     * one. Example: stored 800 and new 760 give isReachBottom true, a new 900 gives false.
     */
    private fun CoroutineScope.launchSizeUpdate(
        activity: IntentCpDatailActivity,
        state: MutableState<IntSize>,
        size: IntSize,
    ) {
        launch {
            delay(500)
            activity.isReachBottom = state.value.height >= size.height
        }
    }

    /**
     * After 500ms, when the new size has outgrown the stored height and a distance is pending,
     * spends it through scrollBy. The field is zeroed and isScrolling cleared before scrolling, so
     * the same distance is never applied twice. Example: stored 700, new 900 and pending 120 end
     * in dispatchRawDelta(120f).
     */
    private fun CoroutineScope.launchNestedSizeUpdate(
        activity: IntentCpDatailActivity,
        state: MutableState<IntSize>,
        size: IntSize,
    ) {
        launch {
            delay(500)
            if (state.value.height < size.height) {
                if (activity.nestedScrollTotalHeight > 0) {
                    val totalHeight = activity.nestedScrollTotalHeight
                    activity.nestedScrollTotalHeight = 0
                    activity.isScrolling = false
                    activity.scrollBy(totalHeight)
                }
            }
        }
    }

    /**
     * animateScrollToPage suspends, so it runs in a coroutine launched on the given scope; the tab
     * click handler itself cannot suspend.
     */
    private fun CoroutineScope.launchPagerPage(
        state: PagerState,
        page: Int,
    ) {
        launch {
            state.animateScrollToPage(page)
        }
    }

    /**
     * White full-size LazyColumn bound to the given list state, whose rows come from
     * detailListContent; data is only logged.
     */
    @Composable
    private fun detailList(
        data: State<*>,
        lazyListState: LazyListState,
        activity: IntentCpDatailActivity,
        rowHeight: MutableState<Int>,
        tabHeight: MutableState<Int>,
    ) {
        LogUtil.i("wangbo", "data=${data.value}")
        LazyColumn(
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .fillMaxSize(),
            state = lazyListState
        ) {
            // List items are built by the shared detail content builder
            detailListContent(activity, rowHeight, tabHeight)
        }
    }
    /**
     * Emits one timeline row per entry in listItems plus a trailing slot. The slot shows the empty
     * image when there are no entries, or "没有更多数据" when the last page held fewer than 10 entries
     * and no load is running; a ListFooter item follows while loading.
     */
    private fun LazyListScope.buildDetailItems(
        getLookIntentPayList: State<GetLookIntentPayLogList?>,
        isRefreshing: State<Boolean?>
        ) {
        // size + 1 reserves index listItems.size for the trailing slot, so every other index maps
        // straight to an entry.
        items(count = listItems.size + 1, itemContent = { index ->
            if (index == listItems.size) {
                if (listItems.size > 0) {
                    // A page with fewer than 10 entries counts as the last one. Example: 23
                    // entries whose last page held 3 end with the no-more text once loading stops.
                    if (getLookIntentPayList.value?.lookIntentPayLogList?.size == 0
                        || getLookIntentPayList.value?.lookIntentPayLogList?.size!! < 10
                    ) {
                        if (!isRefreshing.value!!) {
                            // 添加“没有更多数据”文本，保持水平居中
                            Text(
                                text = "没有更多数据",
                                modifier = Modifier
                                    .fillMaxWidth()  // 左右填充
                                    .padding(top = 10.dp, bottom = 10.dp),  // 上下间距
                                color = colorResource(id = R.color.txtcolor2),  // 文本颜色
                                fontSize = 14.sp,  // 字体大小
                                textAlign = TextAlign.Center,  // 设置文本的水平居中
                            )
                        }

                    }
                } else {
                    // 显示 "无数据" 提示
                    Image(
                        painter = painterResource(R.mipmap.empty),
                        contentDescription = "空",
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillParentMaxHeight()
                            .background(colorResource(id = R.color.bg1)),
                        contentScale = ContentScale.Inside
                    )
                }
            } else {
                // 正常显示日志内容
                // 每个item的内容，使用Row进行水平竖着排列线段和圆点列
                Row(
                    modifier = Modifier
                        .fillMaxWidth()//填充父布局宽度
                        .height(IntrinsicSize.Max),//根据最大内容包裹高度,确保左右线和主数据可以随着填充高度延申
                    horizontalArrangement = Arrangement.Start,//水平布局：左侧对齐
                    verticalAlignment = Alignment.Top//垂直布局：顶部对齐
                ) {
                    //左侧线样式和圆点提示排序布局
                    Column(
                        modifier = Modifier
                            .wrapContentWidth()//根据子布局宽度包裹宽度,跟随内容宽度改变
                            .fillMaxHeight()//填充父布局高度
                            .padding(start = 12.dp, end = 12.dp),
                        verticalArrangement = Arrangement.Top,//垂直布局：顶部对齐
                        horizontalAlignment = Alignment.CenterHorizontally//水平布局：中间对齐
                    ) {
                        // 添加顶部灰色线
                        // 在顶部添加刻度线
                        if (index != 0) {
                            // The upper line segment is transparent for the first entry, so the
                            // timeline starts at its dot.
                            Divider(
                                modifier = Modifier
                                    .width(1.dp)  // 控制分隔线的宽度，细线设置为1dp
                                    .height(25.dp),
                                color = colorResource(id = R.color.line2),  // 设置线条颜色
                            )
                        } else {
                            Divider(
                                modifier = Modifier
                                    .width(1.dp)  // 控制分隔线的宽度，细线设置为1dp
                                    .height(25.dp),
                                color = colorResource(id = R.color.transparent),  // 设置线条颜色
                            )
                        }


                        // 在标注点处添加一个圆形小点，突出显示每个时间段
                        Box(
                            modifier = Modifier
                                .width(10.dp)  // 控制点的宽度
                                .height(10.dp)  // 控制点的高度
                                .clip(CircleShape)  // 使点成为圆形
                                .background(colorResource(id = R.color.line2))  // 设置圆点的颜色
                        )

                        // 在底部添加时间轴线，表示与其他点的连接
                        // 为了避免在最后一个 item 显示线条，我们加一个条件判断
                        // 如果当前索引小于最后一个索引，则绘制线条
                        if (index < listItems.size - 1) {
                            // The lower segment is drawn for every entry except the last, so the
                            // timeline ends at the last dot; fillMaxHeight stretches it to the row
                            // height that IntrinsicSize.Max sets.
                            Divider(
                                modifier = Modifier
                                    .width(1.dp)  // 控制分隔线的宽度，细线设置为1dp
                                    .fillMaxHeight(),
                                color = colorResource(id = R.color.line2),  // 设置线条颜色
                            )
                        }

                    }
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()//填充父布局宽度
                            .padding(top = 15.dp, end = 20.dp)//设置组件右边和顶部间距
                            .background(colorResource(id = R.color.white))
                            .wrapContentHeight()//根据子布局高度包裹高度,内容增加而高度增加
                            .pointerInput(Unit) {
                                detectTapGestures(
                                    onTap = {}
                                )
                            },
                        verticalArrangement = Arrangement.Top,//垂直布局：顶部对齐
                        horizontalAlignment = Alignment.Start//水平布局：左对齐
                    ) {
                        //详情数据开始
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()//填充父布局宽度
                                .wrapContentHeight(),//根据子布局高度包裹高度
                            horizontalArrangement = Arrangement.Start,//水平布局：左对齐
                            verticalAlignment = Alignment.Top//垂直布局：顶部对齐
                        ) {
                            // toString after the safe call turns a null entry or null deal_at into
                            // the text "null"; the same holds for deal_type below.
                            listItems[index]?.deal_at.toString().createStyledText(
                                fontSize = 15.sp,
                                color = colorResource(id = R.color.black),//设置颜色
                                fontWeight = FontWeight.Bold//设置粗
                            )
                            listItems[index]?.deal_type.toString()
                                .TextWithStrokeBackground()
                        }

                        // Refund entries get an amount row here and their attachment grid further
                        // down.
                        if (listItems[index]?.deal_type == "退款") {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()//填充父布局宽度
                                    .wrapContentHeight()//根据子布局高度包裹高度
                                    .padding(top = 10.dp),//设置组件顶部间距
                                horizontalArrangement = Arrangement.Start,//水平布局：左对齐
                                verticalAlignment = Alignment.Top//垂直布局：顶部对齐
                            ) {
                                "退款金额".createStyledText(
                                    fontSize = 14.sp,
                                    color = colorResource(id = R.color.textc1),//设置颜色
                                    fontWeight = FontWeight.Normal//设置字体
                                )

                                "${listItems[index]?.refund_amount}元".createStyledText(
                                    fontSize = 14.sp,
                                    color = colorResource(id = R.color.textc),//设置颜色
                                    fontWeight = FontWeight.Normal,//设置字体
                                    leftPadding = 15.dp
                                )
                            }

                        }
                        // The label follows the entry type: refund reason for "退款", reject reason
                        // for "驳回", operation content for every other type.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()//填充父布局宽度
                                .wrapContentHeight(),//根据子布局高度包裹高度
                            horizontalArrangement = Arrangement.Start,//水平布局：左对齐
                            verticalAlignment = Alignment.Top//垂直布局：顶部对齐
                        ) {
                            (if (listItems[index]?.deal_type == "退款") {
                                "退款原因"
                            } else if (listItems[index]?.deal_type == "驳回") {
                                "驳回原因"
                            } else {
                                "操作内容"
                            }).createStyledText(
                                fontSize = 14.sp,
                                color = colorResource(id = R.color.textc1),//设置颜色
                                fontWeight = FontWeight.Normal//设置字体
                            )

                            listItems[index]?.description.safe("暂无").createStyledText(
                                fontSize = 14.sp,
                                color = colorResource(id = R.color.textc),//设置颜色
                                fontWeight = FontWeight.Normal,//设置字体
                                leftPadding = 15.dp
                            )
                        }

                        Row(
                            modifier = Modifier
                                .fillMaxWidth()//填充父布局宽度
                                .wrapContentHeight()//根据子布局高度包裹高度
                                .padding(top = 0.dp),//设置组件顶部间距
                            horizontalArrangement = Arrangement.Start,//水平布局：左对齐
                            verticalAlignment = Alignment.Top//垂直布局：顶部对齐
                        ) {
                            "操作人".createStyledText(
                                fontSize = 14.sp,
                                color = colorResource(id = R.color.textc1),//设置颜色
                                fontWeight = FontWeight.Normal//设置字体
                            )

                            "${listItems[index]?.agent_name}".createStyledText(
                                fontSize = 14.sp,
                                color = colorResource(id = R.color.textc),//设置颜色
                                fontWeight = FontWeight.Normal,//设置字体
                                leftPadding = 29.dp
                            )
                        }
                        //退款展示附件图片
                        if (listItems[index]?.deal_type == "退款") {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()//填充父布局宽度
                                    .wrapContentHeight()//根据子布局高度包裹高度
                                    .padding(top = 10.dp),//设置组件顶部间距
                                horizontalArrangement = Arrangement.Start,//水平布局：左对齐
                                verticalAlignment = Alignment.Top//垂直布局：顶部对齐
                            ) {
                                "附件".createStyledText(
                                    fontSize = 15.sp,
                                    color = colorResource(id = R.color.contentfont),//设置颜色
                                    fontWeight = FontWeight.Normal//设置字体
                                )
                                //图片列表展示
                                (listItems[index]?.refund_pics as MutableList<GetLookIntentPayLogList.LookIntentPayLog.Pics>).DisplayImageGrid1()
                            }
                        }
                        Divider(
                            modifier = Modifier
                                .padding(top = 15.dp)
                                .fillMaxWidth()
                                .height(0.2.dp),
                            color = colorResource(id = R.color.line2),
                        )
                    }

                }

            }
        })

        // 数据加载中footer显示
        if (listItems.size > 0) {
            // The loading footer is added only when entries already exist, so the first load shows
            // no footer.
            if (isRefreshing.value!!) {
                item {
                    ListFooter()
                }
            }
        }
    }

    /**
     * Attachment grid of a refund entry: an empty list shows "暂无", otherwise 55dp thumbnails wrap
     * in a FlowRow. Tapping one opens KeyImgActivty with every link and the tapped index. Example:
     * tapping the second of three images sends three URLs and pos 1.
     */
    @Composable
    fun MutableList<GetLookIntentPayLogList.LookIntentPayLog.Pics>.DisplayImageGrid1() {
        val lists = this
        if (lists.isEmpty()) {
            Text(
                text = "暂无",
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 15.dp, end = 15.dp),
                color = colorResource(id = R.color.black),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        } else {
            FlowRow(
                modifier = Modifier.padding(
                    start = 40.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 0.dp,
                )
            ) {

                lists.forEachIndexed { index, item ->
                    Box(
                        modifier = Modifier
                            .padding(end = 18.dp, bottom = 10.dp)
                            .size(55.dp)
                    ) {
                        AsyncImage(
                            model = item.link, contentDescription = null,
                            modifier = Modifier
                                .padding(0.dp)
                                .size(55.dp)
                                .clickable {
                                    // Opens the image viewer with all links, starting at the tapped one
                                    val intent =
                                        Intent(mContext, KeyImgActivty::class.java)
                                    val urlList = ArrayList<String?>()
                                    for (item1 in lists) {
                                        urlList.add("${item1.link}")
                                    }
                                    intent.putStringArrayListExtra("url", urlList)
                                    intent.putExtra("pos", index)
                                    startActivity(intent)
                                },
                            contentScale = ContentScale.FillBounds
                        )
                    }

                }
            }
        }
    }

    /**
     * Draws the label as a rounded tag. Modifier order matters: the 12dp start padding comes
     * before background and stays uncoloured, while contentPadding comes after it and lies inside
     * the tag.
     */
    @Composable
    fun String.TextWithStrokeBackground(
        backgroundColor: Color = colorResource(
            id = R.color.bg1
        ),
        contentPadding: PaddingValues = PaddingValues(
            start = 9.dp,
            top = 3.dp,
            end = 9.dp,
            bottom = 3.dp
        )
    ) {
        Text(
            text = this,
            modifier = Modifier
                .wrapContentSize()
                .padding(start = 12.dp)
                .background(backgroundColor, RoundedCornerShape(4.dp))
                .padding(contentPadding),
            color = colorResource(id = R.color.dhzjcolor),
            fontSize = 12.sp
        )
    }

    /**
     * leftPadding defaults to 0dp, so without it the text adds no leading gap.
     */
    @Composable
    fun String.createStyledText(
        fontSize: TextUnit,
        color: Color,
        fontWeight: FontWeight,
        leftPadding: Dp = 0.dp
    ) {
        Text(
            text = this,
            modifier = Modifier.padding(start = leftPadding),
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
        )
    }


    /**
     * Voucher grid of the detail page: with no links it shows "暂无", otherwise 64dp tiles in rows
     * of at most four, and a tap opens KeyImgActivty with all link URLs and the tapped position.
     * Example: six links form rows of four and two.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun DisplayImageGrid(
        contentPadding: PaddingValues = PaddingValues(
            start = 15.dp,
            top = 10.dp,
            end = 0.dp,
            bottom = 10.dp
        ),
        detail: State<IntentPayInfo.Data?>,
    ) {
        if (!detail.value?.links.isNullOrEmpty()) {
            FlowRow(
                modifier = Modifier.padding(contentPadding),
                maxItemsInEachRow = 4,
            ) {
                for (i in 0 until (detail.value?.links?.size ?: 0)) {
                    Box(
                        modifier = Modifier
                            .padding(end = 18.dp, bottom = 10.dp)
                            .height(64.dp)
                            .width(64.dp)
                    ) {
                        val url = detail.value?.links?.get(i)?.url
                        AsyncImage(
                            model = url,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(0.dp)
                                .height(64.dp)
                                .width(64.dp)
                                .clickable {
                                    val intent = Intent(mContext, KeyImgActivty::class.java)
                                    val url = ArrayList<String>()
                                    // The URL list is rebuilt from the State at tap time, so it
                                    // matches the links currently shown.
                                    for (j in 0 until detail.value?.links?.size!!) {
                                        url.add(detail.value?.links?.get(j)?.url.toString())
                                    }
                                    intent.putStringArrayListExtra("url", url)
                                    intent.putExtra("pos", i)
                                    startActivity(intent)
                                },
                            contentScale = ContentScale.FillBounds,
                        )
                    }
                }
            }
        } else {
            Text(
                text = "暂无",
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 15.dp, end = 15.dp),
                color = colorResource(id = R.color.black),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }

    }


    /**
     * The box is a fixed 132dp tall and does not scroll; the outer padding sits outside the grey
     * background and the 10dp inner padding inside it.
     */
    @Composable
    fun CustomDescription(description: String) {
        Text(
            text = description,
            modifier = Modifier
                .fillMaxWidth()
                .height(132.dp)
                .padding(start = 15.dp, top = 15.dp, end = 15.dp, bottom = 10.dp)
                .background(
                    color = colorResource(id = R.color.bg1),
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(10.dp),
            color = colorResource(id = R.color.textc),
            fontSize = 14.sp
        )
    }

    //top bar
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun CustomTopAppBar(
        modifier: Modifier = Modifier,
        title: String
    ) {
        // Material TopAppBar whose back icon finishes the host by casting LocalContext to
        // Activity; the title's 30dp end padding offsets the navigation icon so the centred text
        // sits near the middle of the bar.
        TopAppBar(
            title = {
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 30.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp,
                    overflow = TextOverflow.Ellipsis
                )
            },
            modifier = modifier
                .fillMaxWidth(),
            navigationIcon = {
                val context = LocalContext.current
                IconButton(
                    onClick = {
                        (context as Activity).finish()
                    }
                ) {
                    Icon(
                        tint = Color.Black,
                        modifier = Modifier.offset(10.dp),
                        painter = painterResource(id = R.drawable.eye_close),
                        contentDescription = null
                    )
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = colorResource(id = R.color.white)
            ),
        )
    }
    /**
     * Row bar of height topAppBarHeight, the one scrollContent draws; tapping the back image
     * finishes this activity, and the title fills the remaining width, centred with a 20dp end
     * inset.
     */
    @Composable
    private fun CustomTopAppBar1(
            modifier: Modifier = Modifier,
            title: String
    ) {

        Row(
                modifier = modifier
                        .fillMaxWidth()
                        .height(topAppBarHeight)
                        .background(colorResource(id = R.color.white)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
        ) {
            // 返回图标
            Image(
                    painter = painterResource(id = R.mipmap.back2),
                    contentDescription = null,
                    modifier = Modifier
                            .padding(start = 12.dp)
                            .height(25.dp)
                            .width(25.dp)
                            .pointerInput(Unit) {
                                detectTapGestures(onTap = { finish() })
                            },
                    alignment = Alignment.CenterStart,
                    contentScale = ContentScale.Fit
            )

            // 标题
            Text(
                    text = title,
                    modifier = Modifier
                            .weight(1f)
                            .padding(end = 20.dp),
                    color = colorResource(id = R.color.black),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = androidx.compose.ui.text.style.TextAlign.Center
            )


        }
    }


    /**
     * Title on the left with weight 1, value and unit on the right with weight 2, so the title
     * gets a third of the width left after padding; a faint divider follows the row.
     */
    @Composable
    fun DetailRow2(
            title: String,
            content: String,
            unit: String
    ) {
        Row(
                modifier = Modifier.background(colorResource(id = R.color.white))
                        .padding(15.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
        ) {
            // 标题
            Text(
                    text = title,
                    modifier = Modifier
                            .weight(1f)
                            .wrapContentHeight()
                            .padding(0.dp),
                    color = colorResource(id = R.color.black),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = androidx.compose.ui.text.style.TextAlign.Left
            )
            Row(
                    modifier = Modifier.weight(2f)
                            .wrapContentHeight(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                        text = content,
                        modifier = Modifier
                                .wrapContentHeight()
                                .weight(1f)
                                .padding(0.dp, 0.dp, 0.dp, 0.dp),
                        color = colorResource(id = R.color.textc),
                        fontSize = 15.sp,
                        textAlign = androidx.compose.ui.text.style.TextAlign.Left
                )
                Text(
                        text = unit,
                        modifier = Modifier.wrapContentSize(),
                        color = colorResource(id = R.color.textc),
                        fontSize = 15.sp
                )
            }

        }
        Divider(
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp)
                        .height(.2.dp),
                color = colorResource(id = R.color.bg1)
        )
    }


    // Detail row with title, content and a copy icon shown when content is not empty
    @Composable
    fun DetailRow1(title: String, content: String) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .background(
                    color = colorResource(id = R.color.white),
                )
                .padding(15.dp, 0.dp, 15.dp, 14.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            androidx.compose.material3.Text(
                text = title,
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(0.dp, 0.dp, 0.dp, 0.dp),
                color = colorResource(id = R.color.black),
                fontSize = 16.sp,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Bold
            )
            Text( // 内容（次要显示）
                text = content,
                color = colorResource(id = R.color.textc),
                fontSize = 15.sp,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(20.dp, 0.dp, 0.dp, 0.dp)
            )

            // TextUtils.isEmpty treats null and "" alike, so empty content hides the copy icon.
            if (!TextUtils.isEmpty(content)) {
                Image(
                    painter = painterResource(id = R.mipmap.copy),
                    contentDescription = null, // 必须提供描述
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .padding(8.dp,0.dp,0.dp,0.dp)
                        .height(13.dp)
                        .width(13.dp)
                        .align(Alignment.CenterVertically)
                        .clickable {
                            copy(content)
                        }
                )
            }
        }
    }

    // Detail row with bold title and content, followed by a divider
    @Composable
    fun DetailRow0(title: String, content: String) {
        // Weights 1 and 2 give the title a third and the content two thirds of the width, so long
        // values wrap within their own column.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .background(
                    color = colorResource(id = R.color.white),
                )
                .padding(15.dp, 15.dp, 15.dp, 15.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            Text( // 标题（主要显示）
                text = title,
                color = colorResource(id = R.color.black),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Left,
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight()
                    .padding(0.dp)
            )
            Text( // 内容（次要显示）
                text = content,
                color = colorResource(id = R.color.textc),
                fontSize = 15.sp,
                textAlign = TextAlign.Left, // 文本水平左对齐
                modifier = Modifier
                    .weight(2f)
                    .wrapContentHeight()
                    .padding(0.dp, 0.dp, 0.dp, 0.dp)
            )
        }
        Divider(
            color = colorResource(id = R.color.bg1),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp)
                .height(0.2.dp)
        )
    }
    // Row with a title and a content line; tapping the row opens the house detail page,
    // tapping the arrow copies the content.
    @Composable
    fun DetailRow2(title: String, content: String) {
        // The tap handler reads intentPayInfo at the time of the tap, not the content shown: a
        // "求租" record opens the house detail with category "出租", any other type with "出售", and
        // nothing happens before the detail has arrived.
        Row(
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .padding(15.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .pointerInput(Unit) {
                    detectTapGestures { offset ->
                        intentPayInfo?.let {
                            if (it.type == "求租") {
                                startActivity(
                                    Intent(
                                        mContext, HouseDetailActivity2::class.java
                                    ).putExtra("id", it.source.id).putExtra("category", "出租")
                                )

                            } else {
                                startActivity(
                                    Intent(
                                        mContext, HouseDetailActivity2::class.java
                                    ).putExtra("id", it.source.id).putExtra("category", "出售")
                                )

                            }
                        }

                    }
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,

            ) {

            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight()
                    .padding(0.dp),
                color = colorResource(id = R.color.black),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Left,

                )

            Row(
                modifier = Modifier
                    .weight(2f)
                    .wrapContentHeight(), // 自适应高度
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // 内容文本
                Text(
                    text = content,
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                        .padding(0.dp),
                    color = colorResource(id = R.color.textc),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Left
                )
                // 图标
                Image(
                    painter = painterResource(id = R.mipmap.go6),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .height(13.dp)
                        .width(13.dp)
                        .align(Alignment.CenterVertically)
                        .clickable {
                            copy(content)
                        },
                    contentScale = ContentScale.Fit
                )
            }
        }

        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp)
                .height(0.2.dp), color = colorResource(id = R.color.bg1)
        )

    }



    /**
     * Like DetailRow1 but with the 1:2 title and content split and a 15dp inset on every side; the
     * copy icon appears only for non-empty content and copies it on tap.
     */
    @Composable
    fun DetailRow11(title: String, content: String) {

            Row(modifier = Modifier
                .background(
                    colorResource(id = R.color.white)
                )
                .padding(15.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {
                Text(text = title,
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                        .padding(0.dp),
                    color = colorResource(id = R.color.black),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Left)
                Row(
                    modifier = Modifier
                        .weight(2f)
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top) {
                    Text(text = content,
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(0.dp),
                        color = colorResource(id = R.color.textc),
                        fontSize = 15.sp,
                        textAlign = TextAlign.Left)
                    if (!TextUtils.isEmpty(content)) {
                        Image(
                            painter = painterResource(id = R.mipmap.copy),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                                .height(13.dp)
                                .width(13.dp)
                                .align(Alignment.CenterVertically)
                                .pointerInput(Unit) {
                                    detectTapGestures(onTap = {
                                        copy(content)
                                    })
                                },
                            contentScale = ContentScale.Fit,
                        )
                    }
                }
            }
            // Add a divider below the row
            Divider(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(0.2.dp),
                color = colorResource(id = R.color.bg1),
            )

    }
    // Creates the requests, observes the view model and wires the selector dialog.
    private fun getData() {
        
        // The selector and every request helper take mContext, and the actions dereference them
        // with !!, so they must exist before any action can run.
        mSelectorDialog = ValuePairSelectorCpDialog(mContext)
        
        contractRelationRequest= ContractRelationRequest(
            mContext
        )
        contractRequest= ContractRequest(
            mContext
        )
        trackRequest= TrackRequest(mContext)
        intentMoneyRequest= IntentMoneyRequest(mContext)
        
        viewModel = ViewModelProvider(this)[IntentCpDetailViewModel::class.java]
        userid = PreferenceUtils.readIntConfig("userid", mContext, 0)

        id = intent.getIntExtra("id",0)
        // initRequest runs only when mContext is non-null.
        mContext?.let {
            mModel.initRequest(it)
        }
        
        // Every log reply ends the refresh. Page 1 replaces listItems and the view model's record
        // list, later pages append to both, so the two lists keep the same length; a null delivery
        // only stops the spinner.
        mModel.mIntentLogList.observe(this) {
            data ->
            isrefreshing = false
            data?.let {
                data ->
                if (page == 1) {
                    listItems.clear()
                    viewModel.particularRecordList.clear()
                }
                listItems.addAll(data.lookIntentPayLogList)
                viewModel.particularRecordList.addAll(data.lookIntentPayLogList.map {
                    // Each entry becomes a Record built from its description, agent_name and
                    // deal_at, with null as the first value.
                    IntentCpDetailViewModel.Record(null, it.description, it.agent_name, it.deal_at)
                })
                
            }
            
        }
        // Any status event from the model also ends the refresh, whatever value it carries.
        mModel.mStatus.observe(this) {
            
            isrefreshing = false
            
        }
        // The detail is kept twice: in intentPayInfo for caozuo and the tap handlers, and in
        // viewModel.detail for the More menu.
        mModel.mIntentDetail.observe(this) {
            data->
            intentPayInfo = data
            viewModel.detail.value = data
            
        }
        
        // Only the first selected item counts. In the signing flow, id -1 marks a subject without
        // an investor, so its alias goes to third1 for "合同" records or second1 otherwise; id -2
        // marks an authorized person, sent to third1 or third; a subject with an investor keeps
        // its id and goes to second21 or second2, whose options come back with id -2.
        mSelectorDialog!!.setSelectListener { list, _ ->
            if ((list.get(0) as BaseObject).id == -1 ){
                if ("合同" == intentPayInfo?.contract_type){
                    third1((list.get(0) as BaseObject).alias)
                }else{
                    second1((list.get(0) as BaseObject).alias)

                }
                
            }
            // Id -2 also passes the alias. Any id other than -1 and -2 reaches the else branch and
            // is passed on as an id.
            else if ((list.get(0) as BaseObject).id == -2 ){
                if ("合同" == intentPayInfo?.contract_type){
                    third1((list.get(0) as BaseObject).alias)
                }else{
                    third((list.get(0) as BaseObject).alias)

                }
                
            }
            else{
                if ("合同" == intentPayInfo?.contract_type){
                    second21((list.get(0) as BaseObject).id)
                }else{
                    second2((list.get(0) as BaseObject).id)

                }
                
            }
        }
        
    }

    // A titled row: tapping it opens the client detail screen, the trailing icon copies the content.
    @Composable
    fun DetailRow(title: String, content: String) {
    
        // The tap opens ClientDetailActivity1 with the client id that intentPayInfo holds at the
        // time of the tap.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .background(color = colorResource(id = R.color.white))
                .padding(start = 15.dp, top = 0.dp, end = 15.dp, bottom = 14.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .pointerInput(Unit) {
                    detectTapGestures(
                        onTap = {
                            startActivity(Intent(mContext, ClientDetailActivity1::class.java).putExtra("id",intentPayInfo?.client?.id))
                        },
                    )
                }
                
        )
        {
            Text(
                text = title,
                color = colorResource(id = R.color.black),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(0.dp),
                
            )
            // The content takes the remaining width by weight, pushing the copy icon to the end of
            // the row.
            Text(
                text = content,
                color = colorResource(id = R.color.textc),
                fontSize = 15.sp,
                modifier = Modifier
                    .wrapContentHeight()
                    .weight(1f)
                    .padding(start = 20.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                ,
                
                )
            Image(
                painter = painterResource(id = R.mipmap.go6),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .padding(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                    .height(13.dp)
                    .width(13.dp)
                    .align(Alignment.CenterVertically)
                .clickable {
                           copy(content)
                },
            )
        }
    }

    /**
     * Divides by the display density and truncates toward zero. Example: 300px at density 2.75
     * gives 109.09, returned as 109.
     */
    fun pxToDp(px: Int, context: Context): Int {
        val density = context.resources.displayMetrics.density
        return (px / density).toInt()
    }
    // Runs the operation whose label the user picked
    internal fun caozuo(ops: String) {
        // Labels are compared exactly, and a label that matches no branch does nothing. Both SMS
        // labels lead to the same confirmation, which calls fasong once confirmed.
        if ("已发短信" == ops || "发送短信" == ops) {
            showDialog("发送电子票据", "确定要给客户发送电子票据吗?", "确定", "取消", { dialog, which ->
                dialog.dismiss()
                fasong()
            }) { dialog, which -> dialog.dismiss() }
        } else if ("作废电子票据" == ops) {
            // A reason is required: an empty entry shows a toast and leaves the dialog open, a
            // non-empty one closes it and calls zf.
            showEdittextCustomDialog("作废电子票据", "作废原因", "请输入作废原因", "作废提交后，将向开票的客户发送作废通知短信，请谨慎操作。通知短信格式如下：您于**年**月**日**时**分与**公司签署的电子票据[编号2021****3]已作废，将以此短信作为作废凭证，请您了解并知晓。", this) { contText, dialog ->
                if (TextUtils.isEmpty(contText)) {
                    AlertToast("请填写作废原因")
                    return@showEdittextCustomDialog
                }
                dialog.dismiss()
                zf(contText!!)
            }

        } else if ("查看电子票据" == ops) {
            // Both view branches open the detail's link in an external viewer through ACTION_VIEW
            // and do nothing while the detail is null.
            intentPayInfo?.apply {
                val uri = Uri.parse(fadada_link)
                val intents = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intents)
            }

        } else if ("生成合同/票据" == ops) {
            showTrackWindow()
        } else if ("查看签署" == ops) {
            intentPayInfo?.apply {
                val uri = Uri.parse(fadada_link)
                val intents = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intents)
            }
        } else if ("发起签署" == ops) {
            // Signing needs a seal: without has_seal only a toast appears. With flag set,
            // startContract goes straight to the signers; otherwise the subject list is fetched
            // through startContract2 for "合同" records or startContract1 for the others.
            intentPayInfo?.apply {
                if (has_seal) {
                    if (intentPayInfo!!.flag) {
                        startContract()
                    } else {
                        if (intentPayInfo!!.contract_type == "合同") {
                            startContract2()
                        } else {
                            startContract1()
                        }
                    }
                } else {
                    AlertToast("请联系管理员为您所在部门配置签章")
                }
            }


        } else if ("编辑电子票据" == ops) {
            // Edit-bill and edit-contract open the same screen under request code 100; the
            // contract variant adds index "3".
            val intent = Intent(mContext, IntentScdzwtActivity::class.java)
            intent.putExtra("data", intentPayInfo)
            intent.putExtra("id", intentPayInfo?.contract_relation_id)
            startActivityForResult(intent, 100)
        } else if ("编辑电子合同" == ops) {
            val intent = Intent(mContext, IntentScdzwtActivity::class.java)
            intent.putExtra("data", intentPayInfo)
            intent.putExtra("index", "3")
            intent.putExtra("id", intentPayInfo?.contract_relation_id)
            startActivityForResult(intent, 100)
        } else if ("预览电子票据" == ops || "预览电子合同" == ops) {
            yldzwt()
        } else if ("下载电子票据" == ops || "下载电子合同" == ops) {
            xznrp()
        } else if ("编辑" == ops) {
            // Editing needs a loaded detail; it is sent as a Serializable inside a bundle under
            // "info", and the screen answers under REQUEST_CODE_MODIFY.
            if (intentPayInfo != null) {
                val intent = Intent()
                val bundle = Bundle()
                bundle.putSerializable("info", intentPayInfo)
                intent.putExtra("data", bundle)
                intent.setClass(this, ModifyIntentPayActivity::class.java)
                startActivityForResult(intent, REQUEST_CODE_MODIFY)
            }
        } else if ("通过" == ops) {
            showDialog1()
        } else if ("驳回" == ops) {
            // Reject and refund both use request code 4 and send the id as text; refund also
            // carries the deposit.
            val intent = Intent(this, RejectActivity::class.java)
            intent.putExtra("id", "" + id)
            startActivityForResult(intent, 4)
        } else if ("到账" == ops) {
            showDialog3("" + id)
        } else if ("删除" == ops) {
            // Deletion asks for confirmation first and then calls deleteIntentPay with the record
            // id.
            showDialog("提示", "确定删除", "确定", "取消", { di: DialogInterface?, i: Int ->
                deleteIntentPay(id)
                hideDialog()
            }, { di: DialogInterface?, i: Int -> hideDialog() }, true)
        } else if ("退款" == ops) {
            val intent = Intent(this, RefundActivity::class.java)
            intent.putExtra("id", "" + id)
            intent.putExtra("deposit", intentPayInfo?.deposit)
            startActivityForResult(intent, 4)
        } else if ("签署记录" == ops) {
            // 0x00010 is request code 16; the contract relation id is sent as text together with
            // the detail.
            val intent = Intent(mContext, IntentQsjlActivity::class.java)
            intent.putExtra("id", intentPayInfo?.contract_relation_id.toString() + "")
            intent.putExtra("data1", intentPayInfo)
            startActivityForResult(intent, 0x00010)

        }
    }

    /**
     * HTTP 200 sets isDone, and only result code 1000 then toasts, sets result code 1 for the
     * caller and finishes. Any other code inside a 200 reply shows nothing, and a non-200 status
     * shows the failure toast.
     */
    private fun deleteIntentPay(id: Int) {
        showProgressDialog()
        trackRequest!!.deleteIntentPay(id, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
            override fun onResponse(httpResponse: HttpResponse<BaseEntity>) {
                hideProgressDialog()

                if (httpResponse.response.code() == 200) {
                    isDone = true

                    if (httpResponse.result!!.code == 1000) {
                        AlertToast("删除成功")
                        setResult(1)
                        finish()
                    }

                } else {
                    AlertToast("删除失败")
                }

            }

            override fun onFailure(call: Call, e: IOException) {
                hideProgressDialog()
                AlertToast("删除失败")
                // After the generic failure toast a second toast shows the exception text when it
                // equals the network-unavailable message, or else the network_error string.
                AlertToast(if ("网络不可用,请检查网络" == e.message) e.message else getString(R.string.network_error))
            }
        })

    }

    /**
     * Confirms before arrivalIntentMoney; cancel only dismisses the dialog.
     */
    private fun showDialog3(id: String) {
        showDialog("到账审核", "确定处理到账操作？", "到账", "取消", { dialog, which ->
            dialog.dismiss()
            arrivalIntentMoney(id)
        }, { dialog, which -> dialog.dismiss() }, true)
    }

    /**
     * A null response shows nothing, a non-200 status shows 操作失败, and a 200 reply toasts the
     * server message; code 1000 also sets isrefreshing, which restarts getDetail's effect and
     * reloads the detail and log page 1 after its one-second delay.
     */
    private fun arrivalIntentMoney(id: String) {

        showProgressDialog()

        intentMoneyRequest!!.arrivalIntentMoney(id, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {


            override fun onResponse(httpResponse: HttpResponse<BaseEntity>) {
                hideProgressDialog()

                if (httpResponse.response != null) {
                    if (httpResponse.response.code() != 200) {
                        AlertToast("操作失败")
                    } else {
                        if (httpResponse.result != null) {
                            AlertToast(httpResponse.result!!.message)
                            if (httpResponse.result!!.code == 1000) {
                                isrefreshing = true
                            }
                        }
                    }
                }

            }

            override fun onFailure(call: Call, e: IOException) {
                hideProgressDialog()
                AlertToast(if ("网络不可用,请检查网络" == e.message) e.message else "操作失败")

            }

        })
    }

    private fun showDialog1() {

        showDialog("温馨提示", "确定通过吗？", "确定", "取消", { dialog, which ->
            dialog.dismiss()
            passIntentMoney()
        }, { dialog, which -> dialog.dismiss() }, true)

    }

    /**
     * Handles the pass request exactly like arrivalIntentMoney, with the id sent as text.
     */
    private fun passIntentMoney() {
        showProgressDialog()
        intentMoneyRequest!!.passIntentMoney("" + id, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
            override fun onResponse(httpResponse: HttpResponse<BaseEntity>) {
                hideProgressDialog()
                if (httpResponse.response != null) {
                    if (httpResponse.response.code() != 200) {
                        AlertToast("操作失败")
                    } else {
                        if (httpResponse.result != null) {
                            AlertToast(httpResponse.result!!.message)
                            if (httpResponse.result!!.code == 1000) {
                                isrefreshing = true
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                hideProgressDialog()
                AlertToast(if ("网络不可用,请检查网络" == e.message) e.message else "操作失败")
            }
        })
    }






    private fun xznrp() {
        // The user id is sent as text. An empty data field is silent. The
        // URL is kept in showurl.
        contractRequest!!.xznrp2(intentPayInfo?.contract_relation_id, userid.toString() + "", StartContract::class.java, object : OkHttpCallback<StartContract?> {

            override fun onResponse(httpResponse: HttpResponse<StartContract?>) {
                // A 200 reply with a non-empty data field continues into showPpdf, with request
                // code 100 for any permission prompt.
                if (httpResponse.response.code() == 200) {
                    if (!TextUtils.isEmpty(httpResponse.result!!.data)) {
                        showurl = httpResponse.result!!.data
                        showPpdf(showurl, BAIDU_READ_PHONE_STATE)
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                AlertToast(if ("网络不可用,请检查网络" == e.message) e.message else getString(R.string.network_error))
            }
        })
    }

    /**
     * Below API 33 both legacy storage permissions must be granted, and from API 30 the app must
     * also be the external storage manager, or requestPermission is called. From API 33 the media
     * image and video permissions replace them, followed by the same manager check. A missing
     * grant only raises the system prompt with bcode; no download starts here.
     */
    fun showPpdf(url: String?, bcode: Int) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//Android 11以上版本
                    if (Environment.isExternalStorageManager()) {
                        savePdf1(url)
                    } else {
                        requestPermission()
                    }
                } else {
                    //显示的逻辑
                    savePdf1(url)
                }
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), bcode)
                //权限还没有授予，需要在这里写申请权限的代码
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED) {
                if (Environment.isExternalStorageManager()) {
                    savePdf1(url)
                } else {
                    requestPermission()
                }
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO), bcode)
            }

        }
    }

    /**
     * Returns without notice when external storage is not mounted, the URL is empty or checkNet
     * reports no network. The file name is the current time in milliseconds plus .pdf, so each
     * download lands as a new file in BASE_IMAGE_CACHE.
     */
    fun savePdf1(avatarUrl: String?) {
        val sdcardState = Environment.getExternalStorageState()
        val sdcardExist = Environment.MEDIA_MOUNTED == sdcardState
        if (!sdcardExist) {
            return
        }
        if (TextUtils.isEmpty(avatarUrl)) {
            return
        }
        if (!OkHttpUtil.checkNet(mContext)) {
            return
        }
        val dir = CommonParameter.BASE_IMAGE_CACHE
        var fileName = ""
        fileName = System.currentTimeMillis().toString() + ".pdf"
        OkHttpUtils.get().url(avatarUrl).build().execute(object : FileCallBack(dir, fileName) {
            override fun onError(call: Call, e: Exception, id: Int) {
                AlertToast("下载失败")
            }

            override fun onResponse(file: File?, id: Int) {
                // The file is shared through the app's FileProvider as a content URI;
                // FLAG_GRANT_READ_URI_PERMISSION lets the PDF viewer read it and
                // FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task.
                val path = FileProvider.getUriForFile(mContext, packageName + ".fileprovider", file!!) // 文件路径
                val intents = Intent(Intent.ACTION_VIEW)
                intents.setDataAndType(path, "application/pdf") // 定义要打开的文件类型
                intents.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                startActivity(intents)
            }

            override fun inProgress(progress: Float, total: Long, id: Int) {}
        })

    }

    /**
     * Requests a preview link for contract_id and opens it in an external viewer when a 200 reply
     * carries a non-empty link; failures show nothing.
     */
    private fun yldzwt() {
        contractRelationRequest!!.yldzwt(intentPayInfo?.contract_id, StartContract::class.java, object : OkHttpCallback<StartContract?> {

            override fun onResponse(httpResponse: HttpResponse<StartContract?>) {

                if (httpResponse.response.code() == 200) {
                    if (!TextUtils.isEmpty(httpResponse.result?.data)) {
                        val uri = Uri.parse(httpResponse.result?.data)
                        val intents = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intents)
                    }
                }

            }

            override fun onFailure(call: Call, e: IOException) {}
        })
    }
    /**
     * The popup is built on first use and reused afterwards, so its list and listeners are bound
     * once. Choosing the contract option opens IntentScdzwtActivity with index "2", the bill
     * option with index "1", both under request code 102, and the window closes afterwards.
     */
    private fun showTrackWindow() {
        if (mTrackPopupWindow == null) {
            val view = layoutInflater.inflate(R.layout.popwindow_track, null, false)
            mTrackPopupWindow = PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true)
            val cancle: ImageView = view.findViewById(R.id.cancle)
            val title: TextView = view.findViewById(R.id.title)
            val trackList: ListView = view.findViewById(R.id.trackList)
            val linem: LinearLayout = view.findViewById(R.id.linem)
            val params = linem.layoutParams as android.widget.LinearLayout.LayoutParams
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT
            linem.layoutParams = params
            val list = ArrayList<TrackType>()
            title.text = "选择合同类型"
            val a = TrackType()
            a.name = "生成电子合同"
            val b = TrackType()
            b.name = "生成电子票据"
            list.add(a)
            list.add(b)
            trackList.adapter = TrackTypeListAdapter(mContext, list)
            cancle.setOnClickListener { hideTrackWindow() }
            val blankView = view.findViewById<View>(R.id.view_blank)
            blankView.setOnClickListener { hideTrackWindow() }
            trackList.setOnItemClickListener { _, _, position, _ ->
                if ("生成电子合同" == list[position].name) {

                    val intent = Intent(mContext, IntentScdzwtActivity::class.java)
                    intent.putExtra("data", intentPayInfo as Serializable?)
                    intent.putExtra("index", "2")
                    intent.putExtra("id", "" + id)
                    startActivityForResult(intent, 102)

                } else {
                    val intent = Intent(mContext, IntentScdzwtActivity::class.java)
                    intent.putExtra("data", intentPayInfo as Serializable?)
                    intent.putExtra("index", "1")
                    intent.putExtra("id", "" + id)
                    startActivityForResult(intent, 102)
                }
                hideTrackWindow()
            }

            mTrackPopupWindow!!.animationStyle = R.style.AnimationPop
            mTrackPopupWindow!!.setBackgroundDrawable(BitmapDrawable() as Drawable?)
        }
        mTrackPopupWindow!!.showAtLocation(this@IntentCpDatailActivity.window.decorView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }


    /**
     * Dismisses only a showing window and keeps the instance, so showTrackWindow can reuse it.
     */
    private fun hideTrackWindow() {
        if (mTrackPopupWindow != null) {
            if (mTrackPopupWindow!!.isShowing) {
                mTrackPopupWindow!!.dismiss()
            }
        }
    }

    /**
     * Sends contract_relation_id with the entered reason; a 200 reply toasts the server message,
     * and code 1000 triggers a reload through isrefreshing.
     */
    private fun zf(reason: String) {
        showProgressDialog()
        contractRelationRequest!!.zf(intentPayInfo?.contract_relation_id, reason, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
            override fun onResponse(httpResponse: HttpResponse<BaseEntity>) {
                hideProgressDialog()
                if (httpResponse.response.code() == 200) {
                    AlertToast(httpResponse.result!!.message)
                    if (httpResponse.result!!.code == 1000) {
                        isrefreshing = true
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                hideProgressDialog()
                AlertToast(if ("网络不可用,请检查网络" == e.message) e.message else getString(R.string.network_error))
            }
        })
    }

    /**
     * Code 1000 shows a sent dialog and 1001 a not-sent dialog, and both reload the record; other
     * codes show nothing.
     */
    private fun fasong() {
        showProgressDialog()
        contractRelationRequest!!.fasong(intentPayInfo?.contract_relation_id, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
            override fun onResponse(httpResponse: HttpResponse<BaseEntity>) {
                hideProgressDialog()
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result!!.code == 1000) {

                        val builder = CustomDialog.Builder(mContext)
                        builder.setMessage("电子票据已成功发送至客户")
                        builder.setTitle("发送成功")
                        builder.setNegativeButton("我知道了") { dialog, which -> dialog.dismiss() }
                        builder.create().show()
                        isrefreshing = true
                    } else if (httpResponse.result!!.code == 1001) {
                        val builder = CustomDialog.Builder(mContext)
                        builder.setMessage("电子票据未成功发送至客户")
                        builder.setTitle("发送失败")
                        builder.setNegativeButton("我知道了") { dialog, which -> dialog.dismiss() }
                        builder.create().show()
                        isrefreshing = true
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                hideProgressDialog()
                AlertToast(if ("网络不可用,请检查网络" == e.message) e.message else getString(R.string.network_error))
            }
        })
    }

    /**
     * This configures option data on an existing selector, whose setOptionData shows it. If no
     * selector has been created, it returns without doing anything.
     */
    private fun showSelectorDialog(titile: String, list: List<BaseObject>) {
        if (mSelectorDialog == null) {
            return
        }
        mSelectorDialog!!.setChoiceMode(2)
        mSelectorDialog!!.setTitle(titile)
        mSelectorDialog!!.setOptionData(list)
    }

    /**
     * Asks second2p1 for the people authorized under the chosen subject id; each becomes an option
     * with id -2, agent_name as label and customer_id as alias, so picking one reaches third1 or
     * third through the selector listener. An empty or failed reply shows nothing.
     */
    private fun second21(id: Int) {
        contractRequest!!.second2p1(id, ContractSecond::class.java, object : OkHttpCallback<ContractSecond> {
            override fun onResponse(httpResponse: HttpResponse<ContractSecond>) {
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result?.data != null && httpResponse.result?.data!!.size > 0) {
                        typeList2.clear()
                        for (item in httpResponse.result!!.data) {
                            val trackType = BaseObject()
                            trackType.id = -2
                            trackType.name = item.agent_name
                            trackType.alias = item.customer_id
                            typeList2.add(trackType)

                            showSelectorDialog("选择授权人", typeList2)

                        }
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {

            }
        })
    }

    /**
     * Same as second21 but through second2p, used for records that are not "合同".
     */
    private fun second2(id: Int) {
        contractRequest!!.second2p(id, ContractSecond::class.java, object : OkHttpCallback<ContractSecond> {
            override fun onResponse(httpResponse: HttpResponse<ContractSecond>) {
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result!!.data != null && httpResponse.result!!.data.size > 0) {
                        typeList2.clear()
                        for (item in httpResponse.result!!.data) {
                            val trackType = BaseObject()
                            trackType.id = -2
                            trackType.name = item.agent_name
                            trackType.alias = item.customer_id
                            typeList2.add(trackType)

                            showSelectorDialog("选择授权人", typeList2)

                        }
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {

            }
        })
    }



    /**
     * Starts signing through startContractht with contract_id, the chosen customer id and the user
     * id; a non-empty link opens inside ElandActivity under request code 66.
     */
    private fun third1(customid: String ) {
        contractRelationRequest!!.startContractht(intentPayInfo?.contract_id, customid, "" + userid, StartContract::class.java, object : OkHttpCallback<StartContract> {
            override fun onResponse(httpResponse: HttpResponse<StartContract>) {
                if (httpResponse.response.code() == 200) {
                    if (!TextUtils.isEmpty(httpResponse.result?.data)) {
                        val url = httpResponse.result?.data

                        val intent = Intent(this@IntentCpDatailActivity, ElandActivity::class.java)
                        intent.putExtra("url", url)
                        startActivityForResult(intent, 66)

                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
            }
        })
    }

    /**
     * Starts signing through startContract and opens the returned link in an external viewer
     * instead of ElandActivity.
     */
    private fun second1(customid: String ) {
        contractRelationRequest!!.startContract(intentPayInfo?.contract_id, customid, "" + userid, StartContract::class.java, object : OkHttpCallback<StartContract> {
            override fun onResponse(httpResponse: HttpResponse<StartContract>) {
                if (httpResponse.response.code() == 200) {
                    if (!TextUtils.isEmpty(httpResponse.result?.data)) {
                        val url = httpResponse.result?.data
                        val ur = Uri.parse(url)
                        // Open the signing link in an external viewer
                        val intent = Intent(Intent.ACTION_VIEW, ur)
                        startActivity(intent)
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {

            }
        })
    }

    /**
     * Uses the same startContract request as second1 but shows the link inside ElandActivity under
     * request code 66.
     */
    private fun third(customid: String ) {
        contractRelationRequest!!.startContract(intentPayInfo?.contract_id, customid, "" + userid, StartContract::class.java, object : OkHttpCallback<StartContract> {
            override fun onResponse(httpResponse: HttpResponse<StartContract>) {

                if (httpResponse.response.code() == 200) {
                    if (!TextUtils.isEmpty(httpResponse.result?.data)) {
                        val url = httpResponse.result?.data

                        val intent = Intent(this@IntentCpDatailActivity, ElandActivity::class.java)
                        intent.putExtra("url", url)
                        startActivityForResult(intent, 66)
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {

            }
        })
    }

    /**
     * Fetches the signing subjects through startContractp and offers them under "签约主体": a subject
     * with an investor keeps its id, so picking it asks for authorized people; any other gets id
     * -1 and its customer id, so picking it starts signing directly.
     */
    private fun startContract1() {
        showProgressDialog()
        trackRequest!!.startContractp(FqqsEntity::class.java, object : OkHttpCallback<FqqsEntity> {
            override fun onResponse(httpResponse: HttpResponse<FqqsEntity>) {
                hideProgressDialog()
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result?.contract_sign_infos != null && httpResponse.result?.contract_sign_infos!!.size > 0) {
                        typeList1.clear()
                        for (item in httpResponse.result!!.contract_sign_infos) {
                            val trackType = BaseObject()
                            if (item.has_investor) {
                                trackType.id = item.id
                            } else {
                                trackType.id = -1
                                trackType.alias = item.customer_id
                            }

                            trackType.name = item.name
                            typeList1.add(trackType)

                        }

                        showSelectorDialog("签约主体", typeList1)


                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                hideProgressDialog()
                AlertToast(if ("网络不可用,请检查网络" == e.message) e.message else getString(R.string.network_error))
            }
        })
    }

    /**
     * Same as startContract1 but through startContractp1, used for "合同" records.
     */
    private fun startContract2() {
        showProgressDialog()
        trackRequest!!.startContractp1(FqqsEntity::class.java, object : OkHttpCallback<FqqsEntity> {
            override fun onResponse(httpResponse: HttpResponse<FqqsEntity>) {
                hideProgressDialog()
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result!!.contract_sign_infos != null && httpResponse.result!!.contract_sign_infos.size > 0) {
                        typeList1.clear()
                        for (item in httpResponse.result!!.contract_sign_infos) {
                            val trackType = BaseObject()
                            if (item.has_investor) {
                                trackType.id = item.id
                            } else {
                                trackType.id = -1
                                trackType.alias = item.customer_id
                            }

                            trackType.name = item.name
                            typeList1.add(trackType)

                        }

                        showSelectorDialog("签约主体", typeList1)


                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                hideProgressDialog()
                AlertToast(if ("网络不可用,请检查网络" == e.message) e.message else getString(R.string.network_error))
            }
        })
    }
  /**
   * Used when the record's flag is set, so no subject is chosen by the user. With an investor the
   * reply's sign_info_id goes to the authorized-person list (second21 or second2), otherwise its
   * customer_id goes straight to third1 or third.
   */
  private fun startContract(){
    contractRequest!!.startContractp2(
      intentPayInfo?.contract_id,StartEntity::class.java, object : OkHttpCallback<StartEntity> {
        override fun onResponse(response: HttpResponse<StartEntity>) {
          // The toast is shown before the status is checked, so the server message appears even on
          // a non-200 reply. A null result passes no message.
          AlertToast(response.result?.message)
          if (response.response.code() == 200) {
            if (response.result!!.has_investor) {
              if ("合同" == intentPayInfo?.contract_type){
                second21(response.result!!.sign_info_id)
              }else{
                second2(response.result!!.sign_info_id)
              }
            } else {
              if ("合同" == intentPayInfo?.contract_type){
                third1(response.result!!.customer_id)
              }else{
                third(response.result!!.customer_id)
              }
            }
          }
        }

        override fun onFailure(call: Call, e: IOException) {

        }
      }
    )
  }


  /**
   * Clears the reference only after dismissing a showing window; a window that is already hidden
   * keeps its reference.
   */
  private fun dissmissOperWindow() {
    if (popWindowOper != null) {
      if (popWindowOper!!.isShowing) {
        popWindowOper!!.dismiss()
        popWindowOper = null
      }
    }
  }
  /**
   * Closes any open grid, then builds a new one from every label except the last two, the same
   * split as the Compose action row. Example: five labels put the first three in the grid. The
   * popup is anchored at the bottom of the window's decor view.
   */
  fun moreOperate1() {
    dissmissOperWindow()
    val contentView = View.inflate(
      this@IntentCpDatailActivity,
      R.layout.dialog_bargain_op, null
    )

    val gridView = contentView.findViewById<GridView>(R.id.gridview)
    val cancle = contentView.findViewById<ImageView>(R.id.cancle)
    val blank = contentView.findViewById<View>(R.id.blank)

    val models = ArrayList<BaseObject>()
    // the last two buttons are left out of the grid
    val i = intentPayInfo?.buttons?.size?.minus(2)
    for (index in 0 until i!!) {
      val s = intentPayInfo!!.buttons[index]
      models.add(BaseObject(0, s, ""))
    }
    // Measuring with 0 and 0 (unspecified specs) gives the content its natural size before the
    // popup exists.
    contentView.measure(0, 0)
    typeAdapter = TypeAdapter(this@IntentCpDatailActivity, models)
    gridView.adapter = typeAdapter
    cancle.setOnClickListener{dissmissOperWindow()}
    blank.setOnClickListener{dissmissOperWindow()}
    // Full width, content height and focusable; the cancel icon and the blank area both close it
    // through dissmissOperWindow.
    popWindowOper = PopupWindow(
      contentView,
      LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
      true
    )
    popWindowOper!!.animationStyle = R.style.AnimationPop
    popWindowOper!!.setBackgroundDrawable(BitmapDrawable())
    popWindowOper!!.isFocusable = true
    popWindowOper!!.showAtLocation(
      window.decorView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0,
      0
    )
  }


}
