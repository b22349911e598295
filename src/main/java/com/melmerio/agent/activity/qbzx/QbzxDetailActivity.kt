/*
 * Shows the detail screen for one intelligence listing and lets the user tag or untag it and link
 * or unlink it to a house source. init() registers three observers on QbModel's live values, then
 * fires the detail, price-trend and tag requests for the "id" intent extra. The detail observer
 * fills the header, fields, feature tags, log list and image pager; the price observer builds the
 * line chart; the tag observer only caches the tag options. registerEvents() wires the buttons,
 * and their branches read the cached qbDetail, so what they do depends on whether a detail has
 * arrived. Each successful tag or link change, and a result code 1 from the house picker, triggers
 * a fresh detail request that repaints the screen through the same observer.
 */
package com.melmerio.agent.activity.qbzx

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.activity.HousePicDetailActivity1
import com.melmerio.agent.activity.TcActivity1
import com.melmerio.agent.activity.house.HouseActivity1
import com.melmerio.agent.activity.newhouse.adapter.NewImageViewAdapter
import com.melmerio.agent.activity.qbzx.entity.AddTag
import com.melmerio.agent.activity.qbzx.model.QbModel
import com.melmerio.agent.adapter.BaseListAdapter
import com.melmerio.agent.adapter.CommonTextRAdapter1
import com.melmerio.agent.adapter.HkbnSingleListAdapter
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.entity.PictureBean
import com.melmerio.agent.entity.QbHouseDetailEntity
import com.melmerio.agent.entity.QbTag
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.utils.StatusBarUtil
import com.melmerio.agent.utils.SystemBarHelper
import com.melmerio.agent.utils.safe
import com.melmerio.agent.widget.NoScrollGridView
import com.melmerio.agent.widget.NoScrollListView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.appbar.AppBarLayout

import java.io.Serializable
import java.util.ArrayList

import org.xutils.view.annotation.ViewInject
import org.xutils.x

class QbzxDetailActivity : BaseActivity() {
    /**
     * Created on first access in init(); every request and observer below goes through this one
     * instance.
     */
    private val model: QbModel by lazy { QbModel() }

    /**
     * Backing list for the image pager. The same instance is handed to NewImageViewAdapter,
     * cleared and refilled on each detail update, and passed to the picture viewer on click.
     */
    var picturesList: MutableList<PictureBean> = ArrayList()//图片
    private var newImageViewAdapter: NewImageViewAdapter? = null
    @ViewInject(R.id.rv_image)
    var rvImage: RecyclerView? = null
    @ViewInject(R.id.navbar_title)
    var navbarTitle: TextView? = null  // 标题
    @ViewInject(R.id.txt_community_title)
    var community_title: TextView? = null
    @ViewInject(R.id.address)
    var address: TextView? = null//地址
    @ViewInject(R.id.page)
    var page: TextView? = null//图片页码

    @ViewInject(R.id.price)
    var price: TextView? = null//价格
    @ViewInject(R.id.hx)
    var hx: TextView? = null//户型
    @ViewInject(R.id.mj)
    var mj: TextView? = null//面积
    @ViewInject(R.id.danjia)
    var danjia: TextView? = null//单价
    @ViewInject(R.id.category)
    var txtcategory: TextView? = null


    @ViewInject(R.id.txtmj)
    var txtmj: TextView? = null//面积


    @ViewInject(R.id.chaoxiang)
    var chaoxiang: TextView? = null//朝向


    @ViewInject(R.id.lczc)
    var lczc: TextView? = null//楼层


    @ViewInject(R.id.dyjj)
    var dyjj: TextView? = null//同小区均价


    @ViewInject(R.id.fyzt)
    var fyzt: TextView? = null//房源状态


    @ViewInject(R.id.glfy)
    var glfy: TextView? = null//关联房源
    @ViewInject(R.id.fybh)
    var fybh: TextView? = null//房源编号
    @ViewInject(R.id.qbbd)
    var qbbd: TextView? = null//情报变动

    @ViewInject(R.id.bjlx)
    var bjlx: TextView? = null  //标记类型

    @ViewInject(R.id.bjyy)
    var bjyy: TextView? = null //标记原因


    @ViewInject(R.id.fyts)
    var fyts: RecyclerView? = null //房源特色


