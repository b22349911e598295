package com.melmerio.agent.activity.yixiangjin

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.KeyImgActivty
import com.melmerio.agent.entity.IntentPayInfo
import java.util.ArrayList

class IntentCpDatailActivity : BaseCpActivity() {

    /**
     * Reading detail.value inside this composable makes the grid recompose whenever the State
     * changes.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun DisplayImageGrid(
        contentPadding: PaddingValues = PaddingValues(
            start = 15.dp,
            top = 10.dp,
            end = 0.dp,
            bottom = 10.dp
        ),
        detail: State<IntentPayInfo.Data?>,
    ) {
        // This covers a null detail, null links and an empty list alike; all three show the
        // placeholder text instead of the grid.
        if (!detail.value?.links.isNullOrEmpty()) {
            // Each cell takes 64dp plus 18dp end padding, or 82dp. A full row of 4 is therefore
            // 328dp, plus 15dp of start padding.
            FlowRow(
                modifier = Modifier.padding(contentPadding),
                maxItemsInEachRow = 4,
            ) {
                // When links is null the count falls back to 0, so no cells are built.
                for (i in 0 until (detail.value?.links?.size ?: 0)) {
                    Box(
                        modifier = Modifier
                            .padding(end = 18.dp, bottom = 10.dp)
                            .height(64.dp)
                            .width(64.dp)
                    ) {
                        val url = detail.value?.links?.get(i)?.url
                        // FillBounds stretches each image to exactly 64×64 and ignores its aspect
                        // ratio.
                        AsyncImage(
                            model = url,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(0.dp)
                                .height(64.dp)
                                .width(64.dp)
                                .clickable {
                                    val intent = Intent(mContext, KeyImgActivty::class.java)
                                    val url = ArrayList<String>()
                                    // The viewer gets every link's URL in list order plus the
                                    // tapped index, so it can open on this image and page through
                                    // the rest.
                                    for (j in 0 until detail.value?.links?.size!!) {
                                        url.add(detail.value?.links?.get(j)?.url.toString())
                                    }
                                    intent.putStringArrayListExtra("url", url)
                                    // This is the index of the tapped cell, captured per
                                    // iteration, so each image opens its own position.
                                    intent.putExtra("pos", i)
                                    startActivity(intent)
                                },
                            contentScale = ContentScale.FillBounds,
                        )
                    }
                }
            }
        } else {
            Text(
                text = "暂无",
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 15.dp, end = 15.dp),
                color = colorResource(id = R.color.black),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }

    }


    @Composable
    fun CustomDescription(description: String) {
        // The first padding is an outer margin outside the tinted box, and the second pads the
        // text inside it. The 132dp height is fixed, so longer text does not grow the box.
        Text(
            text = description,
            modifier = Modifier
                .fillMaxWidth()
                .height(132.dp)
                .padding(start = 15.dp, top = 15.dp, end = 15.dp, bottom = 10.dp)
                .background(
                    color = colorResource(id = R.color.bg1),
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(10.dp),
            color = colorResource(id = R.color.textc),
            fontSize = 14.sp
        )
    }

    //top bar
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun CustomTopAppBar(
        modifier: Modifier = Modifier,
        title: String
    ) {
        TopAppBar(
            title = {
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 30.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp,
                    overflow = TextOverflow.Ellipsis
                )
            },
            modifier = modifier
                .fillMaxWidth(),
            navigationIcon = {
                val context = LocalContext.current
                IconButton(
                    onClick = {
                        (context as Activity).finish()
                    }
                ) {
                    // The 10dp offset shifts the icon right inside the button's touch area.
                    Icon(
                        tint = Color.Black,
                        modifier = Modifier.offset(10.dp),
                        painter = painterResource(id = R.drawable.eye_close),
                        contentDescription = null
                    )
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = colorResource(id = R.color.white)
            ),
        )
    }
}
