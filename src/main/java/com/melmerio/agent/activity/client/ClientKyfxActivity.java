/*
 * Shows an analysis screen for one client, fetched by the id passed in the launching intent, as
 * two tabbed panels of pie charts, colour-keyed lists and line charts. init fills in the tab state
 * and starts the request; on an HTTP 200 reply the parsed ClientFenxi is stored in a field, and
 * initData then chooses, section by section, between drawing a chart and showing a placeholder
 * text. Pie sections go through getPieData and showChart, then get a ColorAdapter list. The price
 * section goes through showLine, setData and initXY, and each trend section goes through
 * showLine1. Click listeners and the two marker classes read the stored response and htype
 * afterwards, so they depend on the request having finished first.
 */
package com.melmerio.agent.activity.client;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.ClientFenxi;
import com.melmerio.agent.http.ClientRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.widget.NoScrollListView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * 客源分析
 */

public class ClientKyfxActivity extends BaseActivity {
    /**
     * Client id read from the "id" intent extra in init and sent as the only parameter of the
     * analysis request; it is null if the extra is missing.
     */
    private String id;
    /**
     * Created in init before getClientFx runs, because getClientFx uses it straight away.
     */
    private ClientRequest clientRequest;
    @ViewInject(R.id.dkfyfx)
    private TextView dkfyfx;
    @ViewInject(R.id.view1)
    private View view1;
    @ViewInject(R.id.xqbgqs)
    private TextView xqbgqs;
    @ViewInject(R.id.view2)
    private View view2;
    @ViewInject(R.id.linedkfyfx)
    private LinearLayout linedkfyfx;
    @ViewInject(R.id.linexqbgqs)
    private LinearLayout linexqbgqs;
    @ViewInject(R.id.dkfy)
    private TextView dkfy;
    @ViewInject(R.id.layout_dkfy)
    private LinearLayout layout_dkfy;//点看反映
    @ViewInject(R.id.fkfy)
    private TextView fkfy;
    @ViewInject(R.id.layoutfkfy)
    private LinearLayout layoutfkfy;//访客反映

    @ViewInject(R.id.linelp)
    private LinearLayout linelp;//意向楼盘区域
    @ViewInject(R.id.pxlp)
    private TextView pxlp;
    @ViewInject(R.id.pielp)
    private PieChart pielp;
    /**
     * Each pie section gets a new adapter every time initData takes its non-empty branch, so a
     * later response replaces the earlier list contents.
     */
    private ColorAdapter colorAdapterLp;
    private ColorAdapter commuityCAdapter;
    @ViewInject(R.id.listlp)
    private NoScrollListView listlp;

    @ViewInject(R.id.linehx)
    private LinearLayout linehx;//意向户型区域
    @ViewInject(R.id.pxhx)
    private TextView pxhx;
    @ViewInject(R.id.piehx)
    private PieChart piehx;
    private ColorAdapter colorAdapterHx;
    @ViewInject(R.id.listhx)
    private NoScrollListView listhx;

    @ViewInject(R.id.linemj)
    private LinearLayout linemj;//意向面积
    @ViewInject(R.id.pxmj)
    private TextView pxmj;
    @ViewInject(R.id.piemj)
    private PieChart piemj;
    private ColorAdapter colorAdapterMj;
    @ViewInject(R.id.listmj)
    private NoScrollListView listmj;

    @ViewInject(R.id.linelx)
    private LinearLayout linelx;//物业类型
    @ViewInject(R.id.pxlx)
    private TextView pxlx;
    @ViewInject(R.id.pielx)
    private PieChart pielx;
    private ColorAdapter colorAdapterLx;
    @ViewInject(R.id.listlx)
    private NoScrollListView listlx;

    @ViewInject(R.id.linejw)
    private LineChart linejw;//意向价位
    @ViewInject(R.id.pxjw)
    private TextView pxjw;

    @ViewInject(R.id.line1)
    private LinearLayout line1;
    @ViewInject(R.id.line2)
    private LinearLayout line2;
    @ViewInject(R.id.linemjqs)
    private LineChart linemjqs;//面积趋势

    @ViewInject(R.id.sjqs)
    private LineChart sjqs;//售价趋势

    @ViewInject(R.id.zjqs)
    private LineChart zjqs;//租金趋势

    @ViewInject(R.id.linessqs)
    private LineChart linessqs;//室数趋势

    @ViewInject(R.id.notxt1)
    private TextView notxt1;
    @ViewInject(R.id.notxt2)
    private TextView notxt2;
    @ViewInject(R.id.notxt3)
    private TextView notxt3;
    @ViewInject(R.id.notxt4)
    private TextView notxt4;
    @ViewInject(R.id.notxt5)
    private TextView notxt5;
    @ViewInject(R.id.notxt6)
    private TextView notxt6;
    @ViewInject(R.id.notxt7)
    private TextView notxt7;
    @ViewInject(R.id.notxt8)
    private TextView notxt8;
    @ViewInject(R.id.notxt9)
    private TextView notxt9;

