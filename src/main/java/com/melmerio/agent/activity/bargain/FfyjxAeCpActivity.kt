/*
 * Shows a Compose form for adding or editing one fee entry: a fee item picked from a list, a
 * decimal amount and a free-text note, with a delete action when editing. getData runs before
 * setContent; it reads the intent and asks the model for fee-item options, which its observer
 * copies into mStepItems for the selector dialog. A serializable "data" extra switches the screen
 * to edit mode and prefills the fields. Save checks the fee item and amount and then calls the
 * model's aeFee. On success, and after a confirmed delete, the activity sets result 1 and
 * finishes.
 */
package com.melmerio.agent.activity.bargain

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.bargain.mode.BargainModel
import com.melmerio.agent.activity.tzgl.entity.Link
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.entity.AgenciesBean
import com.melmerio.agent.entity.BargainOptions
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.entity.UserInfo
import com.melmerio.agent.http.CommonRequest
import com.melmerio.agent.utils.CustomDialog
import com.melmerio.agent.utils.PreferenceUtils
import com.melmerio.agent.utils.safe
import com.melmerio.agent.activity.zhuangxiu.entity.AddGenjin
import com.melmerio.agent.widget.wheel.ValuePairSelectorCpDialog

/**
 * Form values live in Activity fields. Those built with mutableStateOf or mutableStateListOf
 * trigger recomposition when changed. Plain vars such as jiner and fyxBean are only read again
 * when something else recomposes or when a tap handler runs.
 */
