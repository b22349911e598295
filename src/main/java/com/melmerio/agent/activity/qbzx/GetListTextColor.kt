/*
 * Chooses a colour by parity: even keys give Black and odd keys give Dhzj, so 4 gives Black and -3
 * gives Dhzj.
 */
package com.melmerio.agent.activity.qbzx

import androidx.compose.ui.graphics.Color
import com.melmerio.agent.activity.ui.theme.Black
import com.melmerio.agent.activity.ui.theme.Dhzj

internal object GetListTextColor : (Int) -> Color {
    override fun invoke(key: Int): Color {
        return if (key % 2 == 0) Black else Dhzj
    }
}
