/*
 * Takes no arguments and keeps no state; a caller shows or hides it only by including it as a list
 * item or leaving it out.
 */
package com.melmerio.agent.activity.hkbn

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R

/** Last list row while the next page loads: a small spinner and "正在加载中". */
@Composable
fun LoadingFooter() {
    // Full width with 10dp above and below, and children centred on both axes, so the spinner and
    // label sit together in the middle of the row.
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircularProgressIndicator(modifier = Modifier.size(20.dp), color = colorResource(id = R.color.dhzjcolor))
        // The 12dp start padding is the gap between the spinner and the label.
        Text("正在加载中", fontSize = 14.sp, color = colorResource(id = R.color.txtcolor2), modifier = Modifier.padding(start = 12.dp))
    }
}
