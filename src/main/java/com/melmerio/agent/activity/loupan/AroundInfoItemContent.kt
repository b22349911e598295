/*
 * Draws one around-info category chip for a lazy list. The string at the given index becomes the
 * label, and the chip is styled as selected when that string equals the shared state. A tap writes
 * the category into the shared state, so chips reading that state recompose and the highlight
 * moves.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun AroundInfoItemContent(scope: LazyItemScope, index: Int, items: List<String>, selectedCategory: MutableState<String>) {
    // The index must be inside items, or this throws.
    val category = items[index]
    // Plain string equality is used here, so duplicate category names would all highlight
    // together.
    val isSelected = selectedCategory.value == category
    val bgColor = if (isSelected) Color(0xFFF0F5FF) else Color(0xFFF4F5F9)
    // Keyed on category, so the same handler is kept across recompositions until this slot's label
    // changes.
    val onTap = remember(category) { AroundInfoTapHandler(category, selectedCategory) }
    Box(
        modifier = Modifier
            .background(bgColor, RoundedCornerShape(24.dp))
            .pointerInput(Unit, onTap)
            .padding(horizontal = 16.dp, vertical = 6.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = category ?: "",
            color = if (isSelected) Color(0xFF3D72F6) else Color(0xFF8C95A8),
            fontSize = 14.sp,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
        )
    }
}
