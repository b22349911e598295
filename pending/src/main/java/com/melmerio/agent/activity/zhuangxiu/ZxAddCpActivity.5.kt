package com.melmerio.agent.activity.zhuangxiu

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.zhuangxiu.entity.AddZxParam
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.utils.safe
import com.melmerio.agent.widget.wheel.ValuePairSelectorCpDialog

class ZxAddCpActivity : BaseCpActivity() {

    //风格数据源
    private val mStyleItems = mutableStateListOf<BaseObject>()

    var addZx: AddZxParam? = AddZxParam()

    var name = ""
    var phone = ""
    var xiaoqu = ""

    /**
     * 装修风格选择
     */
    fun showSelectorDialog2() {

        ValuePairSelectorCpDialog(mContext).run {

            setChoiceMode(2)

            setTitle("装修风格")

            setOptionData(mStyleItems) //数据源

            // Only the first selected item is used. If nothing is selected, both style and the
            // displayed name become null.
            setSelectListener{ selected, _ ->
                //点击确定时刷新
                addZx!!.run {
                    style = selected.firstOrNull()?.alias
                }
                setZxfg(selected.firstOrNull()?.name)
            }
        }
    }

    @Composable
    fun DetailRow7(title: String, content: String?, index: String) {
        // The state is remembered once per call site, so a new content value reaches the field
        // only through the effect below.
        val fieldValue = remember { mutableStateOf(TextFieldValue(safe(content, ""))) }

        // Reset the field whenever the incoming content changes
        LaunchedEffect(content) {
            // This also runs on first composition. Later, any change to content discards whatever
            // the user has typed so far.
            fieldValue.value = TextFieldValue(safe(content, ""))
        }

        Row(
            Modifier
                .background(colorResource(id = R.color.white))
                .padding(start = 12.dp, top = 14.dp, end = 12.dp, bottom = 14.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            Arrangement.Center, Alignment.Top
        )
        {

            // With weights 1f and 3f, the title takes a quarter of the row width left after
            // padding and the field takes three quarters.
            Row(
                Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                Arrangement.Start, Alignment.Top
            )
            {
                createStyledText2(
                    title,
                    16.sp,
                    weight = FontWeight.Bold,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight(),
                )

                createStyledText2(
                    " ",
                    16.sp,
                    textColor = colorResource(id = R.color.wb_red5),
                    weight = FontWeight.Bold,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(start = 2.dp),
                )
            }

            BasicTextField(
                value = fieldValue.value,
                onValueChange = {
                    when (index) {
                        "1" -> {
                            fieldValue.value = it
                            // xiaoqu and phone are plain properties, not Compose state, so writing
                            // them never triggers recomposition. They are read later rather than
                            // observed.
                            xiaoqu = fieldValue.value.text
                        }

                        "2" -> {
                            fieldValue.value = it
                            phone = fieldValue.value.text
                        }
                    }
                },
                modifier = Modifier
                    .weight(3f)
                    .background(colorResource(id = R.color.white))
                    .padding(start = 30.dp, top = 0.dp, bottom = 0.dp),
                textStyle = TextStyle(
                    color = colorResource(R.color.black), fontSize = 14.sp
                ),
                singleLine = true,
                maxLines = 1,
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier.padding(horizontal = 10.dp),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // The hint is shown only while the text is empty. innerTextField is drawn
                        // afterwards so the caret sits over the hint.
                        if (TextUtils.isEmpty(fieldValue.value.text)) {
                            Text(
                                text = "请输入",
                                style = TextStyle(
                                    color = colorResource(R.color.txtcolor5), fontSize = 14.sp
                                )
                            )
                        }
                        innerTextField()
                    }
                })
        }
    }

}
