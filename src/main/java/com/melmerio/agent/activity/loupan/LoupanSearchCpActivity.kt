/*
 * Shows a full-screen Compose search page that takes its starting keyword and type settings from
 * the launching intent and hands the edited keyword back to the caller. onCreate reads the extras
 * through getData before setContent, so the state fields are filled before the first composition.
 * getSearch builds a header with a back icon, a centred title and a confirm action, above a
 * single-line input with a placeholder and a clear icon. Confirming puts the current text into a
 * "word" extra with result code 1 and finishes. Two private helpers configure value-pair selector
 * dialogs whose callbacks write the chosen option's name and alias into type and typev.
 */
package com.melmerio.agent.activity.loupan

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.utils.safe
import com.melmerio.agent.widget.wheel.ValuePairSelectorCpDialog

class LoupanSearchCpActivity : BaseCpActivity() {
    private var index: Int = 0
    /**
     * Nullable because getData overwrites the empty default with getStringExtra, which yields null
     * when the caller did not pass the extra.
     */
    private var type by mutableStateOf<String?>("")
    private var word by mutableStateOf<String?>("")

    /**
     * Changed only together with type, by the selector dialog callbacks.
     */
    private var typev by mutableStateOf<String?>("")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContent so the first composition already sees the intent values.
        getData()
        setContent {
            MyApplicationTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(id = R.color.white)
                ) {
                    getSearch()
                }
            }
        }
    }

    private fun getData() {
        // Falls back to 0 when the extra is missing.
        index = intent.getIntExtra("index", 0)
        type = intent.getStringExtra("type")
        typev = intent.getStringExtra("typev")
        word = intent.getStringExtra("word")
        LogUtil.i("devuser", "type=$type")
        LogUtil.i("devuser", "word=$word")
    }

    @Composable
    fun getSearch() {
        Surface(
            modifier = Modifier
                .padding(top = 0.dp)
                .fillMaxSize(),
            color = colorResource(id = R.color.white)
        ) {
            Column(modifier = Modifier.background(colorResource(id = R.color.white))) {
                // Seeded from word on the first composition only, so later changes to word do not
                // reset what the user typed; since this is remember rather than rememberSaveable,
                // recreating the activity seeds it again from the intent's word.
                val content = remember {
                    mutableStateOf(TextFieldValue(word.safe("")))
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp).background(colorResource(id = R.color.white)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Finishes without calling setResult, so the caller receives the default
                    // cancelled result with no data.
                    Image(
                        painter = painterResource(id = R.mipmap.back2),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .height(18.dp)
                            .width(18.dp)
                            .pointerInput(Unit) {
                                // The Unit key means the tap detector is installed once and never
                                // restarted on recomposition, which is enough here because finish
                                // reads no state.
                                detectTapGestures(
                                    onTap = {
                                        finish()
                                    }
                                )
                            },
                        alignment = Alignment.CenterStart,
                        contentScale = ContentScale.Fit
                    )
                    // weight(1f) gives the title all width left between the back icon and the
                    // confirm label, so it is centred in that space rather than on the whole
                    // screen.
                    Text(
                        text = "搜索",
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 20.dp),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )
                    Text(
                        text = "确定",
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(end = 20.dp)
                            .pointerInput(Unit) {
                                // content is the remembered state holder, so reading content.value
                                // inside this once-installed handler still sees the latest text;
                                // typing "abc" and tapping returns word="abc", and an empty field
                                // returns an empty string. The result code is 1, not RESULT_OK, so
                                // the caller has to check for 1.
                                detectTapGestures(
                                    onTap = {
                                        val intent = Intent()
                                        intent.putExtra("word", content.value.text)
                                        setResult(1, intent)
                                        finish()
                                    }
                                )
                            },
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
                // padding comes before background in the chain, so the rounded grey box is drawn
                // 12dp in from each side instead of reaching the screen edges.
                Row(
                    modifier = Modifier
                        .padding(start = 12.dp, top = 5.dp, end = 12.dp, bottom = 5.dp)
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(colorResource(id = R.color.f10), RoundedCornerShape(4.dp)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) leaves room for the clear icon on the right; the two padding
                    // calls add up, giving 10dp above and below the text.
                    BasicTextField(
                        modifier = Modifier
                            .weight(1f)
                            .wrapContentHeight()
                            .padding(start = 0.dp, top = 0.dp, bottom = 0.dp, end = 0.dp)
                            .padding(top = 10.dp, bottom = 10.dp),
                        value = content.value,
                        onValueChange = { content.value = it
                            LogUtil.i("devuser","input=${content.value.text}")},
                        enabled = true,
                        readOnly = false,
                        textStyle = TextStyle(
                            color = colorResource(id = R.color.blackfont),
                            fontSize = 14.sp
                        ),
                        singleLine = true,
                        maxLines = 1,
                        decorationBox = { innerTextField ->
                            Box(
                                modifier = Modifier.padding(horizontal = 16.dp),
                                contentAlignment = Alignment.CenterStart,
                            ){
                                // Placeholder shown while the input is empty
                                if (TextUtils.isEmpty(content.value.text)) {
                                    // Drawn in the same Box before innerTextField, so the typed
                                    // text takes its place as soon as content becomes non-empty.
                                    Text(
                                        text = "请输入",
                                        style = TextStyle(
                                            color = colorResource(id = R.color.textc1),
                                            fontSize = 14.sp
                                        )
                                    )
                                }
                                // decorationBox must call innerTextField exactly once, otherwise
                                // the editable text and cursor are not shown.
                                innerTextField()
                            }
                        },
                    )
                    // Reads content.value during composition, so the clear icon appears after the
                    // first character and disappears again once the field is cleared.
                    if (!TextUtils.isEmpty(content.value.text)) {
                        createImageModifier(
                            image = painterResource(id = R.mipmap.close1),
                            modifier = Modifier
                                .padding(end = 10.dp)
                                .wrapContentSize()
                                .pointerInput(Unit) {
                                    // Setting a fresh TextFieldValue also resets the cursor and
                                    // selection, not just the text.
                                    detectTapGestures(
                                        onTap = {
                                            content.value = TextFieldValue("")
                                        }
                                    )
                                }
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun createTitlieRowR(title: String) {

    }

    /**
     * Builds three options in a fixed order, sets the dialog title and choice mode, and attaches a
     * callback that copies the first selected option into type and typev.
     */
    private fun showHouseKeyTypeSelectorDialog() {
        val options = ArrayList<BaseObject>()
        val item1 = BaseObject(
            1, "楼盘名称", "community_title"
        )
        val item2 = BaseObject(1, "业主姓名", "username")
        val item3 = BaseObject(1, "业主电话", "mobile")
        options.add(item1)
        options.add(item2)
        options.add(item3)
        val selectorDialog = ValuePairSelectorCpDialog(mContext)
        selectorDialog.setChoiceMode(2)
        selectorDialog.setTitle("类型")
        selectorDialog.setOptionData(options)

        selectorDialog.setSelectListener { selectedKeyValues, _ ->
            type = selectedKeyValues!!.firstOrNull()?.name
            typev = selectedKeyValues.firstOrNull()?.alias
        }
    }

    /**
     * Same dialog setup as the house variant, but offering two options.
     */
    private fun showClientKeyTypeSelectorDialog() {
        val options = ArrayList<BaseObject>()
        val item1 = BaseObject(1, "客户姓名", "name")
        val item2 = BaseObject(1, "客户电话", "phone")
        options.add(item1)
        options.add(item2)
        val selectorDialog = ValuePairSelectorCpDialog(mContext)
        selectorDialog.setChoiceMode(2)
        selectorDialog.setTitle("类型")
        selectorDialog.setOptionData(options)

        selectorDialog.setSelectListener { selectedKeyValues, _ ->
            type = selectedKeyValues!!.firstOrNull()?.name
            typev = selectedKeyValues.firstOrNull()?.alias
        }
    }
}
