/*
 * Exposes the views of the report-error-house layout through typed final fields, with the title
 * bar reached through its own nested binding. Either inflate overload builds the tree from the
 * layout resource and always ends in bind, and bind may also wrap a tree inflated elsewhere. bind
 * resolves each required id below the root in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. It passes the title bar's subtree to
 * CommonTitleBinding.bind before constructing the instance. A returned binding therefore has no
 * null field, and getRoot gives back the root it was bound to.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

/**
 * Binding for activity_new_report_error_house.xml.
 */
public final class ActivityNewReportErrorHouseBinding implements ViewBinding {
    /**
     * Set from the view passed to bind, cast to LinearLayout, so a layout with another root type
     * fails in bind with ClassCastException.
     */
    private final LinearLayout rootView;

    /**
     * childEdit and remake are the two EditText fields. Like every field here, they refer to the
     * live views in the tree, so text set or read through them is what the screen shows.
     */
    public final EditText childEdit;
    public final TextView childOption;
    public final TextView childOrgName;
    public final LinearLayout layoutChildOption;
    public final LinearLayout layoutInput;
    public final LinearLayout layoutOption;
    public final LinearLayout layoutOrg;
    public final LinearLayout lineHouse;
    public final LinearLayout lineReceiver;
    public final LinearLayout lineSender;
    public final LinearLayout lineType;
    public final TextView option;
    public final EditText remake;
    /**
     * Holds the nested binding created from the title bar's root, not the view itself.
     */
    public final CommonTitleBinding titleBar;
    public final TextView txtHousenum;
    public final TextView txtReceiver;
    public final TextView txtSender;
    public final TextView txtType;

    /**
     * Private, so instances come only from bind after every lookup has passed its null check. The
     * parameter order must mirror the argument list in bind, because many adjacent parameters
     * share a type and a swap would still compile.
     */
    private ActivityNewReportErrorHouseBinding(LinearLayout rootView, EditText childEdit,
            TextView childOption, TextView childOrgName, LinearLayout layoutChildOption,
            LinearLayout layoutInput, LinearLayout layoutOption, LinearLayout layoutOrg,
            LinearLayout lineHouse, LinearLayout lineReceiver, LinearLayout lineSender,
            LinearLayout lineType, TextView option, EditText remake, CommonTitleBinding titleBar,
            TextView txtHousenum, TextView txtReceiver, TextView txtSender, TextView txtType) {
        this.rootView = rootView;
        this.childEdit = childEdit;
        this.childOption = childOption;
        this.childOrgName = childOrgName;
        this.layoutChildOption = layoutChildOption;
        this.layoutInput = layoutInput;
        this.layoutOption = layoutOption;
        this.layoutOrg = layoutOrg;
        this.lineHouse = lineHouse;
        this.lineReceiver = lineReceiver;
        this.lineSender = lineSender;
        this.lineType = lineType;
        this.option = option;
        this.remake = remake;
        this.titleBar = titleBar;
        this.txtHousenum = txtHousenum;
        this.txtReceiver = txtReceiver;
        this.txtSender = txtSender;
        this.txtType = txtType;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no container layout params and is left unattached
     * for the caller to place.
     */
    public static ActivityNewReportErrorHouseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false, so the inflater returns the layout's own root and a given
     * parent only supplies layout params. Attaching is a separate addView, which throws a
     * NullPointerException if attachToParent is true and parent is null.
     */
    public static ActivityNewReportErrorHouseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_new_report_error_house, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding follows the attach, so a missing view throws while the root is already inside
        // the parent.
        return bind(root);
    }

    /**
     * Looks up the ids in a fixed order, reusing one id variable so missingId names the exact
     * lookup that failed. For example, a layout without line_sender passes the first nine checks
     * and throws on the tenth, naming id/line_sender.
     */
    public static ActivityNewReportErrorHouseBinding bind(View rootView) {
        int id = R.id.childEdit;
        // The generic lookup result is cast to EditText here, so a view of another class under
        // this id throws ClassCastException instead of returning null.
        EditText childEdit = ViewBindings.findChildViewById(rootView, id);
        if (childEdit == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.childOption;
        TextView childOption = ViewBindings.findChildViewById(rootView, id);
        if (childOption == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.childOrgName;
        TextView childOrgName = ViewBindings.findChildViewById(rootView, id);
        if (childOrgName == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.layout_childOption;
        LinearLayout layoutChildOption = ViewBindings.findChildViewById(rootView, id);
        if (layoutChildOption == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.layout_input;
        LinearLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
        if (layoutInput == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.layout_option;
        LinearLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
        if (layoutOption == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.layout_org;
        LinearLayout layoutOrg = ViewBindings.findChildViewById(rootView, id);
        if (layoutOrg == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.line_house;
        LinearLayout lineHouse = ViewBindings.findChildViewById(rootView, id);
        if (lineHouse == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.line_receiver;
        LinearLayout lineReceiver = ViewBindings.findChildViewById(rootView, id);
        if (lineReceiver == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.line_sender;
        LinearLayout lineSender = ViewBindings.findChildViewById(rootView, id);
        if (lineSender == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.line_type;
        LinearLayout lineType = ViewBindings.findChildViewById(rootView, id);
        if (lineType == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.option;
        TextView option = ViewBindings.findChildViewById(rootView, id);
        if (option == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.remake;
        EditText remake = ViewBindings.findChildViewById(rootView, id);
        if (remake == null) throw new NullPointerException(missingId(rootView, id));

        // The title bar is found as a plain View and null-checked here before
        // CommonTitleBinding.bind wraps its subtree. An error raised inside that subtree therefore
        // comes from that call, not from the check in this method.
        id = R.id.title_bar;
        View titleBarView = ViewBindings.findChildViewById(rootView, id);
        if (titleBarView == null) throw new NullPointerException(missingId(rootView, id));
        CommonTitleBinding titleBar = CommonTitleBinding.bind(titleBarView);

        id = R.id.txt_housenum;
        TextView txtHousenum = ViewBindings.findChildViewById(rootView, id);
        if (txtHousenum == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.txt_receiver;
        TextView txtReceiver = ViewBindings.findChildViewById(rootView, id);
        if (txtReceiver == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.txt_sender;
        TextView txtSender = ViewBindings.findChildViewById(rootView, id);
        if (txtSender == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.txt_type;
        TextView txtType = ViewBindings.findChildViewById(rootView, id);
        if (txtType == null) throw new NullPointerException(missingId(rootView, id));

        // Reached only when all eighteen lookups succeed. The root is cast last, so a
        // non-LinearLayout root is reported only after every child was found.
        return new ActivityNewReportErrorHouseBinding((LinearLayout) rootView,
                childEdit, childOption, childOrgName, layoutChildOption, layoutInput,
                layoutOption, layoutOrg, lineHouse, lineReceiver, lineSender,
                lineType, option, remake, titleBar, txtHousenum, txtReceiver, txtSender,
                txtType);
    }

    /**
     * Converts the integer id to its resource name in package:type/entry form, for example ending
     * in id/txt_type for the last check, so the exception text shows the XML id.
     */
    private static String missingId(View rootView, int id) {
        return "Missing required view with ID: " + rootView.getResources().getResourceName(id);
    }
}
