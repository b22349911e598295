/*
 * Shows a pie chart of up to five values held in sf, each drawn in the colour at the same index of
 * sfResId. onCreateView inflates the layout, fills both colour tables, binds the chart and calls
 * generateData. generateData turns the nonzero entries of sf into slices, applies the display
 * flags and hands the result to the chart. The toggle methods flip those flags, adjust the chart's
 * fill ratio and selection mode, then rebuild through generateData. setbl and setAru only store
 * values, so a caller must call generateData afterwards to redraw.
 */
package com.melmerio.agent.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.melmerio.agent.R;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * 饼图
 *
 */
public class ShuifeiFragment extends Fragment {


    public static final int COLOR_ORANGE = Color.parseColor("#FFBB33");
    public static final int COLOR_GREEN = Color.parseColor("#00B38B");
    public static final int COLOR_BLUE = Color.parseColor("#33B5E5");
    public static final int COLOR_VIOLET = Color.parseColor("#AA66CC");
    public static final int COLOR_RED = Color.parseColor("#FF4444");
    /**
     * Colour tables are static, so every instance shares them, and each onCreateView reassigns
     * them; sfResId has five entries, one per slot of sf.
     */
    public static int[] imageResId;
    public static int[] sfResId;
    private PieChartView chart;
    private PieChartData data;

    private boolean hasLabels = false;
    private boolean hasLabelsOutside = false;
    private boolean hasCenterCircle = false;
    private boolean hasCenterText1 = false;
    private boolean hasCenterText2 = false;
    private boolean isExploded = false;
    private boolean hasLabelForSelected = false;
    /**
     * Starts as five zeros, so a chart built before setbl is called has no slices.
     */
    private float[] sf = new float[5];
    /**
     * Holds the two values last passed to setAru.
     */
    private float[] dk = new float[2];
    private int biaozhi = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment contributes no options-menu items.
        setHasOptionsMenu(false);
        View rootView = inflater.inflate(R.layout.fragment_pie_chartsf, container, false);

        imageResId = new int[]{COLOR_ORANGE, COLOR_GREEN};
        sfResId = new int[]{COLOR_ORANGE, COLOR_GREEN, COLOR_BLUE, COLOR_VIOLET, COLOR_RED};