class FfyjxAeCpActivity : BaseCpActivity() {
    /**
     * Created on first access. getData calls initRequest on it before registering the observer and
     * calling getCommon, and the save handler calls initRequest again with this activity before
     * calling aeFee.
     */
    private val mModel by lazy {BargainModel()}
    /**
     * Selected fee item name. It starts as the placeholder "请选择", which DetailRow1 draws in grey
     * and the save check treats the same as an empty value. It becomes null if the selector
     * reports no choice.
     */
    private var fyx by mutableStateOf<String?>("请选择")
    /**
     * Read from the "id" extra and passed as the first argument of aeFee. The save path
     * dereferences it with !!, so the extra must be present by the time the user saves.
     */
    private var id: String? = null
    private var timeString by mutableStateOf<String>("请选择")
    /**
     * Options for the fee-item selector, cleared and refilled on every emission of the
     * bargain-option observer in getData.
     */
    private var mStepItems: SnapshotStateList<BaseObject> = mutableStateListOf()
    private var mTableImgPaths: List<String> = ArrayList()
    private var commonRequest: CommonRequest? = null
    private var links: SnapshotStateList<Link> = mutableStateListOf()
    /**
     * Only the value false keeps the divider under the fee-item row in bg1. Either true or null
     * turns it red, because the check is an equality test against false.
     */
    private var isvgjlx by mutableStateOf<Boolean?>(false)
    /**
     * Same rule as isvgjlx, applied to the colour of the note label: only false gives black, while
     * true or null gives red.
     */
    private var isvbz by mutableStateOf<Boolean?>(false)
    private var selposList: SnapshotStateList<Int> = mutableStateListOf()
    private var userInfo: UserInfo? = null
    /**
     * Created in getData. The note TextField copies each edit into its content field, so it must
     * exist before the first composition.
     */
    private var param: AddGenjin? = null
    /**
     * Backing value for the note field. Its initializer runs at construction, before getData
     * creates param. In edit mode getData replaces it with the bean's summary, and its text is
     * what aeFee receives as the note.
     */
    var description by mutableStateOf(TextFieldValue(safe(param?.content, "")))
    /**
     * Amount text as typed. DetailRow3 writes it only for input that passes isValidDecimalInput.
     * As a plain var, changing it causes no recomposition, but the save check reads its current
     * value at tap time.
     */
    private var jiner: String? = null
    private var option: BargainOptions? = null
    /**
     * Non-null means edit mode. It picks the title and button text, shows the delete action, locks
     * the fee-item row, and supplies the entry id for aeFee and deleteFee.
     */
    private var fyxBean: AgenciesBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent so that fyxBean, fyx, jiner and description are already set for
        // the first composition. fyxBean and jiner are plain fields, so values assigned after that
        // would not by themselves redraw the title, the delete button or the amount.
        getData()
        setContent {
            MyApplicationTheme {
                Surface(modifier = Modifier.fillMaxSize(), color = colorResource(R.color.white),) {
                    getDetail()
                }
            }
        }
    }
    private fun getData() {
        id = intent.getStringExtra("id")
        userInfo = PreferenceUtils.readObjectConfig("user_info", this, UserInfo::class.java)
        param = AddGenjin()
        // When mContext is null, this first initRequest call is skipped. The save handler still
        // initialises the request with the activity itself before sending.
        mContext?.let {
            mModel.initRequest(it)
        }
        // Clearing first stops repeated emissions from stacking duplicate options. Each
        // not_fee_type string becomes one BaseObject, with the string passed as both its second
        // and third argument. A null not_fee_type leaves the list empty.
        mModel.getBargainOption().observe(this) { bargainOptions ->
            option = bargainOptions
            mStepItems.clear()

            bargainOptions.not_fee_type?.let {
                for (entity in it) {
                    mStepItems.add(BaseObject(1, entity, entity))
                }
            }

        }
        mModel.getCommon()
        // A missing "data" extra, or one holding null, leaves fyxBean null and keeps the screen in
        // add mode. A present bean prefills the fee item, the amount and the note. The cast throws
        // if the extra holds some other type.
        fyxBean = intent.getSerializableExtra("data") as AgenciesBean?
        if (fyxBean != null){
            fyx = fyxBean!!.type
            jiner = fyxBean!!.commission
            description = TextFieldValue(safe(fyxBean!!.summary, ""))
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }




    /**
     * Builds the whole screen: a scrolling column with the header, fee-item row, amount row and
     * note field, above a fixed bottom row holding the submit button. fyx, description, isvgjlx
     * and isvbz are state, so changing any of them redraws the parts that read it.
     */
    @Composable
    fun getDetail() {
        // 获取导航栏的WindowInsets
        val insets = WindowInsets.navigationBars
        val paddingValues = insets.asPaddingValues()

        Column(modifier = Modifier
            .padding(
                top = 0.dp,
                bottom = paddingValues.calculateBottomPadding(), // 底部留出导航栏高度
            )
            .fillMaxWidth()
            .fillMaxHeight()
            .background(color = colorResource(R.color.bg1))) {
            // weight(1f) gives the scrolling part all the height left over after the submit row.
            // This keeps the button pinned at the bottom while the form scrolls above it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .weight(1f)
                    .background(color = colorResource(R.color.white))
                    .verticalScroll(rememberScrollState())
            ) {
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .background(color = colorResource(R.color.white)),
                    verticalAlignment = Alignment.CenterVertically){
                    // Going back this way finishes without calling setResult. The caller therefore
                    // receives the default canceled result instead of 1.
                    Image(
                        painter = painterResource(id = R.mipmap.back2),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .height(25.dp)
                            .width(25.dp)
                            .pointerInput(Unit) {
                                detectTapGestures {
                                    finish()
                                }
                            },
                        contentScale = ContentScale.Fit,
                        alignment = Alignment.CenterStart
                    )
                    // The title is "编辑" in edit mode and "新增" in add mode. It is decided from
                    // fyxBean when this composes.
                    Text(
                        text = if (fyxBean != null) "编辑" else "新增",
                        modifier = Modifier
                            .padding(end = 15.dp)
                            .weight(1f),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    // Delete is offered only in edit mode, because only then is there an existing
                    // entry id to send.
                    if (fyxBean != null) {
                        Text(
                            text = "删除",
                            modifier = Modifier
                                .padding(end = 15.dp)
                                .wrapContentSize()
                                .pointerInput(Unit) {
                                    detectTapGestures {
                                        // A confirmation dialog comes first. The entry is deleted
                                        // only when the user presses the positive button; the
                                        // negative button just dismisses the dialog.
                                        val builder = CustomDialog.Builder(mContext)
                                        builder.setMessage("删除后不可恢复")
                                        builder.setTitle("是否删除？")
                                        builder.setIndex("1")
                                        builder.setPositiveButton(
                                            "确定"
                                        ) { dialog, which ->
                                            dialog.dismiss()
                                            showProgressDialog()
                                            // The progress dialog stays up until the callback
                                            // returns. The returned message is shown whether or
                                            // not the delete succeeded. Only success sets result 1
                                            // and closes the screen.
                                            mModel.deleteFee(fyxBean!!.id!!) { success, msg ->
                                                hideProgressDialog()
                                                AlertToastCenter(msg)
                                                if (success) {
                                                    setResult(1)
                                                    finish()
                                                }
                                            }

                                        }
                                        builder.setNegativeButton(
                                            "取消"
                                        ) { dialog, which -> dialog.dismiss() }
                                        builder.create().show()
                                    }
                                },
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
                createDivider(color = colorResource(R.color.f10), modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp))
                // The third argument turns on the arrow icon. Tapping the row opens the selector
                // only in add mode.
                DetailRow1(title = "费用项", content = fyx,true)
                createDivider(color = if (isvgjlx == false) colorResource(R.color.bg1) else colorResource(R.color.red), modifier = Modifier
                    .padding(start = 12.dp, end = 12.dp)
                    .fillMaxWidth()
                    .height(0.5.dp))
                // Passes the current jiner as the starting value and the value to sync with. The
                // row writes accepted input back into jiner.
                DetailRow3(title = "金额", content = jiner,"元")
                Row(modifier = Modifier
                    .background(color = colorResource(R.color.white))
                    .padding(12.dp, 13.dp, 12.dp, 3.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .pointerInput(Unit) {
                    },
                    verticalAlignment = Alignment.Top){
                    Text(
                        text = "备注",
                        modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentHeight()
                            .padding(0.dp),
                        color = if (isvbz == false) colorResource(R.color.black) else colorResource(
                            R.color.red),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )

                    Text(
                        text = "",
                        modifier = Modifier
                            .weight(1f)
                            .padding(0.dp, 0.dp, 0.dp, 0.dp),
                        color = colorResource(R.color.redfont2),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Left
                    )
                }

                // Each edit also copies the text into param.content. param is non-null here
                // because getData creates it before setContent.
                TextField(
                    value = description,
                    onValueChange = {
                        description = it
                        param!!.content = description.text

                    },
                    modifier = Modifier
                        .padding(12.dp, 20.dp, 12.dp, 10.dp)
                        .fillMaxWidth()
                        .height(120.dp)
                        .background(
                            colorResource(R.color.bg1),
                            RoundedCornerShape(8.dp)
                        )
                        .padding(start = 0.dp, top = 0.dp),
                    textStyle = TextStyle( // 通过textStyle直接设置文本样式
                        color = colorResource(R.color.textc),
                        fontSize = 14.sp,
                    ),
                    placeholder = { Text(text = "请输入") },
                    singleLine = false,
                    colors = TextFieldDefaults.colors(
                        focusedTextColor = contentColorFor(colorResource(R.color.bg1)),
                        errorContainerColor = colorResource(R.color.bg1),
                        disabledContainerColor = colorResource(R.color.bg1),
                        unfocusedContainerColor = colorResource(R.color.bg1),
                        focusedContainerColor = colorResource(R.color.bg1),
                        focusedIndicatorColor = colorResource(R.color.bg1),
                        focusedLabelColor = colorResource(R.color.bg1),
                        errorIndicatorColor = colorResource(R.color.bg1),
                        unfocusedPrefixColor = colorResource(R.color.bg1),
                        unfocusedSuffixColor = colorResource(R.color.bg1),
                        unfocusedLabelColor = colorResource(R.color.bg1),
                        unfocusedIndicatorColor = colorResource(R.color.bg1),
                        unfocusedSupportingTextColor = colorResource(R.color.bg1),
                        cursorColor = colorResource(R.color.black)
                    )
                )
                // Every container, indicator and label colour above is bg1, so the note field
                // shows as a flat rounded block with no underline. Only the cursor is black.
                createDivider(color = colorResource(R.color.f10), modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp))
                Box( modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(color = colorResource(R.color.bg1)))

            }
            Row(modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(0.dp, 0.dp, 0.dp, 0.dp)
                .background(color = colorResource(R.color.white))
                .align(Alignment.CenterHorizontally),
                verticalAlignment = Alignment.Top) {
                // The label is "保存" in edit mode and "新增" in add mode, but the handler below
                // branches on fyxBean in the same way.
                Text(
                    text=if (fyxBean != null) "保存" else "新增",
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                        .padding(12.dp, 8.dp, 12.dp, 8.dp)
                        .background(
                            color = colorResource(R.color.dhzjcolor),
                            shape = RoundedCornerShape(4.dp)
                        )
                        .padding(12.dp, 8.dp, 12.dp, 8.dp)
                        .align(Alignment.CenterVertically)
                        .pointerInput(Unit) {
                            detectTapGestures {
                                // Checks run in order and stop at the first failure: first a fee
                                // item that is empty or still the placeholder, then an empty
                                // amount. TextUtils.isEmpty is true for null, so once both checks
                                // pass, fyx!! and jiner!! below cannot fail.
                                if (TextUtils.isEmpty(fyx) || fyx == "请选择") {
                                    AlertToastCenter("请选择费用项")
                                } else if (TextUtils.isEmpty(jiner)) {
                                    AlertToastCenter("请填写金额")
                                } else {
                                    // Re-initialises the model's request with this activity before
                                    // either send, whatever happened to the first call in getData.
                                    mModel.initRequest(this@FfyjxAeCpActivity)
                                    if (fyxBean != null){
                                        showProgressDialog()
                                        // Edit mode passes the existing entry's id as the last
                                        // argument of aeFee. The callback handling matches the add
                                        // branch.
                                        mModel.aeFee(id!!, fyx!!, jiner!!,description.text,fyxBean!!.id) { success, msg ->
                                            hideProgressDialog()
                                            AlertToastCenter(msg)
                                            if (success) {
                                                setResult(1)
                                                finish()
                                            }
                                        }
                                    }else{
                                        showProgressDialog()
                                        // Add mode passes an empty string where edit mode passes
                                        // the entry id. On success it sets result 1 and finishes,
                                        // the same as an edit.
                                        mModel.aeFee(id!!, fyx!!, jiner!!,description.text,"") { success, msg ->
                                            hideProgressDialog()
                                            AlertToastCenter(msg)
                                            if (success) {
                                                setResult(1)
                                                finish()
                                            }
                                        }
                                    }


                                }
                            }
                        },
                    color = colorResource(R.color.white),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }


    /**
     * For example, "12", "12.3", "12.34", ".5" and "7." match. "12.345", "1.2.3" and "-1" do not
     * match, so the amount field keeps its previous text for those edits.
     */
    fun isValidDecimalInput(input: String): Boolean {
        // 空字符串允许输入
        if (input.isEmpty()) return true

        // 正则表达式：
        // ^\d*     允许开头有任意个数字
        // \.?      允许有一个小数点
        // \d{0,2}  小数点后最多2位数字
        // $        表示结束
        return input.matches("^\\d*\\.?\\d{0,2}$".toRegex())
    }

    /**
     * Draws a bold label with a red asterisk, then the current value at three times the label's
     * width, then an optional arrow.
     */
    @Composable
    fun DetailRow1(title: String, content: String?, showArrow: Boolean) {
        Row(modifier = Modifier
            .background(color = colorResource(R.color.white))
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(12.dp, 12.dp, 12.dp, 12.dp)
            .pointerInput(Unit) {
                // With key Unit the gesture handler is installed once. It still reads fyxBean from
                // the activity on every tap, so it always sees the current mode.
                detectTapGestures {
                    if (fyxBean == null){
                        showSelectorDialog1()
                    }
                }
            },
            verticalAlignment = Alignment.Top){
            Row(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = title,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(0.dp),
                    color = colorResource(R.color.black),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )

                Text(
                    text = "*",
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(0.dp),
                    color = colorResource(R.color.redfont2),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // Calling toString on a null content renders the text "null". The placeholder "请选择" is
            // drawn in txtcolor5, and any other value in black.
            Text(
                text = content.toString(),
                modifier = Modifier
                    .weight(3f)
                    .padding(36.dp, 0.dp, 0.dp, 0.dp),
                color = if (content == "请选择") colorResource(R.color.txtcolor5) else colorResource(R.color.black),
                fontSize = 14.sp,
                textAlign = TextAlign.Left
            )
            if (showArrow){
                Image(
                    painter = painterResource(id = R.mipmap.go6),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(0.dp, 0.dp, 3.dp, 0.dp)
                        .width(13.dp)
                        .height(13.dp)
                        .align(Alignment.CenterVertically),
                    contentScale = ContentScale.Fit

                )
            }

        }
    }

    /**
     * Configures a selector over mStepItems, so the options are whatever the observer has loaded
     * by then. The listener keeps only the first chosen item's name and sets fyx to null when the
     * choice list is empty. Because fyx is state, DetailRow1 redraws with the new value.
     */
    private fun showSelectorDialog1() {
        val selectorDialog = ValuePairSelectorCpDialog(mContext)
        selectorDialog.setChoiceMode(2)
        selectorDialog.setTitle("费用项")
        selectorDialog.setOptionData(mStepItems)
        selectorDialog.setSelectListener { choices, position ->
            fyx = choices!!.firstOrNull()?.name
        }
    }

    /**
     * A plain label and value pair in black 15sp text, with no tap handling and no required
     * marker.
     */
    @Composable
    fun DetailRow(title: String,content: String) {
        Row(modifier = Modifier
            .background(colorResource(R.color.white))
            .padding(15.dp, 0.dp, 0.dp, 14.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
            verticalAlignment = Alignment.Top){
            Text(
                text = title,
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(0.dp),
                color = colorResource(R.color.black),
                fontSize = 15.sp
            )
            Text(
                text = content,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(12.dp, 0.dp, 0.dp, 0.dp),
                color = colorResource(R.color.black),
                fontSize = 15.sp
            )
        }
    }

    /**
     * Keeps its own TextFieldValue so the caret and selection survive recomposition. It writes
     * accepted text back to the activity's jiner.
     */
    @Composable
    fun DetailRow3(title: String,content: String?,unit:String) {
        // 状态管理
        val text = remember { mutableStateOf(TextFieldValue(safe(content, ""),)) }
        // Restarts whenever content changes. If the new value differs from what is shown, it
        // replaces the text and puts the caret at the end; for example, content "150" gives
        // TextRange(3). Text typed here already equals jiner, so passing it back in does not reset
        // the caret.
        LaunchedEffect(content) {
            // 当content变化时更新text
            if (content != text.value.text) {
                text.value = TextFieldValue(
                    text = content ?: "",
                    selection = TextRange(content?.length ?: 0)
                )
            }
        }
        Row(modifier = Modifier
            .background(colorResource(R.color.white))
            .padding(12.dp, 14.dp, 12.dp, 14.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top){
            Row(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                verticalAlignment = Alignment.Top
            ) {
                createStyledText2(
                    text = title,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                )

                createStyledText2(
                    text = "*",
                    fontSize = 16.sp,
                    textColor = colorResource(R.color.wb_red5),
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(start = 2.dp)
                )
            }

            Row(
                modifier = Modifier
                    .weight(3f)
                    .wrapContentHeight(),
                verticalAlignment = Alignment.Top
            ) {
                // Edits that fail isValidDecimalInput are dropped and text keeps its old value.
                // For example, typing a third decimal digit into "9.99" leaves "9.99" shown and
                // jiner unchanged.
                BasicTextField(
                    value = text.value,
                    onValueChange = {
                        if (isValidDecimalInput(it.text)) {
                            text.value = it
                            jiner = text.value.text
                        }
                    },
                    modifier = Modifier
                        .weight(2f)
                        .background(colorResource(R.color.white))
                        .padding(start = 30.dp, top = 0.dp, bottom = 0.dp),
                    textStyle = TextStyle( // 通过textStyle直接设置文本样式
                        color = colorResource(R.color.black),
                        fontSize = 14.sp,
                    ),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Decimal // 仅保留数字键盘类型
                    ),
                    singleLine = true,
                    // 限制最大行数
                    maxLines = 1
                ) { innerTextField ->
                    Box(
                        modifier = Modifier.padding(horizontal = 10.dp),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // The placeholder shows only while the text is empty. It is drawn in the
                        // same Box under the real field, so it disappears as soon as one accepted
                        // character exists.
                        if (TextUtils.isEmpty(text.value.text) ) {
                                Text(
                                    text = "请输入",
                                    style = TextStyle(
                                        color = colorResource(R.color.txtcolor5),
                                        fontSize = 14.sp,
                                    )
                                )
                        }
                        // 输入框内容
                        innerTextField()
                    }
                }
            }
            // The unit label ("元" from the caller) sits after the field, outside the weighted
            // input row, so it keeps its natural width.
            createStyledText2(
                text = unit,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
            )

        }
    }

}
