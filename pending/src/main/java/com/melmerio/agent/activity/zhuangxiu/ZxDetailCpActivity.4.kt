/*
 * Draws, in Compose, a horizontally scrolling timeline of JieDian stages. Each stage is a
 * fixed-width column: a 10dp strip on top holds a leading divider, a dot and, except for the last
 * stage, a trailing divider, and the jieduan text sits below it. Column widths come from the text
 * length, and the divider widths are chosen so the strip exactly fills its column. The leading
 * divider and the dot follow the stage's own isSelected, but the trailing divider follows the next
 * stage, so each joining line shows the state of the stage it leads into.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.zhuangxiu.entity.JieDian

/**
 * Holds only the ScrollableTextRow composable and keeps no fields, so each call depends only on
 * the list passed in.
 */
class ZxDetailCpActivity : BaseCpActivity() {
    /**
     * Horizontally scrolling row of stage labels, each with its colored dot and
     * the dividers that connect it to its neighbours.
     */
    @Composable
    fun ScrollableTextRow(textList: List<JieDian>) {
        // Remembered so the scroll offset survives recomposition, which keeps the user's position
        // when the list or a selection changes.
        val scrollState = rememberScrollState()

        // With horizontalScroll, children keep their full widths, and the row scrolls once their
        // sum plus the 24dp side padding is wider than the screen. The padding is applied before
        // the scroll modifier, so it stays fixed while the content scrolls inside it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 0.dp)
                .horizontalScroll(scrollState),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Width tiers are picked from jieduan.length, counted in UTF-16 chars. The first stage
            // and the others use different thresholds: a 4-char label gets 60dp as the first stage
            // but 96dp elsewhere. An empty list draws nothing.
            textList.forEachIndexed { index, it ->
                val length = it.jieduan.length
                // The first stage uses the narrow table: up to 2 chars gives 40dp, 3–4 chars gives
                // 60dp and anything longer gives 96dp. Its label is centered.
                if(index == 0){
                    Column(
                        modifier = Modifier
                            .width(
                                if(length > 2 && length <=4){
                                    60.dp
                                }else if(length > 4){
                                    96.dp
                                }else{
                                    40.dp
                                }
                            )
                            .wrapContentHeight(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment =Alignment.Start
                    ) {
                       // The strip's width repeats the column's width; if one of the two tables is
                       // changed, the other and the divider widths must change with it.
                       Row(
                           modifier = Modifier
                               .width(
                                   if(length > 2 && length <=4){
                                       60.dp
                                   }else if(length > 4){
                                       96.dp
                                   }else{
                                       40.dp
                                   }
                               )
                               .height(10.dp),
                           verticalAlignment = Alignment.CenterVertically,
                           horizontalArrangement = Arrangement.Start
                       ) {
                            // Coloured by this stage's own isSelected. Together with the 10dp dot
                            // and the trailing divider, each tier sums to the column width:
                            // 15+10+15=40, 25+10+25=60 and 40+10+46=96. The dot is therefore
                            // centered in the two narrow tiers and 3dp left of centre in the
                            // widest.
                            createDivider(color = if(it.isSelected){
                                colorResource(
                                    R.color.wb_text_color3
                                )
                            }else {
                                colorResource(
                                    R.color.vbfont2
                                )
                            }, modifier = Modifier
                                .width(
                                    if(length > 2 && length <=4){
                                        25.dp
                                    }else if(length > 4){
                                        40.dp
                                    }else{
                                        15.dp
                                    }
                                )
                                .height(2.dp)
                            )
                            // The clip comes before the background, so only the circle is filled.
                            // The dot uses the same colour choice as the leading divider.
                            Box(
                                modifier = Modifier
                                    .width(10.dp)
                                    .height(10.dp)
                                    .clip(CircleShape)
                                    .background(
                                        if(it.isSelected){
                                            colorResource(
                                                R.color.wb_text_color3
                                            )
                                        }else {
                                            colorResource(
                                                R.color.vbfont2
                                            )
                                        }
                                    )
                            )
                            // This guard keeps textList[index+1] in range. For the last stage, or
                            // a one-item list, the strip ends at the dot and the rest of its width
                            // stays empty.
                            if (index != textList.lastIndex){
                                // Coloured by the next stage, not this one. If this stage is
                                // selected and the next is not, the line after this dot uses
                                // vbfont2, matching the next stage's leading divider.
                                createDivider(color = if(textList[index+1].isSelected){
                                    colorResource(
                                        R.color.wb_text_color3
                                    )
                                }else {
                                    colorResource(
                                        R.color.vbfont2
                                    )
                                }, modifier = Modifier
                                    .width(
                                        if (length > 2 && length <= 4) {
                                            25.dp
                                        } else if (length > 4) {
                                            46.dp
                                        } else {
                                            15.dp
                                        }
                                    )
                                    .height(2.dp)
                                )
                            }
                        }
                        // The fixed 30dp height makes every column 40dp tall together with the
                        // 10dp strip. fillMaxWidth with centred alignment places the label under
                        // the dot in the two narrow tiers.
                        Text(
                            text = it.jieduan,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(30.dp),
                            fontSize = 13.sp,
                            textAlign = TextAlign.Center,
                        )
                    }
                }else{
                    // The remaining stages use the wide table: up to 3 chars gives 70dp, 4–6 gives
                    // 96dp, 7–10 gives 160dp and anything longer gives 210dp.
                    Column(
                        modifier = Modifier
                            .width(
                                if(length > 3 && length <=6){
                                    96.dp
                                }else if(length > 6 && length <= 10){
                                    160.dp
                                }else if(length > 10){
                                    210.dp
                                }else{
                                    70.dp
                                }
                            )
                            .wrapContentHeight(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // This strip must equal the column width. It is a 50dp leading divider,
                        // the 10dp dot and a trailing divider of 10, 36, 100 or 150dp. For
                        // example, a 5-char label gives 50+10+36=96dp.
                        Row(
                           modifier =  Modifier
                               .width(
                                   if(length > 3 && length <=6){
                                       96.dp
                                   }else if(length > 6 && length <= 10){
                                       160.dp
                                   }else if(length > 10){
                                       210.dp
                                   }else{
                                       70.dp
                                   }
                               ).height(10.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // The leading divider is 50dp in every tier, so the dot always sits
                            // 50–60dp from the column's left edge and any extra width goes to the
                            // trailing divider.
                            createDivider(color = if(it.isSelected){
                                colorResource(
                                    R.color.wb_text_color3
                                )
                            }else {
                                colorResource(
                                    R.color.vbfont2
                                )
                            }, modifier = Modifier
                                .width(50.dp)
                                .height(2.dp)
                            )
                            // Same dot as for the first stage, coloured by this stage's
                            // isSelected.
                            Box(
                                modifier = Modifier
                                    .width(10.dp)
                                    .height(10.dp)
                                    .clip(CircleShape)
                                    .background(
                                        if(it.isSelected){
                                            colorResource(
                                                R.color.wb_text_color3
                                            )
                                        }else {
                                            colorResource(
                                                R.color.vbfont2
                                            )
                                        }
                                    )
                            )
                            // Same bound check as for the first stage; the last stage gets no
                            // trailing divider.
                            if (index != textList.lastIndex){
                                // Takes the next stage's colour, so the whole line between two
                                // dots (this trailing divider plus the next column's 50dp leading
                                // divider) reads as one colour. With A selected and B not, the
                                // line into B is vbfont2.
                                createDivider(color = if(textList[index+1].isSelected){
                                    colorResource(
                                        R.color.wb_text_color3
                                    )
                                }else {
                                    colorResource(
                                        R.color.vbfont2
                                    )
                                }, modifier = Modifier
                                    .width(
                                        if(length > 3 && length <=6){
                                            36.dp
                                        }else if(length > 6 && length <= 10){
                                            100.dp
                                        }else if(length > 10){
                                            150.dp
                                        }else{
                                            10.dp
                                        }
                                    )
                                    .height(2.dp)
                                )
                            }
                        }
                        // The text is end-aligned, so the label ends near the column's right edge
                        // and not under the dot, which sits about 50dp in. The end padding below
                        // pulls it back from that edge.
                        Text(
                            text = it.jieduan,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(30.dp)
                                .padding(
                                    start = 0.dp,
                                    top = 0.dp,
                                    end = if(length > 3 && length <=6){
                                        10.dp
                                    }else{
                                        2.dp
                                    },
                                    bottom = 0.dp,
                                ),
                            fontSize = 13.sp,
                            textAlign = TextAlign.End
                        )
                    }
                }
            }
        }
    }


}
