/*
 * Builds a Compose screen for entering a short phrase and saving it. onCreate sets the content
 * inside the app theme and a white surface, then calls getData and getAddReply in that order.
 * getAddReply stacks a title row, a weighted middle area holding a multi-line text field capped at
 * 50 characters, and a bottom row with a save button. Each text field keeps its value in remember
 * inside its composable, so it lasts across recompositions but not when the activity is recreated.
 * DetailRow2 is a separate one-line labelled input with its own remembered text.
 */
package com.melmerio.agent.activity.hkbn

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme

class HkbAddComPhraseCpActivity : BaseCpActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContent makes this Compose tree the activity's whole UI, so every element on screen
        // comes from the lambda below.
        setContent {
            MyApplicationTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(
                        id = R.color.white
                    )
                ) {
                    // getData is an ordinary function called inside the composable lambda, so it
                    // runs again whenever this surface content recomposes, not just once at
                    // creation.
                    getData()
                    getAddReply()
                }
            }
        }
    }
    private fun getData(){

    }
    @Composable
    fun getAddReply(){
        // The bottom padding equals the navigation bar inset, which keeps the save row above the
        // system bar. fillMaxHeight gives the weighted middle column a bounded height to divide.
        Column(modifier = Modifier
            .padding(
                top = 0.dp,
                bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
            )
            .fillMaxWidth()
            .fillMaxHeight()
            .background(colorResource(id = R.color.white))) {
            // The title text reads "Add common phrase".
            createTileRow("添加常用语")
            // weight(1f) gives this column all the height left after the title and save rows,
            // which pushes the save row to the bottom edge. The bg1 colour shows below the white
            // input box.
            Column(
                modifier = Modifier
                    .padding(0.dp, 0.dp, 0.dp, 0.dp)
                    .fillMaxWidth()
                    .weight(1f)
                    .background(colorResource(id = R.color.bg1))) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(colorResource(id = R.color.white)),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The value is held by remember inside this Box, so only this field reads and
                    // writes it.
                    var text by remember {
                        mutableStateOf(TextFieldValue(""))
                    }
                    // An edit is accepted only when the new text is at most 50 characters;
                    // otherwise the whole change is dropped, not truncated. For example, pasting 5
                    // characters into 48 would give 53, so the field keeps the old 48. Cursor-only
                    // changes keep the same length and always pass.
                    BasicTextField(
                        value = text,
                        onValueChange = {
                            if (it.text.length<=50){
                                text = it
                            }
                        },
                        modifier = Modifier
                            .padding(12.dp, 10.dp, 12.dp, 15.dp)
                            .fillMaxWidth()
                            .height(120.dp)
                            .background(
                                colorResource(id = R.color.bg1),
                                shape = RoundedCornerShape(8.dp)
                            ),
                        textStyle = TextStyle(
                            color = colorResource(id = R.color.blackfont),
                            fontSize = 16.sp
                        ),
                        singleLine = false,
                        decorationBox = { innerTextField ->
                            Box(
                                modifier = Modifier.padding(
                                    10.dp,
                                    10.dp
                                ), contentAlignment = Alignment.TopStart
                            ) {
                                // The hint "Please enter common phrase" is drawn only while the
                                // text is empty. It shares this Box with the real text, so the
                                // cursor sits over the hint.
                                if (TextUtils.isEmpty(text.text)) {
                                    Text(
                                        text = "请输入常用语",
                                        style = TextStyle(
                                            color = colorResource(id = R.color.textc1),
                                            fontSize = 16.sp
                                        )
                                    )
                                }
                                // innerTextField must be called inside decorationBox, or the
                                // editable text and cursor would not be drawn at all.
                                innerTextField()
                            }
                        })
                }
            }
            // This row has no weight, so it takes only its content's height and sits below the
            // weighted column.
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.white))
                    .align(Alignment.CenterHorizontally),
                verticalAlignment = Alignment.Top,
            ) {
                // A styled Text acts as the "Save" button. The first padding is an outer margin
                // outside the blue background, and the second pads the label inside it; swapping
                // them would change which area is coloured.
                Text(
                    text = "保存",
                    fontSize = 16.sp,
                    color = colorResource(id = R.color.white),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                        .padding(12.dp, 8.dp, 12.dp, 8.dp)
                        .background(
                            colorResource(id = R.color.dhzjcolor),
                            shape = RoundedCornerShape(4.dp)
                        )
                        .padding(12.dp, 11.dp, 12.dp, 11.dp)
                        .align(Alignment.CenterVertically)
                        .pointerInput(Unit) {
                            // The pointerInput key is Unit, so the tap-detection coroutine starts
                            // once and is not restarted on recomposition.
                            detectTapGestures(onTap = {
                            })
                        }
                )
            }
        }
    }


    /**
     * Draws one labelled row: the bold title, a red asterisk, and a single-line input that fills
     * the rest of the width.
     */
    @Composable
    fun DetailRow2(title: String, content: String?) {
        // remember has no key, so content is read only on first composition and later argument
        // changes are ignored. Kotlin turns a null content into the text "null", so the hint will
        // not show in that case.
        var text by remember {
            mutableStateOf(TextFieldValue(content.toString()))
        }
        Row(
            modifier = Modifier
                .background(
                    color = colorResource(id = R.color.white)
                )
                .padding(12.dp, 14.dp, 12.dp, 14.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            createStyledText2(title, fontSize = 16.sp, fontWeight = FontWeight.Bold, modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight())
            // The asterisk follows the title with a 2dp gap. Both use wrapContentWidth, so they
            // take only their text width.
            createStyledText2("*", fontSize = 16.sp, textColor = colorResource(id = R.color.wb_red5), fontWeight = FontWeight.Bold, modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight().padding(start = 2.dp))
            // The field is the row's only weighted child, so it takes all remaining width whatever
            // the weight value is. The 30dp start padding separates it from the asterisk.
            BasicTextField(
                value = text,
                onValueChange = {
                    text = it
                },
                modifier = Modifier
                    .weight(2f)
                    .background(color = colorResource(id = R.color.white))
                    .padding(start = 30.dp, top = 0.dp, bottom = 0.dp),
                textStyle = TextStyle(
                    color = colorResource(id = R.color.blackfont),
                    fontSize = 16.sp,

                ),
                singleLine = true,
                maxLines = 1,
                decorationBox = { innerTextField ->
                    Box(modifier = Modifier.padding(horizontal = 10.dp), contentAlignment = Alignment.CenterStart) {
                        // The hint "Please enter" shows only while the field is empty and is
                        // vertically centred with the text.
                        if (TextUtils.isEmpty(text.text)) {
                            Text(
                                text = "请输入",
                                style = TextStyle(
                                    color = colorResource(id = R.color.textc1),
                                    fontSize = 16.sp
                                )
                            )
                        }
                        // Calling innerTextField after the hint draws the typed text on top of it.
                        innerTextField()
                    }
                })
        }
    }
}
