/*
 * Shows a house's price-adjustment history as a line chart of monthly prices above a list of
 * individual adjustment records. onCreate builds a header holding the chart, a unit label and two
 * radio buttons, and attaches it to the list adapter. It then reads the intent extras and asks
 * HouseModel for the trend. When the model's LiveData delivers a HousePriceTrend, it is stored,
 * the checked radio button picks the high or low series to draw, and the log records fill the
 * list. Switching buttons redraws from the stored data, and the field bs carries the chosen series
 * through showLine1, setData and initXY, which must all read the same series.
 */
package com.melmerio.agent.activity.house

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.activity.approval.model.HouseModel
import com.melmerio.agent.entity.HousePriceTrend
import com.melmerio.agent.utils.safe
import com.melmerio.agent.widget.BaseQuickViewHolder
import com.melmerio.agent.widget.MyMainItemAnimation
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

import org.xutils.view.annotation.Event
import org.xutils.view.annotation.ViewInject
import org.xutils.x

class HousePriceTrendActivity : BaseActivity() {

    /**
     * Created lazily on first use, which is in initViewCallback, so the observers are attached
     * before initData sends the request.
     */
    private val mModel: HouseModel by lazy { HouseModel() }

    private var logListAdapter: LogListAdapter? = null
    /**
     * Last trend received; it stays null until the first response, so radio changes made before
     * then draw nothing.
     */
    private var housePriceBean: HousePriceTrend? = null
    /**
     * Filled by the xUtils injection annotation rather than by findViewById.
     */
    @ViewInject(R.id.recycleview)
    private var recycleview: RecyclerView? = null

    /**
     * The header views below are looked up in initView; rbs selects the high series and rbd
     * selects the low series.
     */
    private var pricechart: LineChart? = null
    private var notxt: TextView? = null
    private var rbs: RadioButton? = null
    private var rbd: RadioButton? = null
    /**
     * Series selector: 1 draws the high series, and any other value (only 2 is ever set) draws the
     * low series; it also picks the line colour and the month labels.
     */
    private var bs = 1

    // sale 出售 lease 出租
    private var category: String? = null
    /**
     * Its text is set in initData according to category.
     */
    private var unit: TextView? = null
    /**
     * House id from the intent, passed to the trend request.
     */
    private var mId: String? = null

