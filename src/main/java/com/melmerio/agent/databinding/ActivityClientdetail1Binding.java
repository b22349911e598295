/*
 * Gives typed, non-null references to the views of the activity_clientdetail1 layout, so callers
 * reach them without repeated lookups. An instance comes from one of the two inflate methods,
 * which inflate that layout and hand the root to bind, or from bind directly on a tree that is
 * already inflated. bind searches the root's descendants for each required id in a fixed order. It
 * throws a NullPointerException naming the first id it cannot find, and otherwise passes every
 * view to the private constructor. The root must be a LinearLayout, and because all fields are
 * final, an instance keeps the views found at bind time.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollListView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Implements ViewBinding, which only asks for getRoot. Every other view is exposed as a public
 * final field, so there are no setters and an instance cannot be pointed at a different tree.
 */
public final class ActivityClientdetail1Binding implements ViewBinding {
    /**
     * Kept private and reached through getRoot. It holds the very object bind received, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the project's NoScrollListView rather than a plain ListView, so that widget's own
     * methods are callable without a cast. It is bound from R.id.agentlistview, and bind fails
     * with a ClassCastException if the view under that id is not that class.
     */
    @NonNull
    public final NoScrollListView agentlistview;

    @NonNull
    public final TextView appoint;

    @NonNull
    public final TextView area;

    @NonNull
    public final TextView business;

    @NonNull
    public final TextView call;

    @NonNull
    public final TextView calltitle;

    @NonNull
    public final TextView calluuid;

    @NonNull
    public final TextView chongke;

    @NonNull
    public final ImageView cj;

    @NonNull
    public final TextView comefrom;

    @NonNull
    public final ImageView copy;

    @NonNull
    public final TextView decoration;

    @NonNull
    public final TextView des;

    @NonNull
    public final TextView direction;

    @NonNull
    public final TextView district;

    @NonNull
    public final ImageView ek;

    @NonNull
    public final ImageView ekys;

    @NonNull
    public final ImageView fk;

    @NonNull
    public final TextView floor;

    @NonNull
    public final TextView gender;

    @NonNull
    public final TextView hall;

    /**
     * Bound from R.id.im_nonet. Each field name is its id with underscores turned into camel case,
     * so searching the layout XML for imNonet finds nothing; search for im_nonet instead.
     */
    @NonNull
    public final ImageView imNonet;

    /**
     * Typed LinearLayout even though its name starts with img. The view with id img_ask_for_leave
     * must therefore be a LinearLayout or a subclass of it, or the assignment in bind throws a
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout imgAskForLeave;

    /**
     * Like every other is-prefixed field here, this is an ImageView, not a boolean. Code that uses
     * it works on a view, and there is no flag to read.
     */
    @NonNull
    public final ImageView isFullmount;

    @NonNull
    public final ImageView isHeZuo;

    @NonNull
    public final ImageView isNotCheck;

    @NonNull
    public final ImageView isPublic;

    @NonNull
    public final ImageView isSchoolDistrict;

    @NonNull
    public final ImageView isSubway;

    @NonNull
    public final ImageView isUrgent;

    @NonNull
    public final TextView jdtxt;

    @NonNull
    public final TextView jsr;

    @NonNull
    public final TextView jsrgl;

    @NonNull
    public final TextView jylx;

    @NonNull
    public final TextView kyfx;

    /**
     * Bound from R.id.layout_joint. It sits alongside llJoint and listviewJoint, which come from
     * the ll_joint and listview_joint ids.
     */
    @NonNull
    public final LinearLayout layoutJoint;

    @NonNull
    public final LinearLayout layoutTrack;

    @NonNull
    public final LinearLayout layoutXfdk;

    @NonNull
    public final LinearLayout layoutjd;

    @NonNull
    public final LinearLayout layoutkyfx;

    @NonNull
    public final TextView level;

    /**
     * A second NoScrollListView, bound from R.id.listview_joint. It is checked in bind after the
     * LinearLayout fields before it, so a missing earlier view is reported first.
     */
    @NonNull
    public final NoScrollListView listviewJoint;

    @NonNull
    public final LinearLayout llJoint;

