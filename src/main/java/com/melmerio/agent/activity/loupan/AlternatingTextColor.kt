/*
 * Chooses a text color by index parity, so consecutive rows alternate between two theme colors.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.ui.graphics.Color
import com.melmerio.agent.activity.ui.theme.black
import com.melmerio.agent.activity.ui.theme.dhzj

object AlternatingTextColor : (Int) -> Color {
    /**
     * Even indices such as 0 and 2 give black; odd ones, including negative ones like -3, give
     * dhzj.
     */
    override fun invoke(index: Int): Color = if (index % 2 == 0) black else dhzj
}