    @ViewInject(R.id.time)
    var time: TextView? = null//更新时间


    @ViewInject(R.id.loglistview)
    var loglistview: NoScrollListView? = null

    @ViewInject(R.id.linechart)
    private var linechart: LineChart? = null//曲线图

    @ViewInject(R.id.appbar)
    var appbar: AppBarLayout? = null

    @ViewInject(R.id.toolbar)
    var toolbar: Toolbar? = null

    @ViewInject(R.id.rl_title)
    var rl_title: RelativeLayout? = null

    @ViewInject(R.id.txt_bj)
    var txtbj: TextView? = null

    @ViewInject(R.id.txt_glfy)
    var txtglfy: TextView? = null

    @ViewInject(R.id.iv_back)
    private var ivback: ImageView? = null

    @ViewInject(R.id.see)
    var see: TextView? = null

    /**
     * Last detail received, or null until the first one arrives. The tag and link click handlers
     * choose their branch from it.
     */
    private var qbDetail: QbHouseDetailEntity.Data? = null
    /**
     * Tag options from getQbTag(). They are read only when the tag popup is built, so options
     * arriving later appear on the next opening.
     */
    private var qbTag: QbTag? = null
    /**
     * Listing id from the "id" extra. Every model request uses it with !!, so starting the screen
     * without that extra throws.
     */
    var id: String? = null

