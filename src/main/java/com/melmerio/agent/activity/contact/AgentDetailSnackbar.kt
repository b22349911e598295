/*
 * Shows a short snackbar with the current message when the show flag is set, then clears the flag.
 */
package com.melmerio.agent.activity.contact

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState

internal suspend fun showAgentDetailSnackbar(
    snackbarHostState: SnackbarHostState,
    snackbarShow: MutableState<Boolean>,
    message: MutableState<String>
) {
    if (snackbarShow.value) {
        snackbarHostState.showSnackbar(
            message = message.value,
            duration = SnackbarDuration.Short
        )
        // showSnackbar suspends until the snackbar is dismissed, so the flag is cleared only after
        // it disappears.
        snackbarShow.value = false
    }
}
