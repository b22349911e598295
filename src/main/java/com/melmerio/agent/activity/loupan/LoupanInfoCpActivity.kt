/*
 * Shows a read-only, scrollable Compose page of a housing community's details, read from a
 * CommunityDetail.HiddenInfo passed in the launching Intent. onCreate first calls getData, which
 * builds the request helpers and reads the "id" and "hiddenInfo" extras. It then sets the content
 * to getInfo, which fills three sections using the two-column and one-column row composables
 * defined below. onActivityResult sends results from child screens back to this screen's caller
 * and can reload details through the lazily built PtwtModel. Other members convert between dp and
 * px, lay out a tappable image grid that opens KeyImgActivty, and close an operation popup if one
 * is showing.
 */
package com.melmerio.agent.activity.loupan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.widget.PopupWindow
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.KeyImgActivty
import com.melmerio.agent.activity.ptwt.model.PtwtModel
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.entity.CommunityDetail
import com.melmerio.agent.entity.TpDetailResult
import com.melmerio.agent.http.CrmRequest
import com.melmerio.agent.http.TrackRequest
import com.melmerio.agent.utils.safe

class LoupanInfoCpActivity : BaseCpActivity() {

    private var id: String? = null

    private var pushid: String? = null

    private var crmRequest: CrmRequest? = null

    private var trackRequest: TrackRequest? = null
    private var mId: String? = null

    /**
     * Read once in getData. It is a plain field, not Compose state, so the page always shows what
     * was in the Intent when the activity was created; assigning it later would not recompose
     * anything.
     */
    private var hiddenInfo: CommunityDetail.HiddenInfo? = null

    /**
     * Built on first access, which is either the LaunchedEffect in getInfo or request code 666 in
     * onActivityResult.
     */
    private val mModel: PtwtModel by lazy {
        PtwtModel()
    }

    /**
     * Public, starts at Offset.Zero and is never changed in this class.
     */
    var textPosition = Offset.Zero

    /**
     * Holds a one-slot array of nullable Ints, so ids[0] starts as null.
     */
    class Msg {
        var ids = arrayOfNulls<Int>(1)
    }

