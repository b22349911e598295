/*
 * Holds typed references to the views of the new house look layout, so callers reach each widget
 * through a final field instead of repeated lookups. Control enters through one of the inflate
 * overloads, which build the view tree and always finish in bind, or through bind directly when a
 * tree already exists. bind looks up every required id under the root and throws on the first one
 * it cannot find. Only after all lookups succeed does it call the private constructor with every
 * view at once, so a returned binding never holds a null field. getRoot hands back the same root
 * that bind received.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollListView;

/**
 * New house look form bindings.
 */
public final class ActivityNewHouseLookBinding implements ViewBinding {
    /**
     * Root of the bound tree. bind casts the view it was given to LinearLayout, so a layout whose
     * top element is another type fails there with a ClassCastException.
     */
    private final LinearLayout rootView;

    /**
     * Each public field refers to the very view object found in the tree, so changes made through
     * it show on screen. All are set once by the constructor and never reassigned.
     */
    public final TextView agent;
    public final ImageView copy;
    public final TextView cygj;
    public final TextView dataXing;
    public final AppCompatCheckBox fcc;
    public final EditText genjinDes;
    public final TextView gjnum;
    /**
     * Declared with the project's own list widget type. The generic lookup in bind casts to it, so
     * the layout must use this class or a subclass for this id.
     */
    public final NoScrollListView houseListView;
    public final TextView keyTypeXing;
    public final TextView khxm;
    public final TextView kybh;
    public final LinearLayout lineremindtime;
    public final LinearLayout llAgent;
    public final LinearLayout llCar;
    public final LinearLayout llData;
    public final LinearLayout llKeyType;
    public final LinearLayout llNum;
    public final EditText num;
    public final TextView remindtime;
    public final TextView save;
    public final AppCompatCheckBox scc;
    public final TextView txthouse;
    public final TextView type;
    public final TextView xzlp;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The parameter order must match the argument list at the end of bind exactly: many
     * neighbours share a type, so a swap would compile without error and bind the wrong views.
     */
    private ActivityNewHouseLookBinding(LinearLayout rootView, TextView agent,
            ImageView copy, TextView cygj, TextView dataXing, AppCompatCheckBox fcc,
            EditText genjinDes, TextView gjnum, NoScrollListView houseListView,
            TextView keyTypeXing, TextView khxm, TextView kybh, LinearLayout lineremindtime,
            LinearLayout llAgent, LinearLayout llCar, LinearLayout llData,
            LinearLayout llKeyType, LinearLayout llNum, EditText num, TextView remindtime,
            TextView save, AppCompatCheckBox scc, TextView txthouse,
            TextView type, TextView xzlp) {
        this.rootView = rootView;
        this.agent = agent;
        this.copy = copy;
        this.cygj = cygj;
        this.dataXing = dataXing;
        this.fcc = fcc;
        this.genjinDes = genjinDes;
        this.gjnum = gjnum;
        this.houseListView = houseListView;
        this.keyTypeXing = keyTypeXing;
        this.khxm = khxm;
        this.kybh = kybh;
        this.lineremindtime = lineremindtime;
        this.llAgent = llAgent;
        this.llCar = llCar;
        this.llData = llData;
        this.llKeyType = llKeyType;
        this.llNum = llNum;
        this.num = num;
        this.remindtime = remindtime;
        this.save = save;
        this.scc = scc;
        this.txthouse = txthouse;
        this.type = type;
        this.xzlp = xzlp;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Overload with no parent, so the inflated root gets no layout params from a container and is
     * not attached anywhere; the caller must place getRoot() itself.
     */
    public static ActivityNewHouseLookBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when a parent is given, so the parent only supplies
     * layout params and the inflater returns the layout's own root rather than the parent.
     * Attaching is a separate addView, which needs a non-null parent whenever attachToParent is
     * true, or it throws a NullPointerException.
     */
    public static ActivityNewHouseLookBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_new_house_look, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so if a required view is missing the exception is thrown
        // with the root already added to the parent.
        return bind(root);
    }

