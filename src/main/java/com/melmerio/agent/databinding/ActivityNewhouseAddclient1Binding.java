/*
 * Gives typed access to the views of the activity_newhouse_addclient1 layout. The layout comes
 * either from inflating it through inflate or from an already inflated view passed to bind. Both
 * paths end in bind, which looks up every required child by its resource id and hands the results
 * to the private constructor. If any id is missing, bind throws and no instance is created. Once
 * built, the object only holds final references that the code never reassigns, so callers read
 * views from its public fields instead of calling findViewById themselves.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.NoScrollListView;

/**
 * Instances come only from bind or inflate, because the constructor is private. Holding an
 * instance therefore means every field below refers to a view that was found under the same root.
 */
public final class ActivityNewhouseAddclient1Binding implements ViewBinding {


    /**
     * The layout's outermost view, returned by getRoot. bind casts the passed view to
     * LinearLayout, so a root of any other type fails with ClassCastException before a binding
     * exists.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView adddh;

    @NonNull
    public final TextView bznum1;

    @NonNull
    public final TextView bznum2;

    @NonNull
    public final TextView chaoxiang;

    /**
     * Typed as the app's own list widget, so the view with this id must be that class or a
     * subclass. If the layout declares a plain ListView under this id, the lookup in bind fails
     * with a cast error.
     */
    @NonNull
    public final NoScrollListView dhlist;

    @NonNull
    public final TextView fkfs;

    @NonNull
    public final TextView fwyt;

    @NonNull
    public final EditText ggbz;

    /**
     * Like dhlist, this is declared as the app's own widget class rather than the framework grid,
     * and bind enforces that type when it looks the view up.
     */
    @NonNull
    public final NoScrollGridView gridview;

    @NonNull
    public final TextView jzlx;

    @NonNull
    public final TextView khdj;

    @NonNull
    public final EditText khxm;

    @NonNull
    public final TextView kyly;

    @NonNull
    public final LinearLayout line1;

    @NonNull
    public final LinearLayout line2;

    @NonNull
    public final TextView ltzt;

    /**
     * Found under the id manclient_sex. The camel-case field name is derived from that id, so
     * renaming the id in the layout also changes this field's name.
     */
    @NonNull
    public final ImageView manclientSex;

    @NonNull
    public final TextView save;

    /**
     * This field and the other plain View fields through vzx accept any view class. Callers
     * needing widget-specific methods must cast, and that cast is checked only at run time.
     */
    @NonNull
    public final View vcx;

    @NonNull
    public final View vhx;

    @NonNull
    public final View vjzlx;

    @NonNull
    public final View vlc;

    @NonNull
    public final View vmj;

    @NonNull
    public final View vsjqj;

    @NonNull
    public final View vwylx;

    @NonNull
    public final View vyxqy;

    @NonNull
    public final View vzx;

    /**
     * Found under the id womenclient_sex; paired in type with manclientSex.
     */
    @NonNull
    public final ImageView womenclientSex;

    @NonNull
    public final TextView wylx;

    @NonNull
    public final EditText ysbz;

    @NonNull
    public final TextView yxcs;

    @NonNull
    public final TextView yxlp;

    @NonNull
    public final TextView yxqy;

    /**
     * EditText fields such as this one are declared with the exact widget type. A view of another
     * class under the same id makes bind fail instead of returning a mistyped reference.
     */
    @NonNull
    public final EditText zdhx;

    @NonNull
    public final EditText zdlc;

    @NonNull
    public final EditText zdmj;

    @NonNull
    public final EditText zdsj;

    @NonNull
    public final EditText zdys1;

    @NonNull
    public final TextView zhuangxiu;

    @NonNull
    public final EditText zxhx;

    @NonNull
    public final EditText zxlc;

    @NonNull
    public final EditText zxmj;

    @NonNull
    public final EditText zxsj;

    @NonNull
    public final EditText zxys1;

