/*
 * Inflates the housetrend_header layout, or binds an existing copy, and exposes six required
 * children. They are two text views, a LineChart from the charting library, two radio buttons and
 * a radio group. bind checks notxt, pricechart, rb_d, rb_s, rg_price and unit in that order and
 * throws on the first one missing. Otherwise it builds the binding through the private
 * constructor, so every field is non-null.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.github.mikephil.charting.charts.LineChart;

public final class HousetrendHeaderBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView notxt;
    /**
     * Typed as the charting library's LineChart; the layout must declare that class under this id,
     * or the cast in bind fails with ClassCastException.
     */
    @NonNull public final LineChart pricechart;
    @NonNull public final RadioButton rbD;
    @NonNull public final RadioButton rbS;
    @NonNull public final RadioGroup rgPrice;
    @NonNull public final TextView unit;

    private HousetrendHeaderBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView notxt,
        @NonNull LineChart pricechart,
        @NonNull RadioButton rbD,
        @NonNull RadioButton rbS,
        @NonNull RadioGroup rgPrice,
        @NonNull TextView unit
    ) {
        this.rootView = rootView;
        this.notxt = notxt;
        this.pricechart = pricechart;
        this.rbD = rbD;
        this.rbS = rbS;
        this.rgPrice = rgPrice;
        this.unit = unit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HousetrendHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HousetrendHeaderBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent only supplies layout params here; attaching is done afterwards, so bind gets
        // the header root itself. A true attachToParent with a null parent throws
        // NullPointerException at addView.
        View view = inflater.inflate(R.layout.housetrend_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static HousetrendHeaderBinding bind(@NonNull View view) {
        int id = R.id.notxt;
        TextView notxt = (TextView) ViewBindings.findChildViewById(view, id);
        if (notxt == null) {
            throw missingView(view, id);
        }
        id = R.id.pricechart;
        LineChart pricechart = (LineChart) ViewBindings.findChildViewById(view, id);
        if (pricechart == null) {
            throw missingView(view, id);
        }
        id = R.id.rb_d;
        RadioButton rbD = (RadioButton) ViewBindings.findChildViewById(view, id);
        if (rbD == null) {
            throw missingView(view, id);
        }
        id = R.id.rb_s;
        RadioButton rbS = (RadioButton) ViewBindings.findChildViewById(view, id);
        if (rbS == null) {
            throw missingView(view, id);
        }
        id = R.id.rg_price;
        RadioGroup rgPrice = (RadioGroup) ViewBindings.findChildViewById(view, id);
        if (rgPrice == null) {
            throw missingView(view, id);
        }
        id = R.id.unit;
        TextView unit = (TextView) ViewBindings.findChildViewById(view, id);
        if (unit == null) {
            throw missingView(view, id);
        }
        // The root must be a LinearLayout; this cast runs only after all six children have been
        // found, so missing children are reported first.
        return new HousetrendHeaderBinding((LinearLayout) view, notxt, pricechart, rbD, rbS, rgPrice, unit);
    }

    /**
     * Returned rather than thrown, so each null branch reads throw missingView(...); the message
     * shows the id's resource name instead of its number.
     */
    private static NullPointerException missingView(View view, int id) {
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
