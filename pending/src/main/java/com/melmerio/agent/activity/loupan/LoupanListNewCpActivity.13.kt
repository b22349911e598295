/*
 * Builds pieces of a Compose filter panel: a bottom row of two equal-width buttons that call reset
 * and confirm callbacks, and titled option sections laid out at most four per row. Each section
 * writes its title's vertical offset into a shared mutable list so a caller can scroll to it.
 * Selection state stays with the caller, which passes in the selected index and receives taps as
 * item indices.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.entity.BaseObject

class LoupanListNewCpActivity : BaseCpActivity() {

    // ─── Bottom action buttons ───────────────────────────────────────────────────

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

    // ─── Reusable filter UI components ───────────────────────────────────────────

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

}
