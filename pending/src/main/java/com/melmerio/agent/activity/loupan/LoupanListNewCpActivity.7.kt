/*
 * Builds the community listing screen in Compose, one row per entry. Rows are drawn from the
 * snapshot-state list `listItems`, so edits to that list recompose the rows that read it. A tap on
 * a row reads that row's entry again from `listItems` by index and opens `LoupanDetailActivity`
 * through `launcher7`, which therefore must be assigned before any row can be tapped.
 */
package com.melmerio.agent.activity.loupan

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.entity.LpListEntity

class LoupanListNewCpActivity : BaseCpActivity() {

    // 数据源
    private val listItems = mutableStateListOf<LpListEntity.Data>()

    /**
     * `lateinit`: a tap that reaches `launch` before this is assigned throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var launcher7 : ActivityResultLauncher<Intent>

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

}