    private var popWindowOper: PopupWindow? = null
    /**
     * getData must run before setContent, because getInfo reads hiddenInfo directly during its
     * first composition.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getData()
        setContent {
            MyApplicationTheme {
                // The Surface is transparent, so the only opaque areas are the white backgrounds
                // of the content column and rows.
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(R.color.transparent)
                ) {
                    getInfo()
                }
            }
        }
    }

    /**
     * Converts dp to whole pixels with the display density. Adding 0.5 before toInt truncates
     * rounds positive results to the nearest pixel. For example, 10dp at density 2.75 gives 27.5,
     * plus 0.5 is 28.0, which becomes 28.
     */
    fun dpTpPxc(value: Float): Int {
        return (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            value,
            this.resources.displayMetrics
        ) + 0.5).toInt()
    }

    private fun getData() {
        // Both helpers are built from mContext, which the base activity provides.
        crmRequest = CrmRequest(mContext)
        trackRequest = TrackRequest(mContext)
        // Stays null if the extra is missing. When passed to getDetail it goes through safe().
        mId = intent.getStringExtra("id")
        // A missing extra gives null, which the nullable cast accepts. An extra of another type
        // would throw ClassCastException at this cast.
        hiddenInfo =
            intent.getSerializableExtra("hiddenInfo") as CommunityDetail.HiddenInfo?
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes that don't match, and result codes other than those checked, are ignored.
        when (requestCode) {
            68 -> when (resultCode) {
                // On result 1, the "str" extra of the returned Intent is copied into et_reason.
                // The ?. call skips the copy if that view is null.
                1 -> if (data != null) {
                    val str = data.getStringExtra("str")
                    et_reason?.setText(str)
                }
            }

            // Passes result 1 up to this activity's own caller when the child screen reported 1.
            100 -> if (resultCode == 1) {
                setResult(1)
            }

            // Runs for any result code: it marks this screen's result as 1 and asks the model to
            // reload details for mId.
            666 -> {
                setResult(1)
                mModel.getDetail(mId.safe())
            }
        }
    }


    @Composable
    fun getInfo() {

        // Keyed on Unit, so initRequest runs once when getInfo first enters composition and is not
        // repeated on recomposition.
        LaunchedEffect(key1 = Unit) {
            mModel.initRequest(baseContext)
        }
        // The title bar from createTileRow sits above the scrolling column and does not scroll
        // with it.
        Column(
            modifier = Modifier
                .padding(top = 0.dp)
                .fillMaxSize(),

            ) {
            createTileRow("小区简介")
            // Modifier order matters here. The background comes before the padding, so the white
            // fill covers the padded edge, and the padding comes before verticalScroll, so the
            // 13dp inset stays fixed while the content scrolls inside it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(colorResource(R.color.white))
                    .pointerInput(Unit) {
                        // The empty handler still takes part in pointer input and consumes the
                        // taps it detects on this area, even though it does nothing with them.
                        detectTapGestures { }
                    }

                    .padding(start = 8.dp, top = 13.dp, end = 8.dp, bottom = 13.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                createStyledText32(
                    "基本信息",
                    16.sp,
                    colorResource(R.color.black),
                    FontWeight.Bold,
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    TextAlign.Left
                )
                // A white divider on the white column is invisible and works only as a 14dp
                // vertical gap under the section heading. The 20dp dividers further down separate
                // sections the same way.
                Divider(
                    Modifier
                        .fillMaxWidth()
                        .height(14.dp),
                    color = colorResource(R.color.white),
                )
                // Every value is read with ?. through hiddenInfo and its section, so a missing
                // extra or a null section produces null rather than an exception. That null is
                // passed to safe with "--".
                DetailRowCommon26(
                    title1 = "所属省份",
                    content1 = hiddenInfo?.base_info?.province_name.safe("--"),
                    title2 = "所属城市",
                    content2 = hiddenInfo?.base_info?.city_name.safe("--")
                )
                DetailRowCommon26(
                    title1 = "所属县区",
                    content1 = hiddenInfo?.base_info?.district_name.safe("--"),
                    title2 = "所属商圈",
                    content2 = hiddenInfo?.base_info?.business_name.safe("--")
                )
                // The address uses the single-pair row, whose content is not limited to one line,
                // so a long address wraps instead of being cut off.
                DetailRowCommon366(title = "小区地址", content = hiddenInfo?.base_info?.address.safe("--"))
                Divider(
                    Modifier
                        .fillMaxWidth()
                        .height(20.dp),
                    color = colorResource(R.color.white),
                )
                createStyledText32(
                    "物业信息",
                    16.sp,
                    colorResource(R.color.black),
                    FontWeight.Bold,
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    TextAlign.Left
                )
                Divider(
                    Modifier
                        .fillMaxWidth()
                        .height(14.dp),
                    color = colorResource(R.color.white),
                )
                // The service_info block mixes single-pair rows for the longer text fields with
                // two-pair rows, which cut both values to one line with an ellipsis.
                DetailRowCommon366(
                    title = "物业公司",
                    content = hiddenInfo?.service_info?.service_company.safe("--")
                )
                DetailRowCommon366(
                    title = "物业类型",
                    content = hiddenInfo?.service_info?.community_type.safe("--")
                )
                DetailRowCommon366(
                    title = "物业地址",
                    content = hiddenInfo?.service_info?.service_company_loc.safe("--")
                )
                DetailRowCommon366(title = "大门/朝向", content = hiddenInfo?.service_info?.gate.safe("--"))
                DetailRowCommon366(
                    title = "供电方式",
                    content = hiddenInfo?.service_info?.power_supply.safe("--")
                )
                DetailRowCommon366(
                    title = "供水方式",
                    content = hiddenInfo?.service_info?.water_supply.safe("--")
                )
                DetailRowCommon366(
                    title = "供气方式",
                    content = hiddenInfo?.service_info?.gas_supply.safe("--")
                )
                DetailRowCommon26(
                    title1 = "物业电话",
                    content1 = hiddenInfo?.service_info?.service_company_phone.safe("--"),
                    title2 = "物业费",
                    content2 = hiddenInfo?.service_info?.service_fee.safe("--")
                )
                DetailRowCommon26(
                    title1 = "楼盘类型",
                    content1 = hiddenInfo?.service_info?.community_category.safe("--"),
                    title2 = "建筑结构",
                    content2 = hiddenInfo?.service_info?.arch_type.safe("--")
                )
                DetailRowCommon26(
                    title1 = "面积区间",
                    content1 = hiddenInfo?.service_info?.house_type.safe("--"),
                    title2 = "电梯服务",
                    content2 = hiddenInfo?.service_info?.elevator_service.safe("--")
                )
                DetailRowCommon26(
                    title1 = "入住率",
                    content1 = hiddenInfo?.service_info?.occupancy_rate.safe("--"),
                    title2 = "容积率",
                    content2 = hiddenInfo?.service_info?.plot_rate.safe("--")
                )
                DetailRowCommon26(
                    title1 = "绿化率",
                    content1 = hiddenInfo?.service_info?.green_rate.safe("--"),
                    title2 = "停车方式",
                    content2 = hiddenInfo?.service_info?.parking_type.safe("--")
                )
                DetailRowCommon26(
                    title1 = "服务费",
                    content1 = hiddenInfo?.service_info?.parking_fee.safe("--"),
                    title2 = "停车位",
                    content2 = hiddenInfo?.service_info?.parking_num.safe("--")
                )
                DetailRowCommon26(
                    title1 = "供暖方式",
                    content1 = hiddenInfo?.service_info?.heating_supply.safe("--"),
                    title2 = "电费",
                    content2 = hiddenInfo?.service_info?.power_fee.safe("--")
                )
                DetailRowCommon26(
                    title1 = "水费",
                    content1 = hiddenInfo?.service_info?.water_fee.safe("--"),
                    title2 = "天然气费",
                    content2 = hiddenInfo?.service_info?.gas_fee.safe("--")
                )
                DetailRowCommon26(
                    title1 = "暖气费",
                    content1 = hiddenInfo?.service_info?.heating_fee.safe("--"),
                    title2 = "得房率",
                    content2 = hiddenInfo?.service_info?.possession_rate.safe("--")
                )
                DetailRowCommon26(
                    title1 = "宽带",
                    content1 = hiddenInfo?.service_info?.network.safe("--"),
                    title2 = "均价",
                    content2 = hiddenInfo?.service_info?.current_price.safe("--")
                )
                Divider(
                    Modifier
                        .fillMaxWidth()
                        .height(20.dp),
                    color = colorResource(R.color.white),
                )
                createStyledText32(
                    "开发商信息",
                    16.sp,
                    colorResource(R.color.black),
                    FontWeight.Bold,
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    TextAlign.Left
                )
                Divider(
                    Modifier
                        .fillMaxWidth()
                        .height(14.dp),
                    color = colorResource(R.color.white),
                )
                // The developer_info block follows the same pattern. Note that each label is
                // paired with a specific field name, and the two don't always match in an obvious
                // way. For example, "建成年代" shows launch_time and "开盘时间" shows open_time, so check
                // the field, not the label, when changing a row.
                DetailRowCommon366(
                    title = "开发商",
                    content = hiddenInfo?.developer_info?.developer.safe("--")
                )
                DetailRowCommon26(
                    title1 = "开盘时间",
                    content1 = hiddenInfo?.developer_info?.open_time.safe("--"),
                    title2 = "竣工时间",
                    content2 = hiddenInfo?.developer_info?.built_time.safe("--")
                )
                DetailRowCommon26(
                    title1 = "建成年代",
                    content1 = hiddenInfo?.developer_info?.launch_time.safe("--"),
                    title2 = "入住时间",
                    content2 = hiddenInfo?.developer_info?.delivery_time.safe("--")
                )
                DetailRowCommon26(
                    title1 = "最近开盘",
                    content1 = hiddenInfo?.developer_info?.last_open_at.safe("--"),
                    title2 = "交付时间",
                    content2 = hiddenInfo?.developer_info?.delivery_at_time.safe("--")
                )
                DetailRowCommon26(
                    title1 = "销售状态",
                    content1 = hiddenInfo?.developer_info?.sale_status.safe("--"),
                    title2 = "开发期数",
                    content2 = hiddenInfo?.developer_info?.developer_periods.safe("--")
                )
                DetailRowCommon26(
                    title1 = "国有土地",
                    content1 = hiddenInfo?.developer_info?.state_use_certificate.safe("--"),
                    title2 = "建设用地",
                    content2 = hiddenInfo?.developer_info?.construction_land_permit.safe("--")
                )
                DetailRowCommon26(
                    title1 = "建设工程",
                    content1 = hiddenInfo?.developer_info?.construction_engineerin.safe("--"),
                    title2 = "占地面积",
                    content2 = hiddenInfo?.developer_info?.land_square.safe("--")
                )
                DetailRowCommon26(
                    title1 = "建筑面积",
                    content1 = hiddenInfo?.developer_info?.arch_square.safe("--"),
                    title2 = "最高价格",
                    content2 = hiddenInfo?.developer_info?.ceiling_price.safe("--")
                )
                DetailRowCommon26(
                    title1 = "最低价格",
                    content1 = hiddenInfo?.developer_info?.lower_price.safe("--"),
                    title2 = "开盘价格",
                    content2 = hiddenInfo?.developer_info?.opening_price.safe("--")
                )
                DetailRowCommon26(
                    title1 = "周边价格",
                    content1 = hiddenInfo?.developer_info?.average_price.safe("--"),
                    title2 = "指导价",
                    content2 = hiddenInfo?.developer_info?.guidance_price.safe("--")
                )
                DetailRowCommon366(
                    title = "优惠折扣",
                    content = hiddenInfo?.developer_info?.price_desc.safe("--")
                )
                // This last divider is tinted bg1 and given weight 1f inside the column.
                Divider(
                    Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    color = colorResource(R.color.bg1),
                )
            }

        }
    }

    /**
     * One label and value on a full-width row. The weights 0.7 and 2.4 give the title 0.7/3.1,
     * about 22.6% of the width, and the rest goes to the value, which may wrap onto several lines.
     */
    @Composable
    fun DetailRowCommon366(title: String, content: String) {
        Row(
            modifier = Modifier
                .background(colorResource(R.color.white))
                .fillMaxWidth()
                .wrapContentHeight()
        ) {

            Text(
                text = title,
                modifier = Modifier
                    .weight(0.7f)
                    .wrapContentHeight()
                    .padding(0.dp),
                color = colorResource(R.color.txtcolor5),
                fontSize = 14.sp,
                textAlign = TextAlign.Left
            )
            Text(
                text = content,
                modifier = Modifier
                    .weight(2.4f)
                    .wrapContentHeight()
                    .padding(0.dp),
                color = colorResource(R.color.black),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Left
            )
        }
    }

    @Composable
    fun DetailRowCommon26(title1: String, content1: String, title2: String, content2: String) {
        Row(
            modifier = Modifier
                .background(colorResource(R.color.white))
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Row(
                modifier = Modifier

                    .background(colorResource(R.color.white))
                    .weight(1.2f)
                    .wrapContentHeight()
            ) {
                Text(
                    text = title1,
                    modifier = Modifier
                        .weight(0.7f)
                        .wrapContentHeight()
                        .padding(0.dp),
                    color = colorResource(R.color.txtcolor5),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Left
                )
                // The value is cut to a single line with an ellipsis. Long values therefore lose
                // text here, unlike in DetailRowCommon366.
                Text(
                    text = content1,
                    modifier = Modifier
                        .weight(1.0f)
                        .wrapContentHeight()
                        .padding(0.dp),
                    color = colorResource(R.color.black),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    textAlign = TextAlign.Left
                )
            }

            // The right pair gets the remaining 1.0/2.2, about 45.5% of the row. Its title weight
            // is 0.8 rather than 0.7, so the title takes 0.8/1.8 of that part.
            Row(
                modifier = Modifier

                    .background(colorResource(R.color.white))
                    .weight(1.0f)
                    .wrapContentHeight()
            ) {
                Text(
                    text = title2,
                    modifier = Modifier
                        .weight(0.8f)
                        .wrapContentHeight()
                        .padding(0.dp),
                    color = colorResource(R.color.txtcolor5),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Left
                )
                Text(
                    text = content2,
                    modifier = Modifier
                        .weight(1.0f)
                        .wrapContentHeight()
                        .padding(0.dp),
                    color = colorResource(R.color.black),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    textAlign = TextAlign.Left
                )
            }
        }
    }

    /**
     * Shows a label, a value of up to three lines with an ellipsis, and a small go6 icon, all laid
     * out in order with no weights. The background is applied before the padding, so the 12dp side
     * insets and 6dp top inset are also white. The empty tap detector is attached to the whole
     * row.
     */
    @Composable
    fun DetailRowCommon17(title: String, content: String) {
        Row(
            modifier = Modifier
                .background(colorResource(R.color.white))
                .padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 0.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .pointerInput(Unit) {
                    detectTapGestures { }
                }
        ) {
            Text(
                text = title,
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(0.dp),
                color = colorResource(R.color.textc1),
                fontSize = 15.sp
            )
            Text(
                text = content,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 12.dp),
                color = colorResource(R.color.blackfont1),
                fontSize = 15.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )


            // The icon is fixed at 12 by 12dp with 8dp before it and is centered vertically on the
            // row, however many lines the value text uses.
            Image(
                painter = painterResource(R.mipmap.go6),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .width(12.dp)
                    .height(12.dp)
                    .align(Alignment.CenterVertically),
                contentScale = ContentScale.Fit
            )
        }

    }

    /**
     * Shows a label, then the loca icon, then a single-line value with an ellipsis.
     * verticalAlignment centers all three on the row, and the padding and tap handling match
     * DetailRowCommon17.
     */
    @Composable
    fun DetailRowCommon2(title: String, content: String) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .background(colorResource(R.color.white))
                .padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 0.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .pointerInput(Unit) {
                    detectTapGestures { }
                }
        ) {
            Text(
                text = title,
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(0.dp),
                color = colorResource(R.color.textc1),
                fontSize = 15.sp
            )
            // The icon has no fixed size, so wrapContentSize uses the image's own size.
            Image(
                painter = painterResource(R.mipmap.loca),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .wrapContentSize(),
                contentScale = ContentScale.Fit
            )
            Text(
                text = content,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 3.dp),
                color = colorResource(R.color.blackfont1),
                fontSize = 15.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

        }
    }

    /**
     * Divides pixels by density. Int divided by Float gives a Float, and toInt then truncates
     * toward zero: 100px at density 2.75 is 36.36, which becomes 36.
     */
    fun pxToDp(px: Int, context: Context): Int {

        val density = context.resources.displayMetrics.density

        return (px / density).toInt()

    }

    /**
     * Shows the images in detail.value.links as 64dp thumbnails, or a "暂无" text line when the list
     * is null or empty. FlowRow starts a new row after at most four thumbnails, and each cell is
     * followed by an 18dp right gap and a 10dp bottom gap.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun DisplayImageGrid1(
        contentPadding: PaddingValues = PaddingValues(
            start = 15.dp,
            top = 10.dp,
            end = 0.dp,
            bottom = 10.dp
        ),
        detail: State<TpDetailResult.DetailData?>
    ) {
        // isNullOrEmpty covers both a null detail value and a null or empty links list, so both of
        // those cases go to the else branch.
        if (!detail.value?.links.isNullOrEmpty()) {
            FlowRow(modifier = Modifier.padding(contentPadding), maxItemsInEachRow = 4) {
                // The loop runs over indices, not items, so each cell knows its own position. That
                // position is what is sent as "pos" when the cell is tapped.
                detail.value?.links.orEmpty().indices.forEach { image ->
                    Box(
                        modifier = Modifier
                            .padding(end = 18.dp, bottom = 10.dp)
                            .size(64.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        AsyncImage(
                            model = detail.value?.links?.get(image)?.url,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(0.dp)
                                .size(64.dp)
                                .clickable {
                                    val intent =
                                        Intent(mContext, KeyImgActivty::class.java)
                                    val picpath = ArrayList<String>()
                                    val count = detail.value?.links?.size!!
                                    for (i in 0 until count) {
                                        // Each link's url goes into the list with toString(). A
                                        // null url becomes the text "null", so the list always has
                                        // one entry per link and the positions stay aligned with
                                        // "pos".
                                        picpath.add(detail.value?.links?.get(i)?.url.toString())
                                    }

                                    // The full URL list and the tapped index are handed to
                                    // KeyImgActivty under the "url" and "pos" keys.
                                    intent.putStringArrayListExtra("url", picpath)
                                    intent.putExtra("pos", image)
                                    startActivity(intent)
                                },
                            contentScale = ContentScale.FillBounds
                        )

                    }
                }
            }
        } else {
            // Shown in place of the grid, with the text centered across the full width.
            Text(
                text = "暂无",
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 15.dp, end = 15.dp),
                color = colorResource(R.color.black),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * Dismisses the popup and clears the reference only when the popup exists and is showing. A
     * popup that exists but is not showing keeps its reference.
     */
    private fun dissmissOperWindow() {
        if (popWindowOper != null && popWindowOper!!.isShowing) {
            popWindowOper!!.dismiss()
            popWindowOper = null
        }
    }
}
