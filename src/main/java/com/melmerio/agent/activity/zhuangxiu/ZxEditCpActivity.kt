/*
 * Shows an editable form for one decoration record in Compose and keeps the edited values in plain
 * activity fields and in an EditZxParam request object. onCreate calls getData first. getData
 * copies the intent's ZxDetailEntity into those fields, puts the "请选择" placeholder into empty
 * selection states and starts the option load that fills the two selector lists. Only after that
 * is getInfo set as content. getInfo stacks DetailRow1/3/4/6/7 rows; each row keeps its own
 * remembered TextFieldValue and writes every keystroke back to an activity field, routed by index,
 * unit or title. Selector listeners and results returned to launcher update both the request ids
 * and the Compose state the rows display.
 */
package com.melmerio.agent.activity.zhuangxiu

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.TextFieldValue
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.house.entity.HouseTjParam
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.activity.zhuangxiu.entity.EditZxParam
import com.melmerio.agent.activity.zhuangxiu.model.ZxModel
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.entity.ZxDetailEntity
import com.melmerio.agent.utils.safe
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.LaunchedEffect
import com.melmerio.agent.widget.wheel.ValuePairSelectorCpDialog
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.TextRange

/**
 * Form state lives in two kinds of fields. Plain vars such as name, phone, xiaoqu, huxing, mianji,
 * bbys and qbys are written by the rows, but changing them does not by itself recompose the
 * screen. Compose states such as sfgf, zxfg, agentName, description and the isv flags do trigger
 * recomposition when written.
 */
class ZxEditCpActivity : BaseCpActivity() {
    private var category: String? = null
    private var clientid = 0
    private var shoujia: String? = null
    private var sjunjia: String? = null
    private var zujin: String? = null
    var bbys: String? = null
    var qbys: String? = null
    private var fmianji = 0.0

    private var skp = false
    private var zkp = false

    private var zqx = false

    private var sqx = false

    /**
     * Record passed in the intent's "data" extra; getData reads it once, and when it is null every
     * field copied from it becomes null.
     */
    private var zxDetailEntity: ZxDetailEntity? = null


    //基础参数
    var id: String? = null
    var name: String? = null
    var phone: String? = null
    var xiaoqu: String? = null
    var huxing: String? = null
    var mianji: String? = null
    private var dec: String? = null
    /**
     * Request object holding the chosen type, style and agent id; getData creates it, and launcher
     * and both selector listeners dereference it with !!, so they rely on getData having run
     * first.
     */
    var editZxParam: EditZxParam? = null


    private var houseTjParam: HouseTjParam? = null
    /**
     * Created on first access, which happens inside getData.
     */
    internal val mModel by lazy {
        ZxModel()
    }

    private var isSale by mutableStateOf(true)

    /**
     * Flags read by getInfo: when one is true, the thin divider under the name, phone, room or
     * area row is drawn in R.color.red instead of R.color.bg1.
     */
    internal var isvname by mutableStateOf(false)
    internal var isvphone by mutableStateOf(false)
    internal var isvhx by mutableStateOf(false)
    internal var isvmj by mutableStateOf(false)


    /**
     * Remark text bound to the TextField in getInfo; this initializer runs while dec is still
     * null, and getData assigns the record's remark before the first composition.
     */
    var description by mutableStateOf(
        TextFieldValue(
            dec.safe(
                ""
            )
        )
    )

