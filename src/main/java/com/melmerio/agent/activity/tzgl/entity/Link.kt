/*
 * Holds a name and URL as Compose state, so composables that read them recompose when either
 * changes.
 */
package com.melmerio.agent.activity.tzgl.entity

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class Link {
    var name: String by mutableStateOf("")
    var url: String by mutableStateOf("")
}
