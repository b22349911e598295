package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity

class ZxAddCpActivity : BaseCpActivity() {

    /**
     * Each lateinit field must be assigned before getInfo() is composed, because the form reads
     * them directly and an unassigned lateinit throws UninitializedPropertyAccessException instead
     * of showing an empty field.
     */
    lateinit var name: String
    lateinit var phone: String
    lateinit var xiaoqu: String
    lateinit var huxing: String
    lateinit var mianji: String
    lateinit var qbys: String
    lateinit var bbys: String

    // Form for entering a new renovation record
    @Composable
    fun getInfo() {
        // The bottom padding equals the navigation bar height, so the save row at the bottom of
        // the Surface is not drawn under the system navigation bar.
        Surface(
            modifier = Modifier
                .padding(
                    top = 0.dp,
                    bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                )
                .fillMaxSize(),
            color = colorResource(R.color.bg1)
        ) {

            Column(
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(
                        color = colorResource(R.color.white)
                    )
            ) {

                createTileRow1("新增装修信息", 50)

                // weight(1f) gives this scrolling column all height left after the title and the
                // save row. This keeps the save row pinned at the bottom instead of scrolling away
                // with the form.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .weight(1f)
                        .background(
                            color = colorResource(R.color.white)
                        )
                        .verticalScroll(rememberScrollState())

                ) {


                    // Separators between groups of fields are 8dp bars, while separators between
                    // rows in a group are 0.5dp lines.
                    createDivider(
                        colorResource(R.color.bg1),
                        Modifier
                            .fillMaxWidth()
                            .height(8.dp)
                    )

                    DetailRow6("姓名", name, "1")
                    // isvname is asserted with !!, so it must be non-null before composition or
                    // the screen throws. When it is true, this line under the name row turns red.
                    createDivider(
                        if (isvname!!) colorResource(R.color.red) else colorResource(R.color.bg1),
                        Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                    )
                    DetailRow6("联系电话", phone, "2")
                    // Like the name row, isvphone must be non-null. A true value turns the line
                    // under the phone row red.
                    createDivider(
                        if (isvphone!!) colorResource(R.color.red) else colorResource(R.color.bg1),
                        Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                    )
                    createDivider(
                        colorResource(R.color.bg1),
                        Modifier
                            .fillMaxWidth()
                            .height(8.dp)
                    )
                    DetailRow1("是否购房", sfgf, true, "1")
                    createDivider(
                        colorResource(R.color.bg1),
                        Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                    )
                    DetailRow7("购置小区", xiaoqu, "1")
                    createDivider(
                        colorResource(R.color.bg1),
                        Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                    )
                    DetailRow1("装修风格", zxfg, true, "2")
                    createDivider(
                        colorResource(R.color.bg1),
                        Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                    )
                    DetailRow3("户型", huxing, "室")
                    // isvhx must be non-null before composition, and true turns the line under the
                    // room-count row red.
                    createDivider(
                        if (isvhx!!) colorResource(R.color.red) else colorResource(R.color.bg1),
                        Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                    )
                    DetailRow3("面积", mianji, "㎡")
                    // isvmj must be non-null before composition, and true turns the line under the
                    // area row red.
                    createDivider(
                        if (isvmj!!) colorResource(R.color.red) else colorResource(R.color.bg1),
                        Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                    )
                    // This 8dp bar closes the house-details group, so it comes directly after the
                    // area row's 0.5dp line.
                    createDivider(
                        colorResource(R.color.bg1),
                        Modifier
                            .fillMaxWidth()
                            .height(8.dp)
                    )
                    DetailRow4("半包预算", bbys, "万")
                    createDivider(
                        colorResource(R.color.bg1),
                        Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                    )
                    DetailRow4("全包预算", qbys, "万")
                    createDivider(
                        colorResource(R.color.bg1),
                        Modifier
                            .fillMaxWidth()
                            .height(8.dp)
                    )

                    Row(
                        Modifier
                            .background(
                                color = colorResource(R.color.white)
                            )
                            .padding(start = 12.dp, end = 12.dp, top = 13.dp, bottom = 3.dp)
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .pointerInput(Unit) {
                                detectTapGestures {

                                }
                            }
                    ) {

                        Text(
                            "备注内容",
                            Modifier
                                .wrapContentWidth()
                                .wrapContentHeight()
                                .padding(0.dp),

                            color = colorResource(R.color.black),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }


                    // The outer padding acts as a margin outside the rounded bg1 fill. The field's
                    // container and indicator colors are also bg1, so no underline or second box
                    // shows against that fill.
                    TextField(
                        value = description,
                        onValueChange = { description = it },
                        modifier = Modifier
                            .padding(start = 12.dp, end = 12.dp, top = 20.dp, bottom = 10.dp)
                            .fillMaxWidth()
                            .height(120.dp)
                            .background(
                                colorResource(R.color.bg1),
                                RoundedCornerShape(8.dp)
                            )
                            .padding(
                                start = 0.dp,
                                top = 0.dp
                            ),
                        textStyle = TextStyle(
                            color = colorResource(R.color.textc),
                            fontSize = 14.sp
                        ),
                        placeholder = { Text("请输入备注内容") },
                        singleLine = false,
                        colors = TextFieldDefaults.colors(
                            focusedTextColor = contentColorFor(
                                colorResource(
                                    R.color.bg1
                                )
                            ),
                            focusedContainerColor = colorResource(R.color.bg1),
                            unfocusedContainerColor = colorResource(R.color.bg1),
                            disabledContainerColor = colorResource(R.color.bg1),
                            errorContainerColor = colorResource(R.color.bg1),
                            cursorColor = colorResource(R.color.black),
                            focusedIndicatorColor = colorResource(
                                R.color.bg1

                            ),
                            unfocusedIndicatorColor = colorResource(
                                R.color.bg1
                            ),
                            errorIndicatorColor = colorResource(R.color.bg1),
                            focusedLabelColor = colorResource(R.color.bg1),
                            unfocusedLabelColor = colorResource(R.color.bg1),
                            unfocusedSupportingTextColor = colorResource(R.color.bg1),
                            unfocusedPrefixColor = colorResource(
                                R.color.bg1
                            ),
                            unfocusedSuffixColor = colorResource(
                                R.color.bg1
                            )
                        )

                    )
                    Spacer(

                        Modifier
                            .weight(1f)
                            .fillMaxWidth()
                            .background(
                                color = colorResource(R.color.bg1)
                            )
                    )
                }
                // The save row sits outside the scrolling column, so it stays visible however long
                // the form grows.
                Row(
                    Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .background(
                            color = colorResource(R.color.white)
                        )
                        .align(alignment = Alignment.CenterHorizontally),

                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Modifier order matters here. The first padding is a margin outside the
                    // button color, and the second pads inside it. For example, the tap area's
                    // height is 8 + 11 + text height + 11 + 8 dp, and only the middle 11 + text +
                    // 11 dp is colored.
                    Text(
                        text = "保存",
                        Modifier
                            .weight(1f)
                            .wrapContentHeight()
                            .padding(
                                start = 12.dp,
                                end = 12.dp,
                                top = 8.dp,
                                bottom = 8.dp
                            )
                            .background(
                                colorResource(R.color.dhzjcolor),
                                RoundedCornerShape(4.dp)
                            )
                            .padding(start = 12.dp, end = 12.dp, top = 11.dp, bottom = 11.dp)
                            .align(alignment = Alignment.CenterVertically)
                            .pointerInput(Unit) {
                                detectTapGestures {

                                }
                            },
                        color = colorResource(id = R.color.white),
                        textAlign = TextAlign.Center,
                        fontSize = 16.sp
                    )
                }
            }
        }
    }


}
