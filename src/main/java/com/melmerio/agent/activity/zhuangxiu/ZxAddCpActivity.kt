/*
 * Hosts a Compose form that collects a renovation record and keeps its values on the activity.
 * onCreate runs getData first. getData seeds an AddZxParam and prefills fields from the launching
 * intent. It then observes ZxModel's option data and requests it, and the observer refills the two
 * option lists that the selector dialogs use. getInfo lays out the rows built by the DetailRow
 * composables. Each text row keeps its own remembered TextFieldValue and writes edits back into
 * the activity's plain String properties, choosing the target by an index, unit or title argument.
 * Selector picks write an alias into addZx and a label into Compose state, so the picked row
 * redraws.
 */
package com.melmerio.agent.activity.zhuangxiu

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.Observer
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.activity.zhuangxiu.entity.AddZxParam
import com.melmerio.agent.activity.zhuangxiu.model.ZxModel
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.entity.ZxOptionEntity
import com.melmerio.agent.utils.safe
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.width
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import android.text.TextUtils
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.melmerio.agent.widget.wheel.ValuePairSelectorCpDialog
import androidx.compose.ui.text.TextRange
import androidx.compose.runtime.MutableState

/**
 * Holds the form's values as activity properties, so the row composables, the selector listeners
 * and the tap handler built from this activity all reach the same fields. These fields are filled
 * in getData before setContent composes anything.
 */
class ZxAddCpActivity : BaseCpActivity() {

    /**
     * Created lazily on first use in getData. initRequest is called on it before getOption there,
     * and its observable mZxOptionEntity feeds the option lists.
     */
    internal val mModel: ZxModel by lazy { ZxModel() }
    /**
     * Built in getData and later dereferenced with !! by both selector listeners, so it must be
     * assigned before any selection can arrive.
     */
    var addZx: AddZxParam? = null;
    /**
     * Read from the extras hid and cid, with 0 as the default when an extra is absent. A 0 skips
     * that branch of prefilling in getData.
     */
    private var houseid = 0;
    private var clientid = 0;

    /**
     * Compose state flags for the name, phone, room-type and area rows. When a flag is true, the
     * divider under that row is drawn in red instead of bg1. They are nullable but read with !!,
     * so they must never be set to null.
     */
    internal var isvname by mutableStateOf<Boolean?>(false)
    internal var isvphone by mutableStateOf<Boolean?>(false)
    internal var isvhx by mutableStateOf<Boolean?>(false)
    internal var isvmj by mutableStateOf<Boolean?>(false)
    /**
     * These are plain properties, not Compose state, so assigning them does not recompose the
     * screen. Rows read them as initial content and write user edits back into them.
     */
    var name: String? = null
    var phone: String? = null
    var xiaoqu: String? = null
    var huxing: String? = null
    var mianji: String? = null
    var qbys: String? = null
    var bbys: String? = null
    /**
     * dec is read only once, when description is initialised at construction. Assigning dec
     * afterwards does not change description.
     */
    private var dec: String? = null
    /**
     * Compose state backing the note field. Edits replace it directly, so reading it in getInfo
     * makes getInfo recompose on each keystroke.
     */
    var description by mutableStateOf(TextFieldValue(safe(dec,"")))

    /**
     * Snapshot-state lists that the option observer clears and refills. showSelectorDialog1 and
     * showSelectorDialog2 hand the current list object to a new dialog each time they run.
     */
    private var mGoufangItems = mutableStateListOf<BaseObject>()
    private var mStyleItems = mutableStateListOf<BaseObject>()
    /**
     * Labels shown in the 是否购房 and 装修风格 rows. "请选择" is the unselected value, and the selector
     * listeners fall back to it when the returned selection list is empty.
     */
    private var sfgf by mutableStateOf<String>("请选择")
    private var zxfg by mutableStateOf<String>("请选择")

