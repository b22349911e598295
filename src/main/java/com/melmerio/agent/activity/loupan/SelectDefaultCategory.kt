/*
 * Selects the first category only when categories exist and none is chosen yet, so an existing
 * choice is kept.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.runtime.MutableState

internal fun selectDefaultCategory(categories: List<String>, currentCategory: MutableState<String>,) {
    if (categories.isNotEmpty() && currentCategory.value.isEmpty()) {
        currentCategory.value = categories.first()
    }
}
