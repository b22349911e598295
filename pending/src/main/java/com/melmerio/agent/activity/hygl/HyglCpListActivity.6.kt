package com.melmerio.agent.activity.hygl

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.google.accompanist.swiperefresh.SwipeRefreshState

class HyglCpListActivity : BaseCpActivity() {
    @Composable
    fun TopNavigationRow() {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .background(colorResource(R.color.white)),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Image(
                painter = painterResource(id = R.mipmap.back2),
                contentDescription = null,
                alignment = Alignment.CenterStart,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .height(25.dp)
                    .width(25.dp)
                    .pointerInput(Unit) {
                        // pointerInput is keyed on Unit, so the tap detector is not restarted on
                        // recomposition. A tap closes this activity.
                        detectTapGestures(onTap = { finish() })
                    }
            )

            // weight(1f) takes the width left after the back icon, so the title is centered in
            // that remaining space, not across the whole row.
            Text(
                text = "核验管理",
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    @Composable
    fun CommonText(title: String, text: String) {
        // Title and text are joined with no separator, so any colon or space must be part of
        // title.
        Text(
            title + text,
            color = colorResource(id = R.color.txtcolor2),
            modifier = Modifier
                .padding(start = 12.dp, end = 12.dp, bottom = 5.dp)
                .fillMaxWidth(),
            fontSize = 14.sp,
            textAlign = TextAlign.Left
        )
    }

    /**
     * The default colors are resolved from resources on each call, so they follow the current
     * theme.
     */
    @Composable
    fun TextWithStrokeBackground(
        text: String,
        strokeColor: Color = colorResource(R.color.textc5),
        backgroundColor: Color = colorResource(R.color.bg9),
        contentPadding: PaddingValues = PaddingValues(start = 15.dp, top = 3.dp, end = 15.dp, bottom = 3.dp)
    ) {
        // The border is drawn on the outer bounds and the padding is applied inside it, so the
        // text sits inset from the stroke by contentPadding.
        Surface(
            modifier = Modifier
                .border(
                    width = 0.5.dp,
                    color = strokeColor,
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(contentPadding),
            color = backgroundColor
        ) {
            // Only these three exact status strings get their own color. Any other text, including
            // an empty string, falls through to dhzjcolor.
            val textColor = when (text) {
                "未审核" -> colorResource(R.color.weishenhe)
                "已审核" -> colorResource(R.color.yishenhe)
                "已删除" -> colorResource(R.color.redfont1)
                else -> colorResource(R.color.dhzjcolor)
            }

            Text(
                text = text,
                color = textColor,
                fontSize = 12.sp,
                modifier = Modifier.wrapContentSize()
            )
        }
    }

    private fun readText(state: MutableState<String>) = state.value

    private fun readFloat(state: MutableState<Float>) = state.value

    private fun writeFloat(state: MutableState<Float>, value: Float) {
        state.value = value
    }

    private fun readFlag(state: MutableState<Boolean>) = state.value

    private fun writeFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    /**
     * Stays null until the composition has loaded.
     */
    private fun readComposition(result: LottieCompositionResult): LottieComposition? = result.value

    private fun readProgress(state: LottieAnimationState) = state.value

    /**
     * Returns the bare Float without the Dp unit. writeDp adds it back, so 12.dp is read as 12f
     * and written back as 12.dp.
     */
    private fun readDp(state: MutableState<Dp>) = state.value.value

    private fun writeDp(state: MutableState<Dp>, value: Float) {
        state.value = value.dp
    }

    // While refreshing, the animation progress is used instead of the given value.
    private fun progressOrFallback(
        state: SwipeRefreshState,
        fallback: Float,
        animationState: LottieAnimationState
    ) = if (state.isRefreshing) readProgress(animationState) else fallback
}