    /**
     * The only FlexboxLayout here, bound from R.id.ll_tags. The ll prefix in the name does not
     * make it a LinearLayout; the flexbox library type is needed to call its methods without a
     * cast.
     */
    @NonNull
    public final FlexboxLayout llTags;

    @NonNull
    public final LinearLayout lpt;

    /**
     * A LinearLayout container, bound from R.id.lqwsf. It is a separate field from the TextView
     * qwsf, which comes from its own id.
     */
    @NonNull
    public final LinearLayout lqwsf;

    @NonNull
    public final LinearLayout lqwyg;

    @NonNull
    public final LinearLayout maincontent;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView pricetxt;

    @NonNull
    public final TextView pt;

    @NonNull
    public final TextView qg;

    /**
     * Typed LinearLayout, as is qzline, so it is a container rather than a text view. It is bound
     * from R.id.qgline.
     */
    @NonNull
    public final LinearLayout qgline;

    @NonNull
    public final TextView qwcs;

    @NonNull
    public final TextView qwsf;

    @NonNull
    public final TextView qwyg;

    @NonNull
    public final TextView qz;

    @NonNull
    public final LinearLayout qzline;

    @NonNull
    public final TextView room;

    @NonNull
    public final ImageView sk;

    @NonNull
    public final TextView statue;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView totilet;

    @NonNull
    public final TextView track;

    /**
     * Bound from R.id.txt_operate, following the same underscore-to-camel-case rule as
     * txtTrackCount and txtXfdkCount below.
     */
    @NonNull
    public final TextView txtOperate;

    @NonNull
    public final TextView txtTrackCount;

    @NonNull
    public final TextView txtXfdkCount;

    @NonNull
    public final TextView type;

    @NonNull
    public final TextView typetxt;

    @NonNull
    public final TextView use;

    @NonNull
    public final TextView uuid;

    @NonNull
    public final View v1;

    @NonNull
    public final View v2;

    @NonNull
    public final View v3;

    @NonNull
    public final View v4;

    @NonNull
    public final View v5;