    /**
     * Taken from the type of the first source_price item in initData and added after the price
     * value in the MarkerViews tooltip; it stays an empty string if that list is empty or never
     * arrives.
     */
    private String htype = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_fenxi);

    }

    @Override
    public void init() {
        super.init();
        // Must run after super.init(), which comes before the views are used here, so the injected
        // fields are expected to be bound by then.
        setTitleText("客源分析");
        clientRequest = new ClientRequest(mContext);
        // getClientFx below sends this id, so it has to be read before that call.
        id = getIntent().getStringExtra("id");
        // Starts with the first tab selected: highlight colour and visible underline on the first
        // header, black text and a hidden underline on the second, and only the first panel shown.
        // These are the same settings line1's click listener applies.
        dkfyfx.setTextColor(getResources().getColor(R.color.dhzjcolor));
        dkfyfx.setTypeface(Typeface.DEFAULT_BOLD);
        view1.setVisibility(View.VISIBLE);

        xqbgqs.setTextColor(getResources().getColor(R.color.black));
        xqbgqs.setTypeface(Typeface.DEFAULT_BOLD);
        // INVISIBLE, not GONE, keeps the underline's space so the header row does not shift when
        // tabs switch.
        view2.setVisibility(View.INVISIBLE);

        linedkfyfx.setVisibility(View.VISIBLE);
        linexqbgqs.setVisibility(View.GONE);

        // Called last so the response handler finds every view and the request object ready.
        getClientFx();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Each tab listener sets both headers and both panels on every click, so the visible state
        // never depends on which tab was shown before.
        line1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dkfyfx.setTextColor(getResources().getColor(R.color.dhzjcolor));
                dkfyfx.setTypeface(Typeface.DEFAULT_BOLD);
                view1.setVisibility(View.VISIBLE);

                xqbgqs.setTextColor(getResources().getColor(R.color.black));
                xqbgqs.setTypeface(Typeface.DEFAULT_BOLD);
                view2.setVisibility(View.INVISIBLE);

                linedkfyfx.setVisibility(View.VISIBLE);
                linexqbgqs.setVisibility(View.GONE);

            }
        });

        // Mirror of the first listener: the second header is highlighted, and only the second
        // panel is visible.
        line2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dkfyfx.setTextColor(getResources().getColor(R.color.black));
                dkfyfx.setTypeface(Typeface.DEFAULT_BOLD);
                view1.setVisibility(View.INVISIBLE);

                xqbgqs.setTextColor(getResources().getColor(R.color.dhzjcolor));
                xqbgqs.setTypeface(Typeface.DEFAULT_BOLD);
                view2.setVisibility(View.VISIBLE);

                linedkfyfx.setVisibility(View.GONE);
                linexqbgqs.setVisibility(View.VISIBLE);
            }
        });


        layout_dkfy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the response arrives, or when it carries no data block, the tap does
                // nothing rather than open an empty detail screen.
                if (clientFenxi == null || clientFenxi.data == null) {
                    return;
                }
                Intent intent=new Intent(mContext,ClientFxdkfyActivity.class);
                // The list is cast to Serializable for the extra. The cast only succeeds if the
                // runtime list class implements Serializable; a null list passes the cast and is
                // sent as null.
                intent.putExtra("data",(Serializable) clientFenxi.data.dk);
                startActivity(intent);
            }
        });
        layoutfkfy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clientFenxi == null || clientFenxi.data == null) {
                    return;
                }
                // The same detail activity as the other row, but the review list is sent together
                // with an "index" extra of "1"; the other row sends no "index" extra, so the
                // target can tell the two apart.
                Intent intent=new Intent(mContext,ClientFxdkfyActivity.class);
                intent.putExtra("data",(Serializable) clientFenxi.data.review);
                intent.putExtra("index","1");
                startActivity(intent);
            }
        });

    }

    private void getClientFx() {
        // The callback returns a parsed ClientFenxi wrapped in an HttpResponse; only the status
        // code and result are read here.
        clientRequest.getClientFenxi(id, ClientFenxi.class, new OkHttpCallback<ClientFenxi>() {
            @Override
            public void onResponse(HttpResponse<ClientFenxi> response) throws IOException {
                // Any status other than 200 is ignored, so the screen keeps the state init gave it
                // and the row click listeners keep returning early.
                if (response.response.code() == 200) {
                    // Stored before initData runs, because initData, showLine and initXY all read
                    // the field rather than a parameter.
                    clientFenxi = response.result;
                    initData();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Shared response state, written only by the HTTP callback and read by initData, showLine,
     * initXY and the two row click listeners.
     */
    private ClientFenxi clientFenxi;

    private void initData() {
        // With no data block, every section stays in the visibility its layout gives it.
        if (clientFenxi.data == null) {
            return;
        }
        if (clientFenxi.data.dk != null) {
            // The label is the list length plus a suffix, so three dk entries give "3次"; a null
            // list is shown as "0次", not hidden.
            dkfy.setText(clientFenxi.data.dk.size() + "次");
        } else {
            dkfy.setText("0次");
        }
        if (clientFenxi.data.review != null) {
            fkfy.setText(clientFenxi.data.review.size() + "套");
        } else {
            fkfy.setText("0套");
        }
        // Every chart section below follows the same rule: when its list is non-null and
        // non-empty, the chart is shown and its placeholder text hidden; otherwise the chart is
        // hidden and the placeholder shown. An empty list therefore never reaches the chart code.
        if (clientFenxi.data.community != null&&clientFenxi.data.community.size()!=0) {
            linelp.setVisibility(View.VISIBLE);
            notxt1.setVisibility(View.GONE);
            // The chart is built and bound before the list adapter, and both read the same list,
            // so slice order and list row order match.
            PieData lpdata = getPieData(clientFenxi.data.community, pielp);
            showChart(lpdata, pielp);
            colorAdapterLp = new ColorAdapter(mContext, clientFenxi.data.community);
            listlp.setAdapter(colorAdapterLp);
        } else {
            linelp.setVisibility(View.GONE);
            notxt1.setVisibility(View.VISIBLE);
        }
        if (clientFenxi.data.trace_room != null&&clientFenxi.data.trace_room.size()!=0) {
            linehx.setVisibility(View.VISIBLE);
            notxt2.setVisibility(View.GONE);
            PieData lpdata = getPieData(clientFenxi.data.trace_room, piehx);
            showChart(lpdata, piehx);
            colorAdapterHx = new ColorAdapter(mContext, clientFenxi.data.trace_room);
            listhx.setAdapter(colorAdapterHx);
        } else {
            linehx.setVisibility(View.GONE);
            notxt2.setVisibility(View.VISIBLE);
        }
        if (clientFenxi.data.square != null&&clientFenxi.data.square.size()!=0) {
            linemj.setVisibility(View.VISIBLE);
            notxt3.setVisibility(View.GONE);
            PieData lpdata = getPieData(clientFenxi.data.square, piemj);
            showChart(lpdata, piemj);
            colorAdapterMj = new ColorAdapter(mContext, clientFenxi.data.square);
            listmj.setAdapter(colorAdapterMj);
        } else {
            linemj.setVisibility(View.GONE);
            notxt3.setVisibility(View.VISIBLE);
        }
        if (clientFenxi.data.arch_type != null&&clientFenxi.data.arch_type.size()!=0) {
            linelx.setVisibility(View.VISIBLE);
            notxt4.setVisibility(View.GONE);
            PieData lpdata = getPieData(clientFenxi.data.arch_type, pielx);
            showChart(lpdata, pielx);
            colorAdapterLx = new ColorAdapter(mContext, clientFenxi.data.arch_type);
            listlx.setAdapter(colorAdapterLx);
        } else {
            linelx.setVisibility(View.GONE);
            notxt4.setVisibility(View.VISIBLE);
        }
        if (clientFenxi.data.source_price != null&&clientFenxi.data.source_price.size()!=0) {
            linejw.setVisibility(View.VISIBLE);
            notxt5.setVisibility(View.GONE);
            // Only the first price entry's type is used, as the suffix for every tooltip in the
            // price chart.
            htype = clientFenxi.data.source_price.get(0).type;
            showLine();
        } else {
            linejw.setVisibility(View.GONE);
            notxt5.setVisibility(View.VISIBLE);
        }
        if (clientFenxi.data.area != null&&clientFenxi.data.area.size()!=0) {
            linemjqs.setVisibility(View.VISIBLE);
            notxt6.setVisibility(View.GONE);
            // The type string passed here is a key, not just a label: showLine1 builds the legend
            // names from it, MarkerViews1 picks its unit from it, and "室数" also switches to
            // whole-number value formatting.
            showLine1(linemjqs, clientFenxi.data.area, "面积");
        } else {
            linemjqs.setVisibility(View.GONE);
            notxt6.setVisibility(View.VISIBLE);
        }
        if (clientFenxi.data.sale != null&&clientFenxi.data.sale.size()!=0) {
            sjqs.setVisibility(View.VISIBLE);
            notxt7.setVisibility(View.GONE);
            showLine1(sjqs, clientFenxi.data.sale , "售价");
        } else {
            sjqs.setVisibility(View.GONE);
            notxt7.setVisibility(View.VISIBLE);
        }
        if (clientFenxi.data.lease != null&&clientFenxi.data.lease.size()!=0) {
            zjqs.setVisibility(View.VISIBLE);
            notxt8.setVisibility(View.GONE);
            showLine1(zjqs, clientFenxi.data.lease, "租金");
        } else {
            zjqs.setVisibility(View.GONE);
            notxt8.setVisibility(View.VISIBLE);
        }
        if (clientFenxi.data.room != null&&clientFenxi.data.room.size()!=0) {
            linessqs.setVisibility(View.VISIBLE);
            notxt9.setVisibility(View.GONE);
            showLine1(linessqs, clientFenxi.data.room, "室数");
        } else {
            linessqs.setVisibility(View.GONE);
            notxt9.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Draws two series on one chart from the same list: item i gives x = i + 1 for both, its big
     * value goes to the first (maximum) series and its small value to the second (minimum) series.
     * The x-axis formatter and MarkerViews1 both depend on that order and on x starting at 1.
     */
    private void showLine1(LineChart linechart, List<ClientFenxi.LineChart> data, String type) {
        Description description = new Description();
        // An empty description text stops the chart from printing its default description.
        description.setText("");
        description.setTextColor(Color.RED);
        description.setTextSize(20);
        linechart.setDescription(description);
        Legend l = linechart.getLegend();
        l.setEnabled(true);
        l.setTextSize(12f);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setTextColor(Color.BLACK);
        l.setWordWrapEnabled(true);
        l.setMaxSizePercent(0.95f);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setXEntrySpace(12f);
        l.setYEntrySpace(12f);
        l.setFormToTextSpace(12f);
        l.setWordWrapEnabled(true);

        // Values are parsed with Float.parseFloat, so a null big or small field throws
        // NullPointerException and a non-numeric one throws NumberFormatException, stopping the
        // rest of the chart setup.
        ArrayList<Entry>values1=new ArrayList<>();
        ArrayList<Entry>values2=new ArrayList<>();
        for (int i=0;i<data.size();i++){
            Entry entry=new Entry(i+1, Float.parseFloat(data.get(i).big));
            Entry entry2=new Entry(i+1, Float.parseFloat(data.get(i).small));
            values1.add(entry);
            values2.add(entry2);
        }
        LineDataSet dataSet1 = new LineDataSet(values1, "最大"+type);
        dataSet1.setColor(getResources().getColor(R.color.fenxi1));
        dataSet1.setCircleColor(getResources().getColor(R.color.fenxi1));
        dataSet1.setCircleRadius(3f);
        // This LINEAR mode is replaced by the CUBIC_BEZIER call a few lines down; the later call
        // decides how the line is drawn.
        dataSet1.setMode(LineDataSet.Mode.LINEAR);
        dataSet1.setLineWidth(1f);
        //设置点击显示
        dataSet1.enableDashedHighlightLine(10f, 5f, 0f);
        dataSet1.setHighlightLineWidth(1f);
        dataSet1.setHighlightEnabled(true);
        dataSet1.setHighLightColor(Color.BLUE);
        dataSet1.setValueTextSize(9f);
        dataSet1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet1.setDrawValues(true);
        // For room counts, LargeValueFormatter with an empty suffix is used for the point labels
        // instead of the default number formatter.
        if ("室数".equals(type)){
            dataSet1.setValueFormatter(new LargeValueFormatter(""));
        }

        LineDataSet dataSet2 = new LineDataSet(values2, "最小"+type);
        dataSet2.setColor(getResources().getColor(R.color.fenxi2));
        dataSet2.setCircleColor(getResources().getColor(R.color.fenxi2));
        dataSet2.setLineWidth(1f);
        dataSet2.setCircleRadius(3f);
        dataSet2.enableDashedHighlightLine(10f, 5f, 0f);
        dataSet2.setHighlightLineWidth(1f);
        dataSet2.setHighlightEnabled(true);
        dataSet2.setHighLightColor(Color.BLUE);
        dataSet2.setValueTextSize(9f);
        dataSet2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet2.setDrawValues(true);
        if ("室数".equals(type)){
            dataSet2.setValueFormatter(new LargeValueFormatter(""));
        }

        List<ILineDataSet> list = new ArrayList<>();
        list.add(dataSet1);
        list.add(dataSet2);
        // The maximum series is added first, so it is index 0 in LineData, which is the index
        // MarkerViews1 tests to know which line was touched.
        LineData lineData = new LineData(list);
        linechart.setData(lineData);
        linechart.invalidate();

        // Dates in list order. Position k in this list is the label for x = k + 1.
        final ArrayList<String> xvalue=new ArrayList<>();
        for (int i=0;i<data.size();i++){
            xvalue.add(data.get(i).date);
        }
        XAxis xAxis = linechart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps axis labels on whole x values, so the formatter's (int) cast
        // always lands on a data position.
        xAxis.setGranularity(1);
        xAxis.setAxisLineColor(getResources().getColor(R.color.white));
        xAxis.setTextColor(R.color.white);
        // Maps the 1-based x back to the date list: with three dates, x = 1, 2, 3 give dates 0, 1,
        // 2. With a single date, every label returns that date, so any other x value the axis asks
        // for still gets a label and does not index outside the list.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                if (xvalue.size()==1){
                    return xvalue.get(0);
                }
                return xvalue.get((int) value-1);
            }
        });
        xAxis.setTextSize(12f);
        // This call replaces the colour set a few lines above, so axis text is drawn black.
        xAxis.setTextColor(Color.BLACK);
        YAxis yAxisRight = linechart.getAxisRight();
        yAxisRight.setEnabled(false);
        YAxis yAxisLeft = linechart.getAxisLeft();
        yAxisLeft.enableGridDashedLine(0f, 0f, 0f);
        yAxisLeft.setDrawZeroLine(false);
        yAxisLeft.setEnabled(true);
        yAxisLeft.setDrawAxisLine(true);
        yAxisLeft.setDrawGridLines(true);
        yAxisLeft.setDrawLabels(true);
        yAxisLeft.setGranularity(1);
        yAxisLeft.setAxisLineColor(getResources().getColor(R.color.white));
        yAxisLeft.setTextColor(Color.BLACK);
        // Touch stays on so tapping highlights points and shows the marker, while dragging and
        // every kind of zoom are off, so the chart keeps its view.
        linechart.setTouchEnabled(true);
        linechart.setDragEnabled(false);// 是否可以拖拽
        linechart.setScaleEnabled(false);// 是否可以缩放
        linechart.setScaleXEnabled(false);
        linechart.setScaleYEnabled(false);
        linechart.setPinchZoom(false);// 缩放比例是否按照（x，y）的比例来同时缩放
        linechart.setDoubleTapToZoomEnabled(false);// 是否在拖拽双击缩放，默认为true
        linechart.setHighlightPerDragEnabled(true);// 设置是否可以通过拖动来突出显示的值
        linechart.setDragDecelerationEnabled(false);// 拖拽滚动时，手放开是否会持续滚动，默认为是（false是拖到哪是哪，true拖拽之后还会有缓冲）
        linechart.setDragDecelerationFrictionCoef(0.99f);// 与上面那个属性配合，持续滚动时的速度快慢，[0,1)
        linechart.getXAxis().setDrawGridLines(false);
        linechart.getAxisLeft().setDrawGridLines(false);
        linechart.getAxisRight().setDrawGridLines(false);
        // The extra side space leaves room for the edge value labels and the marker near the ends
        // of the line.
        linechart.setExtraRightOffset(36);
        linechart.setExtraLeftOffset(15);

        // The marker gets the same date list as the axis formatter, plus the type key it uses to
        // pick a unit.
        MarkerViews1 mv = new MarkerViews1(this, R.layout.markertextview,linechart,xvalue,"日期",type);
        // Gives the marker the chart so it can keep itself inside the chart bounds.
        mv.setChartView(linechart); // For bounds control
        linechart.setMarker(mv);
    }

    /**
     * Builds the single price series from source_price, one point per item at x = i + 1 with the
     * parsed price as y. The legend is disabled because there is only one line. initData only
     * calls this after checking that the list is non-empty.
     */
    private void showLine() {
        Description description = new Description();
        description.setText("");
        description.setTextColor(Color.RED);
        description.setTextSize(20);
        linejw.setDescription(description);

        Legend l = linejw.getLegend();
        l.setEnabled(false);

        ArrayList<Entry> entries = new ArrayList<Entry>();
        for (int i = 0; i < clientFenxi.data.source_price.size(); i++) {
            // A null or non-numeric price throws here, in the same way as the trend charts.
            entries.add(new Entry(i + 1, Float.parseFloat(clientFenxi.data.source_price.get(i).price)));
        }
        setData(entries);
    }

    /**
     * Sets a single unnamed series on the price chart, redraws it, then calls initXY to set up
     * axes and the marker. The data must be set before initXY because the marker reads the chart's
     * LineData when it refreshes.
     */
    private void setData(ArrayList<Entry> entries) {
        //  create a dataset
        LineDataSet dataSet = new LineDataSet(entries, null);
        dataSet.setLineWidth(1.5f);//设置折线的宽度
        dataSet.setValueTextSize(10f);
        dataSet.setColor(getResources().getColor(R.color.xian));
        dataSet.setCircleColor(getResources().getColor(R.color.xian));
        dataSet.setCircleRadius(3f);
        dataSet.setMode(LineDataSet.Mode.LINEAR);
        //设置点击显示
        dataSet.setHighlightEnabled(true);//是否点击显示
        dataSet.setHighLightColor(Color.BLUE);//点击的十字线
        dataSet.enableDashedHighlightLine(10f, 5f, 0f);
        dataSet.setHighlightLineWidth(1f);//设置点击显示
        // No fill is drawn under the price line, so only the line and its point circles show.
        dataSet.setDrawFilled(false);// 设置填充
        List<ILineDataSet> list = new ArrayList<>();
        list.add(dataSet);

        //根据LineDataSet对象来构造折线数据对象
        LineData lineData = new LineData(list);
        //最后将折线数据对象设置到折线图中
        linejw.setData(lineData);
        linejw.invalidate();
        initXY();
    }

    /**
     * Labels each x position with the matching source_price name, using the same 1-based mapping
     * as showLine1 (x = 1 is name 0). It then sets the axes and disables drag and zoom in the same
     * way, and attaches a MarkerViews tooltip.
     */
    private void initXY() {
        final ArrayList<String> xvalue=new ArrayList<>();
        for (ClientFenxi.SourcePrice value : clientFenxi.data.source_price) {
            xvalue.add(value.name);
        }
        // 绘制坐标轴X轴
        XAxis xAxis = linejw.getXAxis();
        xAxis.setEnabled(true); // 设置轴启用或禁用 如果禁用以下的设置全部不生效
        xAxis.setDrawAxisLine(true); // 是否绘制轴线
        xAxis.setDrawGridLines(true);//设置x轴上每个点对应的线
        xAxis.setDrawLabels(true); //绘制标签 指x轴上的对应数值
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴的显示位置
        xAxis.setGranularity(1f);//禁止放大后x轴标签重绘
        xAxis.setAxisLineColor(getResources().getColor(R.color.black));//轴线颜色
        // Replaced by the Color.BLACK call after the formatter, which is the colour actually used.
        xAxis.setTextColor(R.color.black);//字体颜色
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // With one name, any x value the axis asks for gets that single label, so no index
                // outside the list is read.
                if (xvalue.size()==1){
                    return xvalue.get(0);
                }
                return xvalue.get((int) value-1);
            }
        });
        xAxis.setTextSize(12f);
        xAxis.setTextColor(Color.BLACK);
        // 绘制坐标轴Y轴
        YAxis yAxisRight = linejw.getAxisRight();
        yAxisRight.setEnabled(false);
        YAxis yAxisLeft = linejw.getAxisLeft();
        yAxisLeft.enableGridDashedLine(0f, 0f, 0f);
        yAxisLeft.setDrawZeroLine(false);
        yAxisLeft.setEnabled(true);
        yAxisLeft.setDrawAxisLine(true);
        yAxisLeft.setDrawGridLines(true);//设置y轴上每个点对应的线
        yAxisLeft.setDrawLabels(true); //绘制标签  指y轴上的对应数值 默认true

        yAxisLeft.setGranularity(1f);//禁止放大后y轴标签重绘
        yAxisLeft.setAxisLineColor(Color.BLACK);//轴线颜色
        yAxisLeft.setTextSize(12f);//字体大小
        yAxisLeft.setTextColor(Color.BLACK);
        linejw.setTouchEnabled(true);
        linejw.setDragEnabled(false);// 是否可以拖拽
        linejw.setScaleEnabled(false);// 是否可以缩放
        linejw.setScaleXEnabled(false);
        linejw.setScaleYEnabled(false);
        linejw.setPinchZoom(false);// 缩放比例是否按照（x，y）的比例来同时缩放
        linejw.setDoubleTapToZoomEnabled(false);// 是否在拖拽双击缩放，默认为true
        linejw.setHighlightPerDragEnabled(true);// 设置是否可以通过拖动来突出显示的值
        linejw.setDragDecelerationEnabled(false);// 拖拽滚动时，手放开是否会持续滚动，默认为是（false是拖到哪是哪，true拖拽之后还会有缓冲）
        linejw.setDragDecelerationFrictionCoef(0.99f);// 与上面那个属性配合，持续滚动时的速度快慢，[0,1)
        linejw.getXAxis().setDrawGridLines(false);
        linejw.getAxisLeft().setDrawGridLines(false);
        linejw.getAxisRight().setDrawGridLines(false);

        // The two strings become the tooltip's row captions. The price suffix comes from the htype
        // field, not from these arguments.
        MarkerViews mv = new MarkerViews(this, R.layout.markertextview,linejw,xvalue,"时间","价位");
        mv.setChartView(linejw); // For bounds control
        linejw.setMarker(mv);

    }
    /**
     * 展示饼状图
     */
    private void showChart(PieData pieData, PieChart pieChart) {
        // Shows the given data as a donut with a 60% hole. Labels, centre text, legend and
        // on-slice values are all turned off, so the ColorAdapter list beside the chart is what
        // names each slice.
        pieChart.setDescription(null);
        pieChart.setHoleRadius(60f);// 半径
        pieChart.setTransparentCircleRadius(0f);// 半透明圈
        pieChart.setDrawEntryLabels(false);// 设置饼状Item上面是否显示内容
        pieChart.setExtraOffsets(2.f, 2.f, 2.f, 2.f);// 饼图上下左右边的空隙
        pieChart.setDrawCenterText(false);// 饼状图中间是否显示文字
        pieChart.setDrawHoleEnabled(true);// 饼状图是否是空心
        pieChart.setRotationAngle(0);// 初始旋转角度
        pieChart.setRotationEnabled(false);// 可以手动旋转
        pieChart.setEntryLabelColor(Color.BLACK);// 设置pieChart图表文本字体颜色
        // The pie sizes slices from each value's share of the total of all values, not from the
        // raw percent strings, so slices still fill the circle when the percents do not add up to
        // 100.
        pieChart.setUsePercentValues(true);// 饼状图转换百分比形式
        // With touch off, slices cannot be highlighted. Clearing the highlight just before is done
        // because setData may be called again on a chart that already has data.
        pieChart.setTouchEnabled(false);
        pieChart.setData(pieData);
        pieChart.highlightValues(null);
        Legend lend = pieChart.getLegend();
        lend.setEnabled(false);
        // The animation runs each time a pie section is filled, including when initData runs
        // again.
        pieChart.animateXY(1000, 1000);// 设置动画
        pieChart.invalidate();
    }

    /**
     * Turns each item into a slice valued by its parsed percent and named by its name, then builds
     * a colour list of the same length. The pieChart argument is not read.
     */
    private PieData getPieData(List<ClientFenxi.PicChart> infos, PieChart pieChart) {
        List<PieEntry> yVals = new ArrayList<PieEntry>();
        if (infos!=null){
            // A null or non-numeric percent throws while parsing, before any colour is assigned.
            for (ClientFenxi.PicChart value : infos) {
                yVals.add(new PieEntry(Float.parseFloat(value.percent), value.name));
            }
        }
        PieDataSet pieDataSet = new PieDataSet(yVals, "");
        // 饼状图的颜色数组
        ArrayList<Integer> colors = new ArrayList<>();
        if (infos != null) {
            // Colours follow the position in the list: items 0 to 4 use fenxi1 to fenxi5, and
            // every later item reuses fenxi1. With seven items, items 5 and 6 share item 0's
            // colour. ColorAdapter uses the same position-based scheme for its row swatches, so
            // rows and slices match.
            for (int i = 0; i < infos.size(); i++) {
                if (i==0){
                    colors.add(getResources().getColor(R.color.fenxi1));
                }else if (i==1){
                    colors.add(getResources().getColor(R.color.fenxi2));
                }else if (i==2){
                    colors.add(getResources().getColor(R.color.fenxi3));
                }else if (i==3){
                    colors.add(getResources().getColor(R.color.fenxi4));
                }else if (i==4){
                    colors.add(getResources().getColor(R.color.fenxi5));
                }else {
                    colors.add(getResources().getColor(R.color.fenxi1));
                }
            }
        }

        pieDataSet.setColors(colors);
        pieDataSet.setSliceSpace(0f);// 设置间隔的大小
        pieDataSet.setValueLinePart1OffsetPercentage(80f);// 设置线距离饼图的距离
        pieDataSet.setValueLinePart1Length(0.9f);// 设置线的长度
        pieDataSet.setValueLinePart2Length(0.9f);// 设置线的长度
        pieDataSet.setValueLineColor(Color.BLACK);// 设置线的颜色
        pieDataSet.setXValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE); // 显示名称的地方
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE); // 显示数值的地方
        PieData pieData = new PieData(pieDataSet);
        // Values are not drawn on the slices, so the formatter and text settings below only matter
        // if drawing is turned back on.
        pieData.setDrawValues(false);// 隐藏图表文本
        pieData.setValueFormatter(new PercentFormatter());// 设置显示为百分比
        pieData.setValueTextColor(Color.BLACK);//设置文本颜色
        pieData.setValueTextSize(12f);//设置文字大小
        return pieData;
    }

    /**
     * List rows for a pie section: each row shows a colour swatch and the item's name followed by
     * its percent, in the order the slices were built.
     */
    class ColorAdapter extends BaseListAdapter<ClientFenxi.PicChart> {
        public ColorAdapter(Context context, List<ClientFenxi.PicChart> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Standard view-holder reuse: a new row is inflated only when no recycled view is
            // given, and a recycled row's tag holds its holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_client_fenxi, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final ClientFenxi.PicChart entity = mDatas.get(position);
            // Two spaces separate the name from the percent, and the percent string is shown as
            // received with a "%" added, for example "A  35%".
            viewHolder.type.setText(entity.name+"  "+entity.percent+"%");
            // The swatch background is chosen by position in the same way as getPieData's colours,
            // so positions 0 to 4 get backgrounds 1 to 5 and later rows reuse background 1.
            if (position==0){
                viewHolder.view.setBackground(getResources().getDrawable(R.drawable.bg_client_fenxi1));
            }else if (position==1){
                viewHolder.view.setBackground(getResources().getDrawable(R.drawable.bg_client_fenxi2));
            }else if (position==2){
                viewHolder.view.setBackground(getResources().getDrawable(R.drawable.bg_client_fenxi3));
            }else if (position==3){
                viewHolder.view.setBackground(getResources().getDrawable(R.drawable.bg_client_fenxi4));
            }else if (position==4){
                viewHolder.view.setBackground(getResources().getDrawable(R.drawable.bg_client_fenxi5));
            }else {
                viewHolder.view.setBackground(getResources().getDrawable(R.drawable.bg_client_fenxi1));
            }

            return convertView;
        }

        @Override
        public void updateUI(int position) {

        }

        /**
         * Holds the swatch view and the text view so getView does not look them up again for a
         * recycled row.
         */
        public class ViewHolder {
            public View rootView, view;
            public TextView type;

            public ViewHolder(View rootView) {
                this.rootView = rootView;
                view = (View) rootView.findViewById(R.id.view);
                type = (TextView) rootView.findViewById(R.id.type);
            }
        }
    }

    /**
     * Tooltip for the single-line price chart: the caption from xtype with the axis label at that
     * point, then the caption from ytype with the value followed by htype.
     */
    public class MarkerViews extends MarkerView {
        /**
         * Field initializers run after the MarkerView constructor has inflated the layout, so this
         * lookup finds the text view in the marker's own layout.
         */
        private TextView tvContent = (TextView) findViewById(R.id.tvContent1);
        ArrayList<String> xvalue;
        LineChart lineChart;
        private String xtype;
        private String ytype;

        public MarkerViews(Context context, int layoutResource, LineChart lineChart, ArrayList<String> xvalue,String xtype,String ytype) {
            super(context, layoutResource);
            this.lineChart = lineChart;
            this.xvalue=xvalue;
            this.xtype=xtype;
            this.ytype=ytype;
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            LineData lineData = lineChart.getLineData();
            LineDataSet dataSetByIndex = (LineDataSet) lineData.getDataSetByIndex(0);
            int dataSetIndex = highlight.getDataSetIndex();
            // The entry's position in data set 0, the only set on this chart, is used to index the
            // same name list the x-axis shows.
            int entryIndex = dataSetByIndex.getEntryIndex(e);
            tvContent.setText(xtype+"："+xvalue.get(entryIndex)+"\n"+
                    ytype+"："+e.getY()+htype);
            // The super call runs after the text is set so the marker measures and lays out the
            // new content.
            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset() {
            // Moves the marker half its width left and its full height up, so it sits centred just
            // above the touched point.
            return new MPPointF(-(getWidth() / 2), -getHeight());
        }
    }

    /**
     * Tooltip for the two-line trend charts: whichever line is touched, it shows the date and both
     * the maximum and minimum value at that position, followed by a unit chosen from the series
     * type.
     */
    public class MarkerViews1 extends MarkerView {
        private TextView tvContent = (TextView) findViewById(R.id.tvContent1);
        ArrayList<String> xvalue;
        LineChart lineChart;
        private String xtype;
        private String ytype;

        public MarkerViews1(Context context, int layoutResource, LineChart lineChart, ArrayList<String> xvalue,String xtype,String ytype) {
            super(context, layoutResource);
            this.lineChart = lineChart;
            this.xvalue=xvalue;
            this.xtype=xtype;
            this.ytype=ytype;
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            LineData lineData = lineChart.getLineData();
            LineDataSet datasetByIndex = (LineDataSet) lineData.getDataSetByIndex(0);
            LineDataSet datasetByIndex2 = (LineDataSet) lineData.getDataSetByIndex(1);
            int dataSetIndex = highlight.getDataSetIndex();
            int entryIndex;
            String unit="";
            // The unit is picked from the type key passed in by showLine1; any other key leaves
            // the unit empty.
            if ("面积".equals(ytype)){
                unit="m²";
            }else
            if ("售价".equals(ytype)){
                unit="万";
            }else
            if ("租金".equals(ytype)){
                unit="元";
            }else
            if ("室数".equals(ytype)){
                unit="室";
            }
            Entry entry=null;
            Entry entry2=null;
            String tip="";
            // Data set 0 is the maximum series and set 1 the minimum, the order showLine1 adds
            // them in. The touched entry's position is found in its own set, and the other value
            // is read from the partner set at the same position. Both series are built from the
            // same list, so they always have the same length.
            if (dataSetIndex==0){
                entryIndex = datasetByIndex.getEntryIndex(e);
                entry = datasetByIndex2.getEntryForIndex(entryIndex);
                // Room counts are cast to int, so 3.0 is shown as "3" plus the unit.
                if ("室数".equals(ytype)){
                    tip="最大" + ytype + "："+(int)e.getY()+unit+"\n"
                            +"最小" + ytype + "："+(int)entry.getY()+unit;
                }else {
                    tip="最大" + ytype + "："+e.getY()+unit+"\n"
                            +"最小" + ytype + "："+entry.getY()+unit;
                }
            }else {
                // When the minimum line is touched, the matching maximum entry is read from data
                // set 0 at the same position, so the maximum still appears first in the tip.
                entryIndex = datasetByIndex2.getEntryIndex(e);
                entry2 = datasetByIndex.getEntryForIndex(entryIndex);
                if ("室数".equals(ytype)){
                    tip="最大" + ytype + "："+(int)entry2.getY()+unit+"\n"
                            +"最小" + ytype + "："+(int)e.getY()+unit;
                }else {
                    tip="最大" + ytype + "："+entry2.getY()+unit+"\n"
                            +"最小" + ytype + "："+e.getY()+unit;
                }
            }
            // Logs the date and touched value each time the marker refreshes.
            LogUtil.i("x,y轴","/"+xvalue.get(entryIndex)+"/"+e.getY());
            // With type "售价", touching the point at index 2 shows the third date, then the maximum
            // and minimum prices at index 2, each followed by its unit.
            tvContent.setText(xtype+"："+xvalue.get(entryIndex)+"\n"+tip);
            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset() {
            // The same centred, above-the-point placement as MarkerViews.
            return new MPPointF(-(getWidth() / 2), -getHeight());
        }
    }
}