    /**
     * initView must run before initData, which writes text into header views found there, and the
     * observers are registered before initData starts the request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_house_pricetrend)
        setTitleText("调价趋势")
        initView()
        initViewCallback()
        initListener()
        initData()

    }

    private fun initView() {
        val view = View.inflate(this, R.layout.housetrend_header, null)
        // Binds the xUtils annotations against the header view, so the @Event handler for
        // radiogroup is attached to the group inside this header.
        x.view().inject(this, view)
        unit = view.findViewById(R.id.unit)
        pricechart = view.findViewById(R.id.pricechart)
        notxt = view.findViewById(R.id.notxt)
        rbs = view.findViewById(R.id.rb_s)
        rbd = view.findViewById(R.id.rb_d)

        recycleview!!.setHasFixedSize(false)
        val manager = LinearLayoutManager(applicationContext)
        recycleview!!.setLayoutManager(manager)
        recycleview!!.setNestedScrollingEnabled(false)
        //使用自定义条目动画
        recycleview!!.setItemAnimator(MyMainItemAnimation())
        logListAdapter = LogListAdapter()
        // The header is added before the adapter is set on the list, so it sits above every log
        // row.
        logListAdapter!!.addHeaderView(view)
        recycleview!!.setAdapter(logListAdapter)


    }

    private fun initViewCallback() {
        // Any status value hides the progress dialog that initData showed.
        mModel.mStatus.observe(this) { m: Boolean? ->
            hideProgressDialog()
        }

        mModel.mHousePriceBean.observe(this) { data: HousePriceTrend? ->
            if (data != null) {
                this@HousePriceTrendActivity.housePriceBean = data
                // The chart follows whichever button is checked when data arrives; if neither is
                // checked, the chart is left as it was but the list is still updated.
                if (rbs!!.isChecked) {
                    // At least one month label is required to draw; otherwise the chart is hidden
                    // and notxt is shown instead.
                    if (data.high != null && data.high!!.month != null && data.high!!.month.size > 0) {
                        pricechart!!.visibility = View.VISIBLE
                        notxt!!.visibility = View.GONE
                        bs = 1
                        showLine1()
                    } else {
                        pricechart!!.visibility = View.GONE
                        notxt!!.visibility = View.VISIBLE
                    }
                } else if (rbd!!.isChecked) {
                    if (data.low != null && data.low!!.month != null && data.low!!.month.size > 0) {
                        pricechart!!.visibility = View.VISIBLE
                        notxt!!.visibility = View.GONE
                        bs = 2
                        showLine1()
                    } else {
                        pricechart!!.visibility = View.GONE
                        notxt!!.visibility = View.VISIBLE
                    }
                }
                logListAdapter!!.setList(data.log)
                // Checked after setList, so the empty view is shown only when the new response has
                // no log rows.
                if (logListAdapter!!.data.size == 0) {
                    val emptyDataView = getEmptyDataView(recycleview)
                    logListAdapter!!.setEmptyView(emptyDataView)
                } else {
                    logListAdapter!!.loadMoreModule.loadMoreComplete()
                }

            }
        }

    }

    /**
     * Uses the same branching as the data observer but works on the stored housePriceBean, so it
     * does nothing until a response has arrived.
     */
    @Event(value = [R.id.radiogroup], type = RadioGroup.OnCheckedChangeListener::class)
    private fun onCheckChanged(group: RadioGroup?, checkId: Int) {
        when (checkId) {
            R.id.rb_s -> if (housePriceBean != null) {
                if (housePriceBean!!.high != null && housePriceBean!!.high!!.month != null && housePriceBean!!.high!!.month.size > 0) {
                    pricechart!!.visibility = View.VISIBLE
                    notxt!!.visibility = View.GONE
                    bs = 1
                    showLine1()
                } else {
                    pricechart!!.visibility = View.GONE
                    notxt!!.visibility = View.VISIBLE
                }
            }
            R.id.rb_d -> if (housePriceBean != null) {
                if (housePriceBean!!.low != null && housePriceBean!!.low!!.month != null && housePriceBean!!.low!!.month.size > 0) {
                    pricechart!!.visibility = View.VISIBLE
                    notxt!!.visibility = View.GONE
                    bs = 2
                    showLine1()
                } else {
                    pricechart!!.visibility = View.GONE
                    notxt!!.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun initData() {

        // Both extras may be absent, and category then defaults to sale below.
        val type = intent.getStringExtra("type")
        mId = intent.getStringExtra("id")


        // A missing or empty type gives sale, the sale label gives sale, and any other non-empty
        // value gives lease; for example, a lease label switches the unit to yuan and the first
        // button to the rent label.
        if (!TextUtils.isEmpty(type)) {
            category = if (type == "出售") {
                "sale"
            } else {
                "lease"
            }
        } else {
            category = "sale"
        }

        if (category == "sale") {
            unit!!.text = "单位：万"
            rbs!!.text = "售价"
            rbd!!.text = "底价"
        } else {
            unit!!.text = "单位：元"
            rbs!!.text = "租价"
            rbd!!.text = "底价"
        }

        // The dialog shown here is closed by the mStatus observer, whatever status the model
        // reports.
        showProgressDialog()
        mModel.initRequest(mContext)
        mModel.getPriceTrend(safe(mId), safe(category))


    }


    /**
     * Clears the previous drawing, blanks the description and hides the legend, then turns the
     * selected series into chart entries.
     */
    private fun showLine1() {

        pricechart!!.clear()
        val description = Description()
        description.text = ""
        description.textColor = Color.RED
        description.textSize = 20f
        pricechart!!.description = description

        // 图例说明
        val legend = pricechart!!.legend

        legend.isEnabled = false


        val values = ArrayList<Entry>()

        // X values start at 1; for example, data [120, 118, 115] gives the points (1,120), (2,118)
        // and (3,115), which matches the list[v - 1] lookup in the axis formatter.
        if (bs == 1) {
            for (i in housePriceBean!!.high!!.data.indices) {
                val value = housePriceBean!!.high!!.data[i]
                val y = value!!.toFloat()
                values.add(Entry((i + 1).toFloat(), y))
            }
        } else {
            for (i in housePriceBean!!.low!!.data.indices) {
                val value = housePriceBean!!.low!!.data[i]
                val y = value!!.toFloat()
                values.add(Entry((i + 1).toFloat(), y))
            }
        }
        setData(values)
    }

    /**
     * Wraps the entries in a single unlabelled dataset whose line and point colour depend on bs:
     * dhzjcolor for the high series and color_green for the low series.
     */
    private fun setData(values: ArrayList<Entry>) {

        val set1: LineDataSet
        set1 = LineDataSet(values, null)


        set1.lineWidth = 1.5f
        set1.valueTextSize = 10f


        if (bs == 1) {
            set1.color = resources.getColor(R.color.dhzjcolor)
            set1.setCircleColor(resources.getColor(R.color.dhzjcolor))
        } else {
            set1.color = resources.getColor(R.color.color_green)
            set1.setCircleColor(resources.getColor(R.color.color_green))
        }


        set1.circleRadius = 3f


        set1.mode = LineDataSet.Mode.LINEAR


        // 允许高亮
        set1.isHighlightEnabled = true
        // 高亮线颜色
        set1.highLightColor = Color.BLUE
        // 开虚线
        set1.enableDashedHighlightLine(10f, 5f, 0f)
        // 粗细
        set1.highlightLineWidth = 1f
        // 画填充色
        set1.setDrawFilled(false)


        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(set1) // add the data sets

        // create a data object with the data sets
        val data = LineData(dataSets)

        // set data
        pricechart!!.data = data

        pricechart!!.invalidate()


        // Axis setup runs after the data is set, because the label formatter and the zoom both
        // depend on the month list of the same series.
        initXY()


    }

    /**
     * Month labels match data points by position, so the month and data arrays of a series must
     * stay the same length and in the same order.
     */
    private fun initXY() {
        val list = ArrayList<String>()
        if (bs == 1) {
            for (month in housePriceBean!!.high!!.month) {
                list.add(month!!)

            }

        } else {
            for (month in housePriceBean!!.low!!.month) {
                list.add(month!!)
            }
        }


        val xAxis = pricechart!!.xAxis
        xAxis.isEnabled = true //设置轴启用或禁用 如果禁用以下的设置全部不生效
        xAxis.setDrawAxisLine(true) //是否绘制轴线
        xAxis.setDrawGridLines(true) //设置x轴上每个点对应的线
        xAxis.setDrawLabels(true) //绘制标签  指x轴上的对应数值 默认true

        xAxis.position = XAxis.XAxisPosition.BOTTOM //设置x轴的显示位置


        // Labels stay on whole x values, so each month keeps one label even when zoomed in.
        xAxis.granularity = 1f //禁止放大后x轴标签重绘


        xAxis.axisLineColor = Color.BLACK //X轴的颜色

        xAxis.textColor = R.color.black
        //X轴标签显示对应月份
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                val v = value.toInt()
                return if (v in 0..list.size) {
                    if (list.size == 1) {
                        list[0]
                    } else {
                        list[v - 1] + ""

                    }
                } else {
                    ""
                }
            }
        }
        xAxis.textSize = 10f //设置标签字体大小
        xAxis.textColor = Color.BLACK //标签字体颜色


        val xAxisR = pricechart!!.axisRight
        // Only the left axis shows values.
        xAxisR.isEnabled = false


        val yAxis = pricechart!!.axisLeft
        // Zero dash and gap lengths are passed for the left grid lines.
        yAxis.enableGridDashedLine(0f, 0f, 0f)

        yAxis.setDrawZeroLine(false)
        yAxis.isEnabled = true //设置轴启用
        yAxis.setDrawAxisLine(true) //是否绘制轴线
        yAxis.setDrawGridLines(true) //设置y轴上每个点对应的线
        yAxis.setDrawLabels(true) //是否显示数值

        yAxis.granularity = 1f

        //绘制轴线的颜色
        yAxis.axisLineColor = Color.BLACK
        //刻度值字体大小
        yAxis.textSize = 12f
        //刻度值字体颜色
        yAxis.textColor = Color.BLACK


        pricechart!!.setTouchEnabled(true) // 设置是否可以触摸


        pricechart!!.isDragEnabled = true // 是否可以拖拽


        pricechart!!.setScaleEnabled(true) // 是否可以缩放

        pricechart!!.setPinchZoom(true) // 如果禁用,x轴y轴将单独重新调整大小

        pricechart!!.xAxis.setDrawGridLines(false)
        pricechart!!.axisLeft.setDrawGridLines(false)
        pricechart!!.axisRight.setDrawGridLines(false)

        pricechart!!.setExtraRightOffset(55f)
        pricechart!!.setExtraLeftOffset(15f)
        pricechart!!.setExtraBottomOffset(10f)

        // 按月份数量横向缩放，每屏约显示3个月
        val v: Float = list.size / 3.0f
        // Resets any earlier zoom first, so the factor below is applied from the unzoomed view and
        // does not build up across series switches.
        pricechart!!.fitScreen()
        // Example: 12 months gives a factor of 4, so about 3 months fill the screen; 6 months
        // gives 2.
        pricechart!!.zoom(v, 1f, 0f, 0f)
        pricechart!!.animateX(500) // 立即执行的动画,x轴
        //折线图是否放大
        val scaleX = pricechart!!.scaleX
        pricechart!!.invalidate()
    }

    private fun initListener() {
    }

    /**
     * Renders one log record per row, using the activity's category for labels and units;
     * LoadMoreModule supplies the loadMoreModule that the data observer marks as complete.
     */
    inner class LogListAdapter : BaseQuickAdapter<HousePriceTrend.Log?, BaseQuickViewHolder>(R.layout.item_house_pricetrend), LoadMoreModule {

        /**
         * Within each category, a low_price record (sale) or a low_lease_price record (lease) is
         * labelled as a floor-price change, and any other record is labelled as a sale or rent
         * price change; missing values are passed to safe with a placeholder fallback.
         */
        override fun convert(helper: BaseQuickViewHolder, item: HousePriceTrend.Log?) {
            if (category == "sale"){
                if ("low_price" == item!!.category) {
                    helper.setText(R.id.type1 , "当前底价")
                    helper.setTextHx(R.id.ysj ,   "原底价  "+safe(item!!.old_value,"暂无")+"万元")
                } else {
                    helper.setText(R.id.type1 ,  "当前售价")
                    helper.setTextHx(R.id.ysj , "原售价  "+safe(item!!.old_value,"暂无")+"万元")
                }
                helper.setText(R.id.unit1 , "万元" )
            }else{
                if ("low_lease_price" == item!!.category) {
                    helper.setText(R.id.type1 , "当前底价")
                    helper.setTextHx(R.id.ysj ,  "原底价  "+ safe(item!!.old_value,"暂无") +"元")
                } else {
                    helper.setText(R.id.type1 , "当前租价")
                    helper.setTextHx(R.id.ysj , "原租价  "+safe(item!!.old_value,"暂无")+"元")
                }
                helper.setText(R.id.unit1 , "元" )
            }


            // The new value, agent name and time are shown the same way for both categories.
            helper.setText(R.id.num1 , safe(item!!.new_value,"暂无"))
            helper.setText(R.id.txt1 , "调价人员：" + safe(item!!.agent_name,"暂无"))

            helper.setText(R.id.txt2  , "调价时间：" + safe(item!!.created_at, "暂无"))
        }

    }
}