    /**
     * Typed as plain View, as are view2 and the numbered fields above it. Only View methods are
     * available without a cast, and bind accepts any view class under this id, so these never
     * cause a ClassCastException.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final TextView way;

    @NonNull
    public final TextView waytxt;

    @NonNull
    public final TextView whxx;

    @NonNull
    public final TextView wy;

    @NonNull
    public final ImageView yxj;

    @NonNull
    public final TextView yxxq;

    /**
     * Private, so instances only come from bind, which has already checked every argument for
     * null. All parameters are positional, and several neighbours share a type such as TextView.
     * Reordering them here or in the call in bind would still compile but would store the wrong
     * views in the fields.
     */
    private ActivityClientdetail1Binding(@NonNull LinearLayout rootView,
            @NonNull NoScrollListView agentlistview,
            @NonNull TextView appoint,
            @NonNull TextView area,
            @NonNull TextView business,
            @NonNull TextView call,
            @NonNull TextView calltitle,
            @NonNull TextView calluuid,
            @NonNull TextView chongke,
            @NonNull ImageView cj,
            @NonNull TextView comefrom,
            @NonNull ImageView copy,
            @NonNull TextView decoration,
            @NonNull TextView des,
            @NonNull TextView direction,
            @NonNull TextView district,
            @NonNull ImageView ek,
            @NonNull ImageView ekys,
            @NonNull ImageView fk,
            @NonNull TextView floor,
            @NonNull TextView gender,
            @NonNull TextView hall,
            @NonNull ImageView imNonet,
            @NonNull LinearLayout imgAskForLeave,
            @NonNull ImageView isFullmount,
            @NonNull ImageView isHeZuo,
            @NonNull ImageView isNotCheck,
            @NonNull ImageView isPublic,
            @NonNull ImageView isSchoolDistrict,
            @NonNull ImageView isSubway,
            @NonNull ImageView isUrgent,
            @NonNull TextView jdtxt,
            @NonNull TextView jsr,
            @NonNull TextView jsrgl,
            @NonNull TextView jylx,
            @NonNull TextView kyfx,
            @NonNull LinearLayout layoutJoint,
            @NonNull LinearLayout layoutTrack,
            @NonNull LinearLayout layoutXfdk,
            @NonNull LinearLayout layoutjd,
            @NonNull LinearLayout layoutkyfx,
            @NonNull TextView level,
            @NonNull NoScrollListView listviewJoint,
            @NonNull LinearLayout llJoint,
            @NonNull FlexboxLayout llTags,
            @NonNull LinearLayout lpt,
            @NonNull LinearLayout lqwsf,
            @NonNull LinearLayout lqwyg,
            @NonNull LinearLayout maincontent,
            @NonNull TextView name,
            @NonNull TextView price,
            @NonNull TextView pricetxt,
            @NonNull TextView pt,
            @NonNull TextView qg,
            @NonNull LinearLayout qgline,
            @NonNull TextView qwcs,
            @NonNull TextView qwsf,
            @NonNull TextView qwyg,
            @NonNull TextView qz,
            @NonNull LinearLayout qzline,
            @NonNull TextView room,
            @NonNull ImageView sk,
            @NonNull TextView statue,
            @NonNull TextView time,
            @NonNull TextView totilet,
            @NonNull TextView track,
            @NonNull TextView txtOperate,
            @NonNull TextView txtTrackCount,
            @NonNull TextView txtXfdkCount,
            @NonNull TextView type,
            @NonNull TextView typetxt,
            @NonNull TextView use,
            @NonNull TextView uuid,
            @NonNull View v1,
            @NonNull View v2,
            @NonNull View v3,
            @NonNull View v4,
            @NonNull View v5,
            @NonNull View view1,
            @NonNull View view2,
            @NonNull TextView way,
            @NonNull TextView waytxt,
            @NonNull TextView whxx,
            @NonNull TextView wy,
            @NonNull ImageView yxj,
            @NonNull TextView yxxq) {
        // Every field is final and assigned once in this block, and nothing else writes to them.
        // Showing a different tree therefore means calling bind again to get a new instance.
        this.rootView = rootView;
        this.agentlistview = agentlistview;
        this.appoint = appoint;
        this.area = area;
        this.business = business;
        this.call = call;
        this.calltitle = calltitle;
        this.calluuid = calluuid;
        this.chongke = chongke;
        this.cj = cj;
        this.comefrom = comefrom;
        this.copy = copy;
        this.decoration = decoration;
        this.des = des;
        this.direction = direction;
        this.district = district;
        this.ek = ek;
        this.ekys = ekys;
        this.fk = fk;
        this.floor = floor;
        this.gender = gender;
        this.hall = hall;
        this.imNonet = imNonet;
        this.imgAskForLeave = imgAskForLeave;
        this.isFullmount = isFullmount;
        this.isHeZuo = isHeZuo;
        this.isNotCheck = isNotCheck;
        this.isPublic = isPublic;
        this.isSchoolDistrict = isSchoolDistrict;
        this.isSubway = isSubway;
        this.isUrgent = isUrgent;
        this.jdtxt = jdtxt;
        this.jsr = jsr;
        this.jsrgl = jsrgl;
        this.jylx = jylx;
        this.kyfx = kyfx;
        this.layoutJoint = layoutJoint;
        this.layoutTrack = layoutTrack;
        this.layoutXfdk = layoutXfdk;
        this.layoutjd = layoutjd;
        this.layoutkyfx = layoutkyfx;
        this.level = level;
        this.listviewJoint = listviewJoint;
        this.llJoint = llJoint;
        this.llTags = llTags;
        this.lpt = lpt;
        this.lqwsf = lqwsf;
        this.lqwyg = lqwyg;
        this.maincontent = maincontent;
        this.name = name;
        this.price = price;
        this.pricetxt = pricetxt;
        this.pt = pt;
        this.qg = qg;
        this.qgline = qgline;
        this.qwcs = qwcs;
        this.qwsf = qwsf;
        this.qwyg = qwyg;
        this.qz = qz;
        this.qzline = qzline;
        this.room = room;
        this.sk = sk;
        this.statue = statue;
        this.time = time;
        this.totilet = totilet;
        this.track = track;
        this.txtOperate = txtOperate;
        this.txtTrackCount = txtTrackCount;
        this.txtXfdkCount = txtXfdkCount;
        this.type = type;
        this.typetxt = typetxt;
        this.use = use;
        this.uuid = uuid;
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
        this.v4 = v4;
        this.v5 = v5;
        this.view1 = view1;
        this.view2 = view2;
        this.way = way;
        this.waytxt = waytxt;
        this.whxx = whxx;
        this.wy = wy;
        this.yxj = yxj;
        this.yxxq = yxxq;
    }

