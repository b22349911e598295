/*
 * Runs as a suspend block that takes a CoroutineScope, ignores that scope, and replaces the
 * description field state with a new TextFieldValue built from the content.
 */
package com.melmerio.agent.activity.house

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.melmerio.agent.utils.safe
import kotlinx.coroutines.CoroutineScope

/**
 * Fills the description field with the given content.
 */
class DesContentUpdater(private val content: String, private val desState: MutableState<TextFieldValue>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        desState.value = TextFieldValue(safe(content,""))
    }
}
