/*
 * Shows a list of strings passed in through the launching intent as a table inside a card: a title
 * row, a header row, then one lazily composed row per string. Each row shows a sequence number,
 * the string and a copy label. onCreate sets Compose content whose Surface first loads the intent
 * extra into listItems through getData and then renders getInfo, so the list is filled before
 * getInfo reads its size. Tapping a row's copy label starts CopyTapHandler or CopyTapHandler2,
 * which hands that row's string back to this activity's copy method.
 */
package com.melmerio.agent.activity.client

import androidx.compose.foundation.ExperimentalFoundationApi
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.dyhk.model.DyModel
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import kotlin.jvm.internal.Ref

/**
 * Opt-in is required because LocalOverscrollConfiguration, used below to turn off overscroll on
 * the list, is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
class ClientCkCpActivity : BaseCpActivity() {
    /**
     * Constructed on the first read of mModel, not when the activity is created.
     */
    private val mModel: DyModel by lazy {
        DyModel()
    }

    private var id: String? = null
    /**
     * Rows to display; getData replaces the whole list, so this empty ArrayList only lasts until
     * the first composition.
     */
    var listItems: MutableList<String> = ArrayList<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            MyApplicationTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(id = R.color.white)
                ) {
                    // getData runs inside the composable content, so every recomposition of this
                    // Surface assigns listItems again from the same intent extra before getInfo
                    // reads it.
                    getData()
                    getInfo()
                }
            }
        }
    }


    private fun getData() {
        // Precondition: the launching intent must carry a string ArrayList extra under the key
        // "data". If it is absent, the !! throws NullPointerException during the first
        // composition.
        listItems = intent.getStringArrayListExtra("data")!!
    }

    @Composable
    fun getInfo() {
        // Remembered so the scroll position survives recomposition.
        val listState = rememberLazyListState()
        // Captured so each row's tap handler can call copy on this activity instance.
        val activity = this
        var selectedIndex by remember { mutableStateOf(0) }
        Surface(
            modifier = Modifier
                .padding(top = 0.dp)
                .fillMaxSize(),
            color = colorResource(id = R.color.f10),
        ) {
            Column(
                modifier = Modifier,
            ) {
                createTileRow("重客详情")
                // Header row with only its top corners rounded (8dp). Together with the square
                // middle rows and the bottom-rounded last row, it forms one white card inset 8dp
                // from each side.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = 8.dp, top = 8.dp, end = 8.dp)
                        .background(
                            colorResource(id = R.color.white),
                            shape = RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp)
                        )
                        .padding(vertical = 10.dp),

                    horizontalArrangement = Arrangement.Start, // 子组件之间的水平排列方式可按需调整
                    verticalAlignment = Alignment.Top // 子组件的垂直对齐方式可按需调整
                ) {
                    // The header and every body row use column weights 1, 3 and 1, so the columns
                    // line up. The middle column gets 3/5 of the width, for example 180dp of a
                    // 300dp-wide row.
                    createStyledText2(
                        text = "序号",
                        fontSize = 14.sp,
                        textColor = colorResource(id = R.color.textcolor),

                        modifier = Modifier
                            .weight(1f) // 可以根据实际情况调整权重
                            .wrapContentHeight(),
                        textAlign = TextAlign.Center,
                    )
                    createStyledText2(
                        text = "客源编号",
                        fontSize = 14.sp,
                        textColor = colorResource(id = R.color.textcolor),

                        modifier = Modifier
                            .weight(3f) // 可以根据实际情况调整权重
                            .wrapContentHeight(),
                        textAlign = TextAlign.Center,
                    )
                    createStyledText2(
                        text = "操作",
                        fontSize = 14.sp,
                        textColor = colorResource(id = R.color.textcolor),
                        modifier = Modifier
                            .weight(1f) // 可以根据实际情况调整权重
                            .wrapContentHeight(),
                        textAlign = TextAlign.Center,
                    )

                }
                // Providing null here removes the overscroll effect for the LazyColumn inside this
                // scope.
                CompositionLocalProvider(LocalOverscrollConfiguration provides null) {


                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(colorResource(id = R.color.f10)),
                        state = listState,
                    ) {
                        // One item per string. With an empty list only the header shows, and no
                        // row draws the rounded bottom that closes the card.
                        items(listItems.size) { paramIndex ->
                            val item = Ref.ObjectRef<String>()
                            item.element = listItems[paramIndex]

                            // Only the final row rounds its bottom corners to close the card. With
                            // 3 items, indices 0 and 1 take the else branch and index 2 takes this
                            // one; a single item is also the last and takes this branch.
                            if (paramIndex == listItems.size - 1) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .padding(start = 8.dp, top = 0.dp, end = 8.dp)
                                        .background(
                                            colorResource(id = R.color.white),
                                            shape = RoundedCornerShape(0.dp, 0.dp, 8.dp, 8.dp)
                                        )
                                        .padding(vertical = 10.dp),
                                    horizontalArrangement = Arrangement.Start, // 子组件之间的水平排列方式可按需调整
                                    verticalAlignment = Alignment.Top // 子组件的垂直对齐方式可按需调整
                                ) {
                                    // One-based display number: index 0 shows 1, index 2 shows 3.
                                    createStyledText2(
                                        text = (paramIndex + 1).toString(),
                                        fontSize = 14.sp,
                                        textColor = colorResource(id = R.color.textcolor),
                                        modifier = Modifier
                                            .weight(1f) // 可以根据实际情况调整权重
                                            .wrapContentHeight(),
                                        textAlign = TextAlign.Center,
                                    )
                                    createStyledText2(
                                        text = item.element,
                                        fontSize = 14.sp,
                                        textColor = colorResource(id = R.color.textcolor),
                                        modifier = Modifier
                                            .weight(3f) // 可以根据实际情况调整权重
                                            .wrapContentHeight(),
                                        textAlign = TextAlign.Center,
                                    )
                                    // Tapping this label runs CopyTapHandler, which passes the
                                    // row's string to copy unless it is null or empty.
                                    createStyledText2(
                                        text = "复制",
                                        fontSize = 14.sp,
                                        textColor = colorResource(id = R.color.dhzjcolor),
                                        modifier = Modifier
                                            .weight(1f) // 可以根据实际情况调整权重
                                            .wrapContentHeight()
                                            .pointerInput(Unit, CopyTapHandler(item, activity)),
                                        textAlign = TextAlign.Center,
                                    )


                                }

                            } else {
                                // Middle rows keep all corners square and top padding 0, so they
                                // join the header and each other without gaps or rounded seams.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .padding(start = 8.dp, top = 0.dp, end = 8.dp)
                                        .background(
                                            colorResource(id = R.color.white),
                                            shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp)
                                        )
                                        .padding(vertical = 10.dp),
                                    horizontalArrangement = Arrangement.Start, // 子组件之间的水平排列方式可按需调整
                                    verticalAlignment = Alignment.Top // 子组件的垂直对齐方式可按需调整
                                ) {

                                    createStyledText2(
                                        text = (paramIndex + 1).toString(),
                                        fontSize = 14.sp,
                                        textColor = colorResource(id = R.color.textcolor),
                                        modifier = Modifier
                                            .weight(1f) // 可以根据实际情况调整权重
                                            .wrapContentHeight(),
                                        textAlign = TextAlign.Center,
                                    )
                                    createStyledText2(
                                        text = item.element,
                                        fontSize = 14.sp,
                                        textColor = colorResource(id = R.color.textcolor),
                                        modifier = Modifier
                                            .weight(3f) // 可以根据实际情况调整权重
                                            .wrapContentHeight(),
                                        textAlign = TextAlign.Center,
                                    )
                                    // This label behaves like the last row's copy label but goes
                                    // through CopyTapHandler2, whose tap action is the same.
                                    createStyledText2(
                                        text = "复制",
                                        fontSize = 14.sp,
                                        textColor = colorResource(id = R.color.dhzjcolor),
                                        modifier = Modifier
                                            .weight(1f) // 可以根据实际情况调整权重
                                            .wrapContentHeight()
                                            .pointerInput(Unit, CopyTapHandler2(item, activity)),
                                        textAlign = TextAlign.Center,
                                    )

                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
