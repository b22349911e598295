/*
 * Shows one screen for a deal record: it reads an "id" extra from the launching intent, asks
 * BargainModel to load the matching BargainThyzEntity, and draws it as an old-to-new contact pair
 * plus two-option choices. The entity comes through a LiveData that the composition observes, so
 * the screen recomposes each time the model posts a new value. While that value is null, the names
 * have no value to show and every can_cancel branch is off. The selected options live in
 * remembered Compose state inside getInfo. The bottom button passes the observed entity, the
 * activity and both selection states to ThyzSubmitTapHandler.
 */
package com.melmerio.agent.activity.bargain

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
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
import com.melmerio.agent.activity.bargain.mode.BargainModel
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.entity.BargainThyzEntity
import com.melmerio.agent.utils.safe

/**
 * 替换业主页面
 */
class ChangeOwnerCpActivity : BaseCpActivity() {
    /**
     * Built on first access by lazy and kept for as long as this activity instance lives. Both the
     * LiveData that getInfo observes and the load calls in its LaunchedEffect go through this one
     * instance, so they must stay on the same object.
     */
    internal val mModel: BargainModel by lazy { BargainModel() }
    /**
     * Deal id taken from the intent extra "id" by getData. It stays null when the extra is
     * missing, and in that case getInfo never calls getThyz.
     */
    var id: String? = null

    /**
     * getData and getInfo run inside the setContent lambda, and getData runs before getInfo. That
     * order sets id before the LaunchedEffect in getInfo reads it, because effects run only after
     * the composition pass. Since getData sits inside the composable Surface content, it runs
     * again whenever that content recomposes and reads the same extra each time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MyApplicationTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(id = R.color.white)
                ) {
                    getData()
                    getInfo()
                }
            }
        }
    }

    /**
     * Reads the "id" string extra from the intent that started the activity. getStringExtra
     * returns null when the extra is absent, and that null is stored as it is.
     */
    private fun getData() {
        id = intent.getStringExtra("id")
    }

