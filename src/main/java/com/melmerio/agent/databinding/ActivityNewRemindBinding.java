/*
 * Gives typed access to the views of the new remind layout, including a nested title bar that has
 * its own binding. The inflate overloads create the view tree from the layout resource and pass
 * its root to bind, which can also be called on a tree that already exists. bind looks up each id
 * below the root in a fixed order, throws on the first one that is absent, and hands the title
 * bar's subtree to CommonTitleBinding.bind. Only then does it build the instance, so every field
 * of a returned binding is set.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollListView;

/**
 * New remind form bindings.
 */
public final class ActivityNewRemindBinding implements ViewBinding {
    /**
     * The view bind received, cast to LinearLayout; getRoot returns it unchanged.
     */
    private final LinearLayout rootView;

    public final TextView addremind;
    public final ImageView go1;
    /**
     * Not a view but the nested binding built from the title bar's root, so the title bar's
     * widgets are reached through that object's own fields.
     */
    public final CommonTitleBinding layoutTitle;
    public final LinearLayout linepinci;
    public final LinearLayout linepost;
    public final LinearLayout linescope;
    public final LinearLayout linetimeend;
    public final LinearLayout linetimestart;
    public final TextView modify;
    /**
     * Both list fields use the project's list widget type. The generic lookup in bind casts to it,
     * so the layout must declare that class or a subclass for these ids.
     */
    public final NoScrollListView pincilist;
    public final TextView postdata;
    public final EditText remindDes;
    public final NoScrollListView scopelist;
    public final TextView tvCommichouse;
    public final TextView txtpinci;
    public final TextView txttimeend;
    public final TextView txttimestart;

    /**
     * Private, so only bind creates instances, after its null checks. The parameters must stay in
     * step with the argument list in bind, because several neighbours share a type and a swap
     * would compile without error.
     */
    private ActivityNewRemindBinding(LinearLayout rootView, TextView addremind,
            ImageView go1, CommonTitleBinding layoutTitle, LinearLayout linepinci,
            LinearLayout linepost, LinearLayout linescope, LinearLayout linetimeend,
            LinearLayout linetimestart, TextView modify, NoScrollListView pincilist,
            TextView postdata, EditText remindDes, NoScrollListView scopelist,
            TextView tvCommichouse, TextView txtpinci, TextView txttimeend,
            TextView txttimestart) {
        this.rootView = rootView;
        this.addremind = addremind;
        this.go1 = go1;
        this.layoutTitle = layoutTitle;
        this.linepinci = linepinci;
        this.linepost = linepost;
        this.linescope = linescope;
        this.linetimeend = linetimeend;
        this.linetimestart = linetimestart;
        this.modify = modify;
        this.pincilist = pincilist;
        this.postdata = postdata;
        this.remindDes = remindDes;
        this.scopelist = scopelist;
        this.tvCommichouse = tvCommichouse;
        this.txtpinci = txtpinci;
        this.txttimeend = txttimeend;
        this.txttimestart = txttimestart;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container, and the caller must place
     * getRoot() somewhere itself.
     */
    public static ActivityNewRemindBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false so the inflater returns the layout's own root rather than the
     * parent. Attaching is done by a separate addView, which needs a non-null parent whenever
     * attachToParent is true.
     */
    public static ActivityNewRemindBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_new_remind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so a missing required view throws with the root already
        // added to the parent.
        return bind(root);
    }

    /**
     * The first absent id stops the method, and the reused id variable is what missingId reports.
     * A view of the wrong class under an id fails at its assignment with ClassCastException.
     */
    public static ActivityNewRemindBinding bind(View rootView) {
        int id = R.id.addremind;
        TextView addremind = ViewBindings.findChildViewById(rootView, id);
        if (addremind == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.go1;
        ImageView go1 = ViewBindings.findChildViewById(rootView, id);
        if (go1 == null) throw new NullPointerException(missingId(rootView, id));

        // The title bar is fetched as a plain View and checked for null here. Its subtree is then
        // handed to CommonTitleBinding.bind, so any failure inside that subtree comes from that
        // call after this check has passed.
        id = R.id.layout_title;
        View layoutTitleView = ViewBindings.findChildViewById(rootView, id);
        if (layoutTitleView == null) throw new NullPointerException(missingId(rootView, id));
        CommonTitleBinding layoutTitle = CommonTitleBinding.bind(layoutTitleView);

        id = R.id.linepinci;
        LinearLayout linepinci = ViewBindings.findChildViewById(rootView, id);
        if (linepinci == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.linepost;
        LinearLayout linepost = ViewBindings.findChildViewById(rootView, id);
        if (linepost == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.linescope;
        LinearLayout linescope = ViewBindings.findChildViewById(rootView, id);
        if (linescope == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.linetimeend;
        LinearLayout linetimeend = ViewBindings.findChildViewById(rootView, id);
        if (linetimeend == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.linetimestart;
        LinearLayout linetimestart = ViewBindings.findChildViewById(rootView, id);
        if (linetimestart == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.modify;
        TextView modify = ViewBindings.findChildViewById(rootView, id);
        if (modify == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.pincilist;
        NoScrollListView pincilist = ViewBindings.findChildViewById(rootView, id);
        if (pincilist == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.postdata;
        TextView postdata = ViewBindings.findChildViewById(rootView, id);
        if (postdata == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.remindDes;
        EditText remindDes = ViewBindings.findChildViewById(rootView, id);
        if (remindDes == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.scopelist;
        NoScrollListView scopelist = ViewBindings.findChildViewById(rootView, id);
        if (scopelist == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.tv_commichouse;
        TextView tvCommichouse = ViewBindings.findChildViewById(rootView, id);
        if (tvCommichouse == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.txtpinci;
        TextView txtpinci = ViewBindings.findChildViewById(rootView, id);
        if (txtpinci == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.txttimeend;
        TextView txttimeend = ViewBindings.findChildViewById(rootView, id);
        if (txttimeend == null) throw new NullPointerException(missingId(rootView, id));

        id = R.id.txttimestart;
        TextView txttimestart = ViewBindings.findChildViewById(rootView, id);
        if (txttimestart == null) throw new NullPointerException(missingId(rootView, id));

        // Reached only after all seventeen lookups succeed. The root cast to LinearLayout comes
        // last, so a wrong root type is reported only after every child was found.
        return new ActivityNewRemindBinding((LinearLayout) rootView, addremind, go1,
                layoutTitle, linepinci, linepost, linescope, linetimeend, linetimestart,
                modify, pincilist, postdata, remindDes, scopelist, tvCommichouse,
                txtpinci, txttimeend, txttimestart);
    }

    /**
     * Turns the integer id into its resource name, for example ending in id/tv_commichouse for the
     * tvCommichouse check, so the exception message points to the XML id.
     */
    private static String missingId(View rootView, int id) {
        return "Missing required view with ID: " + rootView.getResources().getResourceName(id);
    }
}