    /**
     * Returns the LinearLayout that bind received. It is the view to hand to whatever hosts this
     * layout, whichever inflate or bind path produced the instance.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false. The layout is inflated detached, and with no parent,
     * LayoutInflater cannot build LayoutParams from the root element's layout attributes.
     */
    @NonNull
    public static ActivityClientdetail1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, it is used for LayoutParams even if attachToParent is false. When
     * attachToParent is true, parent must be non-null, because the addView call below runs on it.
     */
    @NonNull
    public static ActivityClientdetail1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when the caller asked to attach. With true,
        // LayoutInflater would return the parent rather than the inflated root, and bind would
        // then search the wrong tree.
        View root = inflater.inflate(R.layout.activity_clientdetail1, parent, false);
        if (attachToParent) {
            // Attaching by hand keeps root as the inflated layout itself. It happens before bind,
            // so the view is already in parent when the required-view checks run. A null parent
            // with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        // The same bind used for trees inflated elsewhere, so both paths enforce the same
        // required-view checks and return the same kind of instance.
        return bind(root);
    }

    /**
     * Needs rootView to be the LinearLayout root of activity_clientdetail1, or one built the same
     * way. Each lookup searches below rootView, and the result carries every view or nothing,
     * never a partial set.
     */
    @NonNull
    public static ActivityClientdetail1Binding bind(@NonNull View rootView) {
        // Every required child is looked up in turn; the first missing one aborts the binding.
        int id;
        // Any break missingId jumps past the return to the code after this block. At that point id
        // still holds the last id tried, which is the first missing one. The label and the String
        // declared after the block share a name, but Java keeps labels and variables in separate
        // namespaces.
        missingId: {
            id = R.id.agentlistview;
            // ViewBindings.findChildViewById skips rootView itself and looks only among its
            // descendants, returning null if rootView is not a ViewGroup. The inferred type causes
            // a cast on assignment, so a view of the wrong class throws a ClassCastException
            // instead of returning null.
            NoScrollListView agentlistview = ViewBindings.findChildViewById(rootView, id);
            if (agentlistview == null) {
                break missingId;
            }

            id = R.id.appoint;
            TextView appoint = ViewBindings.findChildViewById(rootView, id);
            if (appoint == null) {
                break missingId;
            }

            id = R.id.area;
            TextView area = ViewBindings.findChildViewById(rootView, id);
            if (area == null) {
                break missingId;
            }

            id = R.id.business;
            TextView business = ViewBindings.findChildViewById(rootView, id);
            if (business == null) {
                break missingId;
            }

            id = R.id.call;
            TextView call = ViewBindings.findChildViewById(rootView, id);
            if (call == null) {
                break missingId;
            }

            // Worked case: if the layout lacks calltitle, the first five lookups succeed, id is
            // set to R.id.calltitle, and the null check breaks out. The thrown message then ends
            // with a resource name of the form package:id/calltitle.
            id = R.id.calltitle;
            TextView calltitle = ViewBindings.findChildViewById(rootView, id);
            if (calltitle == null) {
                break missingId;
            }

            id = R.id.calluuid;
            TextView calluuid = ViewBindings.findChildViewById(rootView, id);
            if (calluuid == null) {
                break missingId;
            }

            id = R.id.chongke;
            TextView chongke = ViewBindings.findChildViewById(rootView, id);
            if (chongke == null) {
                break missingId;
            }

            id = R.id.cj;
            ImageView cj = ViewBindings.findChildViewById(rootView, id);
            if (cj == null) {
                break missingId;
            }

            id = R.id.comefrom;
            TextView comefrom = ViewBindings.findChildViewById(rootView, id);
            if (comefrom == null) {
                break missingId;
            }

            id = R.id.copy;
            ImageView copy = ViewBindings.findChildViewById(rootView, id);
            if (copy == null) {
                break missingId;
            }

            id = R.id.decoration;
            TextView decoration = ViewBindings.findChildViewById(rootView, id);
            if (decoration == null) {
                break missingId;
            }

            id = R.id.des;
            TextView des = ViewBindings.findChildViewById(rootView, id);
            if (des == null) {
                break missingId;
            }

            id = R.id.direction;
            TextView direction = ViewBindings.findChildViewById(rootView, id);
            if (direction == null) {
                break missingId;
            }

            id = R.id.district;
            TextView district = ViewBindings.findChildViewById(rootView, id);
            if (district == null) {
                break missingId;
            }

            id = R.id.ek;
            ImageView ek = ViewBindings.findChildViewById(rootView, id);
            if (ek == null) {
                break missingId;
            }

            id = R.id.ekys;
            ImageView ekys = ViewBindings.findChildViewById(rootView, id);
            if (ekys == null) {
                break missingId;
            }

            id = R.id.fk;
            ImageView fk = ViewBindings.findChildViewById(rootView, id);
            if (fk == null) {
                break missingId;
            }

            id = R.id.floor;
            TextView floor = ViewBindings.findChildViewById(rootView, id);
            if (floor == null) {
                break missingId;
            }

            id = R.id.gender;
            TextView gender = ViewBindings.findChildViewById(rootView, id);
            if (gender == null) {
                break missingId;
            }

            id = R.id.hall;
            TextView hall = ViewBindings.findChildViewById(rootView, id);
            if (hall == null) {
                break missingId;
            }

            // The id uses an underscore (im_nonet) while the field is imNonet. Renaming the id in
            // the layout means changing this reference too.
            id = R.id.im_nonet;
            ImageView imNonet = ViewBindings.findChildViewById(rootView, id);
            if (imNonet == null) {
                break missingId;
            }

            id = R.id.img_ask_for_leave;
            // Declared LinearLayout to match the field. If the layout's img_ask_for_leave element
            // were an ImageView, this assignment would throw a ClassCastException before the null
            // check.
            LinearLayout imgAskForLeave = ViewBindings.findChildViewById(rootView, id);
            if (imgAskForLeave == null) {
                break missingId;
            }

            id = R.id.isFullmount;
            ImageView isFullmount = ViewBindings.findChildViewById(rootView, id);
            if (isFullmount == null) {
                break missingId;
            }

            id = R.id.isHeZuo;
            ImageView isHeZuo = ViewBindings.findChildViewById(rootView, id);
            if (isHeZuo == null) {
                break missingId;
            }

            id = R.id.isNotCheck;
            ImageView isNotCheck = ViewBindings.findChildViewById(rootView, id);
            if (isNotCheck == null) {
                break missingId;
            }

            id = R.id.isPublic;
            ImageView isPublic = ViewBindings.findChildViewById(rootView, id);
            if (isPublic == null) {
                break missingId;
            }

            id = R.id.isSchoolDistrict;
            ImageView isSchoolDistrict = ViewBindings.findChildViewById(rootView, id);
            if (isSchoolDistrict == null) {
                break missingId;
            }

            id = R.id.isSubway;
            ImageView isSubway = ViewBindings.findChildViewById(rootView, id);
            if (isSubway == null) {
                break missingId;
            }

            id = R.id.isUrgent;
            ImageView isUrgent = ViewBindings.findChildViewById(rootView, id);
            if (isUrgent == null) {
                break missingId;
            }

            id = R.id.jdtxt;
            TextView jdtxt = ViewBindings.findChildViewById(rootView, id);
            if (jdtxt == null) {
                break missingId;
            }

            id = R.id.jsr;
            TextView jsr = ViewBindings.findChildViewById(rootView, id);
            if (jsr == null) {
                break missingId;
            }

            id = R.id.jsrgl;
            TextView jsrgl = ViewBindings.findChildViewById(rootView, id);
            if (jsrgl == null) {
                break missingId;
            }

            id = R.id.jylx;
            TextView jylx = ViewBindings.findChildViewById(rootView, id);
            if (jylx == null) {
                break missingId;
            }

            id = R.id.kyfx;
            TextView kyfx = ViewBindings.findChildViewById(rootView, id);
            if (kyfx == null) {
                break missingId;
            }

            // The ids layout_joint, layout_track and layout_xfdk carry underscores, while layoutjd
            // and layoutkyfx further down match their field names exactly.
            id = R.id.layout_joint;
            LinearLayout layoutJoint = ViewBindings.findChildViewById(rootView, id);
            if (layoutJoint == null) {
                break missingId;
            }

            id = R.id.layout_track;
            LinearLayout layoutTrack = ViewBindings.findChildViewById(rootView, id);
            if (layoutTrack == null) {
                break missingId;
            }

            id = R.id.layout_xfdk;
            LinearLayout layoutXfdk = ViewBindings.findChildViewById(rootView, id);
            if (layoutXfdk == null) {
                break missingId;
            }

            id = R.id.layoutjd;
            LinearLayout layoutjd = ViewBindings.findChildViewById(rootView, id);
            if (layoutjd == null) {
                break missingId;
            }

            id = R.id.layoutkyfx;
            LinearLayout layoutkyfx = ViewBindings.findChildViewById(rootView, id);
            if (layoutkyfx == null) {
                break missingId;
            }

            id = R.id.level;
            TextView level = ViewBindings.findChildViewById(rootView, id);
            if (level == null) {
                break missingId;
            }

            // The id listview_joint becomes listviewJoint. The type must again be
            // NoScrollListView, as with agentlistview, or the assignment throws.
            id = R.id.listview_joint;
            NoScrollListView listviewJoint = ViewBindings.findChildViewById(rootView, id);
            if (listviewJoint == null) {
                break missingId;
            }

            id = R.id.ll_joint;
            LinearLayout llJoint = ViewBindings.findChildViewById(rootView, id);
            if (llJoint == null) {
                break missingId;
            }

            // ll_tags must be a FlexboxLayout or a subclass. A LinearLayout under this id would
            // fail the cast even though the ll prefix suggests one.
            id = R.id.ll_tags;
            FlexboxLayout llTags = ViewBindings.findChildViewById(rootView, id);
            if (llTags == null) {
                break missingId;
            }

            id = R.id.lpt;
            LinearLayout lpt = ViewBindings.findChildViewById(rootView, id);
            if (lpt == null) {
                break missingId;
            }

            id = R.id.lqwsf;
            LinearLayout lqwsf = ViewBindings.findChildViewById(rootView, id);
            if (lqwsf == null) {
                break missingId;
            }

            id = R.id.lqwyg;
            LinearLayout lqwyg = ViewBindings.findChildViewById(rootView, id);
            if (lqwyg == null) {
                break missingId;
            }

            id = R.id.maincontent;
            LinearLayout maincontent = ViewBindings.findChildViewById(rootView, id);
            if (maincontent == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.pricetxt;
            TextView pricetxt = ViewBindings.findChildViewById(rootView, id);
            if (pricetxt == null) {
                break missingId;
            }

            id = R.id.pt;
            TextView pt = ViewBindings.findChildViewById(rootView, id);
            if (pt == null) {
                break missingId;
            }

            id = R.id.qg;
            TextView qg = ViewBindings.findChildViewById(rootView, id);
            if (qg == null) {
                break missingId;
            }

            id = R.id.qgline;
            LinearLayout qgline = ViewBindings.findChildViewById(rootView, id);
            if (qgline == null) {
                break missingId;
            }

            id = R.id.qwcs;
            TextView qwcs = ViewBindings.findChildViewById(rootView, id);
            if (qwcs == null) {
                break missingId;
            }

            id = R.id.qwsf;
            TextView qwsf = ViewBindings.findChildViewById(rootView, id);
            if (qwsf == null) {
                break missingId;
            }

            id = R.id.qwyg;
            TextView qwyg = ViewBindings.findChildViewById(rootView, id);
            if (qwyg == null) {
                break missingId;
            }

            id = R.id.qz;
            TextView qz = ViewBindings.findChildViewById(rootView, id);
            if (qz == null) {
                break missingId;
            }

            id = R.id.qzline;
            LinearLayout qzline = ViewBindings.findChildViewById(rootView, id);
            if (qzline == null) {
                break missingId;
            }

            id = R.id.room;
            TextView room = ViewBindings.findChildViewById(rootView, id);
            if (room == null) {
                break missingId;
            }

            id = R.id.sk;
            ImageView sk = ViewBindings.findChildViewById(rootView, id);
            if (sk == null) {
                break missingId;
            }

            id = R.id.statue;
            TextView statue = ViewBindings.findChildViewById(rootView, id);
            if (statue == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.totilet;
            TextView totilet = ViewBindings.findChildViewById(rootView, id);
            if (totilet == null) {
                break missingId;
            }

            id = R.id.track;
            TextView track = ViewBindings.findChildViewById(rootView, id);
            if (track == null) {
                break missingId;
            }

            // txt_operate, txt_track_count and txt_xfdk_count follow in order. A missing one among
            // them is reported before type, typetxt and the rest.
            id = R.id.txt_operate;
            TextView txtOperate = ViewBindings.findChildViewById(rootView, id);
            if (txtOperate == null) {
                break missingId;
            }

            id = R.id.txt_track_count;
            TextView txtTrackCount = ViewBindings.findChildViewById(rootView, id);
            if (txtTrackCount == null) {
                break missingId;
            }

            id = R.id.txt_xfdk_count;
            TextView txtXfdkCount = ViewBindings.findChildViewById(rootView, id);
            if (txtXfdkCount == null) {
                break missingId;
            }

            id = R.id.type;
            TextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            id = R.id.typetxt;
            TextView typetxt = ViewBindings.findChildViewById(rootView, id);
            if (typetxt == null) {
                break missingId;
            }

            id = R.id.use;
            TextView use = ViewBindings.findChildViewById(rootView, id);
            if (use == null) {
                break missingId;
            }

            id = R.id.uuid;
            TextView uuid = ViewBindings.findChildViewById(rootView, id);
            if (uuid == null) {
                break missingId;
            }

            id = R.id.v1;
            View v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }

            id = R.id.v2;
            View v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }

            id = R.id.v3;
            View v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }

            id = R.id.v4;
            View v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }

