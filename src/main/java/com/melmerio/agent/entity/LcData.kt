/*
 * Groups named rooms, each with an Offset position, under one lcname label.
 */
package com.melmerio.agent.entity

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset

class LcData {
    class Room {
        var name: String? = null
        var offset: Offset = Offset.Zero
        /**
         * Compose state, so setting it recomposes readers; name and offset are plain fields and
         * don't.
         */
        var isSelected: Boolean by mutableStateOf(false)

    }

    var datas: List<Room>? = null
    var lcname: String? = null
}
