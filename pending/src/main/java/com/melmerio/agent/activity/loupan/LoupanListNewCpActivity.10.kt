/*
 * Builds the Compose pieces of a paged list of LpListEntity.Data items: a rounded stat box that
 * shows a value above a label, and a footer that picks a loading, finished or empty view. The
 * footer reads the inherited isloading flag together with listItems and isEnd, so the code that
 * fills the list must set those before the footer recomposes.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.entity.LpListEntity

class LoupanListNewCpActivity : BaseCpActivity() {

    // ==================== Compose 相关属性 ====================
    // 列表数据
    private val listItems = mutableStateListOf<LpListEntity.Data>()
    // 是否加载完成
    private var isEnd = false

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

}
