package com.melmerio.agent.activity.ptwt

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.utils.safe

/**
 * Shows one platform entrust's details and acceptance info, with a bottom row of actions. All text
 * comes from mModel.entrustDetail.
 */
class PtwtDetailCpActivity : BaseCpActivity() {

    // 操作按钮在窗口中的位置
    private var textPosition = Offset.Zero

    private var mId:String? =null

    @Composable
    fun getInfo() {
        // Until the first emission the value is null, so every row renders its "--" fallback and
        // the type is "".
        var detailState = mModel.entrustDetail.collectAsState(initial = null)
        // The Unit key makes this run once when the composable enters, not on every recomposition.
        // initRequest must come before getDetail.
        LaunchedEffect(Unit){
            mModel.initRequest(baseContext)
            // With a null mId no detail is requested, and every field keeps its "--" fallback.
            mId?.let {
                mModel.getDetail(it)
            }
        }
        Surface(modifier = Modifier.fillMaxSize(), color = colorResource(id = R.color.transparent)) {
            // Pads the whole column by the navigation bar inset so the bottom action row is not
            // drawn under the system bar.
            val bottomPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
            Column(
                modifier = Modifier
                    .padding(0.dp, 0.dp, 0.dp, bottomPadding)
                    .background(colorResource(id = R.color.transparent))
                    .verticalScroll(rememberScrollState())
            ) {

                createTileRow("平台委托详情")

                // 内容区域
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .background(colorResource(id = R.color.white))
                        .pointerInput(Unit) {
                            // 拦截内容区域的点击
                            detectTapGestures { }
                        }
                        .verticalScroll(rememberScrollState())
                ) {
                    val state = detailState.value?.type
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(12.dp,12.dp,0.dp,6.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top,
                    ) {

                        // 获取背景颜色
                        val backgroundColor =state.safe("").let {
                            // Only an exact "出租" gets the green tag. Every other type, including
                            // an empty one, gets dhzjcolor.
                            if (it=="出租"){
                                colorResource(id = R.color.wbgreencolor1)
                            }else{
                                colorResource(id = R.color.dhzjcolor)
                            }
                        }
                        createBackgroundText(
                            text =state.safe(""),
                            textSize = 10.sp,
                            backgroundColor = backgroundColor,
                            cornerRadius = 2.dp,
                            textPadding = PaddingValues(6.dp, 0.dp, 6.dp, 0.dp),
                            textColor = colorResource(id = R.color.white)
                        )

                        createStyledText1(
                            text = detailState.value?.community_title.safe("--"),
                            fontSize = 18.sp,
                            color = colorResource(id = R.color.black),
                            fontWeight = FontWeight.Bold,
                            PaddingValues(8.dp,0.dp,0.dp,0.dp)
                        )


                    }
                    DetailRowCommon366("房屋地址",detailState.value?.house_title.safe("--"))
                    DetailRowCommon366("所在楼层",detailState.value?.floor_info.safe("--"))
                    DetailRowCommon26("户型",  detailState.value?.room_title.safe("--"),"建筑面积", detailState.value?.arch_square.safe("--"))
                    DetailRowCommon26("装修情况", detailState.value?.decoration.safe("--"),"房屋朝向", detailState.value?.direction.safe("--"))
                    DetailRowCommon26("有无电梯",detailState.value?.elevator.safe("--"),state.let {
                        // Only an exact "出租" picks the rent label. Any other type, including null
                        // or empty, gets the sale label 期望售价.
                        if (state=="出租"){
                            "出租方式"
                        }else{
                            "期望售价"
                        }
                    },  state.let {
                        // Uses the same condition as the label above, so the label and value stay
                        // paired: rent_type for rent, high_price otherwise. A null value shows
                        // "--".
                        if (state=="出租"){
                            detailState.value?.rent_type
                        }else{
                            detailState.value?.high_price
                        }
                    }.safe("--"))
                        // Only an exact "出售" shows the sale rows. Any other type, including null
                        // before loading, shows the rent rows with 期望租金.
                        if(state=="出售"){
                        DetailRowCommon36("姓名",detailState.value?.user_name.safe("--"))
                        DetailRowCommon366("联系方式", detailState.value?.let {
                            // The real phone number is shown only when status_zh is exactly "已受理".
                            // Every other status shows user_hidden_phone.
                            if(it.status_zh=="已受理"){
                                it.user_phone
                            }else{
                                it.user_hidden_phone
                            }
                        }.safe("--"))
                        }else{
                            DetailRowCommon26("期望租金",detailState.value?.lease_price.safe("--"),"姓名", detailState.value?.user_name.safe("--"))
                        DetailRowCommon366("联系方式", detailState.value?.let {
                            if(it.status_zh=="已受理"){
                                it.user_phone
                            }else{
                                it.user_hidden_phone
                            }
                        }.safe("--"))
                        }
                    DetailRowCommon36("发布时间",  detailState.value?.created_date.safe("--"))
                    // 灰色分割线
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(12.dp),
                        color = colorResource(id = R.color.white)
                    )

                    // The 12dp white divider above acts as spacing. This 8dp bg1 band is the
                    // visible grey separator.
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(8.dp),
                        color = colorResource(id = R.color.bg1)
                    )

                    Text(
                        text = "受理情况",
                        modifier = Modifier
                            .background(colorResource(id = R.color.white))
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(12.dp,12.dp,0.dp,0.dp),
                        color = colorResource(id = R.color.textc),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    DetailRowCommon46("受理状态",  detailState.value?.status_zh.safe("--"),"受理人", detailState.value?.agent_name.safe("--"))
                    DetailRowCommon366("受理时间",  detailState.value?.authed_at.safe("--"))
                    DetailRowCommon36("录入房源", detailState.value?.is_store_source.safe("--"))

                    // 灰色分割线
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(12.dp),
                        color = colorResource(id = R.color.white)
                    )

                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        color = colorResource(id = R.color.bg1)
                    )

                }

                // 操作区域
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(0.dp, 0.dp, 0.dp, 0.dp)
                    .background(colorResource(id = R.color.white))
                    .align(Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = "操作日报",
                        modifier = Modifier
                            .weight(1f)
                            .wrapContentHeight()
                            .padding(12.dp)
                            .background(
                                colorResource(id = R.color.white),
                                shape = RoundedCornerShape(4.dp)
                            )
                            .border(1.dp, color = colorResource(id = R.color.txtcolor1), shape = RoundedCornerShape(4.dp))
                            .padding(12.dp,10.dp,12.dp,10.dp)
                            .align(Alignment.CenterVertically)
                            .pointerInput(Unit) {
                                detectTapGestures {
                                    // The report button has no data guard, so it responds even
                                    // before the detail has loaded.
                                    agentSubmit()
                                }
                            },
                        color = colorResource(id = R.color.blackfont1),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                    )

                    // Label priority: can_deal true wins, then a non-empty source_id, then the
                    // fallback. TextUtils.isEmpty treats null and "" alike, so before the detail
                    // loads the label is 录入房源.
                    Text(
                        text =detailState.value.let {
                            if( it?.can_deal ==true){
                                "我要受理"
                            }else if( !TextUtils.isEmpty(detailState.value?.source_id)){
                                "查看房源"
                            }else{
                                "录入房源"
                            }
                        },
                        modifier = Modifier
                            .weight(1.6f)
                            .wrapContentHeight()
                            .padding(12.dp)
                            .background(
                                colorResource(id = R.color.dhzjcolor),
                                shape = RoundedCornerShape(4.dp)
                            )
                            .padding(12.dp,10.dp,12.dp,10.dp)
                            .onGloballyPositioned {
                                // Runs on every layout pass, so textPosition always holds the
                                // button's latest window position. It is a plain field, so writing
                                // it does not trigger recomposition.
                                textPosition = it.positionInWindow()
                            }
                            .align(Alignment.CenterVertically)
                            .pointerInput(Unit) {
                                detectTapGestures {
                                    // detailState is the State object rather than a captured
                                    // value, so this tap reads the latest detail even though
                                    // pointerInput(Unit) never restarts. It can still pass null if
                                    // tapped before the detail arrives.
                                    onActionClick(detailState.value)
                                }
                            },
                        color = colorResource(id = R.color.white),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                    )

                }
            }

        }
    }

}