    /**
     * getData runs before setContent, so addZx, the prefilled properties and the option observer
     * all exist before the first composition reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
     * Creates a fresh AddZxParam on every call. When hid and cid are both non-zero, both blocks
     * run and the cid block runs second. It then overwrites name, phone, huxing and mianji, while
     * xiaoqu keeps the value read under hid. Example: hid=5 and cid=9 give source_id "5" and
     * client_id "9".
     */
    private fun getData() {
        addZx = AddZxParam()
        houseid = intent.getIntExtra("hid", 0)
        clientid = intent.getIntExtra("cid", 0)
        if (houseid != 0) {
            addZx!!.source_id = houseid.toString()
            name = intent.getStringExtra("name")
            // The phone is not read from the intent. A prefilled screen shows this masked text,
            // which DetailRow6 then displays as ordinary editable content.
            phone = "******"
            xiaoqu = intent.getStringExtra("community")
            huxing = intent.getStringExtra("room")
            mianji = intent.getStringExtra("mianji")
        }
        // This branch reads no community extra, so xiaoqu stays null here unless the hid branch
        // above already set it.
        if (clientid != 0) {
            addZx!!.client_id = clientid.toString()
            name = intent.getStringExtra("name")
            phone = "******"
            huxing = intent.getStringExtra("room")
            mianji = intent.getStringExtra("mianji")
        }

        // initRequest receives baseContext rather than the activity itself, and it runs before
        // getOption issues the request.
        mModel.initRequest(baseContext)
        // The observer is bound to this activity as lifecycle owner. Each emission clears both
        // lists before refilling them, so a repeated response replaces the options instead of
        // appending duplicates.
        mModel.mZxOptionEntity
            .observe(this, Observer { zxOptionEntity: ZxOptionEntity ->
                mGoufangItems.clear()
                mStyleItems.clear()
                val mZxOptionEntity = zxOptionEntity
                // A null type or style list leaves the matching option list empty after the clear.
                // Each entry becomes a BaseObject built from 1, its name and its id, in that
                // order.
                mZxOptionEntity.type?.forEach {
                    val mtype: BaseObject = BaseObject(1, it.name, it.id)
                    mGoufangItems.add(mtype)

                }
                mZxOptionEntity.style?.forEach {
                    val mstyle: BaseObject = BaseObject(1, it.name, it.id)
                    mStyleItems.add(mstyle)
                }
            })
        // Requests the options, whose result arrives through the observer above. A dialog opened
        // before that result arrives is handed an empty list.
        mModel.getOption()
    }

