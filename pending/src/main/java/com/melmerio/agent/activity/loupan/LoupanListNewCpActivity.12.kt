/*
 * Provides building blocks for a filter bar on a list screen: a tappable dropdown-style row that
 * shows a label or placeholder next to an icon, and a handler for picks made in a filter panel.
 * The handler writes the chosen index into a caller-owned MutableState, so any composable reading
 * it recomposes. It then scrolls the panel on the caller's coroutine scope, because
 * animateScrollTo suspends.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.utils.safe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Neither helper reads or writes activity fields, so each depends only on its arguments.
 */
class LoupanListNewCpActivity : BaseCpActivity() {

    /**
     * The caller supplies the shape and any sizing modifier. Border and background share one
     * color, so the border blends into the fill, and the row is padded 8 dp vertically and 16 dp
     * at the end.
     */
    @Composable
    private fun DropdownSelector(
        text: String,
        placeholder: String,
        modifier: Modifier = Modifier,
        shape: RoundedCornerShape,
        onClick: () -> Unit,
        startPadding: Dp = 12.dp,
        textAlign: TextAlign = TextAlign.Left,
        iconRes: Int = com.melmerio.agent.R.mipmap.go6,
        iconSize: Dp = 12.dp
    ) {
        Row(
            modifier = modifier
                .wrapContentHeight()
                .border(1.dp, colorResource(R.color.bg1), shape)
                .background(colorResource(R.color.bg1))
                .padding(
                    start = startPadding,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 8.dp
                )
                .pointerInput(Unit) {
                    // onTap runs once per completed tap and invokes whatever onClick the caller
                    // passed in.
                    detectTapGestures(onTap = { onClick() })
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) lets the label take all width not used by the icon, keeping the icon at
            // the far end; long labels stay on one line and end in an ellipsis. Empty text is
            // drawn with txtcolor2, and any other text with textcolor.
            Text(
                text = text.safe(placeholder),
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight()
                    .padding(start = 0.dp),
                color = colorResource(if (text == "") R.color.txtcolor2 else R.color.textcolor),
                fontSize = 14.sp,
                textAlign = textAlign,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                softWrap = false
            )

            // The icon is decorative, so it has no content description, and it is drawn as an
            // iconSize square.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier
                    .height(iconSize)
                    .width(iconSize),
                alignment = Alignment.Center
            )
        }
    }

    /**
     * Records a filter-panel selection and, for an index within items, scrolls the panel back to
     * its top.
     */
    private fun onFilterPanelItemSelected(
        coroutineScope: CoroutineScope,
        temp: MutableState<Int>,
        scrollState: ScrollState,
        items: SnapshotStateList<*>,
        index: Int
    ) {
        fun setFilterPanelSelected(index: Int) {
            temp.value = index
        }

        // The selection is written before the coroutine starts and is not checked against items.
        // For example, with three items an index of 3 still sets temp to 3, but no scroll happens.
        setFilterPanelSelected(index)
        coroutineScope.launch {
            // Bring the panel back into view once a listed entry is chosen
            if (index in items.indices) {
                // Offset 0 is the top of the scrollable content, and the scroll is animated rather
                // than instant.
                scrollState.animateScrollTo(0)
            }
        }
    }
}
