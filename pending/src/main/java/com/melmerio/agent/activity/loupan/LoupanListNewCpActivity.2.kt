/*
 * A Compose activity screen that keeps its UI state as observable snapshot values (search strings,
 * a text-field value, a loading flag and several selected positions) and draws a title bar. Any
 * composable that reads these fields recomposes when one is assigned. The title bar shown reads
 * none of them; its back icon ends the activity with finish().
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.entity.BaseObject

class LoupanListNewCpActivity : BaseCpActivity() {
    /**
     * The mutableStateOf delegate means reads inside a composable subscribe to this value, so
     * assigning a new string redraws those readers.
     */
    private var searchTypeString by mutableStateOf("")

    /**
     * TextFieldValue holds the text together with its selection and composition range, so a text
     * field bound to it keeps the cursor across recompositions.
     */
    var description by mutableStateOf(TextFieldValue(""))

    internal var isloading by mutableStateOf(false)

    private var keyLoupanH by mutableStateOf("")

    /**
     * This is a plain list, not state, so changing its contents does not by itself trigger
     * recomposition. Its read-only List type also hides add/remove from callers.
     */
    val numTypeList: List<BaseObject> = ArrayList()

    /**
     * A selected index that starts at 0, the first entry. Assigning it redraws any composable that
     * reads it.
     */
    var selposYwfb by mutableStateOf(0)

    var selposType by mutableStateOf(0)
    var selposYwdt by mutableStateOf(0)
    var selposShzt by mutableStateOf(0)

    /** Title bar with a back icon that closes the screen on tap. */
    @Composable
    private fun TopAppBar() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .background(colorResource(R.color.white)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val painter = painterResource(R.mipmap.back2)
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .size(20.dp)
                    .pointerInput(Unit) {
                        // The pointerInput key is the constant Unit, so this detector is set up
                        // once and is not restarted on recomposition.
                        detectTapGestures(onTap = {
                            finish()
                        })
                    },
                contentScale = ContentScale.Fit
            )
            // weight(1f) gives the title all width left after the icon, and the text is centred
            // within that space.
            Text(
                text = "楼盘",
                fontSize = 18.sp,
                modifier = Modifier.padding(end = 15.dp).weight(1f),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }
}