    // Form for entering a new renovation record
    @Composable
    fun getInfo() {
        // The bottom padding equals the navigation-bar inset, so the save row is laid out above
        // the system navigation bar.
        Surface(
            modifier = Modifier
                .padding(
                    top = 0.dp,
                    bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                )
                .fillMaxSize(),
            color = colorResource(R.color.bg1)
        ) {

            Column(
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(
                        color = colorResource(R.color.white)
                    )
            ) {

                // This header sits outside the scrolling column, so it stays in place while the
                // rows below scroll.
                createTileRow1("新增装修信息", 50)

                // weight(1f) gives the scrolling column all the height left over by the header and
                // the save row. That keeps the save row at the bottom of the screen.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .weight(1f)
                        .background(
                            color = colorResource(R.color.white)
                        )
                        .verticalScroll(rememberScrollState())

                ) {


                    // 8dp bg1 bars separate groups of rows, while 0.5dp dividers separate rows
                    // within a group.
                    createDivider(
                        colorResource(R.color.bg1),
                        Modifier
                            .fillMaxWidth()
                            .height(8.dp)
                    )

                    // With index "1", DetailRow6 writes edits into name; with "2" (the next row),
                    // it writes them into phone. The initial text comes from the prefilled
                    // property.
                    DetailRow6("姓名", name, "1")
                    createDivider(
                        if (isvname!!) colorResource(R.color.red) else colorResource(R.color.bg1),
                        Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                    )
                    DetailRow6("联系电话", phone, "2")
                    createDivider(
                        if (isvphone!!) colorResource(R.color.red) else colorResource(R.color.bg1),
                        Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                    )
                    createDivider(
                        colorResource(R.color.bg1),
                        Modifier
                            .fillMaxWidth()
                            .height(8.dp)
                    )
                    // Index "1" routes taps to showSelectorDialog1, and the 装修风格 row's "2" routes
                    // them to showSelectorDialog2. true shows the arrow icon.
                    DetailRow1("是否购房", sfgf, true, "1")
                    createDivider(
                        colorResource(R.color.bg1),
                        Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                    )
                    // DetailRow7 with index "1" stores edits in xiaoqu. Its title has no required
                    // marker.
                    DetailRow7("购置小区", xiaoqu, "1")
                    createDivider(
                        colorResource(R.color.bg1),
                        Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                    )
                    DetailRow1("装修风格", zxfg, true, "2")
                    createDivider(
                        colorResource(R.color.bg1),
                        Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                    )
                    // The unit argument also picks the target property: "室" stores into huxing,
                    // while "㎡" below falls to the else branch of handleDetailRowChange and stores
                    // into mianji.
                    DetailRow3("户型", huxing, "室")
                    createDivider(
                        if (isvhx!!) colorResource(R.color.red) else colorResource(R.color.bg1),
                        Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                    )
                    DetailRow3("面积", mianji, "㎡")
                    createDivider(
                        if (isvmj!!) colorResource(R.color.red) else colorResource(R.color.bg1),
                        Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                    )
                    createDivider(
                        colorResource(R.color.bg1),
                        Modifier
                            .fillMaxWidth()
                            .height(8.dp)
                    )
                    // Budget rows are routed by title through onInitDataChange. Only the exact
                    // string "半包预算" reaches bbys, so these titles must stay identical to the ones
                    // matched there.
                    DetailRow4("半包预算", bbys, "万")
                    createDivider(
                        colorResource(R.color.bg1),
                        Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                    )
                    DetailRow4("全包预算", qbys, "万")
                    createDivider(
                        colorResource(R.color.bg1),
                        Modifier
                            .fillMaxWidth()
                            .height(8.dp)
                    )

                    Row(
                        Modifier
                            .background(
                                color = colorResource(R.color.white)
                            )
                            .padding(start = 12.dp, end = 12.dp, top = 13.dp, bottom = 3.dp)
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .pointerInput(Unit) {
                                detectTapGestures {

                                }
                            }
                    ) {

                        Text(
                            "备注内容",
                            Modifier
                                .wrapContentWidth()
                                .wrapContentHeight()
                                .padding(0.dp),

                            color = colorResource(R.color.black),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }


                    // Unlike the other rows, the note keeps its value in the activity's
                    // description state rather than in a remembered row state. The fixed 120dp
                    // height and singleLine = false let it wrap over several lines.
                    TextField(
                        value = description,
                        onValueChange = { description = it },
                        modifier = Modifier
                            .padding(start = 12.dp, end = 12.dp, top = 20.dp, bottom = 10.dp)
                            .fillMaxWidth()
                            .height(120.dp)
                            .background(
                                colorResource(R.color.bg1),
                                RoundedCornerShape(8.dp)
                            )
                            .padding(
                                start = 0.dp,
                                top = 0.dp
                            ),
                        textStyle = TextStyle(
                            color = colorResource(R.color.textc),
                            fontSize = 14.sp
                        ),
                        placeholder = { Text("请输入备注内容") },
                        singleLine = false,
                        colors = TextFieldDefaults.colors(
                            focusedTextColor = contentColorFor(
                                colorResource(
                                    R.color.bg1
                                )
                            ),
                            focusedContainerColor = colorResource(R.color.bg1),
                            unfocusedContainerColor = colorResource(R.color.bg1),
                            disabledContainerColor = colorResource(R.color.bg1),
                            errorContainerColor = colorResource(R.color.bg1),
                            cursorColor = colorResource(R.color.black),
                            focusedIndicatorColor = colorResource(
                                R.color.bg1

                            ),
                            unfocusedIndicatorColor = colorResource(
                                R.color.bg1
                            ),
                            errorIndicatorColor = colorResource(R.color.bg1),
                            focusedLabelColor = colorResource(R.color.bg1),
                            unfocusedLabelColor = colorResource(R.color.bg1),
                            unfocusedSupportingTextColor = colorResource(R.color.bg1),
                            unfocusedPrefixColor = colorResource(
                                R.color.bg1
                            ),
                            unfocusedSuffixColor = colorResource(
                                R.color.bg1
                            )
                        )

                    )
                    Spacer(

                        Modifier
                            .weight(1f)
                            .fillMaxWidth()
                            .background(
                                color = colorResource(R.color.bg1)
                            )
                    )
                }
                Row(
                    Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .background(
                            color = colorResource(R.color.white)
                        )
                        .align(alignment = Alignment.CenterHorizontally),

                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The first padding is the margin outside the rounded dhzjcolor background,
                    // and the second sits inside it around the label. Taps are handled by a
                    // GetInfoSubmitTapHandler that receives this activity.
                    Text(
                        text = "保存",
                        Modifier
                            .weight(1f)
                            .wrapContentHeight()
                            .padding(
                                start = 12.dp,
                                end = 12.dp,
                                top = 8.dp,
                                bottom = 8.dp
                            )
                            .background(
                                colorResource(R.color.dhzjcolor),
                                RoundedCornerShape(4.dp)
                            )
                            .padding(start = 12.dp, end = 12.dp, top = 11.dp, bottom = 11.dp)
                            .align(alignment = Alignment.CenterVertically)
                            .pointerInput(Unit, GetInfoSubmitTapHandler(this@ZxAddCpActivity)),
                        color = colorResource(id = R.color.white),
                        textAlign = TextAlign.Center,
                        fontSize = 16.sp
                    )
                }
            }
        }
    }