    /**
     * The tag popup currently shown, or null; bjOperate() replaces it and dissmissOperWindow()
     * clears it.
     */
    private var popWindowOper: PopupWindow? = null
    /**
     * Reminder choice sent as warn. It lives on the activity and is not reset when the popup is
     * rebuilt, so a previous choice carries into the next popup.
     */
    private var isTx = true    //是否提醒

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qbzx_detail)

    }

    override fun init() {
        super.init()

        SystemBarHelper.immersiveStatusBar(this)
        SystemBarHelper.setHeightAndPadding(this, toolbar)

        initRecycle()

        // Called before any observer is registered or request sent below.
        model.initRequest(mContext)
        // Runs for every detail result, including the refreshes after tag, link and picker
        // actions, so each result overwrites what the previous one set.
        model.mQbHouseDetail.observe(this, Observer {
            qbDetail = it
            txtcategory!!.setText(it.category)
            // Only the exact category "出售" gets bg_blue0; any other value, including null, gets
            // bg_green1.
            if (it.category == "出售") {
                txtcategory!!.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_blue0))
            } else {
                txtcategory!!.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_green1))
            }

            navbarTitle!!.setText(qbDetail!!.community)
            community_title!!.setText(safe(it.title, ""))
            address!!.setText(safe(it.district, ""))
            price!!.setText(safe(it.price, "暂无"))
            hx!!.setText(safe(it.house_type, "暂无"))
            mj!!.setText(safe(it.arch_square, "暂无"))
            danjia!!.setText(safe(it.avg_price, "暂无"))
            txtmj!!.setText(safe(it.arch_square, "暂无"))
            chaoxiang!!.setText(safe(it.direction, "暂无"))
            lczc!!.setText(safe(it.floor, "暂无"))
            dyjj!!.setText(safe(it.avg_price_radio, "暂无"))
            fyzt!!.setText(safe(it.status, "暂无"))
            // Link status depends only on whether source_id is empty, which is the same test the
            // link button uses.
            glfy!!.setText(if (TextUtils.isEmpty(it.source_id)) "未关联" else "已关联")
            fybh!!.setText(safe(it.source_uuid, "暂无"))
            qbbd!!.setText(safe(it.change?.change, "暂无"))

            // With no tag_type the label becomes INVISIBLE, so it keeps its space in the layout
            // instead of collapsing as GONE would.
            if (!TextUtils.isEmpty(it.tag_type)) {
                bjlx!!.setText(safe(it.tag_type, ""))
                bjlx!!.setVisibility(View.VISIBLE)
            } else {
                bjlx!!.setVisibility(View.INVISIBLE)
            }
            bjyy!!.setText(safe(it.tag_reason, "暂无"))
            // A new flex layout manager and adapter are built on every update, so the feature tags
            // wrap across rows from left to right.
            val manager = FlexboxLayoutManager(mContext)
            manager.flexWrap = FlexWrap.WRAP//水平且自左向右流式布局
            manager.justifyContent = JustifyContent.FLEX_START//从左向右流程
            manager.flexDirection = FlexDirection.ROW
            val adapter = CommonTextRAdapter1(mContext, it.tag as ArrayList<String>)
            fyts!!.setLayoutManager(manager)
            adapter.setIndex("1")
            fyts!!.setAdapter(adapter)
            time!!.setText(safe(it.updated_at, "暂无"))
            // Log rows are rebuilt from it.log each time; see LogListAdapter for how the connector
            // lines are drawn.
            var adapter1 = LogListAdapter(mContext, it.log)
            loglistview!!.setAdapter(adapter1)

            // The button labels mirror the branch their click handlers take: a non-empty tag_type
            // means the tag button cancels, and a non-empty source_id means the link button
            // unlinks.
            if (!TextUtils.isEmpty(it.tag_type)) {
                txtbj!!.setText("取消标记")
            } else {
                txtbj!!.setText("标记")
            }
            if (!TextUtils.isEmpty(it.source_id)) {
                txtglfy!!.setText("取消关联")
            } else {
                txtglfy!!.setText("关联房源")
            }

            // Cleared first so repeated updates do not append to earlier images.
            picturesList.clear()

            // For example, three image urls give three pages and the counter starts at "1/3".
            if (it.images != null && it.images!!.size > 0) {
                for (s in it.images!!) {
                    val pictureBean = PictureBean()
                    pictureBean.url = s
                    pictureBean.title = "情报图片"
                    picturesList.add(pictureBean)
                }
                page!!.setText("1/" + picturesList.size)
                page!!.setVisibility(View.VISIBLE)
                newImageViewAdapter!!.setList(picturesList)
            } else {
                // With no images, one entry with an empty url is still added so the pager shows a
                // single item, and the page counter is hidden.
                val pictureBean = PictureBean()
                pictureBean.url = ""
                pictureBean.title = "情报图片"
                picturesList.add(pictureBean)
                page!!.setVisibility(View.GONE)
                newImageViewAdapter!!.setList(picturesList)
            }

        })

        // Rebuilds the price chart from it.prices and it.days. Both are dereferenced with !!, so a
        // result missing either one throws.
        model.mQbPrice.observe(this, Observer {
            val description = Description()
            description.setText("")
            linechart!!.setDescription(description)
            val legend = linechart!!.getLegend()//通过Chart实例获得图例
            legend.setEnabled(false) //设置不显示图例


            // Point i is placed at x = i + 1, so prices for three days sit at x 1, 2 and 3,
            // matching the label lookup below.
            val entries = ArrayList<Entry>()
            for (i in it!!.prices!!.indices) {
                entries.add(Entry((i + 1).toFloat(), it.prices!![i]))
            }

            val dataSet = LineDataSet(entries, null)
            dataSet.lineWidth = 1.5f
            dataSet.valueTextSize = 10F
            dataSet.color = resources.getColor(R.color.bgcolor66)
            dataSet.setCircleColor(resources.getColor(R.color.bgcolor66))
            dataSet.circleRadius = 3f
            dataSet.setDrawFilled(false)

            val dataSets = ArrayList<LineDataSet>()
            dataSets.add(dataSet)
            val data = LineData(dataSets)
            linechart!!.setData(data)
            linechart!!.invalidate()

            // Copies the day labels; the formatter below closes over this list.
            val xvalue = ArrayList<String>()
            for (i in it.days!!.indices) {
                xvalue.add(it.days!![i])
            }


            val xAxis = linechart!!.getXAxis()
            xAxis.setEnabled(true)
            xAxis.setDrawAxisLine(true)
            xAxis.setDrawGridLines(true)
            xAxis.setDrawLabels(true)
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
            // Granularity 1 keeps one axis label per whole x value, so each label maps to one day.
            xAxis.setGranularity(1F)
            xAxis.setAxisLineColor(Color.BLACK)//分组线颜色
            xAxis.setTextColor(R.color.black)//字的颜色


            xAxis.setValueFormatter(object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase): String {

                    // Maps x value n back to day index n - 1. For example, with five days, value
                    // 3.0 gives index 3 and label xvalue[2]. Values above the list size give an
                    // empty label, and a single day always shows its only label.
                    val index = value.toInt()
                    return if (index < 0 || index > xvalue.size) {
                        ""
                    } else {
                        if (xvalue.size == 1) {
                            xvalue[0]
                        } else {
                            xvalue[index - 1]
                        }
                    }
                }
            })
            xAxis.textSize = 10F
            xAxis.textColor = Color.BLACK


            //右侧Y轴
            val rightYAxis = linechart!!.getAxisRight()
            // Only the left axis draws values.
            rightYAxis.setEnabled(false)


            //左侧Y轴
            val leftYAxis = linechart!!.getAxisLeft()
            leftYAxis.setDrawZeroLine(false)
            leftYAxis.setEnabled(true)
            leftYAxis.setDrawAxisLine(false)//确定是否绘制轴线即Y轴旁边的线
            leftYAxis.setDrawGridLines(true)//设置y轴上刻度对应的水平线
            leftYAxis.setDrawLabels(true)//设置是否绘制Y轴标签
            leftYAxis.setGranularity(1f)
            leftYAxis.setAxisLineColor(Color.BLACK)
            leftYAxis.setTextSize(12f)
            leftYAxis.textColor = Color.BLACK


            linechart!!.setTouchEnabled(true)
            linechart!!.setDragEnabled(true)
            linechart!!.setScaleEnabled(true)
            linechart!!.setPinchZoom(true)

            // These calls run after the axis setup above and replace it, so the x-axis grid ends
            // up off and only the left axis draws horizontal lines.
            linechart!!.xAxis.setDrawGridLines(false)
            linechart!!.axisLeft.setDrawGridLines(true)
            linechart!!.axisRight.setDrawGridLines(false)

            linechart!!.setExtraRightOffset(15F)
            linechart!!.setExtraLeftOffset(0F)
            linechart!!.setExtraBottomOffset(10F)


            // Zoom factor chosen so about six days fill the width: 12 days give 2.0, six give 1.0
            // and three give 0.5.
            val scale = (xvalue.size / 6.0f).toFloat()

            // zoom applies this factor relative to the current scale, horizontally only, anchored
            // at the origin.
            linechart!!.zoom(scale, 1f, 0F, 0F)

            // Animates along the x direction over 500 ms.
            linechart!!.animateX(500)
            LogUtil.i("testuser", "scalex=" + linechart!!.getScaleX())
            linechart!!.invalidate() //刷新
        })

        // Only caches the options; bjOperate() reads them when the popup opens.
        model.mQbTag.observe(this, Observer {
            qbTag = it
        })

        // The requests go out only after all three observers are registered.
        id = intent.getStringExtra("id")
        model.getQbHouseDetail(id!!)
        model.getPriceTrend(id!!)
        model.getQbTag()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 1 belongs to the house picker started by the link button. A result code 1
        // from it means a link was made, so the detail is fetched again to update the labels.
        if (requestCode == 1 && resultCode == 1) {
            model.getQbHouseDetail(id!!)
        }
    }

    /**
     * Sets up the horizontal image pager; PagerSnapHelper stops each swipe on one whole image.
     */
    private fun initRecycle() {
        rvImage!!.setHasFixedSize(true)
        val manager = LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false)
        val helper = PagerSnapHelper()
        rvImage!!.setLayoutManager(manager)
        helper.attachToRecyclerView(rvImage)

        // The adapter receives picturesList itself, so the detail observer's setList calls work on
        // that same list.
        newImageViewAdapter = NewImageViewAdapter(R.layout.adapter_full_imageview, picturesList)
        newImageViewAdapter!!.setIndex("1")
        rvImage!!.setAdapter(newImageViewAdapter)
        // Opens the picture viewer with the whole list, passing the tapped position as
        // title_index.
        newImageViewAdapter!!.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(mContext, HousePicDetailActivity1::class.java)
                .putExtra("from", 1)
                .putExtra("images", picturesList as Serializable)
                .putExtra("title_index", position)
            mContext.startActivity(intent)
        }
        rvImage!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The page counter updates only once scrolling settles. For example, first visible
                // position 1 of three images shows "2/3".
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//在滑动完成后，拿到是第几张图片
                    var index = manager.findFirstVisibleItemPosition()
                    if (picturesList != null && picturesList!!.size > 0) {
                        index++
                        page!!.setText(index.toString() + "/" + picturesList!!.size)
                    }
                }
            }
        })
    }


    override fun registerEvents() {
        super.registerEvents()

        // Passes qbDetail's ke_url, which is null when no detail has arrived yet.
        see!!.setOnClickListener {
            startActivity(Intent(this@QbzxDetailActivity, TcActivity1::class.java)
                    .putExtra("title", "查看")
                    .putExtra("url", qbDetail?.ke_url)
            )
        }
        ivback!!.setOnClickListener {
            this@QbzxDetailActivity.finish()
        }

        // onStateChanged is called only on transitions; see AppBarStateChangeListener.
        appbar!!.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {

                // All three states show the title and a white toolbar with the back2 icon. Only
                // the collapsed state also switches the status bar to light mode, and only the
                // idle state also sets the toolbar visible.
                if (state == State.EXPANDED) {
                    rl_title!!.setVisibility(View.VISIBLE)
                    if (qbDetail != null) {
                        navbarTitle!!.setText(qbDetail!!.community)
                    }
                    toolbar!!.setBackgroundResource(R.color.white)
                    ivback!!.setImageResource(R.mipmap.back2)


                } else if (state == State.COLLAPSED) {

                    rl_title!!.setVisibility(View.VISIBLE)

                    if (qbDetail != null) {
                        navbarTitle!!.setText(qbDetail!!.community)
                    }
                    toolbar!!.setBackgroundResource(R.color.white)
                    ivback!!.setImageResource(R.mipmap.back2)

                    StatusBarUtil.statusBarLightMode(this@QbzxDetailActivity)

                } else {
                    rl_title!!.setVisibility(View.VISIBLE)
                    if (qbDetail != null) {
                        navbarTitle!!.setText(qbDetail!!.community)
                    }
                    toolbar!!.setVisibility(View.VISIBLE)
                    toolbar!!.setBackgroundResource(R.color.white)
                    ivback!!.setImageResource(R.mipmap.back2)
                }

            }
        })



        // With a current tag_type, the tag is cancelled directly with type "tagcanel". Otherwise,
        // including before any detail arrives, the tag popup opens.
        txtbj?.setOnClickListener {
            if (qbDetail != null) {
                if (!TextUtils.isEmpty(qbDetail!!.tag_type)) {//取消标记
                    val addTag = AddTag()
                    addTag.id = id
                    addTag.type = "tagcanel"
                    showProgressDialog()
                    // On success the detail is fetched again, which flips the button label, and
                    // any open popup is closed.
                    model.opTag(addTag, { success, msg ->
                        hideProgressDialog()
                        AlertToast(msg)
                        if (success) {
                            model.getQbHouseDetail(id!!)
                            dissmissOperWindow()
                        }
                    })
                } else {//标记
                    bjOperate()
                }
            } else {//标记
                bjOperate()
            }
        }

        // With a non-empty source_id the link is removed. Otherwise the house picker opens for a
        // single selection with request code 1, which onActivityResult answers.
        txtglfy?.setOnClickListener {
            if (qbDetail != null) {
                if (!TextUtils.isEmpty(qbDetail!!.source_id)) {

                    showProgressDialog()
                    model.qxglfy(id!!) { success, msg ->
                        hideProgressDialog()
                        AlertToast(msg)
                        if (success) {
                            // Result 1 tells the calling screen that this screen changed a link.
                            setResult(1)
                            model.getQbHouseDetail(id!!)
                        }
                    }

                } else {
                    var intent = Intent(this@QbzxDetailActivity, HouseActivity1::class.java)
                    intent.putExtra("from", 20)
                    intent.putExtra("is_single_select", "true")
                    intent.putExtra("category", qbDetail!!.category)
                    intent.putExtra("fyb", false)
                    intent.putExtra("name", qbDetail!!.community)
                    intent.putExtra("kid", id)
                    intent.putExtra("room", qbDetail!!.room)
                    startActivityForResult(intent, 1)
                }

            } else {
                // Reached before any detail arrives, so category, name and room are sent as null.
                var intent = Intent(this@QbzxDetailActivity, HouseActivity1::class.java)
                intent.putExtra("from", 20)
                intent.putExtra("is_single_select", "true")
                intent.putExtra("category", qbDetail?.category)
                intent.putExtra("name", qbDetail?.community)
                intent.putExtra("kid", id)
                intent.putExtra("room", qbDetail?.room)
                intent.putExtra("fyb", false)
                startActivityForResult(intent, 1)
            }
        }
    }


    /**
     * Does nothing unless a popup is showing, so callers can invoke it unconditionally; the
     * reference is dropped only after a dismiss.
     */
    private fun dissmissOperWindow() {
        if (popWindowOper != null && popWindowOper!!.isShowing) {
            popWindowOper!!.dismiss()
            popWindowOper = null
        }
    }

    /**
     * Builds and shows the full-screen tag popup, which holds a grid of tag options, a reminder
     * toggle, a reason field, a save button, and cancel and blank-area targets that close it.
     */
    private fun bjOperate() {
        // Closes any earlier popup before a new one replaces popWindowOper.
        dissmissOperWindow()
        val view = View.inflate(this, R.layout.popwindow_qbzx_bj, null)
        val cuzy = view.findViewById<NoScrollGridView>(R.id.gvtype)
        val tx1 = view.findViewById<TextView>(R.id.tx1)
        val tx2 = view.findViewById<TextView>(R.id.tx2)
        val edit_bj = view.findViewById<EditText>(R.id.edit_bj)

        val cancle = view.findViewById<ImageView>(R.id.cancle)
        val blank = view.findViewById<View>(R.id.blank)
        val save = view.findViewById<TextView>(R.id.save)

        var addTag = AddTag()
        // Each tag name becomes a BaseObject with the name in both fields. If no tag options have
        // arrived, the grid is empty.
        val list = ArrayList<BaseObject>()
        if (qbTag != null) {
            if (qbTag!!.data != null) {
                for (s in qbTag!!.data!!) {
                    list.add(BaseObject(1, s, s))
                }
            }
        }

        var brUtil = HkbnSingleListAdapter(this, list)
        brUtil.setIndex("1")
        cuzy.setAdapter(brUtil)
        // Position 0 is marked before any tap; each tap then moves the mark to the tapped
        // position.
        brUtil.updateStatusUI(0)
        cuzy.setOnItemClickListener { parent, view, position, id -> brUtil.updateStatusUI(position) }


        // tx1 and tx2 act as a two-way toggle: each tap sets isTx and swaps the selected and
        // unselected styles between them.
        tx1.setOnClickListener(View.OnClickListener {
            isTx = true
            tx1.setBackgroundResource(R.drawable.rect_gray_hkb_border_sel)
            tx1.setTextColor(resources.getColor(R.color.dhzjcolor))
            tx2.setBackgroundResource(R.drawable.rect_gray_hkb_border_unsel)
            tx2.setTextColor(resources.getColor(R.color.black))
        })

        tx2.setOnClickListener(View.OnClickListener {
            isTx = false
            tx2.setBackgroundResource(R.drawable.rect_gray_hkb_border_sel)
            tx2.setTextColor(resources.getColor(R.color.dhzjcolor))
            tx1.setBackgroundResource(R.drawable.rect_gray_hkb_border_unsel)
            tx1.setTextColor(resources.getColor(R.color.black))
        })

        // Sends type "tagadd" with the marked option's name as tag_type, the typed reason, and
        // warn "1" when the reminder toggle is on or "0" when it is off. On success the detail is
        // fetched again and the popup closed; on failure the popup stays open and the message is
        // shown.
        save.setOnClickListener(View.OnClickListener {
            addTag.tag_type = brUtil!!.selectedObject?.name
            addTag.id = id
            addTag.tag_reason = edit_bj.text.toString()
            addTag.type = "tagadd"
            if (isTx) {
                addTag.warn = "1"
            } else {
                addTag.warn = "0"
            }
            showProgressDialog()
            model.opTag(addTag, { success, msg ->
                hideProgressDialog()
                AlertToast(msg)
                if (success) {
                    model.getQbHouseDetail(id!!)
                    dissmissOperWindow()
                }
            })
        })


        view.measure(0, 0)
        cancle.setOnClickListener(View.OnClickListener {
            dissmissOperWindow()
        })

        blank.setOnClickListener(View.OnClickListener {
            dissmissOperWindow()
        })
        // Full-screen and focusable. The empty background drawable lets touches outside close it,
        // and it is anchored at the bottom center of the window's decor view.
        popWindowOper = PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true)
        popWindowOper!!.animationStyle = R.style.AnimationPop
        //点击外部关闭。
        //设置一个透明的背景，不然无法实现点击弹窗外，弹窗消失
        popWindowOper!!.setBackgroundDrawable(BitmapDrawable())
        popWindowOper!!.isFocusable = true
        popWindowOper!!.showAtLocation(window.decorView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }


    /**
     * States reported by AppBarStateChangeListener; IDLE covers every offset between fully
     * expanded and fully collapsed.
     */
    enum class State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Turns raw app bar offsets into state changes and reports only transitions.
     */
    abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

        /**
         * Starts as IDLE, so an initial partial offset is not reported, but the first full expand
         * or collapse is.
         */
        private var mCurrentState = State.IDLE

        /**
         * For example, with a total scroll range of 300, offset 0 is EXPANDED, -300 or beyond is
         * COLLAPSED, and -120 is IDLE. Repeated offsets in the same band call onStateChanged only
         * once.
         */
        override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
            if (i == 0) {
                if (mCurrentState != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED)
                }
                mCurrentState = State.EXPANDED
            } else if (Math.abs(i) >= appBarLayout.totalScrollRange) {
                if (mCurrentState != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED)
                }
                mCurrentState = State.COLLAPSED
            } else {
                if (mCurrentState != State.IDLE) {
                    onStateChanged(appBarLayout, State.IDLE)
                }
                mCurrentState = State.IDLE
            }
        }

        abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: State?)
    }

    /**
     * Fills the log list; each row draws connector lines above and below its entry.
     */
    inner class LogListAdapter(context: Context?, data: List<QbHouseDetailEntity.Log>?) : BaseListAdapter<QbHouseDetailEntity.Log>(context, data) {


        /**
         * A single shared field reassigned on each getView call, so it holds only the row
         * currently being bound.
         */
        var holder: ViewHolder? = null

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            var convertView = convertView
            // Rows are inflated and injected once, then reused through the view tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_qbzx_log, null)
                holder = ViewHolder()
                x.view().inject(holder, convertView)
                convertView!!.tag = holder
            } else {
                holder = convertView.tag as ViewHolder
            }
            val bean = mDatas[position]

            // The last row hides its lower line and the first row hides its upper line, so a log
            // with one entry shows neither.
            if (position == mDatas.size - 1) {
                holder!!.line2!!.visibility = View.INVISIBLE
            } else {
                holder!!.line2!!.visibility = View.VISIBLE
            }


            if (position == 0) {
                holder!!.line1!!.visibility = View.INVISIBLE
            } else {
                holder!!.line1!!.visibility = View.VISIBLE
            }

            val createdAt = bean.created_at
            // A null created_at clears the time text.
            holder!!.time!!.text = if (createdAt != null) initDate(createdAt) else null
            holder!!.title!!.text = bean.category_text
            holder!!.info!!.text = bean.content




            return convertView
        }

        /**
         * Keeps at most the first 10 characters, so a 19-character timestamp loses its time part.
         * Shorter or empty strings are returned unchanged.
         */
        private fun initDate(date: String): String {
            var date = date
            if (!TextUtils.isEmpty(date)) {
                if (date.length > 10) {
                    date = date.substring(0, 10)

                }
            }
            return date
        }

        /**
         * Required override; it does nothing here.
         */
        override fun updateUI(position: Int) {

        }

        /**
         * Its fields are filled by x.view().inject from the item_qbzx_log row.
         */
        inner class ViewHolder {
            @ViewInject(R.id.time)
            var time: TextView? = null

            @ViewInject(R.id.title)
            var title: TextView? = null

            @ViewInject(R.id.info)
            var info: TextView? = null

            @ViewInject(R.id.line1)
            var line1: View? = null

            @ViewInject(R.id.line2)
            var line2: View? = null

        }
    }


}
