/*
 * Named entries whose isSelected is Compose state, redrawing readers when it changes; name throws
 * if read before set.
 */
package com.melmerio.agent.activity.qbzx.entity

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.melmerio.agent.entity.BaseEntity

class HouseList : BaseEntity() {
    class DataBean {
        lateinit var name: String

        var isSelected by mutableStateOf(false)
    }
}