            id = R.id.v5;
            View v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }

            id = R.id.view1;
            // A plain View lookup, so any element type under R.id.view1 passes. Only a missing id
            // can stop binding here.
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.way;
            TextView way = ViewBindings.findChildViewById(rootView, id);
            if (way == null) {
                break missingId;
            }

            id = R.id.waytxt;
            TextView waytxt = ViewBindings.findChildViewById(rootView, id);
            if (waytxt == null) {
                break missingId;
            }

            id = R.id.whxx;
            TextView whxx = ViewBindings.findChildViewById(rootView, id);
            if (whxx == null) {
                break missingId;
            }

            id = R.id.wy;
            TextView wy = ViewBindings.findChildViewById(rootView, id);
            if (wy == null) {
                break missingId;
            }

            id = R.id.yxj;
            ImageView yxj = ViewBindings.findChildViewById(rootView, id);
            if (yxj == null) {
                break missingId;
            }

            id = R.id.yxxq;
            TextView yxxq = ViewBindings.findChildViewById(rootView, id);
            if (yxxq == null) {
                break missingId;
            }

            // Reached only when every lookup found a view. The cast to LinearLayout throws a
            // ClassCastException if the root is some other ViewGroup. The argument order must
            // match the constructor's parameter list exactly.
            return new ActivityClientdetail1Binding((LinearLayout) rootView, agentlistview,
                    appoint, area, business, call, calltitle, calluuid, chongke, cj, comefrom,
                    copy, decoration, des, direction, district, ek, ekys, fk, floor, gender, hall,
                    imNonet, imgAskForLeave, isFullmount, isHeZuo, isNotCheck, isPublic,
                    isSchoolDistrict, isSubway, isUrgent, jdtxt, jsr, jsrgl, jylx, kyfx,
                    layoutJoint, layoutTrack, layoutXfdk, layoutjd, layoutkyfx, level,
                    listviewJoint, llJoint, llTags, lpt, lqwsf, lqwyg, maincontent, name, price,
                    pricetxt, pt, qg, qgline, qwcs, qwsf, qwyg, qz, qzline, room, sk, statue, time,
                    totilet, track, txtOperate, txtTrackCount, txtXfdkCount, type, typetxt, use,
                    uuid, v1, v2, v3, v4, v5, view1, view2, way, waytxt, whxx, wy, yxj, yxxq);
        }
        // Runs only after a break, so the name lookup happens only on failure. getResourceName
        // turns the numeric id into its package:type/entry name, and throws
        // Resources.NotFoundException if the id is unknown to rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers of bind and inflate need no throws clause. It
        // surfaces wherever binding is first attempted with a layout that lacks a required id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
