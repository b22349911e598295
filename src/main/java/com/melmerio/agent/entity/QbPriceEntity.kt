/*
 * Carries day labels and float prices as two nullable lists on a BaseEntity.
 */
package com.melmerio.agent.entity

import androidx.annotation.Keep

@Keep
class QbPriceEntity : BaseEntity() {
     var days: List<String>? = null
     var prices: List<Float>? = null
}
