package com.melmerio.agent.activity.genjin

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.entity.GetIntentPayResult

// Rows of the viewing (带看) list on the follow-up screen.

/**
 * One viewing record as a card: time, description, pictures, then the agent who entered it.
 * [type] names the list the card sits in and [index] its position; the first card ([index] 0)
 * gets no top gap. With [imageColumns] 0 the pictures are left out.
 */
@Composable
fun CollectCard(
    item: GetIntentPayResult.Data,
    type: String,
    index: Int,
    activity: TrackListCpActivity,
    imageColumns: Int
) {
    Column(
        modifier = Modifier
            .padding(start = 12.dp, end = 12.dp, top = if (index == 0) 0.dp else 2.dp)
            .fillMaxWidth()
            .background(colorResource(R.color.white), RoundedCornerShape(6.dp))
            .padding(12.dp)
    ) {
        Text(text = item.created_at ?: "", fontSize = 12.sp, color = colorResource(R.color.textcolor))
        Text(
            text = item.description ?: "无内容",
            modifier = Modifier.padding(top = 6.dp),
            fontSize = 14.sp,
            color = colorResource(R.color.black2)
        )
        if (imageColumns > 0 && !item.images.isNullOrEmpty()) {
            activity.DisplayImageGrid(data = item)
        }
        Row(
            modifier = Modifier
                .padding(top = 9.dp)
                .fillMaxWidth()
                .background(colorResource(R.color.bg1), RoundedCornerShape(4.dp))
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            activity.createAnsyImage(item.avatar, 32.dp, 32.dp, 32.dp)
            Text(text = item.agent_name ?: "", fontSize = 14.sp, fontWeight = FontWeight.Bold, color = colorResource(R.color.black2))
            Text(text = item.org_name ?: "", fontSize = 14.sp, color = colorResource(R.color.txtcolor2))
        }
    }
}

/**
 * Placeholder shown when a list has no rows.
 */
@Composable
fun CustomEmptyScreen() {
    Image(
        painter = painterResource(R.mipmap.empty),
        contentDescription = "空",
        modifier = Modifier
            .fillMaxWidth()
            .height(400.dp),
        contentScale = ContentScale.Inside
    )
}

/**
 * Footer line under a list ("加载中..." or "没有更多数据"). It is drawn only when [show] is true.
 */
@Composable
fun RenderFooter(text: String, show: Boolean) {
    if (show) {
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp, bottom = 10.dp),
            color = colorResource(R.color.txtcolor2),
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}
