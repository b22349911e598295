/*
 * Shows a poster-sharing screen built with Compose, and sends the user on to the poster detail
 * screen that matches the tapped item. The data comes from HbModel as two LiveData streams, a
 * recommended list and a tree of categories. The layout observes both as state and reads them
 * again on each recomposition. Taps go to separate pointer-input handler objects, and the internal
 * initClick methods route an item by its VIP flag, its poster type and the user's membership.
 * Membership lives in agentVip, which getPay fills. While agentVip is still null, each routing
 * method refuses to act and fetches it again.
 */
package com.melmerio.agent.activity.fenxianghaibao

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.fenxianghaibao.model.HbModel
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.entity.MoneyTypeBean
import com.melmerio.agent.entity.TjHbEntity
import com.melmerio.agent.http.PayRequest
import com.melmerio.agent.http.TrackRequest
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.entity.VrDEntity
import kotlin.jvm.internal.Ref
import android.content.Context
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.listener.DialogCallBack
import okhttp3.Call
import java.io.IOException

// Sets up the Compose content, loads the request helpers and the detail data, and
// fills in the reason field from the result of an earlier activity.
class FxhbCpActivity : BaseCpActivity() {
    /**
     * Created on first access, which is the observe call in getData. Being lazy, the same instance
     * serves both getData and the composable state in getInfo, so both see one pair of LiveData
     * streams.
     */
    private val mModel by lazy {
        HbModel()
    }

