/*
 * Picks a text colour by index parity: even indices get black and odd ones get dhzj, so 3 gives
 * dhzj.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.ui.graphics.Color
import com.melmerio.agent.activity.ui.theme.black
import com.melmerio.agent.activity.ui.theme.dhzj

object ListScreenTextColor : (Int) -> Color {
    override fun invoke(index: Int): Color {
        return if (index % 2 == 0) black else dhzj
    }
}