    /**
     * Options for the "是否购房" and "装修风格" selectors; both stay empty until the option observer in
     * getData fills them.
     */
    private val mGoufangItems = mutableStateListOf<BaseObject>()
    private val mStyleItems = mutableStateListOf<BaseObject>()


    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity is started, as the activity result API requires.
     */
    internal val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only result code 1 counts as a pick; any other code, such as RESULT_OK (-1) or
            // RESULT_CANCELED (0), leaves the current agent unchanged.
            if (it.resultCode == 1) {
                val data = it.data
                if (data != null) {
                    // This local id shadows the activity's id field, so the record id held in that
                    // field is not touched.
                    val id = data.getStringExtra("agent_id")
                    // agentName is Compose state, so this write recomposes the "部门/人员" row with
                    // the returned name, while the agent id goes only into the request object.
                    agentName = data.getStringExtra("name")
                    editZxParam!!.agent_id = id
                }
            }
        }


    /**
     * Displayed values of the type, style and agent rows; DetailRow1 compares against the exact
     * "请选择" placeholder to draw it grey instead of black.
     */
    private var sfgf by mutableStateOf<String?>("请选择")
    private var zxfg by mutableStateOf<String?>("请选择")
    private var agentName by mutableStateOf<String?>("请选择")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getData runs before setContent so that every field and state getInfo reads is filled
        // before the first composition.
        getData()
        setContent {
            MyApplicationTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(id = R.color.white)
                ) {

                    getInfo()
                }
            }
        }
    }


    /**
     * Copies the intent's record into the form fields, display states and request object, then
     * wires and starts option loading; it must run before getInfo composes and before any listener
     * or launcher result uses editZxParam.
     */
    private fun getData() {
        editZxParam = EditZxParam()
        // The launching intent must carry an "id" string extra, because the !! throws a
        // NullPointerException when it is missing.
        id = intent.getStringExtra("id")!!
        zxDetailEntity = intent.getSerializableExtra("data") as ZxDetailEntity?

        name = zxDetailEntity?.basic?.name
        phone = zxDetailEntity?.basic?.mobile

        // The shown type falls back to the placeholder when the record has none, but the request
        // keeps the raw value, so a record without a type leaves editZxParam.type null rather than
        // "请选择". Style is handled the same way below.
        sfgf = zxDetailEntity?.basic?.type
        if (TextUtils.isEmpty(sfgf)) {
            sfgf = "请选择"
        }
        editZxParam!!.type = zxDetailEntity?.basic?.type
        xiaoqu = zxDetailEntity?.basic?.community

        zxfg = zxDetailEntity?.basic?.style
        if (TextUtils.isEmpty(zxfg)) {
            zxfg = "请选择"
        }
        editZxParam!!.style = zxDetailEntity?.basic?.style

        huxing = zxDetailEntity?.basic?.room
        mianji = zxDetailEntity?.basic?.area

        // Budgets are copied as strings and edited by DetailRow4 rows that show the "万" unit.
        bbys = zxDetailEntity?.basic?.part_budget
        qbys = zxDetailEntity?.basic?.all_budget

        dec = zxDetailEntity?.basic?.remark
        description = TextFieldValue(dec.safe(""))
        // Like type and style, a missing agent name is shown as the "请选择" placeholder.
        agentName = zxDetailEntity?.basic?.agent_zh
        if (TextUtils.isEmpty(agentName)) {
            agentName = "请选择"
        }
        // The agent id comes from the nested agent object while the shown name comes from
        // agent_zh, so the two are read separately and either may be null.
        editZxParam!!.agent_id = zxDetailEntity?.basic?.agent?.id
        mModel.initRequest(baseContext)
        // Each emitted option entity replaces both lists: clearing first keeps repeated emissions
        // from duplicating entries, and a null type or style list leaves that selector's options
        // empty.
        mModel.mZxOptionEntity.observe(this) {
            mGoufangItems.clear()
            mStyleItems.clear()
            // Every option is wrapped as BaseObject(1, name, id); the selector listeners later
            // take the chosen item's name for display and its alias for the request.
            it.type?.forEach { data ->
                mGoufangItems.add(BaseObject(1, data.name, data.id))
            }
            it.style?.forEach { data ->
                mStyleItems.add(BaseObject(1, data.name, data.id))
            }
        }
        // The observer above is attached before this call, so it is already registered when the
        // option request starts.
        mModel.getOption()
    }

    // Edit screen for the decoration information: form rows, dividers, the remark field and the save button
    @Composable
     fun getInfo() {
        val price1d = remember { mutableStateOf(TextFieldValue(safe(shoujia, ""))) }
        val yz = remember { mutableStateOf(safe(sjunjia, "")) }
        val price2d = remember { mutableStateOf(TextFieldValue(safe(zujin, ""))) }
        val loudongd = remember { mutableStateOf("") }
        val statusBarColorl = colorResource(R.color.bg1)
        val statusBarColork = colorResource(R.color.textc)
        val statusBarColor1 = colorResource(R.color.red)
        val statusBarColor2 = colorResource(R.color.white)
        val statusBarColor4 = colorResource(R.color.black)
        // The bottom padding equals the navigation bar inset, which keeps the save row above the
        // system navigation bar.
        Surface(  //覆盖
            modifier = Modifier
                .padding(
                    top = 0.dp,
                    bottom = WindowInsets.navigationBars.asPaddingValues()
                        .calculateBottomPadding()
                )
                .fillMaxSize(), color = statusBarColorl
        ) {
            // Three parts are stacked here: the title row, a scrolling middle column weighted 1f
            // so it takes all leftover height, and the save row, which therefore stays pinned at
            // the bottom while the form scrolls.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(statusBarColor2)
            ) {
                // Below the title, 8 dp bg1 dividers separate groups of rows and 0.5 dp dividers
                // separate rows within a group.
                createTileRow1("修改装修信息", 50)
                //更详细的参数
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .weight(1f)
                        .background(statusBarColor2)
                        .verticalScroll(rememberScrollState())
                ) {

                    createDivider(
                        statusBarColorl, Modifier
                            .fillMaxWidth()
                            .height(8.dp)
                    )
                    // name and phone are plain fields, so these rows get fresh values only when
                    // getInfo recomposes because some state it reads changed; typing updates the
                    // row's own remembered state and the field directly.
                    DetailRow6("姓名", name, "1")
                    // A true isvname turns this divider red, marking the name row; the same
                    // pattern is used under phone, room and area.
                    createDivider(
                        if (!isvname!!) statusBarColorl
                        else statusBarColor1, Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                    )
                    DetailRow6("联系电话", phone, "2")
                    createDivider(
                        if (!isvphone!!) statusBarColorl
                        else statusBarColor1, Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                    )
                    createDivider(
                        statusBarColorl, Modifier
                            .fillMaxWidth()
                            .height(8.dp)
                    )
                    // Every DetailRow1 call on this screen receives this true value, so all
                    // selection rows show the arrow icon.
                    val isExpanded=true
                    // The index string goes to the row's pointer handler and tells this row ("1")
                    // apart from style ("2") and department/staff ("3").
                    DetailRow1("是否购房", sfgf, isExpanded, "1")
                    createDivider(
                        statusBarColorl, Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                    )
                    // Index "1" makes onDetailFieldChanged store this row's edits into xiaoqu.
                    DetailRow7("购置小区", xiaoqu, "1")
                    createDivider(
                        statusBarColorl, Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                    )
                    DetailRow1("装修风格", zxfg, isExpanded, "2")
                    createDivider(
                        statusBarColorl, Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                    )
                    // DetailRow3 routes input by its unit: "室" stores into huxing and any other
                    // unit, here "㎡", into mianji. Changing these unit strings changes where input
                    // is saved.
                    DetailRow3("户型", huxing, "室")
                    createDivider(
                        if (!isvhx!!) statusBarColorl
                        else statusBarColor1, Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                    )
                    DetailRow3("面积", mianji, "㎡")
                    createDivider(
                        if (!isvmj!!) statusBarColorl
                        else statusBarColor1, Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                    )
                    createDivider(
                        statusBarColorl, Modifier
                            .fillMaxWidth()
                            .height(8.dp)
                    )
                    // DetailRow4 routes input by title, not unit: only the exact title "半包预算"
                    // stores into bbys, and every other title stores into qbys.
                    DetailRow4("半包预算", bbys, "万")
                    createDivider(
                        statusBarColorl, Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                    )
                    DetailRow4("全包预算", qbys, "万")
                    createDivider(
                        statusBarColorl, Modifier
                            .fillMaxWidth()
                            .height(8.dp)
                    )
                    //备注
                    Row(
                        modifier = Modifier
                            .background(statusBarColor2)
                            .padding(start = 12.dp, top = 13.dp, end = 12.dp, bottom = 3.dp)
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .pointerInput(Unit) {},
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = "备注内容",
                            modifier = Modifier
                                .wrapContentWidth()
                                .wrapContentHeight()
                                .padding(0.dp),
                            color = statusBarColor4,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    // Unlike the detail rows, this field is bound directly to the activity's
                    // description state, so each keystroke writes that state and the field
                    // recomposes from it.
                    TextField(
                        value = description,

                        onValueChange = { newText ->
                            description =
                                newText // Update the text state as the user types
                        },
                        placeholder = { Text(text = "请输入备注内容") },
                        modifier = Modifier
                            .padding(
                                start = 12.dp,
                                top = 20.dp,
                                end = 12.dp,
                                bottom = 10.dp
                            )
                            .fillMaxWidth()
                            .height(120.dp)
                            .background(
                                statusBarColorl,
                                shape = RoundedCornerShape(8.dp)
                            )
                            .padding(
                                start = 0.dp,
                                top = 0.dp
                            ),
                        textStyle = TextStyle(
                            color = statusBarColork,
                            fontSize = 14.sp
                        ),
                        colors = TextFieldDefaults.colors(  //设置文本框颜色
                            focusedTextColor = contentColorFor(statusBarColorl),
                            focusedContainerColor = statusBarColorl,
                            unfocusedContainerColor = statusBarColorl,
                            disabledContainerColor = statusBarColorl,
                            errorContainerColor = statusBarColorl,//设置文本框背景颜色
                            focusedIndicatorColor = statusBarColorl,
                            unfocusedIndicatorColor = statusBarColorl,
                            errorIndicatorColor = statusBarColorl,
                            cursorColor = statusBarColor4,//设置指示条颜色 和光标颜色
                            focusedLabelColor = statusBarColorl,
                            unfocusedLabelColor = statusBarColorl,
                            unfocusedSupportingTextColor = statusBarColorl,
                            unfocusedPrefixColor = statusBarColorl,
                            unfocusedSuffixColor = statusBarColorl,
                        ),
                    )
                    // `agentName` is read on every recomposition, not captured once like the
                    // remembered fields above.
                    DetailRow1("部门/人员", agentName, isExpanded, "3")
                    Spacer(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth()
                            .background(statusBarColorl)
                    )
                }
                // This save row sits outside the scrolling column, so it does not scroll with the
                // form.
                Row(
                    Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .background(statusBarColor2)
                        .align(alignment = Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    val text = "保存"
                    // The first padding before background acts as an outer margin and the padding
                    // after it as inner spacing of the rounded button; weight(1f) stretches the
                    // button across the row. Pointer input for the whole button goes to
                    // ZxEditCpActivityGetInfoSubmitHandler built with this activity, and key Unit
                    // keeps that handler across recompositions.
                    Text(
                        text = text, modifier = Modifier
                            .weight(1f)
                            .wrapContentHeight()
                            .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp)
                            .background(
                                colorResource(R.color.dhzjcolor),
                                shape = RoundedCornerShape(4.dp) // 圆角属性
                            )

                            .padding(
                                start = 12.dp,
                                top = 11.dp,
                                end = 12.dp,
                                bottom = 11.dp
                            )
                            .align(alignment = Alignment.CenterVertically)
                            .pointerInput(Unit, ZxEditCpActivityGetInfoSubmitHandler(this@ZxEditCpActivity)),
                               //添加修改事件
                        color = statusBarColor2,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                }

            }
        }
    }

    private fun getInfoLambda10(state: MutableState<TextFieldValue>): TextFieldValue {
        return state.value
    }

    private fun getInfoLambda13(state: MutableState<String>): String {
        return state.value
    }

    private fun getInfoLambda16(state: MutableState<TextFieldValue>): TextFieldValue {
        return state.value
    }

    private fun getInfoLambda19(state: MutableState<String>): String {
        return state.value
    }

    /** Labelled detail row with an optional arrow icon; tapping it reports the row index. */
    @Composable
    fun DetailRow1(title: String, content: String?, showGo: Boolean, index: String) {
        // pointerInput keyed on Unit installs the handler built from index and the activity once,
        // and does not restart it when the row recomposes with new content.
        Row(
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 12.dp, top = 14.dp, end = 12.dp, bottom = 14.dp)
                .pointerInput(Unit, ZxEditCpActivityDetailRow1Handler(index, this@ZxEditCpActivity)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Row(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(0.dp),
                    color = colorResource(id = R.color.black),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    text = title
                )
            }
            // The title area and value area split the row width 1:3 through their weights.
            Row(
                modifier = Modifier
                    .weight(3f)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The value is grey (txtcolor5) only when it equals the exact "请选择" string; any
                // other value, including an empty string, is drawn black.
                Text(
                    modifier = Modifier
                        .weight(3f)
                        .padding(start = 36.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                    color = if (content == "请选择") colorResource(
                        id = R.color.txtcolor5
                    ) else colorResource(
                        id = R.color.black
                    ),
                    fontSize = 14.sp,
                    text = content.toString(),
                    textAlign = TextAlign.Left,
                )
                // The arrow is drawn 13 dp square and centred vertically after the value text.
                if (showGo) {
                    Image(
                        painter = painterResource(id = R.mipmap.go6),
                        contentDescription = null,
                        contentScale = ContentScale.Fit,
                        modifier = Modifier
                            .padding(start = 0.dp, top = 0.dp, end = 3.dp, bottom = 0.dp)
                            .width(13.dp)
                            .height(13.dp)
                            .align(Alignment.CenterVertically),
                    )
                }
            }
        }
    }

    /**
     * Required single-line text row with a red asterisk. Index "1" saves edits to name and "2" to
     * phone; with any other index the field state is never updated, so the field ignores typing.
     */
    @Composable
    fun DetailRow6(title: String, content: String?, index: String) {
        // content only seeds the state here; later changes to content reach the field through the
        // effect below.
        var textFieldValueState by remember {
            mutableStateOf(TextFieldValue(text = safe(content, "")))
        }
        // 监听初始内容的变化
        LaunchedEffect(content) {
            // copy replaces the text and puts the cursor at its end, for example content "138"
            // gives selection TextRange(3), after the last digit. The effect also runs on first
            // composition, so the initial cursor sits after the text.
            textFieldValueState = textFieldValueState.copy(
                text = safe(content, ""),
                selection = androidx.compose.ui.text.TextRange(safe(content, "").length),
            )
        }
        Row(
            modifier = Modifier
                .background(colorResource(R.color.white))
                .padding(start = 12.dp, top = 14.dp, end = 12.dp, bottom = 14.dp)
                .fillMaxWidth().wrapContentHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Row(
                modifier = Modifier.weight(1f).wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                createStyledText2(
                    text = title,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.wrapContentWidth().wrapContentHeight()
                )
                createStyledText2(
                    text = "*",
                    fontSize = 16.sp,
                    textColor = colorResource(R.color.wb_red5),
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.wrapContentWidth().wrapContentHeight().padding(start = 2.dp)
                )
            }

            // The state update and the activity field write happen in the same branch, so the
            // shown text and name or phone stay equal.
            BasicTextField(
                value = textFieldValueState,
                onValueChange = {
                    if (index.equals("1")){
                        textFieldValueState = it
                        name=textFieldValueState.text
                    }else if (index.equals("2")){
                        textFieldValueState = it
                        phone=textFieldValueState.text
                    }

                },
                modifier = Modifier.weight(3f).background(colorResource(R.color.white))
                    .padding(start = 30.dp, top = 0.dp, bottom = 0.dp),
                textStyle = TextStyle(
                    color = colorResource(R.color.black),
                    fontSize = 14.sp
                ),
                singleLine = true,
                maxLines = 1,
                decorationBox = { innerTextField ->
                    Box(
                        contentAlignment = Alignment.CenterStart,
                        modifier = Modifier
                            .padding(horizontal = 10.dp),
                    ) {
                        // 占位符
                        if (TextUtils.isEmpty(textFieldValueState.text)) {
                            Text(
                                text = "请输入",
                                style = TextStyle(
                                    color = colorResource(R.color.txtcolor5),
                                    fontSize = 14.sp
                                )
                            )
                        }
                        // 输入框
                        innerTextField()
                    }
                },
            )
        }
    }

    /**
     * Prepares the "是否购房" selector with mGoufangItems and choice mode 2.
     */
    fun showSelectorDialog1() {
        val languageDialog = ValuePairSelectorCpDialog(mContext)
        languageDialog.setChoiceMode(2)
        languageDialog.setTitle("是否购房")
        languageDialog.setOptionData(mGoufangItems)
        // The first selected item's alias becomes the request type and its name becomes sfgf,
        // recomposing the row; an empty selection sets both to null.
        languageDialog.setSelectListener { selecteds, value ->
            editZxParam!!.type = selecteds!!.firstOrNull()?.alias
            sfgf = selecteds.firstOrNull()?.name
        }
    }

    /**
     * Prepares the "装修风格" selector with mStyleItems and choice mode 2.
     */
    fun showSelectorDialog2() {
        val selectorDialog = ValuePairSelectorCpDialog(mContext)
        selectorDialog.setChoiceMode(2)
        selectorDialog.setTitle("装修风格")
        selectorDialog.setOptionData(mStyleItems)
        // The first selected item's alias becomes the request style and its name becomes zxfg; an
        // empty selection sets both to null.
        selectorDialog.setSelectListener { selectList, position ->
            editZxParam!!.style = selectList!!.firstOrNull()?.alias
            zxfg = selectList.firstOrNull()?.name
        }
    }

    /**
     * Optional single-line text row: the marker slot after the title holds a space instead of a
     * red asterisk, and onDetailFieldChanged routes edits by index.
     */
    @Composable
    fun DetailRow7(title: String, content: String?, index: String) {
        val textState = remember { mutableStateOf(TextFieldValue(safe(content, ""))) }

        // Resync the field whenever the incoming content changes
        LaunchedEffect(content) {
            // A new TextFieldValue(text) has its selection at index 0, so every change of content
            // moves the cursor to the start; the effect also runs on first composition.
            textState.value = TextFieldValue(safe(content, ""))
        }

        Row(
            modifier = Modifier
                .background(colorResource(R.color.white))
                .padding(start = 12.dp, top =  14.dp, end = 12.dp, bottom = 14.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ){
            Row(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                createStyledText2(text = title, fontSize = 16.sp, fontWeight = FontWeight.Bold, modifier = Modifier.wrapContentWidth().wrapContentHeight())
                createStyledText2(text = " ", fontSize = 16.sp, textColor = colorResource(R.color.wb_red5), fontWeight = FontWeight.Bold, modifier = Modifier.wrapContentWidth().wrapContentHeight().padding(start = 2.dp))
            }
            // The value and onValueChange both go through textState, so the field shows only what
            // onDetailFieldChanged has stored; an index it does not handle leaves the text as it
            // was.
            BasicTextField(
                value = fieldValueOf(textState),
                onValueChange = { onDetailFieldChanged(index, this@ZxEditCpActivity, textState, it) },
                modifier = Modifier
                    .weight(3f)
                    .background(colorResource(R.color.white))
                    .padding(start = 30.dp, top = 0.dp, bottom = 0.dp),
                readOnly = false,
                textStyle = TextStyle(
                    color = colorResource(R.color.blackfont),
                    fontSize = 16.sp
                ),
                singleLine = true,
                maxLines = 1,
                decorationBox = { innerTextField ->
                    Box(modifier = Modifier
                        .padding(horizontal = 10.dp),
                        contentAlignment = Alignment.CenterStart) {
                        if (TextUtils.isEmpty(fieldValueOf(textState).text)) {
                            Text(
                                text = "请输入",
                                style = TextStyle(
                                    color = colorResource(R.color.textc1),
                                    fontSize = 16.sp
                                )
                            )
                        }
                        innerTextField()
                    }
                }
            )
        }

    }

    /**
     * Required row for room count or area, with the unit label after the field; unit also decides
     * whether edits go to huxing or mianji.
     */
    @Composable
    fun DetailRow3(title: String, content: String?, unit: String) {

        // Seeded once from content; the effect below merges later content changes.
        val textFieldState = remember { mutableStateOf(TextFieldValue(safe(content, ""))) }

        // ✅ 仅在外部 content 真正变化时同步
        LaunchedEffect(content) {
            // 将外部传入的字符串转换为 TextFieldValue 供内部组件使用
            val newValue = TextFieldValue(safe(content, ""))
            // 如果文本与当前不一致，更新状态
            if (textFieldState.value.text != newValue.text) {
                // Replacing only on a text mismatch keeps the user's cursor. onRoomOrAreaInput
                // writes huxing or mianji on every keystroke, so a later recomposition passes
                // equal text and nothing is reset. When a replacement does happen,
                // TextFieldValue(text) puts the cursor at index 0.
                textFieldState.value = newValue
            }
        }

        Row(
            modifier = Modifier
                .background(colorResource(R.color.white))
                .padding(start = 12.dp, top = 14.dp, end = 12.dp, bottom = 14.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            Row(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                createStyledText2(
                    text = title,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight(),
                )
                createStyledText2(
                    text = "*",
                    fontSize = 16.sp,
                    textColor = colorResource(R.color.wb_red5),
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(start = 2.dp),
                )
            }

            Row(
                modifier = Modifier
                    .weight(3f)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // 直接传入包含 text 的 TextFieldValue
                val currentValue = textFieldState.value

                // The weighted field fills whatever width the unweighted unit label after it does
                // not need.
                BasicTextField(
                    value = currentValue,
                    onValueChange = { onRoomOrAreaInput(unit, this@ZxEditCpActivity, textFieldState, it) },
                    modifier = Modifier
                        .weight(2f)
                        .background(colorResource(R.color.white))
                        .padding(start = 30.dp, top = 0.dp, bottom = 0.dp),
                    textStyle = TextStyle(
                        color = colorResource(R.color.black),
                        fontSize = 14.sp
                    ),
                    singleLine = true,
                    maxLines = 1,
                    decorationBox = { innerTextField ->
                        Box(
                            modifier = Modifier.padding(horizontal = 10.dp),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            // 当文本为空时，显示 Placeholder "请输入"
                            if (TextUtils.isEmpty(textFieldState.value.text)) {
                                Text(
                                    text = "请输入",
                                    style = TextStyle(
                                        color = colorResource(R.color.txtcolor5),
                                        fontSize = 14.sp
                                    )
                                )
                            }
                            // 必须调用 innerTextField() 以接收输入事件
                            innerTextField()
                        }
                    },
                )

                // 单位文本
                createStyledText2(
                    text = unit,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight(),
                )
            }
        }
    }

    /**
     * Input routing for DetailRow3; it lives in the companion but calls the activity's private
     * setDetailRow3Value, which Kotlin allows inside the same class.
     */
    companion object {
        private fun detailRow3Value(state: MutableState<TextFieldValue>): TextFieldValue {
            return state.value
        }
        private fun onRoomOrAreaInput(
            s: String,
            activity: ZxEditCpActivity,
            state: MutableState<TextFieldValue>,
            it: TextFieldValue
        ) {
            // Only the exact unit "室" selects huxing. For example, input "3" in the "室" row sets
            // huxing to "3", and the same input in the "㎡" row sets mianji instead.
            if (s == "室") {
                activity.setDetailRow3Value(state, it)
                activity.huxing = detailRow3Value(state).text
            } else {
                activity.setDetailRow3Value(state, it)
                activity.mianji = detailRow3Value(state).text
            }
        }
    }

    /**
     * Budget row with no required marker (the marker slot holds a space) and a unit label after
     * the field; onDetailRow4Changed routes edits by title.
     */
    @Composable
    fun DetailRow4(title: String, content: String?, unit: String) {
        val state = remember { mutableStateOf(TextFieldValue(safe(content, ""))) }
        // Keep the field in sync when the incoming content changes
        LaunchedEffect(content) {
            val detailContent = content
            // A null or empty content never clears the field: the effect does nothing and the
            // field keeps whatever text it already has.
            if (!detailContent.isNullOrEmpty()) {
                val selection = state.value.selection
                // The current selection is clamped to the new text's length; for example a cursor
                // at 4 in "1200" with new content "80" gives start = end = 2, the end of "80".
                var start = minOf(selection.start, detailContent.length)
                var end = minOf(selection.end, detailContent.length)
                if (detailContent != state.value.text) {
                    // The state is replaced only when the text differs, and a reversed selection
                    // (start after end) is collapsed to 0..0 before use.
                    if (start > end) {
                        start = 0
                        end = 0
                    }
                    state.value = TextFieldValue(
                        text = detailContent,
                        selection = TextRange(start, end)
                    )
                }
            }
        }
        Row(
            modifier = Modifier
                .background(colorResource(R.color.white))
                .padding(start = 12.dp, end = 12.dp, top = 14.dp, bottom = 14.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            //标题
            Row(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                createStyledText2(
                    title, 16.sp, fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                )
                createStyledText2(
                    " ", 16.sp, colorResource(R.color.wb_red5), FontWeight.Bold,
                    Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(start = 2.dp)
                )
            }
            //输入框
            Row(
                modifier = Modifier
                    .weight(3f)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weighted field takes the width the unit text after it leaves free.
                BasicTextField(
                    value = state.value,
                    onValueChange = { value ->
                        onDetailRow4Changed(title, this@ZxEditCpActivity, state, value)
                    },
                    singleLine = true,
                    maxLines = 1,
                    modifier = Modifier
                        .weight(2f)
                        .background(colorResource(R.color.white))
                        .padding(start = 30.dp, top = 0.dp, bottom = 0.dp),
                    textStyle = TextStyle(
                        color = colorResource(R.color.black),
                        fontSize = 14.sp
                    )
                ) {
                    // This trailing block is the decorationBox: it overlays the "请输入" hint while
                    // the text is empty, and calling it(), the inner field, is what keeps the
                    // field editable.
                    Box(
                        modifier = Modifier.padding(horizontal = 10.dp),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        if (TextUtils.isEmpty(state.value.text)) {
                            Text(
                                text = "请输入",
                                style = TextStyle(
                                    color = colorResource(R.color.txtcolor5),
                                    fontSize = 14.sp
                                )
                            )
                        }
                        it()
                    }
                }
                createStyledText2(
                    unit, 16.sp, fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                )
            }
        }
    }

    private fun readDetailRow4State(state: MutableState<TextFieldValue>): TextFieldValue {
        return state.value
    }

    /**
     * Used by onDetailRow4Changed to store the new value before its text is copied into the
     * activity.
     */
    private fun setDetailRow4Value(state: MutableState<TextFieldValue>, value: TextFieldValue) {
        state.value = value
    }

    @Composable
    private fun restartDetailRow1(
        activity: ZxEditCpActivity,
        title: String,
        ms: String,
        t: Boolean,
        v: String
    ) = activity.DetailRow1(title, ms, t, v)

    /**
     * Routes budget input by the row title. Both branches store the value in the row state first
     * and then copy its text, so the activity field matches what the field shows.
     */
    private fun onDetailRow4Changed(
        title: String,
        activity: ZxEditCpActivity,
        state: MutableState<TextFieldValue>,
        value: TextFieldValue
    ) {
        // Exact match on "半包预算": any other title, including a renamed partial-budget row, stores
        // into qbys.
        if (title == "半包预算") {
            setDetailRow4Value(state, value)
            activity.bbys = readDetailRow4State(state).text
        } else {
            setDetailRow4Value(state, value)
            activity.qbys = readDetailRow4State(state).text
        }
    }

    private fun setInfoTextValue(state: MutableState<TextFieldValue>, value: TextFieldValue) {
        state.value = value
    }

    private fun setInfoStringValue(state: MutableState<String>, value: String) {
        state.value = value
    }

    private fun setInfoTextFieldValue(state: MutableState<TextFieldValue>, value: TextFieldValue) {
        state.value = value
    }

    private fun setInfoStringValueAgain(state: MutableState<String>, value: String) {
        state.value = value
    }

    @Composable
    private fun restartDetailRow3(activity: ZxEditCpActivity, title: String, value: String, date: String) =
        activity.DetailRow3(title, value, date)

    @Composable
    private fun restartDetailRow4(activity: ZxEditCpActivity, title: String, value: String, date: String) =
        activity.DetailRow4(title, value, date)

    @Composable
    private fun restartDetailRow6(activity: ZxEditCpActivity, teamName: String, item: String, imageUrl: String) =
        activity.DetailRow6(teamName, item, imageUrl)

    private fun setDetailRow6Value(state: MutableState<TextFieldValue>, value: TextFieldValue) {
        state.value = value
    }

    @Composable
    private fun restartDetailRow7(activity: ZxEditCpActivity, labelText: String, item: String, item2: String) =
        activity.DetailRow7(labelText, item, item2)

    private fun setDetailRow7Value(state: MutableState<TextFieldValue>, value: TextFieldValue) {
        state.value = value
    }

    private fun setDetailRow3Value(state: MutableState<TextFieldValue>, value: TextFieldValue) {
        state.value = value
    }
}

/**
 * Reads a DetailRow7 field's current value, both for the field itself and for the empty-text check
 * in its decoration.
 */
private fun fieldValueOf(state: MutableState<TextFieldValue>): TextFieldValue = state.value

// Index "1" edits the community name, "2" the phone number; other rows ignore input
private fun onDetailFieldChanged(
    index: String,
    activity: ZxEditCpActivity,
    state: MutableState<TextFieldValue>,
    newValue: TextFieldValue
) {
    // An unknown index returns without touching state, so the field keeps its previous text.
    // Example: typing "A" into an empty index "1" row stores TextFieldValue("A") and sets xiaoqu
    // to "A".
    when (index) {
        "1" -> {
            state.value = newValue
            activity.xiaoqu = fieldValueOf(state).text
        }

        "2" -> {
            state.value = newValue
            activity.phone = fieldValueOf(state).text
        }

        else -> Unit
    }
}
