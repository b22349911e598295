/*
 * Holds one district with its id, nullable name and a Compose snapshot list of FylmBusiness
 * entries; isSelected is Compose state, so changing it recomposes readers.
 */
package com.melmerio.agent.activity.loupan.entity

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList

class FylmDistrict {
    var id: Int = 0
    var name: String? = null
    var businesses: SnapshotStateList<FylmBusiness> = mutableStateListOf()
    var isSelected: Boolean by mutableStateOf(false)
}
