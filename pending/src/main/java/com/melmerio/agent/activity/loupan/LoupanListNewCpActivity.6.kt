/*
 * Renders the footer of a paged property list in Compose: a spinner row with a loading label, a
 * completion label, or a full-height empty-state image. renderLoadMoreState compares the
 * accumulated listItems with the latest page response in state and with currentPage to pick one,
 * and sets isEnd when the list can grow no further. listItems must be assigned before that
 * composable runs.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.entity.LpListEntity

class LoupanListNewCpActivity : BaseCpActivity() {

    /**
     * Set to true by renderLoadMoreState once the completion label or empty image is chosen;
     * nothing here sets it back to false.
     */
    private var isEnd = false

    /**
     * Only read here; the value 1 marks the first page, the only page where a short response of
     * under 10 items ends the list.
     */
    private var currentPage = 0
    /**
     * Holds every item loaded so far across pages; being lateinit, reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var listItems: SnapshotStateList<LpListEntity.Data>

    /**
     * Footer shown while a page loads; renderLoadMoreState never draws it, so callers choose it
     * themselves.
     */
    @Composable
    private fun LoadingIndicator() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .width(20.dp)
                    .height(20.dp),
                color = colorResource(R.color.dhzjcolor)
            )

            Text(
                text = "正在加载中",
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 12.dp),
                color = colorResource(id = R.color.txtcolor2),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
    }

    @Composable
    private fun renderLoadMoreState(state: State<LpListEntity?>) {

        val listSize = listItems.size

        when {
            listSize > 0 ->{
                // Size of the latest page only, 0 when state or its data is null.
                val list = state.value?.data?.size ?: 0
                // More pages may follow: nothing to show at the bottom
                if(list != 0 && (currentPage != 1 || list >= 10)){
                    return
                }

                // While a request is in flight neither the label nor isEnd is set, so a later
                // recomposition decides.
                if (isloading.not()) {
                    isEnd = true
                    Text(
                        text = "加载完成",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 10.dp, bottom = 10.dp),
                        color = colorResource(id = R.color.txtcolor2),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }

            // Reached only when listItems is empty; a null state, meaning no response yet, matches
            // neither branch and draws nothing.
            state.value != null && (state.value?.data?.size ?: 0) == 0 -> {
                isEnd = true

                // Inside scaling only shrinks the image if it is larger than the 700dp area, never
                // enlarges it.
                Image(
                    painter = painterResource(id = R.mipmap.empty),
                    contentDescription = "空",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(700.dp)
                        .background(colorResource(R.color.bg1)),
                    contentScale = ContentScale.Inside
                )
            }
        }
    }
}
