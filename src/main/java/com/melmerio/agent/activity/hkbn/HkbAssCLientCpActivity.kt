/*
 * Builds a Compose screen for linking a client: onCreate installs the theme and a white
 * full-window Surface, then getClient stacks a title row, a notice banner, a single-line search
 * field, a scrolling list of client cards and a fixed bottom row of two labels. The only state is
 * the search text, held in a remembered TextFieldValue. Each edit writes it back, and the
 * resulting recomposition decides whether the hint inside the field's decoration is drawn. The
 * drawing helpers createTileRow, createImage, createStyledText2 and createDivider come from
 * BaseCpActivity and are called here only with the arguments shown.
 */
package com.melmerio.agent.activity.hkbn

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme

/**
 * Activity whose whole interface is composed in code. It inherits from BaseCpActivity, which
 * supplies the layout helpers that getClient calls.
 */
class HkbAssCLientCpActivity:BaseCpActivity() {
    /**
     * super.onCreate runs first so the base activity is set up before setContent attaches the
     * composition.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MyApplicationTheme() {
                // The Surface fills the window in white, so any area the Column leaves uncovered
                // keeps the same background.
                Surface (modifier = Modifier.fillMaxSize(),color = colorResource(id = R.color.white)) {
                    getClient()
                }
            }
        }

    }

    /**
     * Composes the whole screen. The outer Column fills the full height because the list below
     * takes weight(1f). That weight can only divide a bounded height, and it is what pushes the
     * button row to the bottom edge.
     */
    @Composable
    private fun getClient() {
        // remember keeps the TextFieldValue across recompositions. Without it, every recomposition
        // would reset the field to empty text and lose the cursor position and selection.
        val searchTxt = remember() {
            mutableStateOf<TextFieldValue>(TextFieldValue(""))
        }
        Column (modifier = Modifier
            .padding(0.dp)
            .fillMaxWidth()
            .fillMaxHeight()
            .background(color = colorResource(id = R.color.white))
        ) {
            createTileRow("关联私客")
            // The outer 12dp horizontal padding comes before the border, so the rounded 1dp
            // outline is inset from the screen edges rather than drawn at them.
            Surface (
                color = colorResource(id = R.color.wb_bg_color1),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 12.dp, end = 12.dp)
                    .border(
                        1.dp,
                        colorResource(id = R.color.dhzjcolor),
                        RoundedCornerShape(4.dp)
                    )
                    .padding(0.dp)
            ) {
                // Centring vertically keeps the 16dp warning icon level with the text when the
                // notice wraps onto two lines.
                Row (modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 10.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                    createImage(painterResource(id = R.mipmap.warn),16.dp,16.dp)
                    // The 6dp start padding is the gap between the icon and the notice text.
                    createStyledText2(
                        "选择已有私客进行关联,如未找到请点击下方新增客源", fontSize = 12.sp, textColor = colorResource(
                            id = R.color.txtcolor2
                        ), modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(6.dp, 0.dp, 0.dp, 0.dp)
                    )
                }

            }
            // The order of the modifier chain matters. The first padding (12dp sides, 10dp
            // vertical) is an outer margin, the background then paints the rounded 8dp fill inside
            // that margin, and the second padding spaces the content within the fill. Swapping the
            // two paddings would paint the margin area as well.
            BasicTextField(value = searchTxt.value, onValueChange = {
                searchTxt.value = it
            },modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(12.dp, 10.dp, 12.dp, 10.dp)
                .background(
                    colorResource(id = R.color.bg1),
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(8.dp, 10.dp, 10.dp, 10.dp)
                ,textStyle = TextStyle(color = colorResource(id = R.color.black), fontSize = 14.sp),
                singleLine = true,
                maxLines = 1,
                decorationBox = { innerTextField->
                    Box(modifier = Modifier.padding(horizontal = 8.dp)) {
                        // This Row draws the 15dp search icon and, when the text is empty, the
                        // hint. Both Rows sit in the same Box, which stacks its children, so this
                        // Row overlaps the typed text.
                        Row(modifier = Modifier
                            ,verticalAlignment = Alignment.CenterVertically) {
                            Image(  painterResource(R.mipmap.searchlp),"Search Icon", modifier = Modifier
                                .width(15.dp)
                                .height(15.dp))
                            // Hint shown while the search field is empty
                            if (TextUtils.isEmpty(searchTxt.value.text)) {
                                // The hint starts 5dp after the icon. It takes no part in input;
                                // it is drawn only while searchTxt holds empty text.
                                Text(
                                    text = "搜索员工姓名、电话",
                                    style = TextStyle(
                                        colorResource(id = R.color.txtcolor2),
                                        fontSize = 14.sp
                                    ),
                                    modifier = Modifier
                                        .padding(start = 5.dp)
                                )
                            }
                        }

                        // The 20dp horizontal padding moves the typed text past the 15dp icon
                        // drawn in the overlapping Row. A BasicTextField decorationBox is expected
                        // to call innerTextField exactly once, and this call is where the editable
                        // text appears.
                        Row(modifier = Modifier
                            .padding(horizontal = 20.dp)
                            ,verticalAlignment = Alignment.CenterVertically) {
                            innerTextField()
                        }
                    }
                })
            // weight(1f) gives the list all the height left after the fixed rows above and the
            // button row below. The bg1 background shows wherever the cards do not fill that
            // height.
            LazyColumn(modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.bg1))
                .weight(1f)
            ){
                // Two cards are emitted. The item index is not read, so both cards show the same
                // content.
                items(2) {
                   Column(
                       modifier = Modifier
                           .fillMaxWidth()
                           .wrapContentHeight()
                           .background(colorResource(id = R.color.white)),
                       horizontalAlignment = Alignment.CenterHorizontally
                   ) {
                       Row(
                           modifier = Modifier
                               .fillMaxWidth()
                               .wrapContentHeight()
                               .padding(top = 16.dp)
                       ) {
                           // The PaddingValues here are start 10dp, top 14dp and end 14dp, with
                           // bottom defaulting to 0dp. The avatar below gets only a 16dp end gap
                           // before the text column.
                           createImage(
                               painterResource(id = R.mipmap.check_normal),
                               16.dp,
                               16.dp,
                               padding = PaddingValues(10.dp, 14.dp, 14.dp)
                           )
                           createImage(
                               painterResource(id = R.mipmap.avator),
                               44.dp,
                               44.dp,
                               padding = PaddingValues(0.dp, 0.dp, 16.dp)
                           )
                           // In a Row, children without weight are measured in order, so this
                           // fillMaxWidth takes only the width left after the two images. The 12dp
                           // end padding keeps the text off the right edge.
                           Column(
                               modifier = Modifier
                                   .fillMaxWidth()
                                   .wrapContentHeight()
                                   .padding(end = 12.dp)
                           ) {
                               Row(
                                   modifier = Modifier
                                       .fillMaxWidth()
                                       .wrapContentHeight()
                               ) {
                                   // The name and the store share one line, and the store text
                                   // starts 8dp after the name.
                                   createStyledText2(
                                       text = "李明", fontSize = 16.sp, textColor = colorResource(
                                           id = R.color.black
                                       ), fontWeight = FontWeight.Bold
                                       , modifier = Modifier.wrapContentSize()
                                   )
                                   createStyledText2(
                                       text = "示例路店",
                                       fontSize = 14.sp,
                                       textColor = colorResource(id = R.color.black),
                                       modifier = Modifier
                                           .padding(start = 8.dp)
                                           .wrapContentSize()
                                   )
                               }
                               // The secondary lines each sit 4dp below the previous one in the
                               // grey txtcolor2 colour.
                               createStyledText2(
                                   text = "客户编号：ZZ125486952",
                                   fontSize = 14.sp,
                                   textColor = colorResource(id = R.color.txtcolor2),
                                   modifier = Modifier
                                       .wrapContentSize()
                                       .padding(0.dp, 4.dp, 0.dp, 0.dp)
                               )
                               createStyledText2(
                                   text = "139****0000 | 求购 | 郑州市 |  店面吸引力",
                                   fontSize = 14.sp,
                                   textColor = colorResource(id = R.color.txtcolor2),
                                   modifier = Modifier
                                       .wrapContentSize()
                                       .padding(0.dp, 4.dp, 0.dp, 0.dp)
                               )
                           }

                       }
                       // The divider is inset 40dp at the start and 12dp at the end, and placed
                       // 16dp below the card content. As the last child of each card, it also
                       // separates consecutive cards.
                       createDivider(
                           color = colorResource(id = R.color.bg1),
                           modifier = Modifier
                               .fillMaxWidth()
                               .padding(40.dp, 16.dp, 12.dp, 0.dp)
                               .height(1.dp)
                       )
                   }
                }
            }
            // This row lies outside the LazyColumn, so it stays fixed at the bottom while the list
            // scrolls.
            Row(modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .background(colorResource(id = R.color.white))
                .align(alignment = Alignment.CenterHorizontally)
                , verticalAlignment = Alignment.Top){
                // With weights 1 and 2, the two labels split the row's width in a 1:2 ratio; for
                // example, 300dp of width gives 100dp and 200dp. The outer paddings (12dp at the
                // start, 8dp before the second label, 12dp at the end) set the gaps before the
                // background is drawn. pointerInput keyed on Unit starts its gesture detector once
                // and does not restart it on recomposition.
                Text(
                    text = "新增客源", modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                        .padding(12.dp, 8.dp, 0.dp, 8.dp)
                        .background(
                            colorResource(id = R.color.bg1),
                            shape = RoundedCornerShape(4.dp)
                        )
                        .padding(12.dp, 11.dp, 12.dp, 11.dp)
                        .align(alignment = Alignment.CenterVertically)
                        .pointerInput(Unit
                        ) {
                            detectTapGestures(
                                onTap = {}
                            )
                        }, color = colorResource(
                        id = R.color.black
                    ), fontSize = 16.sp, textAlign = TextAlign.Center
                )
                // This primary label uses the dhzjcolor fill with white text, the same colour as
                // the banner border. Its 8dp start padding forms the gap after the first label.
                Text(
                    text = "确定关联", modifier = Modifier
                        .weight(2f)
                        .wrapContentHeight()
                        .padding(8.dp, 8.dp, 12.dp, 8.dp)
                        .background(
                            colorResource(id = R.color.dhzjcolor),
                            shape = RoundedCornerShape(4.dp)
                        )
                        .padding(12.dp, 11.dp, 12.dp, 11.dp)
                        .align(alignment = Alignment.CenterVertically)
                        .pointerInput(Unit
                        ) {
                            detectTapGestures(
                                onTap = {}
                            )
                        }, color = colorResource(
                        id = R.color.white
                    ), fontSize = 16.sp, textAlign = TextAlign.Center
                )
            }
        }
    }
}