    /**
     * Replaced each time getPay runs, so the instance getData builds is overwritten right after by
     * the one getPay makes.
     */
    private var payRequest: PayRequest? = null
    private var trackRequest: TrackRequest? = null
    /**
     * Read from the launching Intent's "id" extra, and null when that extra is absent.
     */
    private var mId: String? = null
    /**
     * Holds the latest recommended-list value delivered to the observer that getData registers.
     */
    private var tzDetailResult: TjHbEntity? = null
    /**
     * Null until a payment response with code 200 arrives. Every initClick method checks it first
     * and treats null as not yet loaded.
     */
    private var agentVip: MoneyTypeBean.AgentVip? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getData is called inside the content lambda, so it runs while that content composes,
        // ahead of the theme and the surface that host getInfo.
        setContent {
            getData()
            MyApplicationTheme {
                Surface(
                    modifier = Modifier
                        .fillMaxSize(),
                    color = colorResource(R.color.white)
                ) {
                    // getInfo supplies all the visible content; this surface only provides the
                    // full-size white backdrop beneath it.
                    getInfo()
                }
            }
        }


    }

    /**
     * Prepares both request helpers, reads the id extra and hooks up the recommended-list
     * observer. It then starts the membership fetch, so that agentVip can be filled before the
     * first tap.
     */
    private fun getData() {
        payRequest = PayRequest(mContext)
        trackRequest = TrackRequest(mContext)
        mId = intent.getStringExtra("id")
        // Observing with this activity as the lifecycle owner ties the callback to the activity,
        // so LiveData stops delivering to it once the activity is destroyed.
        mModel.tjHbEntity.observe(this) {
            tzDetailResult = it
        }
        // Called last, after both helpers exist, although getPay builds its own PayRequest anyway.
        getPay()
    }


    /**
     * Only a result with request code 68 and result code 1 is used. Any other pair goes to super
     * and is otherwise ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ((requestCode == 68) && (resultCode == 1)) {
            // With no Intent nothing happens. If the "str" extra is missing, the string is null
            // and is still handed on. et_reason is touched only when it is non-null, through the
            // safe call.
            data?.let {
                val string = data.getStringExtra("str")
                et_reason?.setText(string)
            }


        }


    }

    // Wraps a value the way the tap handlers of this package take it.
    private fun <T> ref(value: T): Ref.ObjectRef<T> = Ref.ObjectRef<T>().apply { element = value }

    // 获取视图
    @Composable
    fun getInfo() {
        // 直接在Composable中观察LiveData
        val activity = this
        // observeAsState returns Compose state backed by the LiveData, starting from its current
        // value, or null if it has none yet. Each new value recomposes every reader below.
        val tjHbState = mModel.tjHbEntity.observeAsState()
        // The category tree behind the six category rows. It is also wrapped by ref and handed to
        // the shortcut handlers and to the 更多 handlers.
        val hbState = mModel.hbEntity.observeAsState()
        // Keyed on Unit, this block runs once when getInfo enters composition and is not restarted
        // by recomposition. It runs again only if getInfo leaves composition and comes back.
        LaunchedEffect(Unit) {
            // initRequest is called first, in the same coroutine and ahead of both fetches. It
            // gets baseContext rather than the activity itself.
            mModel.initRequest(baseContext)
            mModel.getTjList()
            mModel.getHbList()
        }

 // Full-size bg1 background holding the fixed title row and the scrolling body below it.
 Surface(
            color = colorResource(R.color.bg1),
            modifier = Modifier.padding(top = 0.dp).fillMaxSize()
        ){

            // The title row comes first. The next column is weighted 1f, so it takes all the
            // height left below the title.
            Column(Modifier) {
                // Drawn outside the scroll column, so it stays in place while the body scrolls.
                activity.createTileRow("分享海报")
                        // 滚动内容区域，自带触摸处理
                        Column(
                            modifier = Modifier.weight(1f).fillMaxWidth().pointerInput(Unit, FxhbCpActivityGetInfoEmptyTap).background(colorResource(R.color.white)).verticalScroll(rememberScrollState())
                        ) {
                            // Shortcut row of five icon tiles. Each tile's tap handler gets the
                            // wrapped category state and the activity. pointerInput keyed on Unit
                            // keeps the handler from the first composition, and the wrapped State
                            // is the same remembered object on every pass, so the kept handler
                            // still refers to live state.
                            LazyRow(
                                Modifier.fillMaxWidth().wrapContentHeight().padding(start = 18.dp, top = 12.dp, bottom = 12.dp)
                            ) {
                                // 房源海报
                                item {
                                    // The first tile has no start padding; each tile after it gets
                                    // 25dp, so the gaps between tiles are even.
                                    Column(
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                        modifier = Modifier.wrapContentSize().pointerInput(Unit, FxhbCpActivityTapHousePromo(ref(hbState), activity))
                                    ) {
                                        // Each tile pairs a 28 by 28 dp icon with a 12sp label
                                        // placed 4dp below it.
                                        activity.createImage(painterResource(R.mipmap.s_house), 28.dp,28.dp)
                                        activity.createStyledText1("房源海报", 12.sp, colorResource(R.color.black),null, PaddingValues(top = 4.dp))
                                    }
                                }
                                // 节日海报
                                item {
                                    Column(
                                        modifier = Modifier.padding(start = 25.dp).wrapContentSize().pointerInput(Unit, FxhbCpActivityTapHolidayPoster(ref(hbState), activity)),
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        activity.createImage(painterResource(R.mipmap.s_jieri), 28.dp,28.dp)
                                        activity.createStyledText1("节日海报", 12.sp, colorResource(R.color.black),null, PaddingValues(top = 4.dp))
                                    }
                                }
                                // 问候海报
                                item {
                                    Column(
                                        modifier = Modifier.padding(start = 25.dp).wrapContentSize().pointerInput(Unit, FxhbCpActivityTapMorningGreeting(ref(hbState), activity)),
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        activity.createImage(painterResource(R.mipmap.s_wenhou), 28.dp,28.dp)
                                        activity.createStyledText1("问候海报", 12.sp, colorResource(R.color.black),null, PaddingValues(top = 4.dp))
                                    }
                                }
                                // 招聘海报
                                item {
                                    Column(
                                        modifier = Modifier.padding(start = 25.dp).wrapContentSize().pointerInput(Unit, FxhbCpActivityTapRecruitPoster(ref(hbState), activity)),
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        activity.createImage(painterResource(R.mipmap.s_zhaopin), 28.dp,28.dp)
                                        activity.createStyledText1("招聘海报", 12.sp, colorResource(R.color.black),null, PaddingValues(top = 4.dp))
                                    }
                                }
                                // 自定义
                                item {
                                    // The custom tile's handler takes the activity first and the
                                    // state second, the reverse of the other four shortcut
                                    // handlers.
                                    Column(
                                        modifier = Modifier.padding(start = 25.dp).wrapContentSize().pointerInput(Unit, FxhbCpActivityTapCustom(activity, ref(hbState))),
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        activity.createImage(painterResource(R.mipmap.s_zidingyi), 28.dp,28.dp)
                                        activity.createStyledText1("自定义", 12.sp, colorResource(R.color.black),null, PaddingValues(top = 4.dp))
                                    }
                                }
                            }
                            // hot
                            activity.createStyledText1("热门推荐", 16.sp, colorResource(R.color.black), FontWeight.Bold, PaddingValues(start = 12.dp, top = 16.dp))
                            // Recommended row: one 90 by 160 dp tile per entry of the recommended
                            // data, and no tiles while that data is null.
                            LazyRow(
                                Modifier.fillMaxWidth().wrapContentHeight().padding(start = 8.dp, top = 14.dp)
                            ) {
                                // 热门推荐数据
                                val tjList = tjHbState.value?.data ?: emptyList()
                                // The indices come from the list read on this pass, while each
                                // item lambda reads tjHbState.value again by index i. For example,
                                // a list of 4 yields items 0 to 3, and each re-reads its own
                                // entry.
                                for (i in tjList.indices) {
                                    item {
                                        Box(
                                            modifier = Modifier.padding(end = 8.dp).wrapContentSize(),
                                            contentAlignment = Alignment.TopStart
                                        ) {
                                            // A null entry or a null cover_image both become an
                                            // empty string, so the image call always gets a
                                            // non-null string. The tap handler receives the
                                            // wrapped state plus the index, not the entry itself.
                                            activity.createAnsyImageClick( tjHbState.value?.data?.get(i)?.cover_image ?: "",
                                                Modifier.width((90.dp)).height((160.dp)).pointerInput(Unit, ImageItemTapHandler(ref(tjHbState), i, activity)),
                                            )
                                            // VIP标签
                                            if (tjHbState.value?.data?.get(i)?.isVip == true) {
                                                // The VIP badge sits in the tile's bottom-end
                                                // corner, 8dp in. The == true test above keeps a
                                                // null entry or a null flag from showing it.
                                                activity.createImageModifier(painterResource(R.mipmap.vip),
                                                    Modifier.padding(end = 8.dp, bottom = 8.dp)
                                                        .align(Alignment.BottomEnd)
                                                        .wrapContentSize(),
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            // house
                            Row(Modifier.fillMaxWidth().padding(start = 12.dp, top = 26.dp, end = 19.dp), verticalAlignment = Alignment.Top) {
                                activity.createStyledText1("房源海报", 16.sp, colorResource(R.color.black), FontWeight.Bold)
                                // The weighted spacer pushes the 更多 link to the end of the row,
                                // where the row's 19dp end padding sets it off from the edge.
                                Spacer(Modifier.weight(1f))
                                // The whole link, text and arrow together, is one tap target, and
                                // it goes to this handler with the wrapped category state.
                                Row(Modifier.wrapContentSize().pointerInput(Unit, HousePromoTapHandler(ref(hbState), activity)), verticalAlignment = Alignment.CenterVertically) {
                                    activity.createStyledText2("更多",14.sp, colorResource(R.color.textcolor2),null,Modifier.padding(top = 4.dp))
                                    activity.createImageModifier(painterResource(R.mipmap.go1),
                                        Modifier.padding(start = 6.dp, top = 2.dp).width((12.dp)).height((12.dp)),
                                    )
                                }
                            }
                            // Rebuilt from hbState on each pass. Every top-level group titled 房源推广
                            // contributes all items of each of its children titled 全部, in order.
                            LazyRow(
                                Modifier.fillMaxWidth().wrapContentHeight().padding(start = 8.dp, top = 14.dp)
                            ) {
                                // 房源海报数据
                                val villaList = ArrayList<VrDEntity.Data.Children.CData>()
                                // Example: two matching groups, one with a 全部 child of 3 items and
                                // one with a 全部 child of 2, give 5 tiles indexed 0 to 4. No match,
                                // or null data, gives an empty row.
                                hbState.value?.data?.forEach { data ->
                                    if (data.title == "房源推广") {
                                        // Only children titled 全部 are taken. Other children of the
                                        // same group are skipped, so an item that appears only in
                                        // them never shows in this row.
                                        data.children.forEach { children ->
                                            if (children.title == "全部") {
                                                // addAll keeps duplicates, so an item present in two
                                                // 全部 children shows twice.
                                                villaList.addAll(children.data)
                                            }
                                        }
                                    }
                                }
                                // Each tile's handler gets the wrapped local list and the index,
                                // not the item.
                                for (i in villaList.indices) {
                                    item {
                                        Box(
                                            modifier = Modifier.padding(end = 8.dp).wrapContentSize(),
                                            contentAlignment = Alignment.TopStart
                                        ) {
                                            // Entries are read straight from the local list by
                                            // index, so only cover_image needs the empty-string
                                            // fallback here.
                                            activity.createAnsyImageClick( villaList[i].cover_image ?: "",
                                                Modifier.width((90.dp)).height((160.dp)).pointerInput(Unit, HouseItemTapHandler(activity, ref(villaList), i)),
                                            )
                                            // VIP标签
                                            if (villaList[i].isVip) {
                                                activity.createImageModifier(painterResource(R.mipmap.vip),
                                                    Modifier.padding(end = 8.dp, bottom = 8.dp)
                                                        .align(Alignment.BottomEnd)
                                                        .wrapContentSize(),
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            // web
                            Row(Modifier.fillMaxWidth().padding(start = 12.dp, top = 26.dp, end = 19.dp), verticalAlignment = Alignment.Top) {
                                activity.createStyledText1("网店推广", 16.sp, colorResource(R.color.black), FontWeight.Bold)
                                Spacer(Modifier.weight(1f))
                                // Same header layout as the house row; only the handler class
                                // differs.
                                Row(Modifier.wrapContentSize().pointerInput(Unit, ShopPromoTapHandler(ref(hbState), activity)), verticalAlignment = Alignment.CenterVertically) {
                                    activity.createStyledText2("更多",14.sp, colorResource(R.color.textcolor2),null,Modifier.padding(top = 4.dp))
                                    activity.createImageModifier(painterResource(R.mipmap.go1),
                                        Modifier.padding(start = 6.dp, top = 2.dp).width((12.dp)).height((12.dp)),
                                    )
                                }
                            }
                            // Same grouping rule as the house row, keyed on the group title 网店推广.
                            LazyRow(
                                Modifier.fillMaxWidth().wrapContentHeight().padding(start = 8.dp, top = 14.dp)
                            ) {
                                // 网店海报数据
                                val webList = ArrayList<VrDEntity.Data.Children.CData>()
                                hbState.value?.data?.forEach { data ->
                                    if (data.title == "网店推广") {
                                        data.children.forEach { children ->
                                            if (children.title == "全部") {
                                                webList.addAll(children.data)
                                            }
                                        }
                                    }
                                }
                                for (i in webList.indices) {
                                    item {
                                        Box(
                                            modifier = Modifier.padding(end = 8.dp).wrapContentSize(),
                                            contentAlignment = Alignment.TopStart
                                        ) {
                                            // Shop tiles use WdItemTapHandler. Each row has its
                                            // own handler class, so a change to tap behaviour has
                                            // to be made in each class.
                                            activity.createAnsyImageClick( webList[i].cover_image ?: "",
                                                Modifier.width((90.dp)).height((160.dp)).pointerInput(Unit, WdItemTapHandler(activity, ref(webList), i)),
                                            )
                                            // VIP标签
                                            if (webList[i].isVip) {
                                                activity.createImageModifier(painterResource(R.mipmap.vip),
                                                    Modifier.padding(end = 8.dp, bottom = 8.dp)
                                                        .align(Alignment.BottomEnd)
                                                        .wrapContentSize(),
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            // festival
                            Row(Modifier.fillMaxWidth().padding(start = 12.dp, top = 26.dp, end = 19.dp), verticalAlignment = Alignment.Top) {
                                activity.createStyledText1("节日海报", 16.sp, colorResource(R.color.black), FontWeight.Bold)
                                Spacer(Modifier.weight(1f))
                                Row(Modifier.wrapContentSize().pointerInput(Unit, HolidayPosterTapHandler(ref(hbState), activity)), verticalAlignment = Alignment.CenterVertically) {
                                    activity.createStyledText2("更多",14.sp, colorResource(R.color.textcolor2),null,Modifier.padding(top = 4.dp))
                                    activity.createImageModifier(painterResource(R.mipmap.go1),
                                        Modifier.padding(start = 6.dp, top = 2.dp).width((12.dp)).height((12.dp)),
                                    )
                                }
                            }
                            // Festival row. The group title it matches, 节日海报, is the same text as
                            // its header.
                            LazyRow(
                                Modifier.fillMaxWidth().wrapContentHeight().padding(start = 8.dp, top = 14.dp)
                            ) {
                                // 节日海报数据
                                val festivalList = ArrayList<VrDEntity.Data.Children.CData>()
                                hbState.value?.data?.forEach { data ->
                                    if (data.title == "节日海报") {
                                        data.children.forEach { children ->
                                            if (children.title == "全部") {
                                                festivalList.addAll(children.data)
                                            }
                                        }
                                    }
                                }
                                for (i in festivalList.indices) {
                                    item {
                                        Box(
                                            modifier = Modifier.padding(end = 8.dp).wrapContentSize(),
                                            contentAlignment = Alignment.TopStart
                                        ) {
                                            // Festival tiles go to JrsItemTapHandler with the list
                                            // and the index.
                                            activity.createAnsyImageClick( festivalList[i].cover_image ?: "",
                                                Modifier.width((90.dp)).height((160.dp)).pointerInput(Unit, JrsItemTapHandler(activity, ref(festivalList), i)),
                                            )
                                            // VIP标签
                                            if (festivalList[i].isVip) {
                                                activity.createImageModifier(painterResource(R.mipmap.vip),
                                                    Modifier.padding(end = 8.dp, bottom = 8.dp)
                                                        .align(Alignment.BottomEnd)
                                                        .wrapContentSize(),
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            // greeting
                            Row(Modifier.fillMaxWidth().padding(start = 12.dp, top = 26.dp, end = 19.dp), verticalAlignment = Alignment.Top) {
                                activity.createStyledText1("问候海报", 16.sp, colorResource(R.color.black), FontWeight.Bold)
                                Spacer(Modifier.weight(1f))
                                Row(Modifier.wrapContentSize().pointerInput(Unit, GreetingTapHandler(ref(hbState), activity)), verticalAlignment = Alignment.CenterVertically) {
                                    activity.createStyledText2("更多",14.sp, colorResource(R.color.textcolor2),null,Modifier.padding(top = 4.dp))
                                    activity.createImageModifier(painterResource(R.mipmap.go1),
                                        Modifier.padding(start = 6.dp, top = 2.dp).width((12.dp)).height((12.dp)),
                                    )
                                }
                            }
                            // Greeting row. The group title it matches is 早晚问候, not the header
                            // text 问候海报, so renaming only one of the two leaves the row empty or
                            // mislabelled.
                            LazyRow(
                                Modifier.fillMaxWidth().wrapContentHeight().padding(start = 8.dp, top = 14.dp)
                            ) {
                                // 问候海报数据
                                val greetingList = ArrayList<VrDEntity.Data.Children.CData>()
                                hbState.value?.data?.forEach { data ->
                                    if (data.title == "早晚问候") {
                                        data.children.forEach { children ->
                                            if (children.title == "全部") {
                                                greetingList.addAll(children.data)
                                            }
                                        }
                                    }
                                }
                                for (i in greetingList.indices) {
                                    item {
                                        Box(
                                            modifier = Modifier.padding(end = 8.dp).wrapContentSize(),
                                            contentAlignment = Alignment.TopStart
                                        ) {
                                            // Greeting tiles use FxhbCpActivityTapOtherItem, a
                                            // different class from the greeting 更多 handler.
                                            activity.createAnsyImageClick( greetingList[i].cover_image ?: "",
                                                Modifier.width((90.dp)).height((160.dp)).pointerInput(Unit, FxhbCpActivityTapOtherItem(activity, ref(greetingList), i)),
                                            )
                                            // VIP标签
                                            if (greetingList[i].isVip) {
                                                activity.createImageModifier(painterResource(R.mipmap.vip),
                                                    Modifier.padding(end = 8.dp, bottom = 8.dp)
                                                        .align(Alignment.BottomEnd)
                                                        .wrapContentSize(),
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            // recuit
                            Row(Modifier.fillMaxWidth().padding(start = 12.dp, top = 26.dp, end = 19.dp), verticalAlignment = Alignment.Top) {
                                activity.createStyledText1("招聘海报", 16.sp, colorResource(R.color.black), FontWeight.Bold)
                                Spacer(Modifier.weight(1f))
                                // The recruit 更多 link uses a different handler class from the
                                // recruit shortcut tile in the top row.
                                Row(Modifier.wrapContentSize().pointerInput(Unit, FxhbCpActivityTapRecruitPosterAlt(ref(hbState), activity)), verticalAlignment = Alignment.CenterVertically) {
                                    activity.createStyledText2("更多",14.sp, colorResource(R.color.textcolor2),null,Modifier.padding(top = 4.dp))
                                    activity.createImageModifier(painterResource(R.mipmap.go1),
                                        Modifier.padding(start = 6.dp, top = 2.dp).width((12.dp)).height((12.dp)),
                                    )
                                }
                            }
                            // Recruit row, built from groups titled 招聘海报.
                            LazyRow(
                                Modifier.fillMaxWidth().wrapContentHeight().padding(start = 8.dp, top = 14.dp)
                            ) {
                                // 招聘海报数据
                                val recruitList = ArrayList<VrDEntity.Data.Children.CData>()
                                hbState.value?.data?.forEach { data ->
                                    if (data.title == "招聘海报") {
                                        data.children.forEach { children ->
                                            if (children.title == "全部") {
                                                recruitList.addAll(children.data)
                                            }
                                        }
                                    }
                                }
                                for (i in recruitList.indices) {
                                    item {
                                        Box(
                                            modifier = Modifier.padding(end = 8.dp).wrapContentSize(),
                                            contentAlignment = Alignment.TopStart
                                        ) {
                                            // Recruit tiles go to FxhbCpActivityTapPosterItem with
                                            // the list and the index.
                                            activity.createAnsyImageClick( recruitList[i].cover_image ?: "",
                                                Modifier.width((90.dp)).height((160.dp)).pointerInput(Unit, FxhbCpActivityTapPosterItem(activity, ref(recruitList), i)),
                                            )
                                            // VIP标签
                                            if (recruitList[i].isVip) {
                                                activity.createImageModifier(painterResource(R.mipmap.vip),
                                                    Modifier.padding(end = 8.dp, bottom = 8.dp)
                                                        .align(Alignment.BottomEnd)
                                                        .wrapContentSize(),
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            // custom
                            Row(Modifier.fillMaxWidth().padding(start = 12.dp, top = 26.dp, end = 19.dp), verticalAlignment = Alignment.Top) {
                                activity.createStyledText1("自定义海报", 16.sp, colorResource(R.color.black), FontWeight.Bold)
                                Spacer(Modifier.weight(1f))
                                Row(Modifier.wrapContentSize().pointerInput(Unit, FxhbCpActivityTapCustomAlt(ref(hbState), activity)), verticalAlignment = Alignment.CenterVertically) {
                                    activity.createStyledText2("更多",14.sp, colorResource(R.color.textcolor2),null,Modifier.padding(top = 4.dp))
                                    activity.createImageModifier(painterResource(R.mipmap.go1),
                                        Modifier.padding(start = 6.dp, top = 2.dp).width((12.dp)).height((12.dp)),
                                    )
                                }
                            }
                            // Custom row. The group title it matches is 自定义, while the header
                            // reads 自定义海报.
                            LazyRow(
                                Modifier.fillMaxWidth().wrapContentHeight().padding(start = 8.dp, top = 14.dp)
                            ) {
                                // 自定义海报数据
                                val customList = ArrayList<VrDEntity.Data.Children.CData>()
                                hbState.value?.data?.forEach { data ->
                                    if (data.title == "自定义") {
                                        data.children.forEach { children ->
                                            if (children.title == "全部") {
                                                customList.addAll(children.data)
                                            }
                                        }
                                    }
                                }
                                for (i in customList.indices) {
                                    item {
                                        Box(
                                            modifier = Modifier.padding(end = 8.dp).wrapContentSize(),
                                            contentAlignment = Alignment.TopStart
                                        ) {
                                            // Custom tiles go to ZdysItemTapHandler with the list
                                            // and the index.
                                            activity.createAnsyImageClick( customList[i].cover_image ?: "",
                                                Modifier.width((90.dp)).height((160.dp)).pointerInput(Unit, ZdysItemTapHandler(activity, ref(customList), i)),
                                            )
                                            // VIP标签
                                            if (customList[i].isVip) {
                                                activity.createImageModifier(painterResource(R.mipmap.vip),
                                                    Modifier.padding(end = 8.dp, bottom = 8.dp)
                                                        .align(Alignment.BottomEnd)
                                                        .wrapContentSize(),
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            // 底部填充
                            Box(
                                modifier = Modifier.weight(1f).fillMaxWidth().background(colorResource(R.color.bg1))
                            )
                        }
                }
            }
    }

    /**
     * Truncates rather than rounds. 300px at density 3.0 gives 100, and 301px at density 2.75
     * gives 109.45, which is cut to 109. The Int px is widened to Float for the division.
     */
    fun pxToDp(px: Int, context: Context): Int {
        val scale = context.resources.displayMetrics.density
        return (px / scale).toInt()
    }

    /**
     * Routes a shop-promotion item to NewFxhbWdDetailActivity with index "1". While membership is
     * not loaded, the tap only triggers getPay and is dropped, so the user must tap again after
     * the response. A VIP item opens only for members, and non-members get the upgrade dialog. A
     * free item opens for everyone and carries the member flag.
     */
    internal fun initClickWd(baseObject: VrDEntity.Data.Children.CData) {
        if (agentVip == null) { getPay(); return }
        if (baseObject.isVip) {
            // This !! relies on the null check two lines above.
            if (agentVip!!.isVip) {
                val intent = Intent(mContext, NewFxhbWdDetailActivity::class.java)
                    .putExtra("index", "1")
                    .putExtra("id", baseObject.uuid)
                    .putExtra("vip", true)
                startActivity(intent)
            } else {
                // The dialog's positive button leads to KtfxhbActivity; the negative button only
                // closes it.
                showCustomDialog1(
                    this,
                    "您现在还不是VIP会员哦~开通会员，更多模板任意使用，海量模板持续更新中......?",
                    DialogCallBack { _, _ ->
                        startActivity(
                            Intent(
                                mContext,
                                KtfxhbActivity::class.java
                            )
                        )
                    })
            }
        } else {
            // Free items pass the member's real status as vip, so the detail screen sees false for
            // non-members.
            val intent = Intent(mContext, NewFxhbWdDetailActivity::class.java)
                .putExtra("index", "1")
                .putExtra("vip", agentVip!!.isVip)
                .putExtra("id", baseObject.uuid)
            startActivity(intent)
        }
    }

    /**
     * Same gate and VIP rules as initClickWd, but the Intent carries only id and vip, with no
     * index extra.
     */
    internal fun initClickOther(baseObject: VrDEntity.Data.Children.CData) {
        if (agentVip == null) { getPay(); return }
        if (baseObject.isVip) {
            if (agentVip!!.isVip) {
                val intent = Intent(mContext, NewFxhbWdDetailActivity::class.java)
                    .putExtra("id", baseObject.uuid)
                    .putExtra("vip", true)
                startActivity(intent)
            } else {
                showCustomDialog1(
                    this,
                    "您现在还不是VIP会员哦~开通会员，更多模板任意使用，海量模板持续更新中......?",
                    DialogCallBack { _, _ ->
                        startActivity(
                            Intent(
                                mContext,
                                KtfxhbActivity::class.java
                            )
                        )
                    })
            }
        } else {
            val intent = Intent(mContext, NewFxhbWdDetailActivity::class.java)
                .putExtra("vip", agentVip!!.isVip)
                .putExtra("id", baseObject.uuid)
            startActivity(intent)
        }
    }

    /**
     * Routes a house item to one of three detail screens by source_poster_type. source_single
     * opens the single screen, source_more opens the multi screen, and any other value, null
     * included, falls to NewFxhbNsourceDetailActivity.
     */
    internal fun initClickHouse(baseObject: VrDEntity.Data.Children.CData) {
        if (agentVip == null) { getPay(); return }
        // The VIP check comes before the type check, so a non-member tapping a VIP item sees the
        // dialog whatever the item's type.
        if (baseObject.isVip) {
            if (agentVip!!.isVip) {
                if ("source_single" == baseObject.source_poster_type) {
                    val intent = Intent(mContext, NewFxhbSingleDetailActivity::class.java)
                        .putExtra("id", baseObject.uuid)
                        .putExtra("vip", true)
                    startActivity(intent)
                } else if ("source_more" == baseObject.source_poster_type) {
                    val intent = Intent(mContext, NewFxhbMutiDetailActivity::class.java)
                        .putExtra("id", baseObject.uuid)
                        .putExtra("vip", true)
                    startActivity(intent)
                } else {
                    val intent = Intent(mContext, NewFxhbNsourceDetailActivity::class.java)
                        .putExtra("id", baseObject.uuid)
                        .putExtra("vip", true)
                    startActivity(intent)
                }
            } else {
                showCustomDialog1(
                    this,
                    "您现在还不是VIP会员哦~开通会员，更多模板任意使用，海量模板持续更新中......?",
                    DialogCallBack { _, _ ->
                        startActivity(
                            Intent(
                                mContext,
                                KtfxhbActivity::class.java
                            )
                        )
                    })
            }
        } else {
            // A free item gets the same three-way choice, with vip set to the member's actual
            // status.
            if ("source_single" == baseObject.source_poster_type) {
                val intent = Intent(mContext, NewFxhbSingleDetailActivity::class.java)
                    .putExtra("id", baseObject.uuid)
                    .putExtra("vip", agentVip!!.isVip)
                startActivity(intent)
            } else if ("source_more" == baseObject.source_poster_type) {
                val intent = Intent(mContext, NewFxhbMutiDetailActivity::class.java)
                    .putExtra("id", baseObject.uuid)
                    .putExtra("vip", agentVip!!.isVip)
                startActivity(intent)
            } else {
                val intent = Intent(mContext, NewFxhbNsourceDetailActivity::class.java)
                    .putExtra("id", baseObject.uuid)
                    .putExtra("vip", agentVip!!.isVip)
                startActivity(intent)
            }
        }
    }

    /**
     * Routes a recommended item. poster_type 房源推广 follows the house rules, and every other type
     * goes to NewFxhbWdDetailActivity. Example: a free item of type 节日海报 tapped by a non-member
     * opens the Wd detail with vip false and no index.
     */
    internal fun initClickImage(tjData: TjHbEntity.Data) {
        if (agentVip == null) { getPay(); return }
        if ("房源推广" == tjData.poster_type) {
            if (tjData.isVip) {
                // Nested the same way as the VIP branch of initClickHouse, checking membership
                // first and then the source type.
                if (agentVip!!.isVip) {
                    if ("source_single" == tjData.source_poster_type) {
                        val intent = Intent(mContext, NewFxhbSingleDetailActivity::class.java)
                            .putExtra("id", tjData.uuid)
                            .putExtra("vip", true)
                        startActivity(intent)
                    } else if ("source_more" == tjData.source_poster_type) {
                        val intent = Intent(mContext, NewFxhbMutiDetailActivity::class.java)
                            .putExtra("id", tjData.uuid)
                            .putExtra("vip", true)
                        startActivity(intent)
                    } else {
                        val intent = Intent(mContext, NewFxhbNsourceDetailActivity::class.java)
                            .putExtra("id", tjData.uuid)
                            .putExtra("vip", true)
                        startActivity(intent)
                    }
                } else {
                    showCustomDialog1(
                        this,
                        "您现在还不是VIP会员哦~开通会员，更多模板任意使用，海量模板持续更新中......?",
                        DialogCallBack { _, _ ->
                            startActivity(
                                Intent(
                                    mContext,
                                    KtfxhbActivity::class.java
                                )
                            )
                        })
                }
            } else {
                if ("source_single" == tjData.source_poster_type) {
                    val intent = Intent(mContext, NewFxhbSingleDetailActivity::class.java)
                        .putExtra("id", tjData.uuid)
                        .putExtra("vip", agentVip!!.isVip)
                    startActivity(intent)
                } else if ("source_more" == tjData.source_poster_type) {
                    val intent = Intent(mContext, NewFxhbMutiDetailActivity::class.java)
                        .putExtra("id", tjData.uuid)
                        .putExtra("vip", agentVip!!.isVip)
                    startActivity(intent)
                } else {
                    val intent = Intent(mContext, NewFxhbNsourceDetailActivity::class.java)
                        .putExtra("id", tjData.uuid)
                        .putExtra("vip", agentVip!!.isVip)
                    startActivity(intent)
                }
            }
        } else {
            // For every type other than 房源推广, the VIP flag and membership rules match initClickWd.
            if (tjData.isVip) {
                if (agentVip!!.isVip) {
                    val intent = Intent(mContext, NewFxhbWdDetailActivity::class.java)
                    // Only 网店推广 items get index "1", as in initClickWd. Any other type is sent as
                    // initClickOther would send it.
                    if ("网店推广" == tjData.poster_type) {
                        intent.putExtra("index", "1")
                    }
                    intent.putExtra("id", tjData.uuid)
                        .putExtra("vip", true)
                    startActivity(intent)
                } else {
                    showCustomDialog1(
                        this,
                        "您现在还不是VIP会员哦~开通会员，更多模板任意使用，海量模板持续更新中......?",
                        DialogCallBack { _, _ ->
                            startActivity(
                                Intent(
                                    mContext,
                                    KtfxhbActivity::class.java
                                )
                            )
                        })
                }
            } else {
                val intent = Intent(mContext, NewFxhbWdDetailActivity::class.java)
                if ("网店推广" == tjData.poster_type) {
                    intent.putExtra("index", "1")
                }
                intent.putExtra("vip", agentVip!!.isVip)
                    .putExtra("id", tjData.uuid)
                startActivity(intent)
            }
        }
    }

    /**
     * Shows the upgrade prompt using the dialog_picture layout. A null context makes the !! throw
     * before anything is shown.
     */
    fun showCustomDialog1(
        context: Context?,
        content: String?,
        mDialogCallback: DialogCallBack
    ) {
        val builder = AlertDialog.Builder(context!!)
        // Both the back key and a touch outside close the dialog without calling the callback.
        builder.setCancelable(true)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
        // setContentView comes after show(), because AlertDialog installs its own content when it
        // is first shown and would replace a view set on the window earlier.
        val window: Window = dialog.getWindow()!!
        window.setContentView(R.layout.dialog_picture)
        window.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_transparent))
        // The !! calls throw if dialog_picture lacks any of these three ids.
        val mMessageText = window.findViewById<TextView>(R.id.message1)!!
        val mNegativeButton = window.findViewById<Button>(R.id.negativeButton)!!
        val mPositiveButton = window.findViewById<Button>(R.id.positiveButton)!!
        // Only the positive label is set here; the negative button's text is left as it is.
        mPositiveButton.setText("去开通")
        mMessageText.text = content
        // Dismisses first and then runs the callback, passing an empty string and null.
        mPositiveButton.setOnClickListener {
            dialog.dismiss()
            mDialogCallback.callBack("", null)
        }
        mNegativeButton.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Requests the payment info and stores its agentVip for the routing methods. Each call builds
     * a new PayRequest.
     */
    private fun getPay() {
        payRequest = PayRequest(mContext)
        // Typed with MoneyTypeBean, so the response's result is parsed into that class.
        payRequest!!.getPayment(MoneyTypeBean::class.java, object : OkHttpCallback<MoneyTypeBean> {
            override fun onResponse(httpResponse: HttpResponse<MoneyTypeBean>) {
                // Only HTTP 200 updates agentVip. Any other code leaves it as it was, which is
                // null on first load, so taps keep starting this fetch.
                if (httpResponse.response.code() == 200) {
                    // result!! throws if a 200 response carries no parsed body.
                    agentVip = httpResponse.result!!.agentVip

                }
            }

            // On a network failure agentVip is left unchanged and a toast asks the user to try
            // again later.
            override fun onFailure(call: Call, e: IOException) {
                // runOnUiThread puts the Toast on the main thread whichever thread delivers
                // onFailure, and runs it at once if already on that thread.
                runOnUiThread {
                    Toast.makeText(this@FxhbCpActivity, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }
}