    /**
     * Every argument is positional, so the order here must match the call in bind exactly. Two
     * arguments of the same type swapped there would compile and silently bind the wrong views.
     */
    private ActivityNewhouseAddclient1Binding(@NonNull LinearLayout rootView, @NonNull TextView adddh,
            @NonNull TextView bznum1, @NonNull TextView bznum2, @NonNull TextView chaoxiang,
            @NonNull NoScrollListView dhlist, @NonNull TextView fkfs, @NonNull TextView fwyt,
            @NonNull EditText ggbz, @NonNull NoScrollGridView gridview, @NonNull TextView jzlx,
            @NonNull TextView khdj, @NonNull EditText khxm, @NonNull TextView kyly,
            @NonNull LinearLayout line1, @NonNull LinearLayout line2, @NonNull TextView ltzt,
            @NonNull ImageView manclientSex, @NonNull TextView save, @NonNull View vcx, @NonNull View vhx,
            @NonNull View vjzlx, @NonNull View vlc, @NonNull View vmj, @NonNull View vsjqj,
            @NonNull View vwylx, @NonNull View vyxqy, @NonNull View vzx,
            @NonNull ImageView womenclientSex, @NonNull TextView wylx, @NonNull EditText ysbz,
            @NonNull TextView yxcs, @NonNull TextView yxlp, @NonNull TextView yxqy,
            @NonNull EditText zdhx, @NonNull EditText zdlc, @NonNull EditText zdmj, @NonNull EditText zdsj,
            @NonNull EditText zdys1, @NonNull TextView zhuangxiu, @NonNull EditText zxhx,
            @NonNull EditText zxlc, @NonNull EditText zxmj, @NonNull EditText zxsj,
            @NonNull EditText zxys1) {
        // Each field is assigned exactly once here and is final, so the view references cannot
        // change for the life of the binding.
        this.rootView = rootView;
        this.adddh = adddh;
        this.bznum1 = bznum1;
        this.bznum2 = bznum2;
        this.chaoxiang = chaoxiang;
        this.dhlist = dhlist;
        this.fkfs = fkfs;
        this.fwyt = fwyt;
        this.ggbz = ggbz;
        this.gridview = gridview;
        this.jzlx = jzlx;
        this.khdj = khdj;
        this.khxm = khxm;
        this.kyly = kyly;
        this.line1 = line1;
        this.line2 = line2;
        this.ltzt = ltzt;
        this.manclientSex = manclientSex;
        this.save = save;
        this.vcx = vcx;
        this.vhx = vhx;
        this.vjzlx = vjzlx;
        this.vlc = vlc;
        this.vmj = vmj;
        this.vsjqj = vsjqj;
        this.vwylx = vwylx;
        this.vyxqy = vyxqy;
        this.vzx = vzx;
        this.womenclientSex = womenclientSex;
        this.wylx = wylx;
        this.ysbz = ysbz;
        this.yxcs = yxcs;
        this.yxlp = yxlp;
        this.yxqy = yxqy;
        this.zdhx = zdhx;
        this.zdlc = zdlc;
        this.zdmj = zdmj;
        this.zdsj = zdsj;
        this.zdys1 = zdys1;
        this.zhuangxiu = zhuangxiu;
        this.zxhx = zxhx;
        this.zxlc = zxlc;
        this.zxmj = zxmj;
        this.zxsj = zxsj;
        this.zxys1 = zxys1;
    }

