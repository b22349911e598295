/*
 * Builds the Compose content for one listing entry from an LpListEntity.Data. The header shows the
 * title with tag icons after it, and the location line shows the area, launch time and use-right
 * years, divided by bars. Missing fields show the "暂无" placeholder instead.
 */
package com.melmerio.agent.activity.loupan

import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.entity.LpListEntity
import com.melmerio.agent.utils.safe

class LoupanListNewCpActivity : BaseCpActivity() {

    // Title row of a listing, followed by an icon for each visible tag
    @Composable
    private fun ItemHeader(data: LpListEntity.Data) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title all the width the icons leave, so the icons sit at the
            // row's right end.
            createStyledText3(safe(data.title, ""), 18.sp, colorResource(R.color.black), FontWeight.Bold, Modifier.weight(1f))
            // A null tag list shows no icons. A tag draws only when is_show is true, unknown keys
            // draw nothing, and icons follow list order, so a repeated key shows twice.
            data.tags?.forEach { tag ->
                when {
                    tag.key == "is_top" && tag.is_show -> TagIcon(R.mipmap.top)
                    tag.key == "is_fine" && tag.is_show -> TagIcon(R.mipmap.fine)
                    tag.key == "is_main" && tag.is_show -> TagIcon(R.mipmap.zhuying)
                    tag.key == "is_new" && tag.is_show -> TagIcon(R.mipmap.xin)
                }
            }
        }
    }
    
    @Composable
    private fun TagIcon(resId: Int) {
        // Each icon is a 16dp square with 3dp start padding, which spaces it from the title and
        // from the previous icon.
        createImage(painterResource(resId), 16.dp, 16.dp, PaddingValues(start = 3.dp))
    }
    
    @Composable
    private fun ItemLocation(data: LpListEntity.Data) {
        // The placeholder appears only when both names are empty. If either is present, both are
        // joined with one space.
        val loc = if (TextUtils.isEmpty(data.district_name) && TextUtils.isEmpty(data.business_name)) "暂无" else "${safe(data.district_name, "")} ${safe(data.business_name, "")}"
        Row(modifier = Modifier.padding(top = 8.dp).fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            createImage(painterResource(R.mipmap.small_loc), 10.dp, 10.dp)
            createStyledText3(loc, 12.sp, colorResource(R.color.textcolor), modifier = Modifier.padding(start = 4.dp))
            Separator()
            createStyledText3(safe(data.launch_time, "暂无"), 12.sp, colorResource(R.color.textcolor), modifier = Modifier)
            Separator()
            // A non-empty year gets "年" appended, so "70" becomes "70年".
            createStyledText3(if (TextUtils.isEmpty(data.use_right_year)) "暂无" else "${safe(data.use_right_year, "")}年", 12.sp, colorResource(R.color.textcolor), modifier = Modifier)
        }
    }
    
    @Composable
    private fun Separator() {
        // A smaller bar with 6dp on each side separates the three location fields.
        createStyledText3("|", 10.sp, colorResource(R.color.colortz), modifier = Modifier.padding(horizontal = 6.dp))
    }

}
