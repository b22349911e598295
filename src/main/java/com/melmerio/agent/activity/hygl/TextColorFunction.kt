/*
 * Picks a text colour by index parity: even indices get black, odd ones dhzj.
 */
package com.melmerio.agent.activity.hygl

import com.melmerio.agent.activity.ui.theme.black
import com.melmerio.agent.activity.ui.theme.dhzj

val textColorFunction = { index: Int ->
    if (index % 2 == 0) black else dhzj
}
