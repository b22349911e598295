/*
 * Shows the detail of one task plan warning. The plan kind comes from the launching intent's
 * "type_class" and "type" extras, and the server returns plan, done and remaining amounts. These
 * fill three number fields and a two-slice pie chart. init reads the extras, sets the title, then
 * starts the request. The callback stores the first returned record in data and only then calls
 * generateData, which reads data and df, so the chart is built only after a successful response
 * with at least one record.
 */
package com.melmerio.agent.activity.warning;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.entity.GetTaskEarlyWarningDetail;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.WarningRequest;
import com.melmerio.agent.utils.LogUtil;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.PieChartView;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class TaskWarningActivity extends BaseActivity {
    @ViewInject(R.id.line)
    private LinearLayout line;
    @ViewInject(R.id.startTime)
    private TextView startTime;
    @ViewInject(R.id.endTime)
    private TextView endTime;
    @ViewInject(R.id.plan)
    private TextView plan;
    @ViewInject(R.id.real)
    private TextView real;
    @ViewInject(R.id.pending)
    private TextView pending;
    @ViewInject(R.id.pcv)
    private PieChartView pieChartView;
    /**
     * Rebuilt from data on each successful response, then handed to the pie chart view.
     */
    private PieChartData pieChartData;
    private WarningRequest warningRequest;
    /**
     * First element of the response list; null until a response with at least one record arrives.
     */
    private GetTaskEarlyWarningDetail.Data data;
    private String type_class;
    private String type;
    /**
     * Pattern "#.#" keeps at most one decimal digit and drops a trailing zero, so 12.0 shows as
     * "12" and 66.666 as "66.7".
     */
    private DecimalFormat df;

    /**
     * Fixed display switches read by generateData; with these values the chart has in-slice
     * labels, a center circle with two lines of text, and no slice spacing.
     */
    private boolean hasLabels = true;
    private boolean hasLabelsOutside = false;
    private boolean hasCenterCircle = true;
    private boolean hasCenterText1 = true;
    private boolean hasCenterText2 = true;
    private boolean isExploded = false;
    private boolean hasLabelForSelected = false;


    /**
     * Sent unchanged as the third request parameter on every fetch.
     */
    private String counter = "no";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskwarning);
    }

    @Override
    public void init() {
        super.init();
        warningRequest = new WarningRequest(mContext);
        type_class = getIntent().getStringExtra("type_class");
        type = getIntent().getStringExtra("type");
        setTitle();
        getTaskEarlyWarningDetail();
        df = new DecimalFormat("#.#");
    }

    /**
     * Builds the pie from the string amounts in data: a "now" slice and a "remain" slice, each
     * parsed as a float. Parsing stops at the first bad value, so a bad now gives an empty chart
     * and a bad remain gives only the now slice.
     */
    private void generateData() {

        List<SliceValue> values = new ArrayList<>();
        try {
            float p = Float.parseFloat(data.now);
            SliceValue sliceValue = new SliceValue(p, getResources().getColor(R.color.dhzjcolor));
            values.add(sliceValue);

            float remain = Float.parseFloat(data.remain);
            SliceValue sliceValue1 = new SliceValue(remain, getResources().getColor(R.color.wbgreencolor1));
            values.add(sliceValue1);
        } catch (Exception e) {

        }

        pieChartData = new PieChartData(values);
        pieChartData.setHasLabels(hasLabels);
        pieChartData.setHasLabelsOnlyForSelected(hasLabelForSelected);
        pieChartData.setHasLabelsOutside(hasLabelsOutside);
        pieChartData.setHasCenterCircle(hasCenterCircle);
        pieChartData.setValueLabelBackgroundEnabled(false);

        if (isExploded) {
            pieChartData.setSlicesSpacing(24);
        }

        // The center shows now as a percentage of plan; for example, now "3" and plan "8" give
        // 37.5 and the text "37.5%". If either value fails to parse, the first center line is left
        // unset, but its size and color are still applied.
        if (hasCenterText1) {
            try {
                Double b = Double.parseDouble(data.plan);
                Double a = Double.valueOf(Double.parseDouble(data.now));
                Double c = (a / b) * 100;
                pieChartData.setCenterText1(df.format(c) + "%");
            } catch (Exception e) {

            }

            // Get font size from dimens.xml and convert it to sp(library uses sp values).
            pieChartData.setCenterText1FontSize(ChartUtils.px2sp(getResources().getDisplayMetrics().scaledDensity,
                    (int) getResources().getDimension(R.dimen.text_size_xlarge)));

            pieChartData.setCenterText1Color(getResources().getColor(R.color.black));
        }

        if (hasCenterText2) {
            pieChartData.setCenterText2("完成量");

            // Get font size from dimens.xml and convert it to sp(library uses sp values).
            pieChartData.setCenterText2FontSize(ChartUtils.px2sp(getResources().getDisplayMetrics().scaledDensity,
                    (int) getResources().getDimension(R.dimen.text_size_13)));

            pieChartData.setCenterText2Color(getResources().getColor(R.color.textc1));
        }

        pieChartView.setPieChartData(pieChartData);


    }

    /**
     * A non-empty "name" extra takes priority and becomes the title with the plan suffix appended.
     * Otherwise the title is picked from the type extra, and a type outside the listed cases
     * leaves the title as it was.
     */
    private void setTitle() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra("name"))) {
            setTitleText(getIntent().getStringExtra("name") + "计划");
            return;
        }
        switch (type) {
            case "consult":
                setTitleText("磋商计划");
                break;
            case "trace":
                setTitleText("跟进计划");
                break;
            case "review":
                setTitleText("复看计划");
                break;
            case "view":
                setTitleText("带看计划");
                break;
            case "new_client":
                setTitleText("新客计划");
                break;
            case "deposit":
                setTitleText("意向计划");
                break;
            case "bargain":
                setTitleText("单数计划");
                break;
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
    }

    private void getTaskEarlyWarningDetail() {
        showProgressDialog();
        warningRequest.getTaskEarlyWarningDetail(type_class, type, counter, GetTaskEarlyWarningDetail.class, new OkHttpCallback<GetTaskEarlyWarningDetail>() {
            @Override
            public void onResponse(HttpResponse<GetTaskEarlyWarningDetail> response) {
                hideProgressDialog();
                // A non-200 status, a missing list or an empty list leaves every field untouched;
                // only the progress dialog is closed.
                if (response.response.code() == 200 && response.result.data != null && response.result.data.size() > 0) {
                    data = response.result.data.get(0);
                    startTime.setText(data.start_at);
                    endTime.setText(data.end_at);
                    LogUtil.i("devuser", "plan=" + data.plan);
                    // The comparison is on the raw string, so only exactly "0" hides the line; a
                    // value such as "0.0" keeps it visible.
                    if ("0".equals(data.plan)) {
                        line.setVisibility(View.GONE);
                    } else {
                        line.setVisibility(View.VISIBLE);
                    }
                    // The three fields are set in order inside one try, so a value that does not
                    // parse stops the ones after it; for example, a bad plan leaves real and
                    // pending unset.
                    try {
                        plan.setText(df.format(Double.valueOf(data.plan)));
                        real.setText(df.format(Double.valueOf(data.now)));
                        pending.setText(df.format(Double.valueOf(data.remain)));
                    } catch (Exception e) {

                    }

                    generateData();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }
}
