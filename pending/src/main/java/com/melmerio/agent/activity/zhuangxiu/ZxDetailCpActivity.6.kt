/*
 * Draws one detail-screen row: a bold title followed by its content text on the left and a small
 * arrow icon on the right, with touches anywhere on the row passed to a remembered
 * DetailRowCommonTouchHelper. That helper is built from the row's index, its edit flag and this
 * activity, so each row keeps its own handler across recompositions.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity

class ZxDetailCpActivity : BaseCpActivity() {

    //使用 Composable 注解来标记一个 Composable 函数
    //它告诉 Compose UI 工具包这个函数是用来描述UI的，而不是普通的函数
    // 使用remember在上一次composition中记住一个值，并在composition的过程中返回该值
    @Composable
    fun DetailRowCommon367(title:String,content:String,isEdit:Boolean,index:String){
        // Touch handler for the whole row, rebuilt when the index, edit state or activity changes
        val rowDetailCommonTouchHelper = remember(index, isEdit, this) {
            DetailRowCommonTouchHelper(index,isEdit,this)
        }
        // The outer row has a white background, 12dp padding at the start and 16dp at the end, and
        // fills the width, so the touch area covers the full row including the padding.
        Row(modifier = Modifier
            .background(colorResource(id = R.color.white))
            .padding(start = 12.dp, end = 16.dp, top = 14.dp, bottom = 14.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .pointerInput(Unit, rowDetailCommonTouchHelper)
            ,verticalAlignment = Alignment.CenterVertically
        ){
            // This is the only weighted child of the outer row, so it takes all the width the
            // fixed-size icon leaves free.
            Row(modifier = Modifier
                .background(colorResource(id = R.color.white))
                .weight(1.2f)
                .wrapContentHeight(),verticalAlignment = Alignment.Top,
            ){
                Text(text = title, modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(0.dp), color = colorResource(id = R.color.black), fontSize = 16.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Left
                )
                // The content starts 40dp after the title and its weight gives it the rest of the
                // inner row, so long content wraps instead of pushing the icon out.
                Text(text = content, modifier = Modifier
                    .padding(start = 40.dp)
                    .weight(1.0f)
                    .wrapContentHeight()
                    .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp), color = colorResource(id = R.color.black), fontSize = 14.sp, textAlign = TextAlign.Left)
            }

            // The arrow is 16dp square with 8dp before it, so it always sits at the row's end.
            createImage(
                image = painterResource(id = R.mipmap.go),
                width = 16.dp,
                height = 16.dp,
                padding = PaddingValues(start = 8.dp, end = 0.dp, top = 0.dp, bottom = 0.dp)
            )
        }
    }

}