    /**
     * Checks the ids one by one in a fixed order and stops at the first missing one. For example,
     * if the layout had no view with id agent, the first check throws and none of the later ids
     * are looked up. The single local id is reused, so the message helper always names the id just
     * tried.
     */
    public static ActivityNewHouseLookBinding bind(View rootView) {
        int id = R.id.agent;
        // The lookup is generic, so its result is cast to the declared type at this assignment. A
        // view of an incompatible class under this id throws ClassCastException rather than
        // yielding null.
        TextView agent = ViewBindings.findChildViewById(rootView, id);
        if (agent == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.copy;
        ImageView copy = ViewBindings.findChildViewById(rootView, id);
        if (copy == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.cygj;
        TextView cygj = ViewBindings.findChildViewById(rootView, id);
        if (cygj == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.dataXing;
        TextView dataXing = ViewBindings.findChildViewById(rootView, id);
        if (dataXing == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.fcc;
        AppCompatCheckBox fcc = ViewBindings.findChildViewById(rootView, id);
        if (fcc == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.genjinDes;
        EditText genjinDes = ViewBindings.findChildViewById(rootView, id);
        if (genjinDes == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.gjnum;
        TextView gjnum = ViewBindings.findChildViewById(rootView, id);
        if (gjnum == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.houseListView;
        NoScrollListView houseListView = ViewBindings.findChildViewById(rootView, id);
        if (houseListView == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.keyTypeXing;
        TextView keyTypeXing = ViewBindings.findChildViewById(rootView, id);
        if (keyTypeXing == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.khxm;
        TextView khxm = ViewBindings.findChildViewById(rootView, id);
        if (khxm == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.kybh;
        TextView kybh = ViewBindings.findChildViewById(rootView, id);
        if (kybh == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.lineremindtime;
        LinearLayout lineremindtime = ViewBindings.findChildViewById(rootView, id);
        if (lineremindtime == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.ll_agent;
        LinearLayout llAgent = ViewBindings.findChildViewById(rootView, id);
        if (llAgent == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.ll_car;
        LinearLayout llCar = ViewBindings.findChildViewById(rootView, id);
        if (llCar == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.ll_data;
        LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
        if (llData == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.ll_keyType;
        LinearLayout llKeyType = ViewBindings.findChildViewById(rootView, id);
        if (llKeyType == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.ll_num;
        LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
        if (llNum == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.num;
        EditText num = ViewBindings.findChildViewById(rootView, id);
        if (num == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.remindtime;
        TextView remindtime = ViewBindings.findChildViewById(rootView, id);
        if (remindtime == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.save;
        TextView save = ViewBindings.findChildViewById(rootView, id);
        if (save == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.scc;
        AppCompatCheckBox scc = ViewBindings.findChildViewById(rootView, id);
        if (scc == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.txthouse;
        TextView txthouse = ViewBindings.findChildViewById(rootView, id);
        if (txthouse == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.type;
        TextView type = ViewBindings.findChildViewById(rootView, id);
        if (type == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.xzlp;
        TextView xzlp = ViewBindings.findChildViewById(rootView, id);
        if (xzlp == null) throw new NullPointerException(missingId(rootView, id));

        // Reached only when all twenty-four lookups have succeeded. The root cast happens last, so
        // a wrong root type is reported only after every child check passes.
        return new ActivityNewHouseLookBinding((LinearLayout) rootView, agent, copy, cygj,
                dataXing, fcc, genjinDes, gjnum, houseListView, keyTypeXing, khxm, kybh,
                lineremindtime, llAgent, llCar, llData, llKeyType, llNum, num,
                remindtime, save, scc, txthouse, type, xzlp);
    }

    /**
     * Builds the message from the full resource name in package:type/entry form. For the llAgent
     * check this ends in id/ll_agent, so the log shows the XML id instead of a raw integer.
     */
    private static String missingId(View rootView, int id) {
        return "Missing required view with ID: " + rootView.getResources().getResourceName(id);
    }
}
