/*
 * Renders two rows for one listing: the average price, and five equal-width coloured statistic
 * boxes. Each row composable takes a LpListEntity.Data item and builds it from createStyledText3
 * or StatBox. The sale and rental boxes open SearchSlfyActivity with filter extras. The id they
 * pass comes from listItems at the given index, not from the data argument.
 */
package com.melmerio.agent.activity.loupan

import android.content.Intent
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.SearchSlfyActivity
import com.melmerio.agent.entity.LpListEntity
import com.melmerio.agent.utils.safe

// This file shows part of the class LoupanListNewCpActivity: the composables that draw
// a listing's average price and its level, sales, rental, household and fee statistics.
// Members used here but declared in other parts of the class:
//   StatBox(String, String, Color, Color, Modifier)
class LoupanListNewCpActivity : BaseCpActivity() {

    /**
     * This property must be assigned before any stat box is tapped; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listItems: SnapshotStateList<LpListEntity.Data>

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

}
