/*
 * Picks a text color from a number's parity: even numbers give black and odd numbers give dhzj.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.ui.graphics.Color
import com.melmerio.agent.activity.ui.theme.black
import com.melmerio.agent.activity.ui.theme.dhzj

internal val ZxListCpActivityBbkhTextColor: (Int) -> Color = { _i ->
    if (_i % 2 == 0) {
        black
    } else {
        dhzj
    }
}
