/*
 * Shows a bottom-anchored, full-width dialog with a toolbar and year/month/day wheels, then
 * reports the picked day. onCreate fills a TimePickerDialog.Builder as the configuration; the
 * toolbar texts and TimeWheel both read its fields directly. The confirm button asks TimeWheel for
 * its time, passes it to the listener set through setCallBack, and then dismisses.
 */
package com.melmerio.agent.widget.timedialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.timedialog.data.Type;

import java.util.Calendar;

/**
 * A plain-Dialog date picker (year, month, day) for screens without a fragment manager: the same
 * toolbar and wheels as {@link TimePickerDialog}; confirm hands the picked day to the callback.
 */
public class TimePickerDialog1 extends Dialog {
    /**
     * The milliseconds come from TimeWheel.getCurrentMillis, so the hidden hour and minute wheels
     * still add their values.
     */
    public interface OnDateSetListener {
        void onDateSet(TimePickerDialog1 dialog, long millseconds);
    }

    /**
     * May stay null, in which case confirm only dismisses.
     */
    private OnDateSetListener callBack;

    public TimePickerDialog1(Context context) {
        super(context);
    }

    /**
     * The listener is read when confirm is clicked, so this can be called before or after show.
     */
    public void setCallBack(OnDateSetListener listener) {
        callBack = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView below, as Android requires; it removes the default title
        // bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The range runs from seventy years before to ten years after the moment the dialog is
        // created.
        Calendar min = Calendar.getInstance();
        min.add(Calendar.YEAR, -70);
        Calendar max = Calendar.getInstance();
        max.add(Calendar.YEAR, 10);
        // Only type, range and theme colour are set; texts, sizes, colours and the start time stay
        // at the Builder's defaults.
        TimePickerDialog.Builder cfg = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setMinMillseconds(min.getTimeInMillis())
                .setMaxMillseconds(max.getTimeInMillis())
                .setThemeColor(getContext().getResources().getColor(R.color.apptheme));

        LayoutInflater inflater = LayoutInflater.from(getContext());
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // Inflated against content without attaching, so it gets LinearLayout params; addView
        // attaches it afterwards.
        View toolbar = inflater.inflate(R.layout.timepicker_toolbar, content, false);
        toolbar.setBackgroundColor(cfg.themeColor);
        TextView cancel = toolbar.findViewById(R.id.tv_cancel);
        TextView sure = toolbar.findViewById(R.id.tv_sure);
        cancel.setText(cfg.cancelString);
        sure.setText(cfg.sureString);
        ((TextView) toolbar.findViewById(R.id.tv_title)).setText(cfg.titleString);
        content.addView(toolbar);
        View wheelsView = inflater.inflate(R.layout.timepicker_layout, content, false);
        wheelsView.findViewById(R.id.lineqsrq).setVisibility(View.GONE);
        content.addView(wheelsView);
        // Must follow inflation, because the constructor looks up the wheels by id and fills them
        // at once.
        final TimeWheel wheels = new TimeWheel(wheelsView, cfg);

        cancel.setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> {
            if (callBack != null) {
                // Read at click time, so it gives the values TimeWheel holds after the last wheel
                // change.
                callBack.onDateSet(this, wheels.getCurrentMillis());
            }
            dismiss();
        });
        // The window settings follow setContentView; BOTTOM gravity and MATCH_PARENT width lay the
        // dialog across the foot of the screen.
        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);
    }
}
