/*
 * Creates LoupanDetailViewModel and, from a LaunchedEffect, starts the screen's loads through
 * loadLoupanDetailScreen. The view model's request callbacks fill three StateFlows that
 * DetailScreen and Around collect. DetailScreen draws only the title row until the detail arrives,
 * then stacks the sections, each skipping itself when its part of the detail is missing. Carousel
 * flattens photo categories into CarouselItem triples so one pager walks every picture, with chips
 * and counter synced by helper functions. Sharing needs both the detail and the share page. The
 * "更多" links open the full info, deal list and network-sign list screens.
 */
package com.melmerio.agent.activity.loupan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import coil.compose.AsyncImage
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.entity.CommunityDetail
import com.melmerio.agent.entity.HkbShare
import com.melmerio.agent.entity.LpAroundListEntity
import com.melmerio.agent.http.CommunityRequest
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.jvm.internal.Ref

/**
 * Community detail (Compose): media carousel by category, statistics, base info, surroundings,
 * room types, deal and network-sign records, and the WeChat Moments share. Extra "community_id".
 */
class LoupanDetailCpActivity : BaseCpActivity() {

    /** The three loads of the screen (detail, surroundings of one category, share page). */
    class LoupanDetailViewModel : ViewModel() {
        /**
         * Null until initRequest; every load goes through ?. so a call made before initRequest
         * sends nothing.
         */
        private var mRequest: CommunityRequest? = null
        /**
         * The mutable flows are public, and each request callback is handed this view model; the
         * screen reads only the read-only views.
         */
        val _communityDetail = MutableStateFlow<CommunityDetail?>(null)
        val communityDetail: StateFlow<CommunityDetail?> = _communityDetail.asStateFlow()
        val _aroundInfo = MutableStateFlow<LpAroundListEntity?>(null)
        val aroundInfo: StateFlow<LpAroundListEntity?> = _aroundInfo.asStateFlow()
        val _shareInfo = MutableStateFlow<HkbShare.Data?>(null)
        val shareInfo: StateFlow<HkbShare.Data?> = _shareInfo.asStateFlow()

        fun initRequest(context: Context) {
            mRequest = CommunityRequest(context)
        }

        /**
         * Sends the detail and the share requests together; their answers fill communityDetail and
         * shareInfo independently and in any order.
         */
        fun loadCommunityInfo(communityId: Int) {
            mRequest?.getCommunityInfoNew(communityId, CommunityDetail::class.java, CommunityInfoCallback(this))
            mRequest?.getShareInfo(communityId, HkbShare::class.java, ShareInfoCallback(this))
        }

        /**
         * Each answer replaces aroundInfo as a whole, so only the most recently delivered category
         * is shown.
         */
        fun loadAroundInfo(communityId: Int, category: String) {
            mRequest?.getAroundInfo(communityId, category, LpAroundListEntity::class.java, AroundInfoCallback(this))
        }
    }

