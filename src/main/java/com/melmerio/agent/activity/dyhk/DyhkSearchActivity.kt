/*
 * Shows a searchable list on a Compose screen and returns the chosen entry to the caller. onCreate
 * installs a themed surface whose content is getSearchInfo. That composable starts the model once,
 * sends each edit of the search field to mModel.getDrList, and draws whatever mModel.mDrLists
 * holds. The typed text is copied into the word field so each row can colour the first match
 * inside its nickname. Tapping a row sets result code 1, with that row's uuid and nickname as
 * extras, and closes the activity.
 */
package com.melmerio.agent.activity.dyhk

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.dyhk.model.DyModel
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.utils.safe

class DyhkSearchActivity : BaseCpActivity() {
    /**
     * Built on first use, which happens while getSearchInfo first composes. The same instance then
     * serves both the request calls and the observed list.
     */
    private val mModel: DyModel by lazy {
        DyModel()
    }
    /**
     * Last text typed in the field, read by each row to place the highlight. It is a plain field
     * rather than Compose state, so rows only pick up a new value when they recompose because the
     * list or the text state changed.
     */
    private var word=""
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContent {
            MyApplicationTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(id = R.color.white)
                ) {

                    getData()
                    getSearchInfo()
                }
            }
        }
    }
    private fun getData() {

    }
    @Composable
    fun getSearchInfo(){
        // Null until the LiveData emits its first value. The list below treats that as zero rows.
        val drLists=mModel.mDrLists.observeAsState()
        // Keyed on Unit, so this runs once when the composable enters the composition, not on
        // every recomposition. initRequest receives the context before the first getDrList call,
        // which asks with an empty query.
        LaunchedEffect(key1 =Unit , block = {
            mModel.initRequest(mContext)
            mModel.getDrList("")
        })

        Column(verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            createTileRow("搜索达人")

            // Held with remember so the field keeps its content and cursor across recompositions.
            val text = remember { mutableStateOf(TextFieldValue("")) }
            Row(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(12.dp, 12.dp, 12.dp, 12.dp)
                    .background(
                        colorResource(id = R.color.bg1),
                        RoundedCornerShape(4.dp)
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                createImage(
                    painterResource(id = R.mipmap.searchlp),
                    16.dp,
                    16.dp,
                    PaddingValues(start = 10.dp, top = 0.dp, end = 8.dp)
                )
                // Every edit, including deletions, updates the field state, copies the text into
                // word and issues a new getDrList call. Clearing the field therefore asks again
                // with an empty string.
                BasicTextField(
                    value = text.value,
                    onValueChange = {
                        text.value = it
                        word = text.value.text
                        mModel.getDrList(text.value.text)
                    },
                    textStyle = TextStyle(
                        color = colorResource(id = R.color.blackfont),
                        fontSize = 14.sp
                    ),
                    singleLine = true,
                    maxLines = 1,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = 0.dp)
                        .padding(0.dp, 12.dp, 0.dp, 12.dp)
                ) {
                    // Decoration box: the hint is drawn only while the text is empty. it() places
                    // the editable text in the same start-aligned Box, so the hint and the text
                    // sit in the same spot.
                    Box(
                        contentAlignment = Alignment.CenterStart,
                        modifier = Modifier
                            .padding(horizontal = 0.dp)
                    ) {
                        if (TextUtils.isEmpty(text.value.text)) {
                            Text(
                                text = "请输入", style = TextStyle(
                                    color = colorResource(id = R.color.textc1),
                                    fontSize = 14.sp
                                )
                            )
                        }
                        it()
                    }
                }
            }
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.white))
            ) {
                // Row count falls back to 0 when either the observed value or its data is null, so
                // nothing is listed before the first result arrives.
                items(
                    drLists.value?.data?.size ?: 0
                ) {
                    val item = drLists.value?.data?.get(it)
                    // The index is copied so the tap handler can look the entry up again at tap
                    // time.
                    val pos = it
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(12.dp, 6.dp, 12.dp, 6.dp)
                            .pointerInput(Unit) {
                                // The caller receives result code 1 with the extras "dyid" and
                                // "name". finish() follows setResult directly, so the screen
                                // closes on the first tap.
                                detectTapGestures(onTap = {
                                    val intent = Intent()
                                    // Read the current list at tap time, not the item captured at first composition
                                    val selected = drLists.value?.data?.get(pos)
                                    intent.putExtra("dyid", selected?.uuid)
                                    intent.putExtra("name", selected?.nickname)
                                    setResult(1, intent)
                                    finish()
                                })
                            }
                        ,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {

                        // The avatar comes from the row's entry as captured at composition; a null
                        // entry passes a null avatar.
                        createAnsyImage6(
                            item?.avatar,
                            48.dp,
                            48.dp,
                            48.dp
                        )
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentHeight()
                                .padding(start = 10.dp)
                        ) {
                            // Nickname text used both for display and for the match test below.
                            val c =
                                safe(item?.nickname, "")
                            // Falls back to plain text when there is nothing to match. contains is
                            // case-sensitive, so "Ab" is not highlighted inside "abc".
                            if (TextUtils.isEmpty(c) || TextUtils.isEmpty(word) || !c.contains(
                                    word
                                )
                            ) {
                                createStyledText2(
                                    c, 16.sp,
                                    colorResource(id = R.color.black),
                                    modifier = Modifier.wrapContentSize()
                                )
                            } else {
                                // Only the first occurrence is highlighted. Example: c = "abcabc"
                                // and word = "bc" give index 1, so "a" is drawn in black, "bc" in
                                // the highlight colour, and, since 1 + 2 = 3 < 6, "abc" follows in
                                // black.
                                val index = c.indexOf(word)
                                val annotatedString = buildAnnotatedString {
                                    // A match at the start has no black prefix. For c = "ab" and
                                    // word = "ab", 0 + 2 is not below 2, so nothing is appended
                                    // after the highlight.
                                    if (index == 0) {
                                        withStyle(style = SpanStyle(color = colorResource(id = R.color.dhzjcolor))) {
                                            append(word)
                                        }
                                        if (index + word.length < c.length) {
                                            withStyle(style = SpanStyle(color = colorResource(id = R.color.black))) {
                                                append(c.substring(index + word.length, c.length))
                                            }
                                        }
                                    } else {
                                        // Text before the match, from 0 up to but excluding index,
                                        // stays black.
                                        withStyle(style = SpanStyle(color = colorResource(id = R.color.black))) {
                                            append(c.substring(0, index))
                                        }

                                        withStyle(style = SpanStyle(color = colorResource(id = R.color.dhzjcolor))) {
                                            append(word)
                                        }

                                        // Appends the rest only when the match ends before the
                                        // last character, so no empty span is added.
                                        if (index + word.length < c.length) {
                                            withStyle(style = SpanStyle(color = colorResource(id = R.color.black))) {
                                                append(c.substring(index + word.length, c.length))
                                            }
                                        }
                                    }


                                }
                                // Shown instead of createStyledText2 in this branch because the
                                // colours are carried by the spans, not by a single text colour.
                                Text(
                                    text = annotatedString,
                                    modifier = Modifier
                                        .wrapContentSize(),
                                    fontSize = 16.sp
                                )
                            }
                            // Second line under the nickname, with the fan count appended to the
                            // label and a small top gap from the name.
                            createStyledText2(
                                "粉丝数:" + safe(item?.fan_count, ""), 14.sp,
                                colorResource(id = R.color.textcolor2),
                                modifier = Modifier
                                    .wrapContentSize()
                                    .padding(top = 3.dp))

                        }
                    }
                }
            }
        }

    }
}
