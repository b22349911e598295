/*
 * Sets the shared selected-category state to this object's category whenever a tap fires, ignoring
 * the tap position.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

class AroundInfoCategoryTap(
    private val category: String,
    private val selectedCategory: MutableState<String>
) : Function1<Offset, Unit> {
    override fun invoke(offset: Offset) {
        selectedCategory.value = category
    }
}
