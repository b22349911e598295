/*
 * Builds a two-level selectable tree: each LdData holds Unit children, each Unit holds LcData
 * items, and every level keeps its own Compose-observable isSelected.
 */
package com.melmerio.agent.activity.loupan.entity

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.melmerio.agent.entity.LcData

class LdData {
    var name: String? = null
    /**
     * Inside LdData the name Unit means the nested class below, not kotlin.Unit, so this is a list
     * of those child groups.
     */
    var datas: List<Unit>? = null
    var isSelected: Boolean by mutableStateOf(false)

    class Unit {
        var name: String? = null
        var datas: List<LcData>? = null
        var isSelected: Boolean by mutableStateOf(false)
    }
}
