package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.utils.safe

class ZxEditCpActivity : BaseCpActivity() {
    private var shoujia: String? = null
    var xiaoqu: String? = null
    var mianji: String? = null
    var huxing: String? = null
    private var sjunjia: String? = null
    private var zujin: String? = null
    var bbys: String? = null
    var qbys: String? = null
    var phone: String? = null
    var name: String? = null

    // Edit screen for the decoration information: form rows, dividers, the remark field and the save button
    @Composable
     fun getInfo() {
        // `remember` reads `shoujia` only on first composition. A later change to the field will
        // not reset this state until it leaves composition. The same holds for the next three
        // states.
        val price1d = remember { mutableStateOf(TextFieldValue(safe(shoujia, ""))) }
        val yz = remember { mutableStateOf(safe(sjunjia, "")) }
        val price2d = remember { mutableStateOf(TextFieldValue(safe(zujin, ""))) }
        val loudongd = remember { mutableStateOf("") }
        val statusBarColorl = colorResource(R.color.bg1)
        val statusBarColork = colorResource(R.color.textc)
        val statusBarColor1 = colorResource(R.color.red)
        val statusBarColor2 = colorResource(R.color.white)
        val statusBarColor4 = colorResource(R.color.black)
        // The bottom padding equals the navigation bar inset, so the save row stays above the
        // system navigation bar instead of being drawn behind it.
        Surface(  //覆盖
            modifier = Modifier
                .padding(
                    top = 0.dp,
                    bottom = WindowInsets.navigationBars.asPaddingValues()
                        .calculateBottomPadding()
                )
                .fillMaxSize(), color = statusBarColorl
        ) {
            // The outer column fills the height, and the inner column takes the remaining space
            // through `weight(1f)`. This keeps the save row pinned at the bottom while only the
            // form scrolls.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(statusBarColor2)
            ) {
                createTileRow1("修改装修信息", 50)
                //更详细的参数
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .weight(1f)
                        .background(statusBarColor2)
                        .verticalScroll(rememberScrollState())
                ) {

                    // Dividers 8dp tall separate groups of rows, and 0.5dp dividers separate rows
                    // within a group.
                    createDivider(
                        statusBarColorl, Modifier
                            .fillMaxWidth()
                            .height(8.dp)
                    )
                    DetailRow6("姓名", name, "1")
                    // The `!!` throws if `isvname` is still null when this composes, so the flag
                    // must be set before the screen is shown. When it is true, this divider turns
                    // red to mark the name row.
                    createDivider(
                        if (!isvname!!) statusBarColorl
                        else statusBarColor1, Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                    )
                    DetailRow6("联系电话", phone, "2")
                    // Same rule as the name row: `isvphone` must be non-null, and true turns this
                    // divider red.
                    createDivider(
                        if (!isvphone!!) statusBarColorl
                        else statusBarColor1, Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                    )
                    createDivider(
                        statusBarColorl, Modifier
                            .fillMaxWidth()
                            .height(8.dp)
                    )
                    val isExpanded=true
                    DetailRow1("是否购房", sfgf, isExpanded, "1")
                    createDivider(
                        statusBarColorl, Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                    )
                    DetailRow7("购置小区", xiaoqu, "1")
                    createDivider(
                        statusBarColorl, Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                    )
                    DetailRow1("装修风格", zxfg, isExpanded, "2")
                    createDivider(
                        statusBarColorl, Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                    )
                    DetailRow3("户型", huxing, "室")
                    // `isvhx` must be non-null here. When it is true, the divider under the layout
                    // row is drawn in red.
                    createDivider(
                        if (!isvhx!!) statusBarColorl
                        else statusBarColor1, Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                    )
                    DetailRow3("面积", mianji, "㎡")
                    // `isvmj` must be non-null here. When it is true, the divider under the area
                    // row is drawn in red.
                    createDivider(
                        if (!isvmj!!) statusBarColorl
                        else statusBarColor1, Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                    )
                    createDivider(
                        statusBarColorl, Modifier
                            .fillMaxWidth()
                            .height(8.dp)
                    )
                    DetailRow4("半包预算", bbys, "万")
                    createDivider(
                        statusBarColorl, Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                    )
                    DetailRow4("全包预算", qbys, "万")
                    createDivider(
                        statusBarColorl, Modifier
                            .fillMaxWidth()
                            .height(8.dp)
                    )
                    //备注
                    Row(
                        modifier = Modifier
                            .background(statusBarColor2)
                            .padding(start = 12.dp, top = 13.dp, end = 12.dp, bottom = 3.dp)
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .pointerInput(Unit) {},
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = "备注内容",
                            modifier = Modifier
                                .wrapContentWidth()
                                .wrapContentHeight()
                                .padding(0.dp),
                            color = statusBarColor4,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    // The field shows `description` and writes every edit back to it, so its text
                    // only changes if `description` is observable state.
                    TextField(
                        value = description,

                        onValueChange = { newText ->
                            description =
                                newText // Update the text state as the user types
                        },
                        placeholder = { Text(text = "请输入备注内容") },
                        modifier = Modifier
                            .padding(
                                start = 12.dp,
                                top = 20.dp,
                                end = 12.dp,
                                bottom = 10.dp
                            )
                            .fillMaxWidth()
                            .height(120.dp)
                            .background(
                                statusBarColorl,
                                shape = RoundedCornerShape(8.dp)
                            )
                            .padding(
                                start = 0.dp,
                                top = 0.dp
                            ),
                        textStyle = TextStyle(
                            color = statusBarColork,
                            fontSize = 14.sp
                        ),
                        colors = TextFieldDefaults.colors(  //设置文本框颜色
                            focusedTextColor = contentColorFor(statusBarColorl),
                            focusedContainerColor = statusBarColorl,
                            unfocusedContainerColor = statusBarColorl,
                            disabledContainerColor = statusBarColorl,
                            errorContainerColor = statusBarColorl,//设置文本框背景颜色
                            focusedIndicatorColor = statusBarColorl,
                            unfocusedIndicatorColor = statusBarColorl,
                            errorIndicatorColor = statusBarColorl,
                            cursorColor = statusBarColor4,//设置指示条颜色 和光标颜色
                            focusedLabelColor = statusBarColorl,
                            unfocusedLabelColor = statusBarColorl,
                            unfocusedSupportingTextColor = statusBarColorl,
                            unfocusedPrefixColor = statusBarColorl,
                            unfocusedSuffixColor = statusBarColorl,
                        ),
                    )
                    // `getAgentName()` is read on every recomposition, not captured once like the
                    // remembered fields above.
                    DetailRow1("部门/人员", getAgentName(), isExpanded, "3")
                    Spacer(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth()
                            .background(statusBarColorl)
                    )
                }
                // This row sits outside the scrolling column, so the save button is always visible
                // whatever the scroll position.
                Row(
                    Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .background(statusBarColor2)
                        .align(alignment = Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    val text = "保存"
                    // Modifier order matters here. The first padding is the outer margin, the
                    // rounded background is drawn inside it, and the second padding insets the
                    // text within that background. Swapping them would change the button's painted
                    // area. `weight(1f)` stretches the button across the row.
                    Text(
                        text = text, modifier = Modifier
                            .weight(1f)
                            .wrapContentHeight()
                            .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp)
                            .background(
                                colorResource(R.color.dhzjcolor),
                                shape = RoundedCornerShape(4.dp) // 圆角属性
                            )

                            .padding(
                                start = 12.dp,
                                top = 11.dp,
                                end = 12.dp,
                                bottom = 11.dp
                            )
                            .align(alignment = Alignment.CenterVertically)
                            .pointerInput(Unit) {
                               //添加修改事件
                            },
                        color = statusBarColor2,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                }

            }
        }
    }

}
