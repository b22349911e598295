package com.melmerio.agent.activity.genjin

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.KeyImgActivty
import com.melmerio.agent.entity.GetIntentPayResult
import java.util.ArrayList

class TrackListCpActivity : BaseCpActivity() {

    @Composable
    fun DisplayImageGrid(
        values: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 10.dp),
        data: GetIntentPayResult.Data?
    ) {

        FlowRow(
            modifier = Modifier.padding(values)
        ) {
            // Null data or null images render no tiles.
            repeat(data?.images?.size?:0) {
                Box(
                    modifier = Modifier
                        .padding(end = 18.dp, bottom = 10.dp)
                        .height(60.dp)
                        .width(60.dp),
                    contentAlignment = Alignment.TopStart
                ) {

                    AsyncImage(
                        model = data?.images?.get(it)?.url,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(0.dp)
                            .height(60.dp)
                            .width(60.dp)
                            .clickable {
                                // Opens the image viewer with all image urls, starting at the tapped one
                                val intent = Intent(mContext, KeyImgActivty::class.java)

                                val imgList = mutableListOf<String>()
                                // This inner `it` shadows the tile index and walks every image in
                                // order.
                                repeat(data?.images?.size!!) {
                                    // A null url becomes the string "null" rather than being
                                    // dropped, so list positions stay matched to tile indexes.
                                    imgList.add(data?.images?.get(it)?.url.toString())
                                }
                                // On the JVM, mutableListOf returns a java.util.ArrayList, which
                                // this extra requires.
                                intent.putStringArrayListExtra("url", imgList as ArrayList<String>)
                                // Here `it` is again the tapped tile's index, because the inner
                                // repeat's `it` is out of scope, so the viewer opens on the tapped
                                // image.
                                intent.putExtra("pos", it)
                                startActivity(intent)

                            },
                        contentScale = ContentScale.FillBounds,
                    )


                }
            }
        }
    }

}
