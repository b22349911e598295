package com.melmerio.agent.activity.loupan.entity

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * A business area (商圈) of a FylmDistrict; id -1 is the "不限" entry. Only isSelected is observed.
 */
class FylmBusiness {
    var id: Int = 0
    var name: String? = null
    var isSelected: Boolean by mutableStateOf(false)
}
