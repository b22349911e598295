/*
 * Shows a full-screen list of discount entries for one housing community, taken from a
 * NewHouseDetail.Data object passed in the launching Intent. onCreate installs a Compose tree
 * whose Surface first calls getData to read that object and then calls getList. getList draws a
 * top bar from TopNavigationRow and a LazyColumn of bordered cards, one per element of
 * communityDiscounts. onActivityResult passes a result code back to the caller and raises the
 * Compose-backed isrefreshing flag. AnimationIndicator2 is a pull-to-refresh indicator composable
 * that slides with the swipe offset and runs a frame animation only while refreshing.
 */
package com.melmerio.agent.activity.newhouse

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.entity.NewHouseDetail
import com.melmerio.agent.entity.QbChlEntity
import com.melmerio.agent.utils.safe
import com.google.accompanist.swiperefresh.SwipeRefreshState
import kotlin.ranges.coerceAtMost

class NewHouseYhxxListCpActivity : BaseCpActivity() {
    /**
     * Filled by getData from the "data" extra; it stays null when the extra is absent, and then
     * getList draws only the top bar.
     */
    private  var data: NewHouseDetail.Data? = null
    private var title: String = ""
    private var roomIndex: Int = -1

    /**
     * Backed by Compose state, so writes from onActivityResult can be observed by any composable
     * that reads it; it starts as true.
     */
    private var isrefreshing by mutableStateOf(true)
    private var isloading by mutableStateOf(false)
    var listItems: MutableList<QbChlEntity.Data> = mutableListOf()
    val SPACE = 30


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MyApplicationTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(id = R.color.white)
                ) {
                    // getData runs inside the composition before getList, so data is set by the
                    // time the list reads it; the extra is read again on each recomposition of
                    // this Surface.
                    getData()
                    getList()
                }
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only requestCode 200 together with resultCode 1 is handled: the same result code 1 is
        // passed back to whichever screen started this one, and the refresh flag is raised.
        if (requestCode == 200 && resultCode == 1) {
            setResult(1)
            isrefreshing = true
        }
    }

    private fun getData() {
        // The cast to a nullable type lets a missing extra yield null instead of throwing; an
        // extra of another type would still fail the cast.
        data = intent.getSerializableExtra("data") as NewHouseDetail.Data?
    }

    @Composable
    fun getList() {
        Column(
            modifier = Modifier
                .padding(top = 0.dp)
                .fillMaxWidth()
                .fillMaxHeight()
                .background(color = colorResource(id = R.color.bg1)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start, // 子项在水平方开始对齐
        ) {
            TopNavigationRow()

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = colorResource(id = R.color.white)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The whole list is skipped when data or its discount list is null, which is what
                // lets the later data!! dereferences succeed.
                if(null !=data?.communityDiscounts){
                        LazyColumn(modifier = Modifier
                            .background(color = colorResource(id = R.color.white))
                            .fillMaxWidth()
                            .wrapContentHeight()
                        ) {
                        // An empty discount list still produces a LazyColumn, holding one item
                        // with empty content, so nothing visible is drawn below the top bar.
                        if(data!!.communityDiscounts?.size == 0){
                            items(1) {
                            }
                        }else{
                            // One card per discount, with it as the index into communityDiscounts;
                            // the ?: 0 fallback applies only if the list is null at this point.
                            items(data!!.communityDiscounts?.size ?: 0 ) {
                                // Modifier order matters here: the outer padding spaces the cards
                                // apart, the red background and rounded border are drawn inside
                                // it, and the final 12dp padding insets the three text lines from
                                // the border.
                                Column(
                                    modifier = Modifier
                                        .padding(start = 8.dp,top = 12.dp,end = 8.dp)
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .pointerInput(Unit) {
                                            detectTapGestures(
                                                onTap = {

                                                }
                                            )
                                        }
                                        .background(
                                            color = colorResource(id = R.color.red5)
                                        )
                                        .border(1.dp, colorResource(id = R.color.red6), shape = RoundedCornerShape(8.dp))
                                        .padding(12.dp),
                                    verticalArrangement = Arrangement.Center, // 子项按中心对齐
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // The first line is the discount's type in bold; safe receives
                                    // an empty-string fallback for a null type.
                                    createStyledText2(
                                        text = safe(data?.communityDiscounts?.get(it)?.type,""),
                                        fontSize = 16.sp,
                                        textColor = colorResource(id = R.color.black),
                                        fontWeight = FontWeight.Bold,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .wrapContentHeight()
                                    )

                                    // The second line puts the label 优惠价格 (discount price) in
                                    // front of the price and uses the same empty fallback.
                                    createStyledText2(
                                        text = "优惠价格:" +safe(data?.communityDiscounts?.get(it)?.price,""),
                                        fontSize = 14.sp,
                                        textColor = colorResource(id = R.color.textcolor),
                                        modifier = Modifier
                                            .padding(top = 3.dp)
                                            .fillMaxWidth()
                                            .wrapContentHeight()
                                    )
                                    // The start label is always shown, and the value is added only
                                    // when start_at is non-empty. For example, start_at "S" with
                                    // an empty end_at gives "开始时间:S   结束时间:", while both empty
                                    // give "开始时间:   结束时间:".
                                    val startAt = if(TextUtils.isEmpty(data?.communityDiscounts!![it]?.start_at)) "开始时间:" else "开始时间:" + data?.communityDiscounts!![it]?.start_at
                                    // The end part is joined onto startAt, so both times appear in
                                    // one text line separated by three spaces.
                                    val endAt = startAt + "   结束时间:" + if(TextUtils.isEmpty(data?.communityDiscounts!![it]?.end_at)) "" else data?.communityDiscounts!![it]?.end_at

                                    createStyledText2(
                                        text = endAt,
                                        fontSize = 14.sp,
                                        textColor = colorResource(id = R.color.textcolor),
                                        modifier = Modifier
                                            .padding(top = 3.dp)
                                            .fillMaxWidth()
                                            .wrapContentHeight()
                                    )

                                }
                            }
                        }
                    }
                }


            }
        }
    }
    @Composable
    fun TopNavigationRow() {
        // The title has weight 1f, so it fills the space to the right of the back icon; its 20dp
        // end padding partly offsets the icon's width, so the centred text sits nearer the middle
        // of the row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .background(colorResource(id = R.color.white)),
            verticalAlignment = Alignment.CenterVertically, // 子项垂直居中对齐
            horizontalArrangement = Arrangement.Start
        ) {
            // 左侧的返回按钮（图标）
            Image(
                painter = painterResource(id = R.mipmap.back2),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .height(20.dp)
                    .width(20.dp)
                    .pointerInput(Unit) {
                        // Tapping the back icon closes the activity without setting a result here.
                        detectTapGestures(
                            onTap = {
                                finish()
                            }
                        )
                    },
                alignment = Alignment.CenterStart,
                contentScale = ContentScale.Fit
            )
            // 居中的标题文字
            Text(
                text = "优惠信息",
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 20.dp),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )

        }

    }

    /**
     * Works out where the indicator sits from the swipe state on every recomposition. While
     * refreshing, it rests at offset 0 and animates; otherwise it follows the drag and stays
     * hidden above the top by the part of the trigger distance not yet pulled. Example with
     * refreshTriggerDistance 80dp: a drag offset of 30dp gives 30 - 80 = -50dp, and a drag of
     * 100dp gives 20dp, which is clamped to 0dp.
     */
    @Composable
    fun AnimationIndicator2(swipeRefreshState: SwipeRefreshState, refreshTriggerDistance: Dp) {
        // 根据需要设置偏移量
        var indicatorOffset by remember { mutableStateOf(-refreshTriggerDistance) }

        // Read by the AndroidView update block, which starts or stops the frame animation to
        // match.
        var showIndicator by remember { mutableStateOf(true) }

        val scope = rememberCoroutineScope()
        // These state writes happen during composition; a changed value schedules another
        // recomposition, in which the same swipe state produces the same values again.
        if (swipeRefreshState.isRefreshing) {
            // 刷新状态，设置偏移量为 0
            indicatorOffset = 0.dp
            showIndicator = true
        } else {
            // 拖拽状态，重置偏移量
            with(LocalDensity.current) {
                // toDp needs the Density from LocalDensity, because the swipe state reports its
                // offset in pixels.
                indicatorOffset =
                    (swipeRefreshState.indicatorOffset.toDp() - refreshTriggerDistance).coerceAtMost(
                        0.dp
                    )
                showIndicator = false

            }
        }

        // The column is exactly one trigger distance tall and is shifted by indicatorOffset, so at
        // -refreshTriggerDistance it sits fully above its slot and at 0 it is fully shown.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(refreshTriggerDistance) // 设置高度为触发距离
                .offset(y = indicatorOffset) // 设置偏移量
                .background(colorResource(id = R.color.background)),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // AndroidView hosts a classic ImageView because the loading graphic is an
            // AnimationDrawable; factory runs once to create the view, and update runs again when
            // showIndicator changes.
            AndroidView(
                factory = { context ->
                    ImageView(context).apply {
                        // getDrawable here resolves through the activity's Context; the cast in
                        // update assumes the resource inflates to an AnimationDrawable and throws
                        // otherwise.
                        setImageDrawable(getDrawable(R.drawable.load_fanimation))
                        var mAnimation = drawable as AnimationDrawable
                    }
                },
                modifier = Modifier.size(48.dp), // 设置图标大小
                update = {
                    var mAnimation = it.drawable as AnimationDrawable
                    if (showIndicator) {
                        mAnimation.start()
                    } else {
                        mAnimation.stop()
                    }
                }
            )
        }
    }

}