        chart = (PieChartView) rootView.findViewById(R.id.chart);
        // The listener's callbacks are empty, so touching a slice triggers no action in this
        // class.
        chart.setOnValueTouchListener(new ValueTouchListener());
        Log.d("devtag", "hello");
        // generateData needs chart and sfResId, which the lines above have just set.
        generateData();
        return rootView;
    }

    /**
     * Restores the default flags and a full-size circle but does not rebuild the data, so
     * generateData must follow for the change to show.
     */
    private void reset() {
        chart.setCircleFillRatio(1.0f);
        hasLabels = false;
        hasLabelsOutside = false;
        hasCenterCircle = false;
        hasCenterText1 = false;
        hasCenterText2 = false;
        isExploded = false;
        hasLabelForSelected = false;
    }

    public void generateData() {
        List<SliceValue> values = new ArrayList<SliceValue>();
        // sf must have at most five entries to match sfResId. Zero entries are skipped but the
        // colour stays tied to the slot: sf = {3, 0, 2, 0, 0} gives two slices, 3 in sfResId[0]
        // and 2 in sfResId[2].
        for (int i = 0; i < sf.length; ++i) {
            Log.d("devtag", "dzfdfdf=" + sf[i]);
            Log.d("devtag", "ddxsxs=" + sfResId[i]);
            if (sf[i] != 0) {
                SliceValue sliceValue = new SliceValue(sf[i], sfResId[i]);
                values.add(sliceValue);
            }
        }

        // A fresh PieChartData is built on every call, so each flag below is applied from scratch.
        data = new PieChartData(values);
        data.setHasLabels(hasLabels);
        data.setHasLabelsOnlyForSelected(hasLabelForSelected);
        data.setHasLabelsOutside(hasLabelsOutside);
        data.setHasCenterCircle(hasCenterCircle);

        if (isExploded) {
            data.setSlicesSpacing(24);
        }

        // Loading the font and dimension uses getActivity() and getResources(), so this branch
        // needs the fragment attached.
        if (hasCenterText1) {
            data.setCenterText1("Hello!");

            // Get roboto-italic font.
            Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Italic.ttf");
            data.setCenterText1Typeface(tf);

            // Get font size from dimens.xml and convert it to sp(library uses sp values).
            data.setCenterText1FontSize(ChartUtils.px2sp(getResources().getDisplayMetrics().scaledDensity,
                    (int) getResources().getDimension(R.dimen.pie_chart_text1_size)));
        }

        if (hasCenterText2) {
            data.setCenterText2("Charts (Roboto Italic)");

            Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Italic.ttf");

            data.setCenterText2Typeface(tf);
            data.setCenterText2FontSize(ChartUtils.px2sp(getResources().getDisplayMetrics().scaledDensity,
                    (int) getResources().getDimension(R.dimen.pie_chart_text2_size)));
        }

        chart.setPieChartData(data);
    }


    /**
     * Flips the spacing flag and rebuilds; the second call removes the 24-unit gaps again.
     */
    private void explodeChart() {
        isExploded = !isExploded;
        generateData();
    }

    private void toggleLabelsOutside() {
        // has labels have to be true:P
        hasLabelsOutside = !hasLabelsOutside;
        // Outside labels cannot coexist with selected-only labels, so that mode is switched off on
        // the chart as well as in the flag.
        if (hasLabelsOutside) {
            hasLabels = true;
            hasLabelForSelected = false;
            chart.setValueSelectionEnabled(hasLabelForSelected);

        }

        if (hasLabelsOutside) {
            // A ratio of 0.7 shrinks the pie so labels drawn outside it stay within the view.
            chart.setCircleFillRatio(0.7f);
        } else {
            chart.setCircleFillRatio(1.0f);
        }

        generateData();
    }

    private void toggleLabels() {
        hasLabels = !hasLabels;

        // Turning labels on cancels selected-only mode; the fill ratio is re-applied from the
        // outside flag. Turning them off leaves the ratio unchanged.
        if (hasLabels) {
            hasLabelForSelected = false;
            chart.setValueSelectionEnabled(hasLabelForSelected);

            if (hasLabelsOutside) {
                chart.setCircleFillRatio(0.7f);
            } else {
                chart.setCircleFillRatio(1.0f);
            }
        }

        generateData();
    }

    private void toggleLabelForSelected() {
        hasLabelForSelected = !hasLabelForSelected;

        chart.setValueSelectionEnabled(hasLabelForSelected);

        // Selected-only labels exclude both always-on modes, and the pie returns to full size
        // since no outside labels remain.
        if (hasLabelForSelected) {
            hasLabels = false;
            hasLabelsOutside = false;

            chart.setCircleFillRatio(1.0f);
        }

        generateData();
    }

    private class ValueTouchListener implements PieChartOnValueSelectListener {

        @Override
        public void onValueSelected(int arcIndex, SliceValue value) {

        }

        @Override
        public void onValueDeselected() {

        }
    }

    /**
     * Gives each current slice a random target in [15, 45): Math.random() of 0.5 gives 0.5 * 30 +
     * 15 = 30. Needs data, so generateData must have run first.
     */
    private void prepareDataAnimation() {
        for (SliceValue value : data.getValues()) {
            value.setTarget((float) Math.random() * 30 + 15);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    /**
     * Stores the values without redrawing the chart.
     */
    public void setAru(float a, float b, int biaozhi) {
        Log.d("devtag", "dk=" + dk);
        dk[0] = a;
        dk[1] = b;
        this.biaozhi = biaozhi;
    }

    /**
     * Keeps the caller's array itself, so later changes to it appear on the next generateData; the
     * chart is not redrawn here.
     */
    public void setbl(float[] sf) {
        this.sf = sf;
        this.biaozhi = biaozhi;
    }

}
