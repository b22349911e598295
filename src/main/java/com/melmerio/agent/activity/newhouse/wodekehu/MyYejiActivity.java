/*
 * Shows an agent's results for a chosen date range: a count of bargains, a commission amount, a
 * five-bar histogram and a five-axis radar chart. The range lives in the two strings startat and
 * startend. initDate fills them with today, initDateBz fills them with the current
 * Monday-to-Sunday week, and the date pickers in the zidingyi popup set them one at a time. getYj
 * sends the range to the server. On HTTP 200 it stores the entity in result, and initData redraws
 * every view from it.
 */
package com.melmerio.agent.activity.newhouse.wodekehu;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.entity.NhMyYjEntity;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.widget.MorePopupWindow;
import com.melmerio.agent.widget.cartogtramView.HistogramData;
import com.melmerio.agent.widget.cartogtramView.HistogramLayout;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class MyYejiActivity extends BaseActivity {
    @ViewInject(R.id.dangtian)
    private TextView dangtian;
    @ViewInject(R.id.benzhou)
    private TextView benzhou;
    @ViewInject(R.id.zidingyi)
    private TextView zidingyi;
    @ViewInject(R.id.cjds)
    private TextView cjds;
    @ViewInject(R.id.yjje)
    private TextView yjje;

    /**
     * Last successful response; it is replaced only on HTTP 200, so a failed or non-200 request
     * leaves the previous figures in place.
     */
    private NhMyYjEntity result;
    private NewHouseRequest newHouseRequest;

    @ViewInject(R.id.radar)
    private RadarChart radar;
    /**
     * Reused across refreshes; initData clears it before adding the five bars.
     */
    List<HistogramData> dataAll = new ArrayList<>();
    /**
     * One shared scale passed to every bar, so bar heights are comparable.
     */
    private float maxValue = 0;
    @ViewInject(R.id.all)
    private HistogramLayout histogramViewALL;
    /**
     * Range bounds as "yyyy-MM-dd" strings, read by getYj and used to prefill the popup fields.
     */
    private String startat;
    private String startend;

    /**
     * Recreated on each zidingyi click; hideMoreOper1 acts only on the most recent instance.
     */
    MorePopupWindow testPopupWindow;
    /**
     * These belong to the current popup's content view and are reassigned in showMore1.
     */
    private TextView start;
    private TextView end;
    private TextView queding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nh_wdyj);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("我的业绩");
        newHouseRequest = new NewHouseRequest(mContext);
        // The range must be filled before getYj, so the first request covers today to today.
        initDate();
        getYj();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();

        // Starts with dangtian styled as selected, matching the today range that initDate sets.
        dangtian.setBackground(getResources().getDrawable(R.drawable.bg_white66));
        dangtian.setTextColor(getResources().getColor(R.color.green1));
        benzhou.setBackground(null);
        benzhou.setTextColor(getResources().getColor(R.color.white));
        zidingyi.setBackground(null);
        zidingyi.setTextColor(getResources().getColor(R.color.white));

        // Each tab listener uses the same style swap: the chosen tab gets bg_white66 and green1
        // text, the other two get no background and white text.
        dangtian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dangtian.setBackground(getResources().getDrawable(R.drawable.bg_white66));
                dangtian.setTextColor(getResources().getColor(R.color.green1));
                benzhou.setBackground(null);
                benzhou.setTextColor(getResources().getColor(R.color.white));
                zidingyi.setBackground(null);
                zidingyi.setTextColor(getResources().getColor(R.color.white));
                initDate();

                getYj();
            }
        });
        benzhou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dangtian.setBackground(null);
                dangtian.setTextColor(getResources().getColor(R.color.white));
                benzhou.setBackground(getResources().getDrawable(R.drawable.bg_white66));
                benzhou.setTextColor(getResources().getColor(R.color.green1));
                zidingyi.setBackground(null);
                zidingyi.setTextColor(getResources().getColor(R.color.white));
                // Replaces the range with this week's Monday and Sunday before fetching.
                initDateBz();
                getYj();
            }
        });
        zidingyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dangtian.setBackground(null);
                dangtian.setTextColor(getResources().getColor(R.color.white));
                benzhou.setBackground(null);
                benzhou.setTextColor(getResources().getColor(R.color.white));
                zidingyi.setBackground(getResources().getDrawable(R.drawable.bg_white66));
                zidingyi.setTextColor(getResources().getColor(R.color.green1));

                // No fetch happens here; the request waits for queding inside the popup.
                showMore1(zidingyi);
            }
        });
    }

    /**
     * Does nothing if no popup was ever created or it is already closed.
     */
    private void hideMoreOper1() {
        if (null != testPopupWindow && testPopupWindow.isShowing()) {
            testPopupWindow.dismiss();
        }
    }

    /**
     * Opens a date wheel limited to 70 years back and 10 years ahead, starting at the current
     * time. The chosen day is written into the clicked view and, depending on that view's id, into
     * startat or startend.
     */
    private void showTimePicker(final View v, Type type) {

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -70);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.add(Calendar.YEAR, 10);

        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        String text = "";
                        switch (v.getId()) {
                            case R.id.txt_date_start:
                                // Uses the same pattern as initDate and initDateBz, so getYj
                                // always receives one format.
                                text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                startat = text;
                                break;
                            case R.id.txt_date_end:
                                text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                startend = text;
                                break;
                        }
                        ((TextView) v).setText(text);
                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(calendar.getTimeInMillis())
                .setMaxMillseconds(calendar2.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.app_theme_color))
                .setType(type)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.app_theme_color))
                .setWheelItemTextSize(16)
                .setToolBarTextColor(R.color.white)
                .build();

        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
    }

    /**
     * Builds a fresh popup on every call and prefills its two fields from the current range. For
     * example, after benzhou they show that week's Monday and Sunday.
     */
    private void showMore1(View v) {
        testPopupWindow = new MorePopupWindow(mContext, R.layout.layout_nhwdyj);

        View contentView = testPopupWindow.getContentView();

        start = (TextView) contentView.findViewById(R.id.txt_date_start);
        end = (TextView) contentView.findViewById(R.id.txt_date_end);
        queding = (TextView) contentView.findViewById(R.id.queding);

        start.setText(startat);
        end.setText(startend);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker(view, Type.YEAR_MONTH_DAY);
            }
        });
        end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker(view, Type.YEAR_MONTH_DAY);
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Other tabs' text colours were already set to white by the zidingyi click. This
                // fetch uses whatever the pickers left in startat and startend.
                hideMoreOper1();
                benzhou.setBackground(null);
                dangtian.setBackground(null);
                getYj();
            }
        });

        // 显示弹窗
        // 测量弹窗的宽高
        contentView.measure(0, 0);
        // measure(0, 0) passes UNSPECIFIED specs, so these are the content's natural size before
        // it is shown.
        int testPopupWindowWidth = contentView.getMeasuredWidth();
        int testPopupWindowHeight = contentView.getMeasuredHeight();
        setPopWindow(testPopupWindow);
        LogUtil.i("devlog", "x=" + v.getX() + " y=" + v.getY());
        LogUtil.i("devlog", "x=devlog");
        // 指定位置显示弹窗
        int dp = -(testPopupWindowWidth - v.getWidth());
        LogUtil.i("devlog", "dp=" + dp);

        testPopupWindow.showAsDropDown(v, dp + 100, 0 + 30);
    }

    /**
     * Sets PopupWindow's private mLayoutInScreen flag to true by reflection. If the field is
     * absent or inaccessible, the exception is only printed and the popup keeps its default
     * behaviour.
     */
    public void setPopWindow(PopupWindow mPopupWindow) {
        if (mPopupWindow != null) {
            try {
                Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(mPopupWindow, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Both ends become the same day string, so the request covers a single day.
     */
    private void initDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        startat = sdf.format(cal.getTime());
        startend = sdf.format(cal.getTime());
    }

    /**
     * 获取本周第一天和最后一天日期
     */
    private void initDateBz() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        // Making Monday the first day keeps a Sunday in the week that began the previous Monday.
        // With a Sunday-first week, setting Monday on a Sunday would give the next day.
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.setTime(new Date());
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());// Monday
        String imptimeBegin = sdf.format(cal.getTime());
        startat = imptimeBegin;
        cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.setTime(new Date());
        // MONDAY + 6 is 8, beyond SATURDAY (7). A lenient Calendar counts six days forward from
        // the week's Monday, which gives the Sunday ending the same week.
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek() + 6);// Sunday
        //转换为日期
        String imptimeEnd = sdf.format(cal.getTime());
        startend = imptimeEnd;
    }

    /**
     * The progress dialog is hidden on both response and failure. Only a 200 status updates result
     * and redraws; any other status leaves the views as they were.
     */
    private void getYj() {

        showProgressDialog();
        newHouseRequest.getYj(startat, startend, NhMyYjEntity.class, new OkHttpCallback<NhMyYjEntity>() {
            @Override
            public void onResponse(HttpResponse<NhMyYjEntity> httpReponse) throws IOException {
                hideProgressDialog();
                if (httpReponse.response.code() == 200) {
                    result = httpReponse.result;
                    initData();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Returns early when no response has arrived yet. Numbers are joined with "" only to turn them
     * into strings.
     */
    private void initData() {
        if (result == null) {
            return;
        }
        cjds.setText(result.my_bargain_num + "");
        yjje.setText(result.my_bargain_commission + "");

        // Without this clear, each refresh would append five more bars.
        dataAll.clear();
        // Computed before the bars are built, because every bar takes the same maximum.
        maxValue = getTopMaxValue();

        //客户
        HistogramData histogramData2All = new HistogramData("客户", maxValue, result.my_client_num, 0, Color.parseColor("#D95B8FF9"), Color.parseColor("#D95B8FF9"));
        dataAll.add(histogramData2All);
        //报备
        HistogramData histogramData4All = new HistogramData("报备", maxValue, result.my_report_num, 0, Color.parseColor("#D95B8FF9"),
                Color.parseColor("#D95B8FF9"));
        dataAll.add(histogramData4All);
        //带看
        HistogramData histogramData5All = new HistogramData("带看", maxValue, result.my_look_num, 0, Color.parseColor("#D95B8FF9"),
                Color.parseColor("#D95B8FF9"));
        dataAll.add(histogramData5All);
        //认购
        HistogramData histogramData6All = new HistogramData("认购", maxValue, result.my_subscribe_num, 0, Color.parseColor("#D95B8FF9"),
                Color.parseColor("#D95B8FF9"));
        dataAll.add(histogramData6All);
        //成交
        HistogramData histogramData8All = new HistogramData("成交", maxValue, result.my_bargain_num, 0, Color.parseColor("#D95B8FF9"),
                Color.parseColor("#D95B8FF9"));
        dataAll.add(histogramData8All);
        histogramViewALL.setData(dataAll);
        histogramViewALL.scrollToStart();

        // Label order must match the order of entries below; the formatter maps each axis index 0
        // to 4 to its label.
        final List<String> strings = new ArrayList<>();
        strings.add("客户");
        strings.add("报备");
        strings.add("带看");
        strings.add("认购");
        strings.add("成交");

        final ArrayList<RadarEntry> entries = new ArrayList<>();
        LogUtil.i("devlog", "clienti=" + result.my_client_num);

        entries.add(new RadarEntry(result.my_client_num));

        entries.add(new RadarEntry(result.my_report_num));

        entries.add(new RadarEntry(result.my_look_num));

        entries.add(new RadarEntry(result.my_subscribe_num));

        entries.add(new RadarEntry(result.my_bargain_num));

        RadarDataSet set1 = new RadarDataSet(entries, "");
        set1.setColor(Color.rgb(103, 110, 129));
        set1.setFillColor(Color.rgb(0, 232, 0));
        set1.setDrawFilled(true);

        RadarData data = new RadarData(set1);


        XAxis xAxis = radar.getXAxis();
        xAxis.setTextSize(12);
        xAxis.setYOffset(0);
        xAxis.setXOffset(0);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The value is truncated to an int and used as a list index, so it must fall
                // within the five labels.
                return strings.get((int) value);
            }
        });

        xAxis.setTextColor(getResources().getColor(R.color.black));
        // Description and legend are turned off, so only the axis labels and the filled shape are
        // drawn.
        Description description = new Description();
        description.setEnabled(false);
        radar.setDescription(description);
        Legend legend = radar.getLegend();
        legend.setEnabled(false);

        radar.setData(data);
        // Forces a redraw with the new data set.
        radar.invalidate();


    }

    /**
     * Returns the largest of ten values, each my_* count and its max_* partner, starting from 0.
     * For example, with my_client_num 12 and max_client_num 40 and every other value below 40, it
     * returns 40. When all ten are zero it returns 0.
     */
    private float getTopMaxValue() {
        float max = 0f;

        max = Math.max(max, result.my_client_num);
        max = Math.max(max, result.max_client_num);

        max = Math.max(max, result.my_bargain_num);
        max = Math.max(max, result.max_bargain_num);

        max = Math.max(max, result.my_look_num);
        max = Math.max(max, result.max_look_num);

        max = Math.max(max, result.my_report_num);
        max = Math.max(max, result.max_report_num);

        max = Math.max(max, result.my_subscribe_num);
        max = Math.max(max, result.max_subscribe_num);

        return max;
    }
}
