/*
 * Shows a price-adjustment screen for one house in Compose, with a sale tab and a rent tab.
 * onCreate sets the content, and inside that composition getData copies the intent extras into
 * fields, picks the starting tab from category, shows a toast when the chosen side's kp or qx flag
 * is false, parses the area into fmianji and fills sjunjia from the total when it is missing.
 * getInfo then renders the tab header, the editable total or rent, a per-m² unit price derived by
 * LaunchedEffect, and the floor-price row from DetailRow3. Edits land only when the active side's
 * two flags are both true, and the save button passes this activity and the two remembered text
 * states to a tap handler.
 */
package com.melmerio.agent.activity.house

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.approval.model.HouseModel
import com.melmerio.agent.activity.house.entity.HouseTjParam
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.utils.safe
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 调价
 */
class HouseTjCpActivity : BaseCpActivity() {
    /**
     * Read from the "id" extra in getData, and stays 0 when that extra is absent.
     */
    internal var houseid = 0
    /**
     * True selects the sale tab and false the rent tab. Because it is Compose state, each change
     * recomposes getInfo, which swaps the header colors, the underline and the form below. getData
     * sets it from category.
     */
    internal var isSale by mutableStateOf(true)
    /**
     * These four flags are used here only to pick a red divider under the sale total, sale floor,
     * rent and rent floor rows. This class reads them but never sets them, and since they are
     * state, any change to them recolors the dividers.
     */
    internal var isvssj by mutableStateOf(false)
    internal var isvsdj by mutableStateOf(false)
    internal var isvrzj by mutableStateOf(false)
    internal var isvrdj by mutableStateOf(false)
    private var shoujia: String? = null
    private var zujin: String? = null
    /**
     * sdijia and zdijia seed the floor-price rows and receive every accepted edit in those rows.
     * This lets the typed floor price outlive its row when a tab switch removes the row from
     * composition.
     */
    internal var sdijia: String? = null
    internal var zdijia: String? = null
    private var mianji: String? = null
    private var sjunjia: String? = null
    private var zjunjia: String? = null
    private var category: String? = null
    /**
     * For each side, kp and qx must both be true before that side's fields accept edits. Each flag
     * defaults to false when its extra is missing, which leaves every field on that side
     * read-only.
     */
    internal var skp: Boolean = false
    internal var sqx: Boolean = false
    internal var zkp: Boolean = false
    internal var zqx: Boolean = false
    /**
     * Parsed area. It stays 0.0 when mianji is empty or is not a number, and both unit-price
     * effects treat any value not above zero as unknown.
     */
    private var fmianji = 0.0
    private var houseTjParam: HouseTjParam? = null
    /**
     * Created on first use, and getData calls initRequest on it.
     */
    internal val mModel by lazy { HouseModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MyApplicationTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(R.color.white)
                ) {
                    // getData must run before getInfo, because getInfo's remembered states take
                    // their first values from the fields that getData fills.
                    getData()
                    getInfo()
                }
            }
        }
    }

    /**
     * Fills the fields from the intent, sets the tab, reports a blocked side, then derives fmianji
     * and sjunjia in that order, since sjunjia needs fmianji.
     */
    private fun getData() {
        houseid = intent.getIntExtra("id", 0)
        shoujia = intent.getStringExtra("sp")
        zujin = intent.getStringExtra("rp")
        sdijia = intent.getStringExtra("slp")
        zdijia = intent.getStringExtra("rlp")
        mianji = intent.getStringExtra("mianji")
        sjunjia = intent.getStringExtra("sdanjia")
        category = intent.getStringExtra("category")
        skp = intent.getBooleanExtra("skp", false)
        sqx = intent.getBooleanExtra("sqx", false)
        zkp = intent.getBooleanExtra("zkp", false)
        zqx = intent.getBooleanExtra("zqx", false)

        mModel.initRequest(baseContext)
        // Only the chosen side's flags are checked, and at most one toast is shown. The opening
        // flag is tested first, and the permission flag is tested only when opening is true.
        if ("出租" == category) {
            this.isSale = false
            if (zkp == false) {
                AlertToastCenter("暂未开盘不支持调价")
            } else {
                if (zqx == false) AlertToastCenter("暂无调价权限")
            }
        } else {
            this.isSale = true
            if (skp == false) {
                AlertToastCenter("暂未开盘不支持调价")
            } else {
                if (sqx == false) AlertToastCenter("暂无调价权限")
            }
        }

        if (!TextUtils.isEmpty(mianji)) {
            try {
                fmianji = mianji!!.toDoubleOrNull()!!
            } catch (ignored: Exception) {
            }
        }

        // Runs only when the intent gave no sjunjia. Example: shoujia 250 (in 万) over mianji 90 is
        // 2500000/90 = 27777.77…, which DOWN truncates to 27777.77. toString keeps both decimals,
        // so 300 over 100 gives 30000.00. If fmianji is 0.0, the division yields Infinity,
        // BigDecimal rejects it with NumberFormatException, and the catch logs it and leaves
        // sjunjia unset.
        if (TextUtils.isEmpty(sjunjia) && !TextUtils.isEmpty(shoujia) && !TextUtils.isEmpty(mianji)) {
            try {
                val decimalDouble1 = shoujia!!.toDoubleOrNull()!!
                sjunjia = BigDecimal((decimalDouble1 * 10000 / fmianji)).setScale(2, RoundingMode.DOWN).toString()
            } catch (e: Exception) {
                LogUtil.e("sjunjia", e.message)
            }
        }
    }

    /**
     * Builds the whole form. The four remembered states live above the tab branch, so a typed
     * total or rent survives a tab switch. The unit prices are never typed; the two effects derive
     * them from the total and the rent.
     */
    @Composable
    fun getInfo() {
        // Kept as a State holder, not only as a delegated var, so that the holder itself can be
        // passed to the save handler.
        val totalCostState = remember { mutableStateOf(TextFieldValue(safe(shoujia, ""))) }
        var totalCost by totalCostState
        // Seeded from sjunjia. The effect below also runs on first composition and overwrites this
        // value from the total, so the seed is visible only until that first run.
        var unitCost by remember { mutableStateOf(safe(sjunjia, "")) }
        val zujinCostState = remember { mutableStateOf(TextFieldValue(safe(zujin, ""))) }
        var zujinCost by zujinCostState
        var zunitCost by remember { mutableStateOf("") }

        // Keyed on the text only, so moving the cursor does not rerun it, while each text change
        // cancels the previous run and recomputes. Unlike getData, this strips trailing zeros: 300
        // over an area of 100 shows 30000, and 250 over 90 shows 27777.77. Empty text, unparsable
        // text, or an area not above zero clears the unit price.
        LaunchedEffect(totalCost.text) {
            try {
                if (totalCost.text.isNotEmpty()) {
                    val priceNum = totalCost.text.toDoubleOrNull()
                    if (priceNum != null && fmianji > 0) {
                        unitCost = BigDecimal((priceNum * 10000 / fmianji)).setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
                    } else {
                        unitCost = ""
                    }
                } else {
                    unitCost = ""
                }
            } catch (e: Exception) {
            }
        }

        // Rent is divided by the area without the 10000 factor, matching its 元 unit rather than 万.
        // For example, 3000 over 85 is 35.294…, shown as 35.29, and 3000 over 100 shows 30 once
        // the zeros are stripped.
        LaunchedEffect(zujinCost.text) {
            try {
                if (zujinCost.text.isNotEmpty()) {
                    val priceNum = zujinCost.text.toDoubleOrNull()
                    if (priceNum != null && fmianji > 0) {
                        zunitCost = BigDecimal((priceNum / fmianji)).setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
                    } else {
                        zunitCost = ""
                    }
                } else {
                    zunitCost = ""
                }
            } catch (e: Exception) {
            }
        }

        // The bottom padding equals the navigation bar height, so the save row is not drawn
        // beneath that bar.
        val modifier = Modifier.padding(top = 0.dp, bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()).fillMaxSize()
        Surface(modifier, color = colorResource(R.color.bg1)) {
            Column(modifier = Modifier.fillMaxWidth().fillMaxHeight().background(colorResource(R.color.white))) {
                createTileRow1("调价", 50)

                Row(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                    // The two header halves share the width equally. Their colors and underline
                    // read isSale, so any change to that state restyles both tabs at once.
                    Column(modifier = Modifier.weight(1f).wrapContentHeight().pointerInput(Unit, GetInfoSaleOnTapHandler(this@HouseTjCpActivity)), horizontalAlignment = Alignment.CenterHorizontally) {
                        val textColor = if (isSale) colorResource(R.color.dhzjcolor) else colorResource(R.color.black)
                        createStyledText2("出售价格", 16.sp, textColor, FontWeight.Bold, Modifier.wrapContentSize().padding(top = 8.dp, bottom = 8.dp))
                        if (isSale) createDivider(color = colorResource(R.color.dhzjcolor), modifier = Modifier.width(60.dp).height(3.dp))
                    }

                    Column(modifier = Modifier.weight(1f).wrapContentHeight().pointerInput(Unit, GetInfoSaleOffTapHandler(this@HouseTjCpActivity)), horizontalAlignment = Alignment.CenterHorizontally) {
                        val textColor = if (!isSale) colorResource(R.color.dhzjcolor) else colorResource(R.color.black)
                        createStyledText2("出租价格", 16.sp, textColor, modifier = Modifier.wrapContentSize().padding(top = 8.dp, bottom = 8.dp))
                        if (!isSale) createDivider(color = colorResource(R.color.dhzjcolor), modifier = Modifier.width(60.dp).height(3.dp))
                    }
                }
                createDivider(color = colorResource(R.color.bg1), modifier = Modifier.fillMaxWidth().height(8.dp))

                // Only one side's form is in composition at a time. The other side's remembered
                // DetailRow3 text is dropped and is rebuilt from sdijia or zdijia when the user
                // returns to it.
                if (isSale) {
                    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                        Row(modifier = Modifier.background(colorResource(R.color.white)).padding(start = 12.dp, top = 14.dp, end = 12.dp, bottom = 14.dp).fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                            createStyledText2("售价", 16.sp, fontWeight = FontWeight.Bold, modifier = Modifier.wrapContentWidth().wrapContentHeight())
                            createStyledText2("*", 16.sp, colorResource(R.color.wb_red5), FontWeight.Bold, Modifier.wrapContentWidth().wrapContentHeight().padding(start = 2.dp))
                            // onValueChange ignores input unless skp and sqx are both true.
                            // Without both, the field shows the total but its text never changes.
                            BasicTextField(
                                value = totalCost,
                                onValueChange = {
                                    if (skp && sqx) {
                                        totalCost = it
                                    }
                                },
                                modifier = Modifier.weight(2f).background(colorResource(R.color.white)).padding(start = 30.dp, top = 0.dp, bottom = 0.dp),
                                textStyle = TextStyle(color = colorResource(R.color.blackfont), fontSize = 16.sp),
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                                singleLine = true,
                                maxLines = 1,
                                decorationBox = { innerTextField ->
                                    if (skp && sqx) {
                                        Box(modifier = Modifier.padding(horizontal = 10.dp), contentAlignment = Alignment.CenterStart) {
                                            if (TextUtils.isEmpty(totalCost.text)) {
                                                Text("请输入", style = TextStyle(color = colorResource(R.color.textc1), fontSize = 16.sp))
                                            }
                                            innerTextField()
                                        }
                                    } else {
                                        // When edits are not accepted, a tap on this box tells why
                                        // (not opened, or no right).
                                        Box(modifier = Modifier.padding(horizontal = 10.dp).pointerInput(Unit, GetInfoSaleCheckTapHandler(this@HouseTjCpActivity)), contentAlignment = Alignment.CenterStart) {
                                            if (TextUtils.isEmpty(totalCost.text)) {
                                                Text("请输入", style = TextStyle(color = colorResource(R.color.textc1), fontSize = 16.sp))
                                            }
                                            innerTextField()
                                        }
                                    }
                                }
                            )
                            createStyledText2("万", 16.sp, fontWeight = FontWeight.Bold, modifier = Modifier.wrapContentWidth().wrapContentHeight())
                        }
                        // Red only while isvssj is true, otherwise the plain background divider.
                        createDivider(color = if (!isvssj) colorResource(R.color.bg1) else colorResource(R.color.red), modifier = Modifier.fillMaxWidth().height(0.5.dp))
                        Row(modifier = Modifier.background(colorResource(R.color.white)).padding(start = 12.dp, top = 14.dp, end = 12.dp, bottom = 14.dp).fillMaxWidth().wrapContentHeight(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                            createStyledText2("单价", 16.sp, fontWeight = FontWeight.Bold, modifier = Modifier.wrapContentWidth().wrapContentHeight())
                            createStyledText2(" ", 16.sp, colorResource(R.color.wb_red5), FontWeight.Bold, Modifier.wrapContentWidth().wrapContentHeight().padding(start = 2.dp))
                            // The derived unit price is shown as plain text, so the user cannot
                            // edit it; it changes only through the effect above.
                            createStyledText2(unitCost, 16.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(2f).wrapContentHeight().padding(start = 40.dp, top = 0.dp, bottom = 0.dp))
                            createStyledText2("元/m²", 16.sp, fontWeight = FontWeight.Bold, modifier = Modifier.wrapContentWidth().wrapContentHeight())
                        }
                        createDivider(color = colorResource(R.color.bg1), modifier = Modifier.fillMaxWidth().height(0.5.dp))
                        // Passes the current sdijia, which DetailRow3 also updates on each
                        // accepted edit.
                        DetailRow3("底价", sdijia, "万")
                        createDivider(color = if (!isvsdj) colorResource(R.color.bg1) else colorResource(R.color.red), modifier = Modifier.fillMaxWidth().height(0.5.dp))
                    }
                } else {
                    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                        Row(modifier = Modifier.background(colorResource(R.color.white)).padding(start = 12.dp, top = 14.dp, end = 12.dp, bottom = 14.dp).fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                            createStyledText2("租金", 16.sp, fontWeight = FontWeight.Bold, modifier = Modifier.wrapContentWidth().wrapContentHeight())
                            createStyledText2("*", 16.sp, colorResource(R.color.wb_red5), FontWeight.Bold, Modifier.wrapContentWidth().wrapContentHeight().padding(start = 2.dp))
                            // The rent field mirrors the sale field but is gated by zkp and zqx,
                            // and its text feeds the rent unit-price effect.
                            BasicTextField(
                                value = zujinCost,
                                onValueChange = {
                                    if (zkp && zqx) {
                                        zujinCost = it
                                    }
                                },
                                modifier = Modifier.weight(2f).background(colorResource(R.color.white)).padding(start = 30.dp, top = 0.dp, bottom = 0.dp),
                                textStyle = TextStyle(color = colorResource(R.color.blackfont), fontSize = 16.sp),
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                                singleLine = true,
                                maxLines = 1,
                                decorationBox = { innerTextField ->
                                    if (zkp && zqx) {
                                        Box(modifier = Modifier.padding(horizontal = 10.dp), contentAlignment = Alignment.CenterStart) {
                                            if (TextUtils.isEmpty(zujinCost.text)) {
                                                Text("请输入", style = TextStyle(color = colorResource(R.color.textc1), fontSize = 16.sp))
                                            }
                                            innerTextField()
                                        }
                                    } else {
                                        // The tappable box appears in exactly the case where
                                        // onValueChange above drops input.
                                        Box(modifier = Modifier.padding(horizontal = 10.dp).pointerInput(Unit, GetInfoLeaseCheckTapHandler(this@HouseTjCpActivity)), contentAlignment = Alignment.CenterStart) {
                                            if (TextUtils.isEmpty(zujinCost.text)) {
                                                Text("请输入", style = TextStyle(color = colorResource(R.color.textc1), fontSize = 16.sp))
                                            }
                                            innerTextField()
                                        }
                                    }
                                }
                            )
                            createStyledText2("元", 16.sp, fontWeight = FontWeight.Bold, modifier = Modifier.wrapContentWidth().wrapContentHeight())
                        }
                        createDivider(color = if (!isvrzj) colorResource(R.color.bg1) else colorResource(R.color.red), modifier = Modifier.fillMaxWidth().height(0.5.dp))
                        Row(modifier = Modifier.background(colorResource(R.color.white)).padding(start = 12.dp, top = 14.dp, end = 12.dp, bottom = 14.dp).fillMaxWidth().wrapContentHeight(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                            createStyledText2("单价", 16.sp, fontWeight = FontWeight.Bold, modifier = Modifier.wrapContentWidth().wrapContentHeight())
                            createStyledText2(" ", 16.sp, colorResource(R.color.wb_red5), FontWeight.Bold, Modifier.wrapContentWidth().wrapContentHeight().padding(start = 2.dp))
                            // zunitCost starts empty and gets its first value from the rent
                            // effect's first run.
                            createStyledText2(zunitCost, 16.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(2f).wrapContentHeight().padding(start = 40.dp, top = 0.dp, bottom = 0.dp))
                            createStyledText2("元/m²", 16.sp, fontWeight = FontWeight.Bold, modifier = Modifier.wrapContentWidth().wrapContentHeight())
                        }
                        createDivider(color = colorResource(R.color.bg1), modifier = Modifier.fillMaxWidth().height(0.5.dp))
                        // Passes zdijia with the 元 unit, matching the rent field rather than the 万
                        // of the sale floor.
                        DetailRow3("底价", zdijia, "元")
                        createDivider(color = if (!isvrdj) colorResource(R.color.bg1) else colorResource(R.color.red), modifier = Modifier.fillMaxWidth().height(0.5.dp))
                    }
                }

                // The weighted spacer takes the leftover height, which pushes the save row to the
                // bottom of the column.
                Spacer(modifier = Modifier.weight(1f).fillMaxWidth().background(colorResource(R.color.bg1)))
                Row(modifier = Modifier.wrapContentHeight().fillMaxWidth().background(colorResource(R.color.white)).align(Alignment.CenterHorizontally), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    // The tap handler receives the State holders rather than their text, so
                    // reading them at tap time gives the text typed by then, not the text from
                    // when this row was composed.
                    Text(
                        "保存",
                        modifier = Modifier.weight(1f).wrapContentHeight()
                            .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp)
                            .background(colorResource(R.color.dhzjcolor), RoundedCornerShape(4.dp))
                            .padding(start = 12.dp, top = 11.dp, end = 12.dp, bottom = 11.dp)
                            .align(Alignment.CenterVertically)
                            .pointerInput(Unit, GetInfoSubmitTapHandler(this@HouseTjCpActivity, totalCostState, zujinCostState)),
                        color = colorResource(R.color.white),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }

    /**
     * Editable floor-price row shared by both tabs. At each edit it reads isSale to choose which
     * flags gate the edit and which field receives the text; the title and unit it is given do not
     * affect that choice.
     */
    @Composable
    fun DetailRow3(title: String, content: String?, unit: String) {
        // Remembered per call site, so the sale row and the rent row each hold their own text.
        var text by remember { mutableStateOf(TextFieldValue(safe(content, ""))) }
        // Resets the text whenever the content argument changes, so a new value passed by the
        // caller replaces what is shown.
        LaunchedEffect(content) {
            text = TextFieldValue(safe(content, ""))
        }
        Row(
            modifier = Modifier.background(colorResource(R.color.white)).padding(start = 12.dp, top = 14.dp, end = 12.dp, bottom = 14.dp).fillMaxWidth().wrapContentHeight(),
            horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top
        ) {
            createStyledText2(title, 16.sp, fontWeight = FontWeight.Bold, modifier = Modifier.wrapContentWidth().wrapContentHeight())
            createStyledText2("*", 16.sp, colorResource(R.color.wb_red5), FontWeight.Bold, Modifier.wrapContentWidth().wrapContentHeight().padding(start = 2.dp))
            // No keyboard type is set here, unlike the total and rent fields, so the default
            // keyboard is used.
            BasicTextField(
                value = text,
                onValueChange = {
                    if (isSale) {
                        if (skp && sqx) {
                            text = it
                            sdijia = text.text
                        }
                    } else {
                        if (zkp && zqx) {
                            text = it
                            zdijia = text.text
                        }
                    }
                },
                modifier = Modifier.weight(2f).background(colorResource(R.color.white)).padding(start = 30.dp, top = 0.dp, bottom = 0.dp),
                textStyle = TextStyle(color = colorResource(R.color.blackfont), fontSize = 16.sp),
                singleLine = true,
                maxLines = 1,
                decorationBox = { innerTextField ->
                    if (if (isSale) (skp && sqx) else (zkp && zqx)) {
                        Box(modifier = Modifier.padding(horizontal = 10.dp), contentAlignment = Alignment.CenterStart) {
                            if (TextUtils.isEmpty(text.text)) {
                                Text("请输入", style = TextStyle(color = colorResource(R.color.textc1), fontSize = 16.sp))
                            }
                            innerTextField()
                        }
                    } else {
                        // The tap handler gets this activity, so it can read the current flags and
                        // isSale when tapped.
                        Box(modifier = Modifier.padding(horizontal = 10.dp).pointerInput(Unit, DetailRow3TapHandler(this@HouseTjCpActivity)), contentAlignment = Alignment.CenterStart) {
                            if (TextUtils.isEmpty(text.text)) {
                                Text("请输入", style = TextStyle(color = colorResource(R.color.textc1), fontSize = 16.sp))
                            }
                            innerTextField()
                        }
                    }
                }
            )
            // The unit comes from the caller: 万 for the sale floor and 元 for the rent floor.
            createStyledText2(unit, 16.sp, fontWeight = FontWeight.Bold, modifier = Modifier.wrapContentWidth().wrapContentHeight())
        }
    }
}