    private val viewModel by lazy { LoupanDetailViewModel() }
    private var communityId = 0
    /**
     * The first entry is the chip Around selects initially.
     */
    private val aroundCategories = listOf("交通", "教育", "医疗", "生活", "休闲")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra leaves the id at 0, which is still passed to every request.
        communityId = intent.getIntExtra("community_id", 0)
        setContent {
            MyApplicationTheme {
                Surface(modifier = Modifier.fillMaxSize(), color = colorResource(R.color.white)) {
                    // Keyed on Unit, so the loads start once when this content first enters
                    // composition, not on each recomposition.
                    LaunchedEffect(Unit) { loadLoupanDetailScreen(viewModel, this@LoupanDetailCpActivity, communityId) }
                    DetailScreen()
                }
            }
        }
    }

    /** Shares the community's page to WeChat Moments (thumbnail from its cover, off the main thread). */
    private fun share(detail: CommunityDetail?, data: HkbShare.Data?) {
        // Both parts are required: title and address come from the detail, the page link from the
        // share data.
        if (detail == null || data == null) {
            AlertToast("暂无分享信息")
            return
        }
        val api = Ref.ObjectRef<IWXAPI>()
        api.element = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID")
        val webpage = WXWebpageObject()
        webpage.webpageUrl = data.wap_url
        val msg = Ref.ObjectRef<WXMediaMessage>()
        msg.element = WXMediaMessage(webpage)
        msg.element.title = detail.title
        msg.element.description = detail.detail_address
        showProgressDialog()
        // The progress dialog opens first, then the runnable receives the detail, message and API
        // holders on a background thread.
        Thread(LoupanDetailCpActivityShareRunnable(this, detail, msg, api)).start()
    }

    @Composable
    fun DetailScreen() {
        val detail by viewModel.communityDetail.collectAsState()
        val shareInfo by viewModel.shareInfo.collectAsState()
        Column(modifier = Modifier.fillMaxSize()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Falls back to "楼盘详情" until the detail supplies a title.
                Box(modifier = Modifier.weight(1f)) { createTileRow(detail?.title ?: "楼盘详情") }
                Text("分享", fontSize = 15.sp, modifier = Modifier.padding(end = 15.dp).clickable { share(detail, shareInfo) })
            }
            // weight(1f) gives the scrolling body all height below the title row.
            Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                val d = detail
                if (d != null) {
                    Carousel(d)
                    Text(d.title ?: "", fontSize = 20.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(start = 15.dp, top = 12.dp))
                    Text(d.detail_address ?: "", fontSize = 13.sp, color = colorResource(R.color.txtcolor2), modifier = Modifier.padding(start = 15.dp, top = 4.dp))
                    Statistics(d)
                    BaseInfo(d)
                    Around(d)
                    FloorPlans(d)
                    Records(d)
                }
            }
        }
    }

    @Composable
    private fun SectionTitle(title: String, more: (() -> Unit)? = null) {
        // The "更多" link appears only when a more lambda is passed; sections without one show just
        // the title.
        Row(modifier = Modifier.fillMaxWidth().padding(start = 15.dp, top = 20.dp, end = 15.dp, bottom = 8.dp)) {
            Text(title, fontSize = 17.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
            if (more != null) Text("更多", fontSize = 13.sp, color = colorResource(R.color.txtcolor2), modifier = Modifier.clickable { more() })
        }
    }

    @Composable
    private fun Carousel(d: CommunityDetail) {
        // Example: photos A with 3 items and B with 2 give 5 triples, (A,0), (A,1), (A,2), (B,0),
        // (B,1). A pager page maps to its image through the second value. Rebuilt only when d
        // changes.
        val flatPictureList: List<CarouselItem> = remember(d) {
            d.photos.orEmpty().flatMap { image -> image.items.orEmpty().indices.map { CarouselItem(image, it, image.name ?: "") } }
        }
        // With no pictures the whole carousel, pager and chips included, is left out.
        if (flatPictureList.isEmpty()) return
        // distinct keeps first-seen order, so chips follow the order of photos; two categories
        // with the same name, or two unnamed ones, share one chip.
        val categories = remember(d) { flatPictureList.map { it.third }.distinct() }
        val pagerState = rememberPagerState { flatPictureList.size }
        val scope = rememberCoroutineScope()
        val currentCategory = remember { mutableStateOf("") }
        val currentImageIndex = remember { mutableStateOf(0) }
        LaunchedEffect(categories) { selectDefaultCategory(categories, currentCategory) }
        // Runs again on every page change, which keeps the highlighted chip and the counter in
        // step with swipes.
        LaunchedEffect(pagerState.currentPage) { syncCategoryWithPage(pagerState, flatPictureList, currentImageIndex, currentCategory) }
        Box(modifier = Modifier.fillMaxWidth().height(240.dp)) {
            HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                val item = flatPictureList[page]
                AsyncImage(model = item.first.items[item.second], contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.fillMaxSize())
            }
            val categoryItem = ImageCarouselCategoryItem(categories, categories, flatPictureList, scope, pagerState, currentCategory)
            LazyRow(modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 10.dp)) {
                items(categories.size) { index -> categoryItem(this, index) }
            }
            // Shows currentImageIndex plus one, as set by syncCategoryWithPage, over the total
            // count of flattened pictures.
            Text(
                "${currentImageIndex.value + 1}/${flatPictureList.size}", fontSize = 12.sp, color = Color.White,
                modifier = Modifier.align(Alignment.BottomEnd).padding(10.dp)
            )
        }
    }

    @Composable
    private fun Statistics(d: CommunityDetail) {
        // Without statistics_count the whole section is skipped, help icon and dialog included.
        val c = d.statistics_count ?: return
        val showHelp = remember { mutableStateOf(false) }
        Row(modifier = Modifier.padding(start = 15.dp, top = 20.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("房源统计", fontSize = 17.sp, fontWeight = FontWeight.Bold)
            // A tap on the help icon opens the dialog below, which shows statistics_des.
            Box(modifier = Modifier.padding(start = 6.dp).pointerInput(Unit) { detectStatisticsImageTaps { showHelp.value = true } }) {
                `ComposableSingletons$LoupanDetailCpActivityKt`.helpIcon()
            }
        }
        val stats = listOf(
            "房源总数" to c.all_door_count, "唯一" to c.only_count, "在售" to c.sale_valid_count, "在租" to c.lease_valid_count,
            "图片" to c.pic_count, "视频" to c.video_count, "VR" to c.vr_count, "实勘" to c.survey_count,
            "核验" to c.verify_count, "钥匙" to c.key_count
        )
        // The ten figures split into rows of 4, 4 and 2. The repeat pads the last row with two
        // empty weighted boxes so its cells keep the same width.
        stats.chunked(4).forEach { row ->
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 6.dp)) {
                row.forEach { (name, value) ->
                    Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                        // A null or empty count shows "--".
                        Text(if (TextUtils.isEmpty(value)) "--" else value!!, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                        Text(name, fontSize = 12.sp, color = colorResource(R.color.txtcolor2))
                    }
                }
                repeat(4 - row.size) { Box(modifier = Modifier.weight(1f)) }
            }
        }
        if (showHelp.value) {
            AlertDialog(
                onDismissRequest = { showHelp.value = false },
                confirmButton = { TextButton(onClick = { showHelp.value = false }, content = `ComposableSingletons$LoupanDetailCpActivityKt`.helpDialogConfirmText) },
                text = { Text(d.statistics_des ?: "") }
            )
        }
    }

    @Composable
    private fun InfoRow(title: String, value: String?) {
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 5.dp)) {
            // The fixed 90 dp label column lines values up; callers pass an empty title for the
            // "暂无数据" placeholder row.
            Text(title, fontSize = 14.sp, color = colorResource(R.color.txtcolor2), modifier = Modifier.width(90.dp))
            Text(if (TextUtils.isEmpty(value)) "--" else value!!, fontSize = 14.sp)
        }
    }

    @Composable
    private fun BaseInfo(d: CommunityDetail) {
        // Without base_info the section, including its "更多" link, is not drawn.
        val b = d.base_info ?: return
        SectionTitle("小区信息") {
            val intent = Intent(mContext, LoupanInfoCpActivity::class.java)
            intent.putExtra("hiddenInfo", d.hidden_info)
            startActivity(intent)
        }
        InfoRow("建造年份", b.built_time)
        InfoRow("开发商", b.developer)
        InfoRow("绿化率", b.green_rate)
        InfoRow("容积率", b.plot_rate)
        InfoRow("停车方式", b.parking_type)
        InfoRow("停车位", b.parking_num)
        InfoRow("产权年限", b.use_right_year)
    }

    @Composable
    private fun Around(d: CommunityDetail) {
        SectionTitle("周边配套")
        // Remembered per composition, so the chosen category survives recomposition and starts as
        // the first entry of aroundCategories.
        val selectedCategory = remember { mutableStateOf(aroundCategories[0]) }
        val around by viewModel.aroundInfo.collectAsState()
        // Restarts whenever the selected category changes, so each chip tap runs the load for that
        // category.
        LaunchedEffect(selectedCategory.value, block = AroundInfoLoadTask(viewModel, communityId, selectedCategory))
        LazyRow(modifier = Modifier.padding(horizontal = 15.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(aroundCategories.size) { index -> AroundInfoItemContent(this, index, aroundCategories, selectedCategory) }
        }
        // Until a category answer with data arrives, the around_info embedded in the detail is
        // shown. An answer whose data is null also falls back to it.
        val list = around?.data ?: d.around_info.orEmpty()
        if (list.isEmpty()) InfoRow("", "暂无数据")
        list.forEach { InfoRow(it.type ?: "", "${it.name ?: "--"}  ${it.distance ?: ""}") }
    }

    @Composable
    private fun FloorPlans(d: CommunityDetail) {
        val types = d.house_room_type.orEmpty()
        if (types.isEmpty()) return
        SectionTitle("户型图")
        // Null means no room filter, so every room type is shown until a chip sets a room.
        val selectedRoom: MutableState<Any?> = remember { mutableStateOf(null) }
        val configs = d.house_room_config.orEmpty()
        val roomItem = FloorPlanRoomItem(configs, selectedRoom)
        LazyRow(modifier = Modifier.padding(horizontal = 15.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(configs.size) { index -> roomItem(this, index) }
        }
        // Keeps room types whose room equals the selection, or all of them while nothing is
        // selected.
        val shown = types.filter { selectedRoom.value == null || it.room == selectedRoom.value }
        val cardItem = FloorPlanItemContent(shown, this)
        LazyRow(modifier = Modifier.padding(start = 15.dp, top = 10.dp)) {
            items(shown.size) { index -> cardItem(this, index) }
        }
    }

    /** One room type: its plan, layout and area. */
    @Composable
    fun FloorPlanCard(roomType: CommunityDetail.HouseRoomType) {
        // Each card has a fixed 140 dp width with a 12 dp gap after it, so the row scrolls
        // sideways.
        Column(modifier = Modifier.padding(end = 12.dp).width(140.dp)) {
            AsyncImage(
                model = roomType.cover_img, contentDescription = null, contentScale = ContentScale.Crop,
                modifier = Modifier.width(140.dp).height(105.dp).background(colorResource(R.color.bg1), RoundedCornerShape(4.dp))
            )
            Text(roomType.house_type ?: "--", fontSize = 14.sp, modifier = Modifier.padding(top = 6.dp))
            Text(roomType.building_area ?: "--", fontSize = 12.sp, color = colorResource(R.color.txtcolor2))
        }
    }

    @Composable
    private fun Records(d: CommunityDetail) {
        val recordTypes = listOf("出售", "出租")
        // The selection picks the record list shown and the tab the "更多" link opens: "出租" opens
        // lease, anything else sale.
        val selected = remember { mutableStateOf(recordTypes[0]) }
        SectionTitle("成交记录") {
            val intent = Intent(mContext, LoupanCjListCpActivity::class.java)
            intent.putExtra("id", communityId)
            intent.putExtra("type", if (selected.value == "出租") "lease" else "sale")
            startActivity(intent)
        }
        val content = TransactionRecordsItemContent(recordTypes, selected)
        LazyRow(modifier = Modifier.padding(horizontal = 15.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(recordTypes.size) { index -> with(content) { Content(index) } }
        }
        // Lease selection reads lease_bargain_info, otherwise sale_bargain_info; a null list
        // becomes empty and shows the placeholder row.
        val records = (if (selected.value == "出租") d.lease_bargain_info else d.sale_bargain_info).orEmpty()
        if (records.isEmpty()) InfoRow("", "暂无数据")
        records.forEach { r ->
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 6.dp).pointerInput(r, TransactionRecordItemTapHandler)) {
                Text("${r.room ?: ""} ${r.source_area ?: ""} ${r.direction ?: ""}", fontSize = 14.sp)
                Text("${r.price ?: "--"}  ${r.unit_price ?: ""}  ${r.fixtured_at ?: ""}", fontSize = 12.sp, color = colorResource(R.color.txtcolor2))
            }
        }
        SectionTitle("网签记录") {
            val intent = Intent(mContext, LoupanWqListCpActivity::class.java)
            intent.putExtra("id", communityId)
            startActivity(intent)
        }
        // Network-sign records come only from the detail; no separate request refreshes them.
        val signs = d.network_sign_info.orEmpty()
        if (signs.isEmpty()) InfoRow("", "暂无数据")
        signs.forEach { s ->
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 6.dp).pointerInput(s) { detectNetworkSignTaps() }) {
                Text(s.address ?: "--", fontSize = 14.sp)
                Text("${s.company_name ?: ""}  ${s.signed_at ?: ""}", fontSize = 12.sp, color = colorResource(R.color.txtcolor2))
            }
        }
    }
}
