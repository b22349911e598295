/*
 * Renders a Compose search bar: a rounded field holding a city label and a search-keyword label,
 * followed by a trailing icon. Tapping either label starts another activity through one of two
 * ActivityResultLaunchers, so both launchers must be assigned before the first tap. Tapping the
 * icon only increments a Compose-observed counter, and anything that reads it recomposes.
 */
package com.melmerio.agent.activity.loupan

import android.content.Intent
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.newhouse.NewHouseCityActivity
import com.melmerio.agent.utils.safe

class LoupanListNewCpActivity : BaseCpActivity() {
    // 定义两个ActivityResultLauncher变量launcher6和launcher7
    // 这两个变量分别用于处理不同的Intent请求
    private lateinit var launcher6: ActivityResultLauncher<Intent>
    private lateinit var launcher7: ActivityResultLauncher<Intent>
    /**
     * Backed by Compose int state, so each increment invalidates any composable that reads this
     * counter.
     */
    private var textClickCount2s by mutableIntStateOf(0)

    @Composable
    private fun SearchBar() {
        // The outer row is split in two: the field row takes all the width left after the trailing
        // icon, with its 16dp start and 12dp end padding.
        Row(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 12.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            Row(modifier = Modifier
                .weight(1f)
                .wrapContentHeight()
                .background(colorResource(R.color.f10), RoundedCornerShape(4.dp))
                .padding(horizontal = 12.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                // The !! throws a NullPointerException during composition if getCityString()
                // returns null.
                Text(getCityString()!!,
                    color = colorResource(R.color.textcolor),
                    fontSize = 14.sp, modifier = Modifier.pointerInput(Unit) {
                        // The pointerInput key is Unit, so this tap handler is installed once and
                        // not restarted on recomposition. That holds because it reads nothing that
                        // changes; it only builds a fresh intent on each tap.
                        detectTapGestures {
                            val intent = Intent(this@LoupanListNewCpActivity, NewHouseCityActivity::class.java)
                            intent.putExtra("app_community_list", "1")
                            launcher7.launch(intent)
                        }
                    })
                Image(painter = painterResource(id = R.mipmap.icon_down),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 6.dp)
                        .size(8.dp))
                Image(painter = painterResource(id = R.mipmap.searchlp),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 15.dp)
                        .size(18.dp))
                // The color is grey when the keyword is empty and black otherwise. getKeyLoupanH()
                // is called again for the color, so both calls must return the same value within
                // one composition.
                Text(safe(getKeyLoupanH(), "搜索楼盘"),
                    color = if (TextUtils.isEmpty(getKeyLoupanH())) colorResource(R.color.txtcolor5) else colorResource(R.color.black),
                    fontSize = 14.sp, modifier = Modifier
                        .weight(1f)
                        .padding(start = 7.dp)
                        .pointerInput(Unit) {
                            // getKeyLoupanH() is read at tap time, not at composition time, so the
                            // search screen receives the current keyword even though this handler
                            // is never reinstalled.
                            detectTapGestures {
                                val intent = Intent(mContext, LoupanSearchCpActivity::class.java)
                                intent.putExtra("word", getKeyLoupanH())
                                launcher6.launch(intent)
                            }
                        })
            }
            Image(painter = painterResource(id = R.mipmap.search_lp),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 16.dp, end = 12.dp)
                    .size(24.dp)
                    .pointerInput(Unit) {
                        // This is the only place the counter is written from this bar. Each tap
                        // adds exactly one, for example 0 to 1 on the first tap.
                        detectTapGestures {
                            textClickCount2s++
                        }
                    })
        }
    }
}
