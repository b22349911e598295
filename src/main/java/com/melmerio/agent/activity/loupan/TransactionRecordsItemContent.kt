/*
 * Draws one category chip in a lazy list. The index picks a string from items, and that string is
 * compared with the shared selectedCategory state to pick colors and font weight. A tap writes the
 * chip's category into that state, so every chip that reads it recomposes. The chip whose string
 * matches is drawn as selected, and duplicate strings would be highlighted together.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class TransactionRecordsItemContent(
    private val items: List<String>,
    private val selectedCategory: MutableState<String>
) {
    @androidx.compose.runtime.Composable
    @androidx.compose.ui.UiComposable
    @JvmName("LazyItemScopeContentTransactionRecordsCategoryItem")
    public fun LazyItemScope.Content(
        it: Int,
    ) {
        val category: String = items[it]
        val isSelected = selectedCategory.value == category
        // Tapping a chip makes its category the selected one
        val tapHandler = remember(category) {
            PointerInputEventHandler {
                detectTapGestures(onTap = { selectedCategory.value = category })
            }
        }
        // background comes before padding, so the rounded fill also covers the padded area around
        // the text.
        Box(
            modifier = (Modifier
                .background(color = Color(if (isSelected) 0xFFF0F5FFL else 0xFFF4F5F9L), shape = RoundedCornerShape(24.dp)))
                .pointerInput(Unit, tapHandler)
                .padding(horizontal = 16.dp, vertical = 6.dp),
            propagateMinConstraints = false,
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = category ?: "",
                color = Color(if (isSelected) 0xFF3D72F6L else 0xFF8C95A8L),
                fontSize = 14.sp,
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
            )
        }
    }
}