    /**
     * Returns the same root on every call. Activities typically pass it to setContentView after
     * calling inflate.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewhouseAddclient1Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot build layout parameters for the root, so the root's
        // layout attributes take effect only once a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewhouseAddclient1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, even when the caller asked for attaching.
        // Inflating with attach true would return the parent rather than the layout's root, and
        // bind would then look the ids up under the wrong view. Passing the parent still lets the
        // inflater create matching layout parameters.
        View root = inflater.inflate(R.layout.activity_newhouse_addclient1, parent, false);
        // Attaching is done by hand after inflation, so a caller passing true must also pass a
        // non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a view hierarchy inflated elsewhere, as long as its root is a LinearLayout and it
     * contains every id listed below.
     */
    @NonNull
    public static ActivityNewhouseAddclient1Binding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // with its id, which is reported below.
        int id;
        // The value of id when the block is left is the one reported. Because the lookups run in a
        // fixed order, only the first missing id is named. For example, if both bznum1 and save
        // are absent, the message names bznum1, since it is checked earlier.
        missingId: {
            // The id is stored before the lookup and not after, so that a break in the next lines
            // reports the id that just failed, not the one before it.
            id = R.id.adddh;
            // findChildViewById searches the views below the root, so a match on the root itself
            // does not count. Its result type is inferred from the variable, so a view of another
            // class under this id throws ClassCastException here instead of returning null.
            TextView adddh = ViewBindings.findChildViewById(rootView, id);
            if (adddh == null) {
                break missingId;
            }

            id = R.id.bznum1;
            TextView bznum1 = ViewBindings.findChildViewById(rootView, id);
            if (bznum1 == null) {
                break missingId;
            }

            id = R.id.bznum2;
            TextView bznum2 = ViewBindings.findChildViewById(rootView, id);
            if (bznum2 == null) {
                break missingId;
            }

            id = R.id.chaoxiang;
            TextView chaoxiang = ViewBindings.findChildViewById(rootView, id);
            if (chaoxiang == null) {
                break missingId;
            }

            id = R.id.dhlist;
            // The inferred type here is NoScrollListView, so the layout must declare this exact
            // widget class or a subclass of it for the id.
            NoScrollListView dhlist = ViewBindings.findChildViewById(rootView, id);
            if (dhlist == null) {
                break missingId;
            }

            id = R.id.fkfs;
            TextView fkfs = ViewBindings.findChildViewById(rootView, id);
            if (fkfs == null) {
                break missingId;
            }

            id = R.id.fwyt;
            TextView fwyt = ViewBindings.findChildViewById(rootView, id);
            if (fwyt == null) {
                break missingId;
            }

            id = R.id.ggbz;
            EditText ggbz = ViewBindings.findChildViewById(rootView, id);
            if (ggbz == null) {
                break missingId;
            }

            id = R.id.gridview;
            NoScrollGridView gridview = ViewBindings.findChildViewById(rootView, id);
            if (gridview == null) {
                break missingId;
            }

            id = R.id.jzlx;
            TextView jzlx = ViewBindings.findChildViewById(rootView, id);
            if (jzlx == null) {
                break missingId;
            }

            id = R.id.khdj;
            TextView khdj = ViewBindings.findChildViewById(rootView, id);
            if (khdj == null) {
                break missingId;
            }

            id = R.id.khxm;
            EditText khxm = ViewBindings.findChildViewById(rootView, id);
            if (khxm == null) {
                break missingId;
            }

            id = R.id.kyly;
            TextView kyly = ViewBindings.findChildViewById(rootView, id);
            if (kyly == null) {
                break missingId;
            }

            id = R.id.line1;
            // line1 and line2 are LinearLayouts nested inside the root, not the root itself, even
            // though they share its type.
            LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.ltzt;
            TextView ltzt = ViewBindings.findChildViewById(rootView, id);
            if (ltzt == null) {
                break missingId;
            }

            id = R.id.manclient_sex;
            ImageView manclientSex = ViewBindings.findChildViewById(rootView, id);
            if (manclientSex == null) {
                break missingId;
            }

            id = R.id.save;
            TextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.vcx;
            // Declared as plain View, so any widget under the id vcx passes this check; only a
            // missing id ends the lookup.
            View vcx = ViewBindings.findChildViewById(rootView, id);
            if (vcx == null) {
                break missingId;
            }

            id = R.id.vhx;
            View vhx = ViewBindings.findChildViewById(rootView, id);
            if (vhx == null) {
                break missingId;
            }

            id = R.id.vjzlx;
            View vjzlx = ViewBindings.findChildViewById(rootView, id);
            if (vjzlx == null) {
                break missingId;
            }

            id = R.id.vlc;
            View vlc = ViewBindings.findChildViewById(rootView, id);
            if (vlc == null) {
                break missingId;
            }

            id = R.id.vmj;
            View vmj = ViewBindings.findChildViewById(rootView, id);
            if (vmj == null) {
                break missingId;
            }

            id = R.id.vsjqj;
            View vsjqj = ViewBindings.findChildViewById(rootView, id);
            if (vsjqj == null) {
                break missingId;
            }

            id = R.id.vwylx;
            View vwylx = ViewBindings.findChildViewById(rootView, id);
            if (vwylx == null) {
                break missingId;
            }

            id = R.id.vyxqy;
            View vyxqy = ViewBindings.findChildViewById(rootView, id);
            if (vyxqy == null) {
                break missingId;
            }

            id = R.id.vzx;
            View vzx = ViewBindings.findChildViewById(rootView, id);
            if (vzx == null) {
                break missingId;
            }

            id = R.id.womenclient_sex;
            ImageView womenclientSex = ViewBindings.findChildViewById(rootView, id);
            if (womenclientSex == null) {
                break missingId;
            }

            id = R.id.wylx;
            TextView wylx = ViewBindings.findChildViewById(rootView, id);
            if (wylx == null) {
                break missingId;
            }

            id = R.id.ysbz;
            EditText ysbz = ViewBindings.findChildViewById(rootView, id);
            if (ysbz == null) {
                break missingId;
            }

            id = R.id.yxcs;
            TextView yxcs = ViewBindings.findChildViewById(rootView, id);
            if (yxcs == null) {
                break missingId;
            }

            id = R.id.yxlp;
            TextView yxlp = ViewBindings.findChildViewById(rootView, id);
            if (yxlp == null) {
                break missingId;
            }

            id = R.id.yxqy;
            TextView yxqy = ViewBindings.findChildViewById(rootView, id);
            if (yxqy == null) {
                break missingId;
            }

            id = R.id.zdhx;
            EditText zdhx = ViewBindings.findChildViewById(rootView, id);
            if (zdhx == null) {
                break missingId;
            }

            id = R.id.zdlc;
            EditText zdlc = ViewBindings.findChildViewById(rootView, id);
            if (zdlc == null) {
                break missingId;
            }

            id = R.id.zdmj;
            EditText zdmj = ViewBindings.findChildViewById(rootView, id);
            if (zdmj == null) {
                break missingId;
            }

            id = R.id.zdsj;
            EditText zdsj = ViewBindings.findChildViewById(rootView, id);
            if (zdsj == null) {
                break missingId;
            }

            id = R.id.zdys1;
            EditText zdys1 = ViewBindings.findChildViewById(rootView, id);
            if (zdys1 == null) {
                break missingId;
            }

            id = R.id.zhuangxiu;
            TextView zhuangxiu = ViewBindings.findChildViewById(rootView, id);
            if (zhuangxiu == null) {
                break missingId;
            }

            id = R.id.zxhx;
            EditText zxhx = ViewBindings.findChildViewById(rootView, id);
            if (zxhx == null) {
                break missingId;
            }

            id = R.id.zxlc;
            EditText zxlc = ViewBindings.findChildViewById(rootView, id);
            if (zxlc == null) {
                break missingId;
            }

            id = R.id.zxmj;
            EditText zxmj = ViewBindings.findChildViewById(rootView, id);
            if (zxmj == null) {
                break missingId;
            }

            id = R.id.zxsj;
            EditText zxsj = ViewBindings.findChildViewById(rootView, id);
            if (zxsj == null) {
                break missingId;
            }

            // This is the last required id. Adding a view to the binding means adding a field, a
            // constructor parameter, a lookup in this chain and an argument in the call below, all
            // in matching order.
            id = R.id.zxys1;
            EditText zxys1 = ViewBindings.findChildViewById(rootView, id);
            if (zxys1 == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view. The cast of rootView is the last
            // check and fails if the layout's root is not a LinearLayout.
            return new ActivityNewhouseAddclient1Binding((LinearLayout) rootView, adddh, bznum1, bznum2,
                    chaoxiang, dhlist, fkfs, fwyt, ggbz, gridview, jzlx, khdj, khxm, kyly, line1, line2,
                    ltzt, manclientSex, save, vcx, vhx, vjzlx, vlc, vmj, vsjqj, vwylx, vyxqy, vzx,
                    womenclientSex, wylx, ysbz, yxcs, yxlp, yxqy, zdhx, zdlc, zdmj, zdsj, zdys1, zhuangxiu,
                    zxhx, zxlc, zxmj, zxsj, zxys1);
        }
        // Reached only through a break. getResourceName turns the failing numeric id into its
        // readable package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as NullPointerException naming the id, so a layout that lacks a
        // required view fails here at bind time instead of later when the field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