    // DetailRow1 taps: "1" opens the 是否购房 selector, "2" the 装修风格 selector.
    private fun onDetailRowClick(index: String) {
        // Any index other than "1" or "2" is ignored.
        when (index) {
            "1" -> showSelectorDialog1()
            "2" -> showSelectorDialog2()
        }
    }

    // Budget rows report their text under their title: 半包预算 goes to bbys, the other to qbys.
    private fun onInitDataChange(item: String, value: String) {
        // The comparison is exact string equality, so any other title, such as 全包预算, writes into
        // qbys.
        if (item == "半包预算") bbys = value else qbys = value
    }

    /**
     * One detail row: a title, a content text and an optional arrow, with a tap handler.
     */
    @Composable
    fun DetailRow1(title: String, content: String?, b: Boolean, index: String) {
        // pointerInput is keyed on Unit, so the gesture coroutine is not restarted when the index
        // argument changes. A tap keeps using the index captured at first composition, so each
        // call site must pass a fixed index.
        Row(
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 12.dp, end = 12.dp, top = 14.dp, bottom = 14.dp)
                .pointerInput(Unit) {
                    detectTapGestures {
                        onDetailRowClick(index)
                    }
                },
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
                    text = title,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(0.dp),
                    color = colorResource(id = R.color.black),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            Row(
                modifier = Modifier
                    .weight(3f)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Content equal to "请选择" is drawn in txtcolor5 as a hint; any selected label is
                // drawn in black.
                Text(
                    text = content.toString(),
                    modifier = Modifier
                        .weight(3f)
                        .padding(start = 36.dp, end = 0.dp, top = 0.dp, bottom = 0.dp),
                    color = if (content != "请选择") colorResource(id = R.color.black)
                    else colorResource(id = R.color.txtcolor5),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Left,
                )
                // b only controls the arrow image; the whole row handles taps either way.
                if (b) {
                    Image(
                        painter = painterResource(id = R.mipmap.go6),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 0.dp, end = 3.dp, top = 0.dp, bottom = 0.dp)
                            .width(13.dp)
                            .height(13.dp)
                            .align(Alignment.CenterVertically),
                        contentScale = ContentScale.Fit,
                    )
                }
            }
        }
    }

    @Composable
    fun DetailRow6(title: String, content: String?, index: String) {
        // The text is held in state remembered per call site and seeded once from content. Later
        // changes to content reach it only through the effect below.
        var fieldValue by remember { mutableStateOf(TextFieldValue(safe(content, ""))) }
        // The effect re-runs whenever content changes between compositions. It replaces the field
        // only when the text differs, so a value already written back into name or phone does not
        // reset the cursor. A replacement puts the cursor at offset 0, which is the TextFieldValue
        // default.
        LaunchedEffect(content) {
            if (!TextUtils.equals(fieldValue.text, content)) {
                fieldValue = TextFieldValue(safe(content, ""))
            }
        }
        Row(
            modifier = Modifier
                .background(colorResource(id = R.color.white))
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
                    title,
                    16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight(),
                )
                // The red asterisk marks the row as required. DetailRow7 and DetailRow4 put a
                // blank string in this slot instead.
                createStyledText2(
                    "*",
                    16.sp,
                    colorResource(R.color.wb_red5),
                    FontWeight.Bold,
                    Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(start = 2.dp),
                )
            }
            // Edits are accepted only for index "1", which stores into name, or "2", which stores
            // into phone. For any other index the state is not updated, so the shown text does not
            // change as the user types.
            BasicTextField(
                value = fieldValue,
                onValueChange = { v ->
                    when (index) {
                        "1" -> {
                            fieldValue = v
                            name = fieldValue.text
                        }

                        "2" -> {
                            fieldValue = v
                            phone = fieldValue.text
                        }
                    }
                },
                modifier = Modifier
                    .weight(3f)
                    .background(colorResource(id = R.color.white))
                    .padding(start = 30.dp, top = 0.dp, bottom = 0.dp),
                textStyle = TextStyle(
                    color = colorResource(id = R.color.black),
                    fontSize = 14.sp,
                ),
                singleLine = true,
                maxLines = 1,
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 10.dp),
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        // The "请输入" hint is drawn only while the text is empty. innerTextField is
                        // called after it, so typed text draws over the same box.
                        if (TextUtils.isEmpty(fieldValue.text)) {
                            Text(
                                text = "请输入",
                                style = TextStyle(color = colorResource(id = R.color.txtcolor5), fontSize = 14.sp)
                            )
                        }
                        innerTextField()
                    }
                }
            )
        }
    }

    /**
     * Builds a new dialog on every call and gives it the current mGoufangItems list as its
     * options.
     */
    fun showSelectorDialog1() {
        val mSfgfDialog = ValuePairSelectorCpDialog(mContext)
        mSfgfDialog.setChoiceMode(2)
        mSfgfDialog.setTitle("是否购房")
        mSfgfDialog.setOptionData(mGoufangItems)
        // Only the first returned selection is used: its alias goes to addZx.type and its name to
        // sfgf, which recomposes the 是否购房 row. An empty selection sets type to null and puts the
        // "请选择" placeholder back.
        mSfgfDialog.setSelectListener { selections, _ ->
            addZx!!.type = selections.firstOrNull()?.alias
            sfgf = selections.firstOrNull()?.name ?: "请选择"
        }
    }

    /**
     * 装修风格选择
     */
    fun showSelectorDialog2() {

        // Mirrors showSelectorDialog1, but with mStyleItems as the options and a new dialog on
        // every call.
        ValuePairSelectorCpDialog(mContext).run {

            setChoiceMode(2)

            setTitle("装修风格")

            setOptionData(mStyleItems) //数据源

            // Only the first selection counts: its alias goes to addZx.style and its name to zxfg.
            // With no selection, style becomes null and zxfg returns to "请选择".
            setSelectListener{ selected, _ ->
                //点击确定时刷新
                addZx!!.run {
                    style = selected.firstOrNull()?.alias
                }
                zxfg = selected.firstOrNull()?.name ?: "请选择"
            }
        }
    }

    @Composable
    fun DetailRow7(title: String, content: String?, index: String) {
        // Unlike DetailRow6, the effect below replaces the field on every content change without
        // comparing it first, and the replacement puts the cursor at offset 0.
        val fieldValue = remember { mutableStateOf(TextFieldValue(safe(content, ""))) }

        // Reset the field whenever the incoming content changes
        LaunchedEffect(content) {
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
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight(),
                )

                // A blank string fills the marker slot, so this row shows no required asterisk.
                createStyledText2(
                    " ",
                    16.sp,
                    textColor = colorResource(id = R.color.wb_red5),
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(start = 2.dp),
                )
            }

            // Index "1" stores edits into xiaoqu and "2" stores them into phone; getInfo passes
            // "1". Any other index drops the edit, and the field keeps its old text.
            BasicTextField(
                value = fieldValue.value,
                onValueChange = {
                    when (index) {
                        "1" -> {
                            fieldValue.value = it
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

    // One detail row: a required title, an editable single-line content field and a unit label.
    @Composable
    fun DetailRow3(
        title: String,
        content: String?,
        unit: String
    ) {
        // Remembered per call site and seeded once from content. content.safe is the extension
        // form of the helper that the other rows call as safe(content, ...).
        val contentText = remember {
            mutableStateOf(TextFieldValue(text = content.safe("")))
        }
        // Keep the field in sync when the supplied content changes
        LaunchedEffect(content) {
            // Both branches make the same replacement, so the effect overwrites the field whenever
            // it is empty or its text differs from content. The cursor goes after the last
            // character. Example: content "120" with an empty field gives text "120" with the
            // selection at 3.
            if (TextUtils.isEmpty(contentText.value.text)) {
                contentText.value = contentText.value.copy(
                    text = content.safe(""),
                    selection = TextRange(content.safe("").length)
                )
            } else if (!contentText.value.text.contentEquals(content)) {
                contentText.value = contentText.value.copy(
                    text = content.safe(""),
                    selection = TextRange(content.safe("").length)
                )
            }
        }
        Row(
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .padding(start = 12.dp, top = 14.dp, end = 12.dp, bottom = 14.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Row(
                modifier = Modifier
                    .weight(1f).wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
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
                    textColor = colorResource(id = R.color.wb_red5),
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight().padding(start = 2.dp)
                )
            }


            Row(
                modifier = Modifier
                    .weight(3f).wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // weight(2f) lets the field take the width left beside the unit label, which wraps
                // its own width. Every edit goes through handleDetailRowChange, which picks huxing
                // or mianji by unit.
                BasicTextField(modifier = Modifier
                    .weight(2f)
                    .background(colorResource(id = R.color.white))
                    .padding(start = 30.dp, top = 0.dp, bottom = 0.dp),
                    value = contentText.value,
                    onValueChange = {
                        handleDetailRowChange(unit, this@ZxAddCpActivity, contentText, it)
                    },
                    readOnly = false,
                    textStyle = TextStyle(
                        color = colorResource(id = R.color.black),
                        fontSize = 14.sp
                    ),
                    singleLine = true,
                    maxLines = 1, decorationBox = { innerTextField ->
                        Box(
                            modifier = Modifier.padding(horizontal = 10.dp),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            if (TextUtils.isEmpty(contentText.value.text)) {
                                Text(
                                    "请输入",
                                    style = TextStyle(
                                        color = colorResource(id = R.color.txtcolor5),
                                        fontSize = 14.sp
                                    )
                                )
                            }
                            innerTextField()
                        }
                    })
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

    /**
     * Returns the state's current value. handleDetailRowChange uses it to read back what
     * setDetailRow3Value has just stored.
     */
    private fun readDetailRowValue(state: MutableState<TextFieldValue>): TextFieldValue {
        return state.value
    }

    // "室" rows store the room type; every other row stores the area
    private fun handleDetailRowChange(
        configurationName: String,
        activity: ZxAddCpActivity,
        state: MutableState<TextFieldValue>,
        it: TextFieldValue,
    ) {
        // The state is set before it is read back, so the stored property always equals the
        // accepted text. Example: unit "㎡" with input "89" sets mianji to "89". Only the exact
        // unit "室" reaches huxing.
        when (configurationName) {
            "室" -> {
                setDetailRow3Value(state, it)
                activity.huxing = readDetailRowValue(state).text
            }

            else -> {
                setDetailRow3Value(state, it)
                activity.mianji = readDetailRowValue(state).text
            }
        }
    }

    // 数据详情项：标题、输入框、单位
    @Composable
    fun DetailRow4(
        title: String,
        content: String?,
        unit: String
    ) {
        // Seeded once from content. The effect below replaces it on every content change with a
        // plain TextFieldValue, so the cursor lands at offset 0, not at the end as in DetailRow3.
        val inputText = remember {
            mutableStateOf(TextFieldValue(content.safe(""))) // 输入框内容
        }
        LaunchedEffect(content) {
            inputText.value = TextFieldValue(content.safe(""))
        }
        Row(
            modifier = Modifier
                .background(colorResource(R.color.white))
                .padding(start = 12.dp, end = 12.dp, top = 14.dp, bottom = 14.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Center, // 子组件水平排列方式
            verticalAlignment = Alignment.Top // 子组件垂直排列方式
        ) {
            // 标题
            Row(
                modifier = Modifier
                    .weight(1f) // 占用剩余空间
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start, // 子组件水平排列方式
                verticalAlignment = Alignment.Top // 子组件垂直排列方式
            ) {
                createStyledText2(
                    text = "$title",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.wrapContentWidth().wrapContentHeight()
                )
                createStyledText2(
                    text = " ",
                    fontSize = 16.sp,
                    textColor = colorResource(R.color.wb_red5),
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.wrapContentWidth().wrapContentHeight().padding(start = 2.dp),
                )
            }
            // 输入框和单位
            Row(
                modifier = Modifier
                    .weight(3f) // 占用剩余空间
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start, // 子组件水平排列方式
                verticalAlignment = Alignment.Top // 子组件垂直排列方式
            ) {
                // Each edit is stored in the row state first and then passed by title to
                // onInitDataChange, which writes bbys or qbys.
                BasicTextField(
                    value = inputText.value,
                    onValueChange = {
                        inputText.value = it
                        onInitDataChange(item = title, value = it.text)
                    },
                    modifier = Modifier
                        .weight(2f) // 占用剩余空间
                        .background(colorResource(R.color.white))
                        .padding(start = 30.dp, top = 0.dp, bottom = 0.dp),
                    singleLine = true,
                    maxLines = 1,
                    textStyle = TextStyle(
                        color = colorResource(R.color.black),
                        fontSize = 14.sp,
                    ),
                    decorationBox = { innerTextField ->
                        Box(
                            modifier = Modifier.padding(horizontal = 10.dp),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            if (TextUtils.isEmpty(inputText.value.text)) {
                                // 设置默认文本
                                Text(
                                    text = "请输入",
                                    style = TextStyle(
                                        color = colorResource(R.color.txtcolor5),
                                        fontSize = 14.sp
                                    )
                                )
                            }
                            // 输入框内容
                            innerTextField()
                        }
                    }
                )
                createStyledText2(
                    text = "$unit",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.wrapContentWidth().wrapContentHeight()
                )
            }
        }
    }

    /**
     * Private helpers the activity can call: forwarders to the row composables, setters and a
     * reader for row state, and a budget router that uses the same title rule as onInitDataChange.
     */
    companion object{
        /**
         * The arguments shift by one slot. hint becomes the row's content, and content becomes its
         * index here and in redrawDetailRow6 and redrawDetailRow7. In redrawDetailRow3 and
         * redrawDetailRow4, content becomes the unit.
         */
        @Composable
        private fun redrawDetailRow1(activity: ZxAddCpActivity, title: String, hint: String, mustField: Boolean, content: String) = activity.DetailRow1(title, hint, mustField, content)
        @Composable
        private fun redrawDetailRow3(activity: ZxAddCpActivity, title: String, hint: String, content: String) = activity.DetailRow3(title, hint, content)
        @Composable
        private fun redrawDetailRow4(activity: ZxAddCpActivity, title: String, hint: String, content: String) = activity.DetailRow4(title, hint, content)
        @Composable
        private fun redrawDetailRow7(activity: ZxAddCpActivity, title: String, hint: String, content: String) = activity.DetailRow7(title, hint, content)
        @Composable
        private fun redrawDetailRow6(activity: ZxAddCpActivity, title: String, hint: String, content: String) = activity.DetailRow6(title, hint, content)
        /**
         * All four setters do nothing more than assign the new value to the state.
         * handleDetailRowChange uses setDetailRow3Value, and onBudgetTextChanged uses
         * setDetailRow4Value.
         */
        private fun setDetailRow4Value(state: MutableState<TextFieldValue>,newValue:TextFieldValue){
            state.value = newValue
        }
        private fun setDetailRow3Value(state: MutableState<TextFieldValue>,newValue:TextFieldValue){
            state.value = newValue
        }
        private fun setDetailRow7Value(state: MutableState<TextFieldValue>,newValue:TextFieldValue){
            state.value = newValue
        }
        private fun setDetailRow6Value(state: MutableState<TextFieldValue>,newValue:TextFieldValue){
            state.value = newValue
        }

        // Stores the edited budget text in the half-package or the full-package field, chosen by the row title.
        private fun onBudgetTextChanged(title:String?,zxAddCpActivity: ZxAddCpActivity, budgetValueState: MutableState<TextFieldValue>,fieldValue:TextFieldValue){
            // Only "半包预算" writes bbys; any other title, including null, writes qbys. In both
            // branches the state is updated first and its text is then read back into the
            // property.
            when(title){
                "半包预算"->{
                    setDetailRow4Value(budgetValueState,fieldValue)
                    zxAddCpActivity.bbys = budgetValueState.value.text
                }else->{
                setDetailRow4Value(budgetValueState,fieldValue)
                zxAddCpActivity.qbys = budgetValueState.value.text
            }
            }
        }
        /**
         * Returns the state's current value, just as readDetailRowValue does in the activity.
         */
        private fun textValueOf(state: MutableState<TextFieldValue>): TextFieldValue {
            return state.value
        }
    }
}
