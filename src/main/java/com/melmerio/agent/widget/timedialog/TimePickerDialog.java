/*
 * Builds the whole dialog in onCreateDialog from the settings a Builder collected: a toolbar
 * inflated from timepicker_toolbar, the wheel area from timepicker_layout handed to TimeWheel,
 * and, in warn mode, a grid of fixed period texts. The Builder arrives through build and is kept
 * only as a field, so it must be set before the fragment is shown. Confirm reads the wheels' time
 * in milliseconds and passes it to both callbacks, while tapping a period passes its text to the
 * second callback; either closes the dialog.
 */
package com.melmerio.agent.widget.timedialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener2;

/**
 * A bottom dialog with a toolbar (cancel, title, confirm) over the time wheels; confirm hands the
 * picked time to the builder's callback. Made with {@link Builder}.
 */
public class TimePickerDialog extends DialogFragment {
    /** Period texts offered by a warn picker (see {@link Builder#setIsWarn}). */
    private static final String[] PERIODS = {"不满两年", "满两年", "满五年"};

    /**
     * Set only by Builder.build and not saved with the fragment's state, so a fragment the system
     * recreates has none.
     */
    private Builder builder;

    /** The date callback under the dialog's own name, as Kotlin callers write it. */
    public interface OnDateSetListener extends com.melmerio.agent.widget.timedialog.listener.OnDateSetListener {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (builder == null) {
            // recreated by the system without its builder: nothing to show
            dismissAllowingStateLoss();
            // The returned dialog stays empty; dismissAllowingStateLoss does not throw when the
            // state has already been saved.
            return dialog;
        }
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        View toolbar = inflater.inflate(R.layout.timepicker_toolbar, content, false);
        toolbar.setBackgroundColor(builder.themeColor);
        TextView cancel = toolbar.findViewById(R.id.tv_cancel);
        TextView title = toolbar.findViewById(R.id.tv_title);
        TextView sure = toolbar.findViewById(R.id.tv_sure);
        cancel.setText(builder.cancelString);
        title.setText(builder.titleString);
        sure.setText(builder.sureString);
        // One resolved resource colour is applied to all three texts alike.
        if (builder.toolBarTextColor != 0) {
            int color = getResources().getColor(builder.toolBarTextColor);
            cancel.setTextColor(color);
            title.setTextColor(color);
            sure.setTextColor(color);
        }
        content.addView(toolbar);

        View wheelsView = inflater.inflate(R.layout.timepicker_layout, content, false);
        content.addView(wheelsView);
        // Built after the wheel layout is inflated and given the builder; confirm later asks it
        // for the picked time.
        final TimeWheel wheels = new TimeWheel(wheelsView, builder);

        View periods = wheelsView.findViewById(R.id.lineqsrq);
        // The period row is hidden with GONE unless warn mode is on, so it takes no space.
        periods.setVisibility(builder.isWarn ? View.VISIBLE : View.GONE);
        if (builder.isWarn) {
            GridView grid = wheelsView.findViewById(R.id.gridview);
            grid.setNumColumns(PERIODS.length);
            grid.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, PERIODS));
            grid.setOnItemClickListener((parent, view, position, id) -> {
                if (builder.callBack2 != null) {
                    // A period choice carries no time: millis is 0 and the text is the tapped
                    // entry of PERIODS, indexed by the grid position.
                    builder.callBack2.onDateSet(this, 0, PERIODS[position]);
                }
                dismiss();
            });
        }

        cancel.setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> {
            long millis = wheels.getCurrentMillis();
            if (builder.callBack != null) {
                builder.callBack.onDateSet(this, millis);
            }
            // The second callback gets the same time with a null text, which sets it apart from a
            // period choice, whose text from PERIODS is never null.
            if (builder.callBack2 != null) {
                builder.callBack2.onDateSet(this, millis, null);
            }
            dismiss();
        });

        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            // Pinned to the bottom and matching the parent's width; the height follows the toolbar
            // and wheels.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A tap outside closes the dialog like the cancel button, with no callback.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * Collects settings through chainable setters, each field starting at the default shown; build
     * hands this same object, not a copy, to the dialog, so setters called after build still take
     * effect if onCreateDialog has not run yet.
     */
    public static class Builder {
        /**
         * Receives only the confirmed time.
         */
        com.melmerio.agent.widget.timedialog.listener.OnDateSetListener callBack;
        /**
         * Receives the confirmed time with a null text, or 0 with a period text in warn mode.
         */
        OnDateSetListener2 callBack2;
        String cancelString = "取消";
        String sureString = "确定";
        String titleString = "";
        /**
         * Unit labels for the wheels; this dialog only stores them, and TimeWheel receives them
         * with the builder.
         */
        String yearText = "年";
        String monthText = "月";
        String dayText = "日";
        String hourText = "时";
        String minuteText = "分";
        boolean cyclic;
        /**
         * Range and start of the wheels in epoch milliseconds; the current time is read when the
         * Builder is created, not when the dialog shows.
         */
        long minMillseconds = 0;
        /**
         * Ten years of 365 days ahead: 3650 × 24 × 3600 × 1000 = 315,360,000,000 ms; the L suffix
         * keeps the product in long, since it exceeds the int range.
         */
        long maxMillseconds = System.currentTimeMillis() + 3650L * 24 * 3600 * 1000;
        long currentMillseconds = System.currentTimeMillis();
        /**
         * ARGB colour ints, not resource ids, unlike toolBarTextColor.
         */
        int themeColor = 0xFF3F9BEC;
        Type type = Type.ALL;
        int wheelItemTextNormalColor = 0xFF999999;
        int wheelItemTextSelectorColor = 0xFF404040;
        int wheelItemTextSize = 16;
        boolean isWarn;
        /** colour resource id of the toolbar texts; 0 keeps the layout's */
        int toolBarTextColor;

        public Builder setCallBack(com.melmerio.agent.widget.timedialog.listener.OnDateSetListener listener) {
            callBack = listener;
            return this;
        }

        public Builder setCallBack2(OnDateSetListener2 listener) {
            callBack2 = listener;
            return this;
        }

        public Builder setCancelStringId(String text) {
            cancelString = text;
            return this;
        }

        public Builder setSureStringId(String text) {
            sureString = text;
            return this;
        }

        public Builder setTitleStringId(String text) {
            titleString = text;
            return this;
        }

        public Builder setYearText(String text) {
            yearText = text;
            return this;
        }

        public Builder setMonthText(String text) {
            monthText = text;
            return this;
        }

        public Builder setDayText(String text) {
            dayText = text;
            return this;
        }

        public Builder setHourText(String text) {
            hourText = text;
            return this;
        }

        public Builder setMinuteText(String text) {
            minuteText = text;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            minMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            maxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            currentMillseconds = millseconds;
            return this;
        }

        /** Background colour of the toolbar. */
        public Builder setThemeColor(int color) {
            themeColor = color;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            wheelItemTextNormalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            wheelItemTextSelectorColor = color;
            return this;
        }

        /** Text size of the wheel items, in sp. */
        public Builder setWheelItemTextSize(int size) {
            wheelItemTextSize = size;
            return this;
        }

        /** Also offers the period texts (不满两年 / 满两年 / 满五年), handed to the setCallBack2 listener. */
        public Builder setIsWarn(boolean warn) {
            isWarn = warn;
            return this;
        }

        public Builder setToolBarTextColor(int colorRes) {
            toolBarTextColor = colorRes;
            return this;
        }

        /**
         * Each call returns a new dialog that shares this builder.
         */
        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.builder = this;
            return dialog;
        }
    }
}
