/*
 * Shows a board of metric sections for a chosen period, loaded through MyBoardRepository. onCreate
 * wires the five period tabs, highlights the selected one and loads data. A tab click updates
 * selectedPeriod, restyles the tabs and reloads. Loading runs in lifecycleScope and passes the
 * returned sections to renderSections, which inflates one view per section; bindSection lays out
 * that section's metrics in rows of three cards, and bindMetric styles each card.
 */
package com.melmerio.agent.activity.signboard

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import kotlinx.coroutines.launch

class MyBord : BaseActivity() {
    private lateinit var layoutSections: LinearLayout
    private lateinit var periodViews: Map<BoardPeriod, TextView>

    /**
     * Built on first use, with FakeMyBoardRemoteDataSource behind it, and kept for the activity's
     * lifetime.
     */
    private val repository: MyBoardRepository by lazy {
        MyBoardRepository(FakeMyBoardRemoteDataSource())
    }

    /**
     * Starts at TODAY, so the first tab highlight and the first load in onCreate both use that
     * period.
     */
    private var selectedPeriod: BoardPeriod = BoardPeriod.TODAY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_bord)

        // initViews must run before initListeners and updatePeriodTabs because both iterate
        // periodViews, a lateinit assigned only there; in the other order, access would throw
        // UninitializedPropertyAccessException.
        initViews()
        initListeners()
        updatePeriodTabs()
        loadBoardData(selectedPeriod)
    }

    private fun initViews() {
        layoutSections = findViewById(R.id.layoutSections)
        periodViews = mapOf(
            BoardPeriod.TODAY to findViewById(R.id.tvPeriodToday),
            BoardPeriod.WEEK to findViewById(R.id.tvPeriodWeek),
            BoardPeriod.MONTH to findViewById(R.id.tvPeriodMonth),
            BoardPeriod.QUARTER to findViewById(R.id.tvPeriodQuarter),
            BoardPeriod.YEAR to findViewById(R.id.tvPeriodYear)
        )
    }

    private fun initListeners() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.ivSetting).setOnClickListener {
            startActivity(Intent(this, Signboardsetup::class.java))
        }
        findViewById<TextView>(R.id.tvSwitchTeam).setOnClickListener {
            AlertToast("切换团队功能预留")
        }
        // Clicking the tab that is already selected does nothing: no restyle and no reload.
        periodViews.forEach { (period, view) ->
            view.setOnClickListener {
                if (selectedPeriod != period) {
                    selectedPeriod = period
                    updatePeriodTabs()
                    loadBoardData(period)
                }
            }
        }
    }

    private fun updatePeriodTabs() {
        // Every tab is restyled on each call, so the previously selected tab returns to the normal
        // background and text color.
        periodViews.forEach { (period, view) ->
            val selected = period == selectedPeriod
            view.setBackgroundResource(
                if (selected) R.drawable.bg_my_bord_tab_selected else R.drawable.bg_my_bord_tab_normal
            )
            view.setTextColor(
                ContextCompat.getColor(
                    this,
                    if (selected) R.color.color_4b7bff else R.color.textc
                )
            )
        }
    }

    private fun loadBoardData(period: BoardPeriod) {
        // Each call launches its own coroutine tied to the activity lifecycle, so a pending load
        // is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            val uiState = repository.getBoardData(period)
            renderSections(uiState.sections)
        }
    }

    private fun renderSections(sections: List<BoardSection>) {
        // Clearing first makes a reload replace the previous period's sections instead of
        // appending to them; an empty list leaves the container blank.
        layoutSections.removeAllViews()
        sections.forEach { section ->
            val sectionView = LayoutInflater.from(this)
                .inflate(R.layout.item_my_bord_section, layoutSections, false)
            bindSection(sectionView, section)
            layoutSections.addView(sectionView)
        }
    }

    private fun bindSection(sectionView: View, section: BoardSection) {
        val badgeView = sectionView.findViewById<TextView>(R.id.tvSectionBadge)
        val iconView = sectionView.findViewById<ImageView>(R.id.ivSectionIcon)
        val titleView = sectionView.findViewById<TextView>(R.id.tvSectionTitle)
        val rowsContainer = sectionView.findViewById<LinearLayout>(R.id.layoutMetricRows)

        titleView.text = section.title

        // Icon values 0 and 1 both mean "no icon": show the colored badge instead
        if (section.iconRes != 1 && section.iconRes != 0) {
            iconView.visibility = View.VISIBLE
            iconView.setImageResource(section.iconRes)
            badgeView.visibility = View.GONE
        } else {
            iconView.visibility = View.GONE
            badgeView.visibility = View.VISIBLE
            badgeView.text = section.badgeText
            val dot = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = dp(4).toFloat()
                setColor(section.dotColor)
            }
            badgeView.background = dot
        }

        rowsContainer.removeAllViews()
        // Metrics are split into rows of three, so seven metrics give rows of 3, 3 and 1; every
        // row after the first gets a 10dp top margin.
        section.metrics.chunked(3).forEachIndexed { rowIndex, rowMetrics ->
            val row = LinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    if (rowIndex > 0) topMargin = dpInt(10)
                }
            }

            rowMetrics.forEachIndexed { itemIndex, metric ->
                val metricView = LayoutInflater.from(this)
                    .inflate(R.layout.item_my_bord_metric, row, false)
                // Zero width with weight 1 gives each card an equal share of the row; only columns
                // 0 and 1 get a 10dp end margin, so the third card sits flush.
                metricView.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f).apply {
                    if (itemIndex < 2) marginEnd = dpInt(10)
                }
                bindMetric(metricView, metric, section.cardBackground)
                row.addView(metricView)
            }

            // Pad incomplete rows so every card keeps a third of the width
            val emptySlots = 3 - rowMetrics.size
            // A spacer's column is rowMetrics.size + index. For example, a row with one card adds
            // spacers in columns 1 and 2, and only column 1 gets the end margin, matching a full
            // row.
            repeat(emptySlots) { index ->
                val spacer = View(this)
                spacer.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f).apply {
                    if (rowMetrics.size + index < 2) marginEnd = dpInt(10)
                }
                row.addView(spacer)
            }
            rowsContainer.addView(row)
        }
    }

    private fun bindMetric(metricView: View, metric: BoardMetric, backgroundColor: Int) {
        val titleView = metricView.findViewById<TextView>(R.id.tvMetricTitle)
        val valueView = metricView.findViewById<TextView>(R.id.tvMetricValue)
        val helpView = metricView.findViewById<ImageView>(R.id.ivMetricHelp)

        titleView.text = metric.title
        // Values longer than five characters are cut to six and given an ellipsis, so "1234567"
        // shows as "123456...".
        val displayValue = if (metric.value.length > 5)
            metric.value.take(6) + "..."
        else
            metric.value
        valueView.text = displayValue

        val cardBg = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dp(12).toFloat()
            setColor(backgroundColor)
        }
        metricView.background = cardBg

        helpView.setOnClickListener {
            AlertToast("${metric.title}说明功能预留")
        }
    }

    /**
     * Converts dp to pixels using the screen density; dpInt truncates the result, so 10dp at
     * density 2.75 gives 27.5 and then 27 px.
     */
    private fun dp(value: Int): Float = value * resources.displayMetrics.density
    private fun dpInt(value: Int): Int = dp(value).toInt()

}
