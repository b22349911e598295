/*
 * Builds a Compose screen for managing stock phrases: a title row, a centred empty-state image and
 * caption, an optional list of phrase cards, and a full-width add button at the bottom. onCreate
 * sets the content once, inside the app theme and a white full-size Surface, and getRely draws the
 * whole layout as one composable. The layout's only state is a remembered isChecked flag local to
 * getRely, which decides whether the card list is composed next to the empty state. The title and
 * button rows take their natural height, and the weighted columns split whatever height remains.
 */
package com.melmerio.agent.activity.hkbn

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme

/**
 * createTileRow, createImage and createStyledText2 are called unqualified, so they resolve to
 * members this activity can reach through BaseCpActivity or its imports.
 */
class HkbComPhraseCpActivity : BaseCpActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContent runs once per onCreate, so a recreated activity, for example after rotation,
        // rebuilds the tree from scratch and isChecked goes back to false, because remember does
        // not survive recreation the way rememberSaveable would.
        setContent {
            MyApplicationTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(id = R.color.white)
                ) {
                    getData()
                    getRely()
                }
            }

        }
    }
    @Composable
    private fun getRely(){
        // The flag starts false, so the first frame shows only the empty state. Because it is
        // local to this composable, nothing outside getRely can read it.
        var isChecked by remember { mutableStateOf(false) }
        Column(
            modifier = Modifier.padding(0.dp).fillMaxWidth().fillMaxHeight().background(
                colorResource(
                    id = R.color.white
                )
            )
        ) {
            // Composed first in the outer Column, so whatever it emits sits above every other part
            // of the screen.
            createTileRow("常用语管理")
            // weight(1f) gives this column all the height left after the unweighted title and
            // button rows. When isChecked is true, it splits that height equally with the list
            // column; for example, 600dp left over gives each column 300dp.
            Column(
                modifier = Modifier.padding(0.dp).fillMaxWidth().weight(1f).background(
                    colorResource(
                        id = R.color.bg1
                    )
                ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // wrapContentSize shrinks this inner column to its content, so the parent's Center
                // arrangement places the image and caption together as one block in the middle.
                Column(
                    modifier = Modifier.wrapContentSize(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    createImage(res = painterResource(R.mipmap.nodata), 160.dp, 130.dp, PaddingValues(0.dp, 0.dp, 0.dp, 0.dp))
                    createStyledText2(text = "暂无内容", fontSize = 16.sp, textColor = colorResource(id = R.color.textcolor2), modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(top = 8.dp))
                }
            }
            // The card list is composed only while isChecked is true. When it is false, the
            // empty-state column alone fills the weighted space instead of sharing it.
            if(isChecked) {
                Column(
                    modifier = Modifier.padding(0.dp).fillMaxWidth().weight(1f).background(
                        colorResource(
                            id = R.color.bg1
                        )
                    )
                ) {
                    // The LazyColumn sits inside a weighted column, so it is limited to that
                    // column's height and scrolls when the cards are taller than that height.
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth().wrapContentHeight().background(
                            colorResource(
                                id = R.color.bg1
                            )
                        )
                    ) {
                        // Emits two cards with identical text, since index is not read. The
                        // padding before the background acts as an outer margin, 12dp at the sides
                        // and top and none at the bottom, so consecutive cards are 12dp apart. The
                        // padding after the background is the card's inner spacing.
                        items(2) { index ->
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(12.dp, 12.dp, 12.dp, 0.dp)
                                    .wrapContentHeight()
                                    .background(
                                        colorResource(id = R.color.white),
                                        RoundedCornerShape(8.dp)
                                    )
                                    .padding(12.dp, 16.dp, 12.dp, 12.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // fillMaxWidth makes the long phrase wrap inside the card's inner
                                // padding instead of widening the card.
                                createStyledText2(
                                    text = "你好，我现在有其他事情正在忙，稍后会给您回复，非常抱歉，着急的话，请你拨打我的电话，谢谢啦！",
                                    fontSize = 16.sp,
                                    textColor = colorResource(id = R.color.textcolor),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                )

                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .padding(top = 12.dp)
                                ) {
                                    // weight(1f) makes this label take all the spare width, which
                                    // pushes the two following labels to the card's right edge.
                                    createStyledText2(
                                        text = "置顶",
                                        fontSize = 14.sp,
                                        textColor = colorResource(id = R.color.dhzjcolor),
                                        modifier = Modifier
                                            .weight(1f)
                                            .wrapContentHeight()
                                    )
                                    createStyledText2(
                                        text = "编辑",
                                        fontSize = 14.sp,
                                        textColor = colorResource(id = R.color.dhzjcolor),
                                        modifier = Modifier
                                            .wrapContentWidth()
                                            .wrapContentHeight()
                                    )
                                    // The 16dp start padding is the only gap between the two
                                    // right-hand labels, because the Row sets no spacing
                                    // arrangement.
                                    createStyledText2(
                                        text = "删除",
                                        fontSize = 14.sp,
                                        textColor = colorResource(id = R.color.wb_red6),
                                        modifier = Modifier
                                            .wrapContentWidth()
                                            .padding(start = 16.dp)
                                            .wrapContentHeight()
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // This row is unweighted and comes after the weighted columns, so it takes only its
            // content's height and stays at the bottom of the screen.
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.white))
                    .align(Alignment.CenterHorizontally)
            ){
                // weight(1f) on the only child makes the button fill the row's width. The 12/8dp
                // padding before the background leaves a white margin, the rounded dhzjcolor
                // background is drawn next, and the 12/11dp inner padding follows. Vertically, the
                // button takes the text height plus 22dp of inner padding, inside 16dp of margin.
                Text(
                    text = "+ 添加自动回复",
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                        .padding(12.dp, 8.dp, 12.dp, 8.dp)
                        .background(
                            colorResource(id = R.color.dhzjcolor),
                            RoundedCornerShape(4.dp)
                        )
                        .padding(12.dp, 11.dp, 12.dp, 11.dp)
                        .align(Alignment.CenterVertically)
                        // Taps are detected but trigger no action yet
                        .pointerInput(Unit) {
                            detectTapGestures(onTap = { })
                        },
                    color = colorResource(id = R.color.white),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
    private fun getData(){

    }
}
