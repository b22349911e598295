/*
 * Builds the Compose pieces of a property list screen: a horizontally scrolling row of five tab
 * labels and fixed-width filter chips that change colors when selected. Taps are not handled with
 * click modifiers. Each tap target gets a small PointerInputEventHandler that runs
 * detectTapGestures and calls back with the tab index or the chip action. The callers own the
 * selection: SearchTab only reads selectedIndex and reports taps, and selectedCategory and
 * categorie1s are snapshot state that recomposes any composable reading them.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity

class LoupanListNewCpActivity : BaseCpActivity() {

    // 状态管理
    var selectedCategory by mutableStateOf(0)


    /**
     * Wraps a no-argument action as a pointer handler so FilterOptionChip can pass it to
     * pointerInput, and the tap position is discarded.
     */
    private class FilterOptionChipHandler(
        private val function: () -> Unit,
    ) : PointerInputEventHandler {

        override suspend fun PointerInputScope.invoke() {
            // Suspends for the life of the pointer input and calls the action once for each
            // completed tap.
            detectTapGestures { function() }
        }
    }

    @Composable
    fun SearchTab(selectedIndex: Int, onTabSelected: (Int) -> Unit) {
        // The list position is the index sent to onTabSelected, so tapping "地图" reports 3 and
        // reordering the labels changes which index each one reports.
        val tabItem = listOf("类型", "等级", "有无房本", "地图", "状态")

        val horizontalScrollState = rememberScrollState()
        val coroutineScope = rememberCoroutineScope()

        Row(
            Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.white))
                .horizontalScroll(horizontalScrollState),
            Arrangement.Start, Alignment.Top

        ) {
            // The width IntrinsicSize.Max on each column makes it as wide as its label, so the
            // divider below, with fillMaxWidth, matches the label's width.
            tabItem.forEachIndexed { i, v ->
                Column(
                    Modifier
                        .padding(start = 16.dp, top = 13.dp)
                        .wrapContentHeight()
                        .width(IntrinsicSize.Max), Arrangement.Top, Alignment.Start
                ) {
                    // Keyed on the callback and index, so recompositions pass the same handler
                    // object and a new one is built only when either changes.
                    val searchTabHandler = remember(onTabSelected, i) {
                        SearchTabHandler(onTabSelected, i)
                    }

                    Text(
                        text = v,
                        Modifier.pointerInput(Unit, searchTabHandler),
                        colorResource(R.color.black),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )

                    // Only the tab whose index equals selectedIndex gets the underline, and an
                    // out-of-range index underlines none.
                    if (selectedIndex == i) {
                        createDivider(
                            colorResource(R.color.dhzjcolor),
                            Modifier
                                .padding(top = 12.dp)
                                .fillMaxWidth()
                                .height(1.dp)
                        )
                    }
                }
            }
        }
    }

    /**
     * Holds its index so every tab can share one callback and still tell the caller which label
     * was tapped.
     */
    private class SearchTabHandler(
        private val onTabSelected: (Int) -> Unit,
        private val index: Int,
    ) : PointerInputEventHandler {

        override suspend fun PointerInputScope.invoke() {
            detectTapGestures { onTabSelected(index) }
        }
    }

    /**
     * The order of the modifiers sets the chip's size: requiredWidth fixes the text box at 66 dp,
     * the inner padding adds 6 dp per side for a 78 dp background, and the outer end padding
     * leaves 8 dp before the next chip. The pointerInput comes last, so only the 66 dp text box
     * takes taps.
     */
    @Composable
    private fun FilterOptionChip(
        text: String,
        isSelected: Boolean,
        onClick: () -> Unit,
    ) {
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 0.dp, top = 8.dp, end = 8.dp, bottom = 0.dp)
                .wrapContentWidth()
                .wrapContentHeight()
                .background(
                    if (isSelected) colorResource(R.color.txtbg2)
                    else colorResource(R.color.bg1),
                    RoundedCornerShape(4.dp)
                )
                .padding(horizontal = 6.dp, vertical = 8.dp)
                .requiredWidth(66.dp)
                .pointerInput(Unit, remember(onClick) { FilterOptionChipHandler(onClick) }),
            color = if (isSelected) colorResource(R.color.dhzjcolor)
            else colorResource(R.color.black),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            lineHeight = 14.sp
        )

    }


    /**
     * A snapshot list, so adding or removing items recomposes every composable that reads it.
     */
    var categorie1s: SnapshotStateList<String> = mutableStateListOf()


}