    /**
     * Builds the whole screen. The layout is a fixed title row, a weighted scrolling middle area
     * with the hint and option panels, and a bottom button row. Its state comes from two places:
     * the entity observed from mModel, and the two selection states remembered here. Any change to
     * either one recomposes the affected parts.
     */
    @Composable
    fun getInfo() {
        // Starts on HPR.CHANGE, so the "更换" option shows as checked before any tap. remember keeps
        // the value across recompositions but not across recreation of the activity, because this
        // is not rememberSaveable.
        val ownerChangeStatus = remember { mutableStateOf(HPR.CHANGE) }
        // Starts on QXCZKP.UNCANCLE. When can_cancel is false, the panel that changes this state
        // is never drawn. The value then stays UNCANCLE and is still passed to the submit handler.
        val cancelOpenStatus = remember { mutableStateOf(QXCZKP.UNCANCLE) }
        // observeAsState starts from the LiveData's current value and then follows its updates.
        // Each update recomposes every reader of mDataBargain.value below: the hint text, both
        // names and the can_cancel panel.
        val mDataBargain = mModel.getBargainThyzEntity().observeAsState()

        // The key Unit makes this block run once, when getInfo first enters composition, and not
        // on later recompositions. initRequest runs first, before the load. getThyz is called only
        // when id is non-null, so a missing extra leaves the entity unloaded.
        LaunchedEffect(key1 = Unit, block = {
            mModel.initRequest(baseContext)
            id?.let { mModel.getThyz(it) }
        })

        // The bottom padding equals the navigation bar inset, which keeps the bottom button clear
        // of the system navigation bar. The top padding is zero, so the title row starts at the
        // Surface's top edge.
        Surface(
            modifier = Modifier.padding(
                top = 0.dp,
                bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
            )
                .fillMaxSize(),
            color = colorResource(id = R.color.bg1)
        ) {
            // The outer column is split into three parts. The title row and the button row take
            // their natural heights. The middle column's weight(1f) makes it take the height left
            // between them, so the button stays pinned however long the content is.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The screen title is passed to createTileRow as its only argument.
                createTileRow("替换业主")
                // weight comes before verticalScroll, so the scrolling viewport has a bounded
                // height equal to the space left over. The panels inside can then grow past it and
                // scroll instead of pushing the button off screen.
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(colorResource(id = R.color.bg1))
                    .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    //操作提示
                    Row(
                        modifier = Modifier
                            .padding(start = 8.dp, end = 8.dp, top = 8.dp, bottom = 0.dp)
                            .fillMaxWidth()
                            .background(
                                colorResource(id = R.color.txtbg1),
                                RoundedCornerShape(2.dp)
                            )
                            .border(
                                width = 1.dp,
                                colorResource(id = R.color.dhzjcolor),
                                RoundedCornerShape(2.dp)
                            ),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The warning icon is 16 by 16 dp with a 6 dp start inset inside the
                        // bordered hint row.
                        createImage(
                            res = painterResource(id = R.mipmap.warn),
                            width = 16.dp,
                            height = 16.dp,
                            padding = PaddingValues(
                                start = 6.dp,
                                top = 0.dp,
                                end = 0.dp,
                                bottom = 0.dp
                            )
                        )
                        // The hint text uses the same condition as the panel further down:
                        // `?.can_cancel == true` counts a null entity as false. Before the entity
                        // loads, or when can_cancel is false, the shorter message without the
                        // cancel-open option is shown.
                        createStyledText1(
                            text = if (mDataBargain.value?.can_cancel == true) "买卖成交审核后支持操作:替换业主、更换核盘人、取消出租开盘等" else "买卖成交审核后支持操作:替换业主、更改核盘人",
                            fontSize = 12.sp,
                            color = colorResource(id = R.color.txtcolor2),
                            paddingValues = PaddingValues(
                                start = 4.dp,
                                top = 0.dp,
                                end = 0.dp,
                                bottom = 0.dp
                            )
                        )
                    }

                    //替换业主
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(
                                start = 8.dp,
                                top = 12.dp,
                                end = 8.dp,
                                bottom = 12.dp
                            )
                            .background(
                                colorResource(id = R.color.white),
                                RoundedCornerShape(8.dp, 8.dp, 8.dp, 8.dp)
                            )
                            .padding(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Header row for the name pair. Its two labels have equal weight, so each
                        // takes half the row width.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentSize(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Label for the old contact column.
                            createStyledText2(
                                text = "原联系人",
                                fontSize = 16.sp,
                                textColor = colorResource(id = R.color.textcolor),
                                modifier = Modifier
                                    .weight(1f)
                                    .wrapContentHeight(),
                                textAlign = TextAlign.Left
                            )
                            // The 32 dp start padding comes after weight, so it insets the label
                            // inside its own half. This moves it right, roughly over the new name,
                            // which follows the arrow and its 16 dp of horizontal padding.
                            createStyledText2(
                                text = "现联系人",
                                fontSize = 16.sp,
                                textColor = colorResource(id = R.color.textcolor),
                                modifier = Modifier
                                    .weight(1f)
                                    .wrapContentHeight()
                                    .padding(start = 32.dp),
                                textAlign = TextAlign.Left
                            )
                        }
                        // The two names share the row width equally through weight(1f) each. The
                        // arrow between them is measured first at its own width. For example, on a
                        // 300 dp row with an arrow 36 dp wide (20 dp of text plus 16 dp of
                        // padding), each name box gets (300 - 36) / 2 = 132 dp.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentSize()
                                .padding(top = 10.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Old name from the observed entity. The value is null while the
                            // entity is null, and safe is given it together with an empty default.
                            // The modifier order is background first and padding second, so the
                            // grey rounded box wraps the text plus 10 dp by 13 dp of inner space.
                            createStyledText2(
                                text = safe(mDataBargain.value?.old_name, ""),
                                fontSize = 16.sp,
                                textColor = colorResource(id = R.color.black),
                                fontWeight = FontWeight.Bold,
                                modifier = Modifier
                                    .weight(1f)
                                    .wrapContentHeight()
                                    .background(
                                        colorResource(id = R.color.bg1),
                                        RoundedCornerShape(4.dp)
                                    )
                                    .padding(
                                        horizontal = 10.dp,
                                        vertical = 13.dp
                                    ),
                                textAlign = TextAlign.Left
                            )
                            // The fixed arrow is sized by wrapContent with 8 dp on each side. It
                            // is the only child of this row without a weight, which is why it is
                            // measured before the two names.
                            createStyledText2(
                                text = "->",
                                fontSize = 16.sp,
                                textColor = colorResource(id = R.color.textcolor2),
                                modifier = Modifier
                                    .padding(
                                        start = 8.dp,
                                        end = 8.dp
                                    )
                                    .wrapContentWidth()
                                    .wrapContentHeight(),
                                textAlign = TextAlign.Left
                            )
                            // New name, drawn the same way as the old name and read from the same
                            // entity, so both update together on each LiveData change.
                            createStyledText2(
                                text = safe(mDataBargain.value?.new_name, ""),
                                fontSize = 16.sp,
                                textColor = colorResource(id = R.color.black),
                                fontWeight = FontWeight.Bold,
                                modifier = Modifier
                                    .weight(1f)
                                    .wrapContentHeight()
                                    .background(
                                        colorResource(id = R.color.bg1),
                                        RoundedCornerShape(4.dp)
                                    )
                                    .padding(
                                        horizontal = 10.dp,
                                        vertical = 13.dp
                                    ),
                                textAlign = TextAlign.Left
                            )
                        }
                        // Explanatory note under the name pair. lineH = 6 is passed to
                        // createStyledText6 with the other text styling.
                        createStyledText6(
                            text = "将本次成交客户信息替换为新的房源联系人，原房源联系人将被清除并保存在房源日志中",
                            fontSize = 14.sp,
                            textColor = colorResource(id = R.color.textcolor2),
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(
                                    top = 10.dp
                                ),
                            textAlign = TextAlign.Left,
                            lineH = 6
                        )
                    }

                    //更换核盘人
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(
                                start = 8.dp,
                                top = 0.dp,
                                end = 8.dp,
                                bottom = 12.dp
                            )
                            .background(
                                colorResource(id = R.color.white),
                                RoundedCornerShape(8.dp, 8.dp, 8.dp, 8.dp)
                            )
                            .padding(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Label and two options share this row in weights of 1.2 : 1 : 1. On a 320
                        // dp row, the label gets 320 × 1.2 / 3.2 = 120 dp and each option gets 100
                        // dp.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentSize(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The section title uses weight 1.2f, which sets its share against the
                            // two option rows that follow.
                            createStyledText2(
                                text = "更换核盘人",
                                fontSize = 16.sp,
                                textColor = colorResource(id = R.color.black),
                                fontWeight = FontWeight.Bold,
                                modifier = Modifier
                                    .weight(1.2f)
                                    .wrapContentHeight(),
                                textAlign = TextAlign.Left
                            )
                            // The whole option row (icon, spacer and text) is the tap target. It
                            // uses pointerInput(Unit), so the gesture coroutine starts once and is
                            // not restarted on recomposition. That is fine here because the lambda
                            // writes to a remembered MutableState whose reference never changes.
                            Row(
                                modifier = Modifier
                                    .weight(1f)
                                    .pointerInput(Unit) {
                                        // Any tap in this row selects CHANGE. Both option rows
                                        // write to the same state, so the two options always
                                        // exclude each other.
                                        detectTapGestures {
                                            ownerChangeStatus.value = HPR.CHANGE
                                        }
                                    },
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The icon is chosen again on every recomposition from
                                // ownerChangeStatus. Writing that state is what swaps check_ok3
                                // and check_normal2 between the two options.
                                createImage(
                                    res = painterResource(id = if (ownerChangeStatus.value == HPR.CHANGE) R.mipmap.check_ok3 else R.mipmap.check_normal2),
                                    width = 16.dp,
                                    height = 16.dp
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                createStyledText2(
                                    text = "更换",
                                    fontSize = 14.sp,
                                    textColor = colorResource(id = R.color.textcolor),
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .wrapContentHeight(),
                                    textAlign = TextAlign.Left
                                )
                            }
                            // Second option row, built the same way as the first. It holds the
                            // opposite value of the same state.
                            Row(
                                modifier = Modifier
                                    .weight(1f)
                                    .pointerInput(Unit) {
                                        detectTapGestures {
                                            // Selects UNCHANGE. Repeated taps on an option that is
                                            // already selected write the same value again and
                                            // change nothing on screen.
                                            ownerChangeStatus.value = HPR.UNCHANGE
                                        }
                                    },
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Shows as checked only when UNCHANGE is the current value. So
                                // exactly one of the two icons in this group is check_ok3 at any
                                // time.
                                createImage(
                                    res = painterResource(id = if (ownerChangeStatus.value == HPR.UNCHANGE) R.mipmap.check_ok3 else R.mipmap.check_normal2),
                                    width = 16.dp,
                                    height = 16.dp
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                createStyledText2(
                                    text = "不更换",
                                    fontSize = 14.sp,
                                    textColor = colorResource(id = R.color.textcolor),
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .wrapContentHeight(),
                                    textAlign = TextAlign.Left
                                )
                            }
                        }
                        // Explanatory note for the checker-change choice, styled the same way as
                        // the note under the name pair.
                        createStyledText6(
                            text = "注：将“签约人”更换为房源“核盘人”，同时记录房源日志",
                            fontSize = 14.sp,
                            textColor = colorResource(id = R.color.textcolor2),
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(
                                    top = 10.dp
                                ),
                            textAlign = TextAlign.Left,
                            lineH = 6
                        )
                    }

                    // Null-checked in two steps: the !! runs only after the null test has passed
                    // on the same State value. The whole cancel-open panel is added or removed on
                    // recomposition whenever the observed entity or its can_cancel flag changes.
                    if (mDataBargain.value != null && mDataBargain.value!!.can_cancel) {
                        //取消出租开盘
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(
                                    start = 8.dp,
                                    top = 0.dp,
                                    end = 8.dp,
                                    bottom = 12.dp
                                )
                                .background(
                                    colorResource(id = R.color.white),
                                    RoundedCornerShape(8.dp, 8.dp, 8.dp, 8.dp)
                                )
                                .padding(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 16.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Uses the same 1.2 : 1 : 1 weight split as the checker-change row, so
                            // the option columns line up across the two panels.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentSize(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // The section title takes the 1.2f share of the row.
                                createStyledText2(
                                    text = "取消出租开盘",
                                    fontSize = 16.sp,
                                    textColor = colorResource(id = R.color.black),
                                    fontWeight = FontWeight.Bold,
                                    modifier = Modifier
                                        .weight(1.2f)
                                        .wrapContentHeight(),
                                    textAlign = TextAlign.Left
                                )
                                // Tap target for the cancel option. Like the others, it uses a
                                // Unit-keyed pointerInput that writes to the remembered
                                // cancelOpenStatus.
                                Row(
                                    modifier = Modifier
                                        .weight(1f)
                                        .pointerInput(Unit) {
                                            detectTapGestures {
                                                // Selects CANCLE. This is the only way to leave the
                                                // initial UNCANCLE value, and it can only happen
                                                // while this panel is shown.
                                                cancelOpenStatus.value = QXCZKP.CANCLE
                                            }
                                        },
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Checked only when cancelOpenStatus is CANCLE.
                                    createImage(
                                        res = painterResource(id = if (cancelOpenStatus.value == QXCZKP.CANCLE) R.mipmap.check_ok3 else R.mipmap.check_normal2),
                                        width = 16.dp,
                                        height = 16.dp
                                    )
                                    Spacer(modifier = Modifier.width(8.dp))
                                    createStyledText2(
                                        text = "取消开盘",
                                        fontSize = 14.sp,
                                        textColor = colorResource(id = R.color.textcolor),
                                        modifier = Modifier
                                            .wrapContentWidth()
                                            .wrapContentHeight(),
                                        textAlign = TextAlign.Left
                                    )
                                }
                                // Tap target for the keep option. It holds the opposite value of
                                // the same state as the cancel option.
                                Row(
                                    modifier = Modifier
                                        .weight(1f)
                                        .pointerInput(Unit) {
                                            detectTapGestures {
                                                // Selects UNCANCLE again, which is the same value
                                                // the state started with.
                                                cancelOpenStatus.value = QXCZKP.UNCANCLE
                                            }
                                        },
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Checked only when cancelOpenStatus is UNCANCLE, which is the
                                    // case on first display.
                                    createImage(
                                        res = painterResource(id = if (cancelOpenStatus.value == QXCZKP.UNCANCLE) R.mipmap.check_ok3 else R.mipmap.check_normal2),
                                        width = 16.dp,
                                        height = 16.dp
                                    )
                                    Spacer(modifier = Modifier.width(8.dp))
                                    createStyledText2(
                                        text = "不取消开盘",
                                        fontSize = 14.sp,
                                        textColor = colorResource(id = R.color.textcolor),
                                        modifier = Modifier
                                            .wrapContentWidth()
                                            .wrapContentHeight(),
                                        textAlign = TextAlign.Left
                                    )
                                }
                            }
                            // Explanatory note shown only inside the can_cancel panel.
                            createStyledText6(
                                text = "注：该房源出租边已开盘，如需取消开盘，将同步提交“取消出租开盘”报错",
                                fontSize = 14.sp,
                                textColor = colorResource(id = R.color.textcolor2),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .padding(
                                        top = 10.dp
                                    ),
                                textAlign = TextAlign.Left,
                                lineH = 6
                            )
                        }
                    }
                }
                //底部替换按钮
                Row(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .background(colorResource(id = R.color.white))
                        .align(Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The modifier order is outer padding, then background, then inner padding.
                    // This gives a rounded button inset 12 dp from the row's sides, with 11 dp of
                    // vertical space around the label. ThyzSubmitTapHandler receives three things:
                    // the observed entity State wrapped in a Ref.ObjectRef, this activity, and
                    // both selection states. All are State holders, not copies of their current
                    // values.
                    Text(
                        text = "替换",
                        modifier = Modifier
                            .weight(1f)
                            .wrapContentHeight()
                            .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp)
                            .background(
                                colorResource(id = R.color.dhzjcolor),
                                RoundedCornerShape(4.dp)
                            )
                            .padding(start = 12.dp, top = 11.dp, end = 12.dp, bottom = 11.dp)
                            .align(Alignment.CenterVertically)
                            .pointerInput(Unit, ThyzSubmitTapHandler(kotlin.jvm.internal.Ref.ObjectRef<androidx.compose.runtime.State<BargainThyzEntity?>>().apply { element = mDataBargain }, this@ChangeOwnerCpActivity, ownerChangeStatus, cancelOpenStatus)),
                        color = colorResource(id = R.color.white),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }

    /**
     * Values for ownerChangeStatus. CHANGE is the initial selection, and each option row in the
     * checker-change panel writes one of the two values.
     */
    enum class HPR {
        CHANGE, UNCHANGE
    }

    /**
     * Values for cancelOpenStatus. UNCANCLE is the initial selection. CANCLE can only be set
     * through the panel that appears when can_cancel is true.
     */
    enum class QXCZKP {
        CANCLE, UNCANCLE
    }

}
