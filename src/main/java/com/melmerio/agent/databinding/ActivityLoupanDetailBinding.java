/*
 * Ties the views of the activity_loupan_detail layout to typed, final fields so callers can reach
 * them without their own findViewById calls. Both inflate overloads inflate the layout unattached,
 * add it to the parent only when asked, and then hand the root to bind. bind looks up 69 children
 * by resource id in a fixed order and stops at the first id it cannot find, throwing a
 * NullPointerException that names that id. When every lookup succeeds, bind passes all views to
 * the private constructor, which stores them once. The root view itself must be a LinearLayout,
 * because bind casts it.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.CirclePercentView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * The constructor is private, so instances come only from bind, directly or through either inflate
 * overload. Every public field is therefore set to a view that was found, and none changes
 * afterwards.
 */
public final class ActivityLoupanDetailBinding implements ViewBinding {
    /**
     * The root passed to bind and returned by getRoot. It is the same object as the public main
     * field, because bind passes the one cast root for both constructor arguments.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView address;

    @NonNull
    public final ImageView back;

    /**
     * Found under R.id.cb_collect1. bind turns each snake_case id into a camelCase field, for
     * example cb_collect2 into cbCollect2 and collapse_tab into collapseTab.
     */
    @NonNull
    public final CheckBox cbCollect1;

    @NonNull
    public final CheckBox cbCollect2;

    @NonNull
    public final LinearLayout cjline;

    @NonNull
    public final RecyclerView cjlist;

    @NonNull
    public final TextView ckcjjl;

    @NonNull
    public final TextView ckgd;

    @NonNull
    public final TextView ckwqjl;

    @NonNull
    public final CollapsingToolbarLayout collapseTab;

    /**
     * cpvShikan and the five fields after it hold the project's own CirclePercentView widget. bind
     * casts each lookup result to that class, so a different view class under one of these ids
     * fails with a ClassCastException, not the missing-id error.
     */
    @NonNull
    public final CirclePercentView cpvShikan;

    @NonNull
    public final CirclePercentView cpvShipin;

    @NonNull
    public final CirclePercentView cpvTupian;

    @NonNull
    public final CirclePercentView cpvVr;

    @NonNull
    public final CirclePercentView cpvWeituo;

    @NonNull
    public final CirclePercentView cpvYaoshi;

    @NonNull
    public final TextView dengji;

    @NonNull
    public final ImageView help1;

    @NonNull
    public final ImageView help2;

    @NonNull
    public final ImageView help3;

    @NonNull
    public final ImageView help4;

    @NonNull
    public final RecyclerView hxd;

    @NonNull
    public final RecyclerView hxt;

    @NonNull
    public final ImageView imgMap;

    @NonNull
    public final RecyclerView inforecycle;

    /**
     * ivBack and back are separate ImageViews found under the distinct ids iv_back and back, so
     * code that touches one does not affect the other.
     */
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView jing;

    @NonNull
    public final TextView jtcx;

    @NonNull
    public final TextView kfs;

    @NonNull
    public final TextView leasenum;

    @NonNull
    public final TextView leasepercent;

    @NonNull
    public final LinearLayout llIntensiveCultivationMap;

    @NonNull
    public final TextView lpts;

    /**
     * Unlike the other public fields, main is not looked up by id. bind assigns the root view
     * itself, so main and getRoot() return the same LinearLayout.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final TextView navbarTitle;

    @NonNull
    public final TextView nocj;

    @NonNull
    public final TextView onlynum;

    @NonNull
    public final TextView page;

    @NonNull
    public final TextView phonePercent;

    @NonNull
    public final TextView phonenum;

    /**
     * reTitle (re_title) and rlTitle (rl_title) are two separate RelativeLayouts and must not be
     * confused when editing.
     */
    @NonNull
    public final RelativeLayout reTitle;

    @NonNull
    public final TextView rent;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RecyclerView rvImage;

    @NonNull
    public final RecyclerView rvImageType;

    @NonNull
    public final TextView sale;

    @NonNull
    public final TextView salenum;

    @NonNull
    public final TextView salepercent;

    /**
     * The field keeps the id's spelling scollview. Renaming the field without renaming the id
     * breaks the link between them.
     */
    @NonNull
    public final NestedScrollView scollview;

    @NonNull
    public final ImageView share;

    @NonNull
    public final ImageView share2;

    /**
     * share6 is a LinearLayout, while share and share2 are ImageViews, so the numbered names do
     * not share one type.
     */
    @NonNull
    public final LinearLayout share6;

    @NonNull
    public final TextView sknum;

    @NonNull
    public final TextView spnum;

    @NonNull
    public final TextView title16;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tpnum;

    @NonNull
    public final TextView txtCommunityTitle;

    @NonNull
    public final TextView txtMapLabel;

    @NonNull
    public final TextView type;

    @NonNull
    public final TextView tzbpt;

    @NonNull
    public final TextView vrnum;

    @NonNull
    public final LinearLayout wqline;

    @NonNull
    public final RecyclerView wqlist;

    @NonNull
    public final TextView xqjs;

    @NonNull
    public final TextView ysnum;

    @NonNull
    public final RecyclerView zbpt;

    @NonNull
    public final RecyclerView zbptinfo;

    @NonNull
    public final TextView zhs;

    @NonNull
    public final TextView zhu;

    /**
     * The parameter order must match the argument order of the single call in bind. Many
     * parameters share the type TextView, so swapping two of them still compiles but puts the
     * wrong view into each field.
     */
    private ActivityLoupanDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
            @NonNull ImageView back, @NonNull CheckBox cbCollect1, @NonNull CheckBox cbCollect2,
            @NonNull LinearLayout cjline, @NonNull RecyclerView cjlist, @NonNull TextView ckcjjl,
            @NonNull TextView ckgd, @NonNull TextView ckwqjl, @NonNull CollapsingToolbarLayout collapseTab,
            @NonNull CirclePercentView cpvShikan, @NonNull CirclePercentView cpvShipin,
            @NonNull CirclePercentView cpvTupian, @NonNull CirclePercentView cpvVr,
            @NonNull CirclePercentView cpvWeituo, @NonNull CirclePercentView cpvYaoshi, @NonNull TextView dengji,
            @NonNull ImageView help1, @NonNull ImageView help2, @NonNull ImageView help3, @NonNull ImageView help4,
            @NonNull RecyclerView hxd, @NonNull RecyclerView hxt, @NonNull ImageView imgMap,
            @NonNull RecyclerView inforecycle, @NonNull ImageView ivBack, @NonNull TextView jing,
            @NonNull TextView jtcx, @NonNull TextView kfs, @NonNull TextView leasenum, @NonNull TextView leasepercent,
            @NonNull LinearLayout llIntensiveCultivationMap, @NonNull TextView lpts, @NonNull LinearLayout main,
            @NonNull TextView navbarTitle, @NonNull TextView nocj, @NonNull TextView onlynum, @NonNull TextView page,
            @NonNull TextView phonePercent, @NonNull TextView phonenum, @NonNull RelativeLayout reTitle,
            @NonNull TextView rent, @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvImage,
            @NonNull RecyclerView rvImageType, @NonNull TextView sale, @NonNull TextView salenum,
            @NonNull TextView salepercent, @NonNull NestedScrollView scollview, @NonNull ImageView share,
            @NonNull ImageView share2, @NonNull LinearLayout share6, @NonNull TextView sknum,
            @NonNull TextView spnum, @NonNull TextView title16, @NonNull Toolbar toolbar, @NonNull TextView tpnum,
            @NonNull TextView txtCommunityTitle, @NonNull TextView txtMapLabel, @NonNull TextView type,
            @NonNull TextView tzbpt, @NonNull TextView vrnum, @NonNull LinearLayout wqline,
            @NonNull RecyclerView wqlist, @NonNull TextView xqjs, @NonNull TextView ysnum, @NonNull RecyclerView zbpt,
            @NonNull RecyclerView zbptinfo, @NonNull TextView zhs, @NonNull TextView zhu) {
        // The constructor only stores the views and makes no null checks of its own. The non-null
        // guarantee rests entirely on bind having checked every lookup first.
        this.rootView = rootView;
        this.address = address;
        this.back = back;
        this.cbCollect1 = cbCollect1;
        this.cbCollect2 = cbCollect2;
        this.cjline = cjline;
        this.cjlist = cjlist;
        this.ckcjjl = ckcjjl;
        this.ckgd = ckgd;
        this.ckwqjl = ckwqjl;
        this.collapseTab = collapseTab;
        this.cpvShikan = cpvShikan;
        this.cpvShipin = cpvShipin;
        this.cpvTupian = cpvTupian;
        this.cpvVr = cpvVr;
        this.cpvWeituo = cpvWeituo;
        this.cpvYaoshi = cpvYaoshi;
        this.dengji = dengji;
        this.help1 = help1;
        this.help2 = help2;
        this.help3 = help3;
        this.help4 = help4;
        this.hxd = hxd;
        this.hxt = hxt;
        this.imgMap = imgMap;
        this.inforecycle = inforecycle;
        this.ivBack = ivBack;
        this.jing = jing;
        this.jtcx = jtcx;
        this.kfs = kfs;
        this.leasenum = leasenum;
        this.leasepercent = leasepercent;
        this.llIntensiveCultivationMap = llIntensiveCultivationMap;
        this.lpts = lpts;
        // main receives the same object as rootView above, because bind passes the cast root for
        // both parameters.
        this.main = main;
        this.navbarTitle = navbarTitle;
        this.nocj = nocj;
        this.onlynum = onlynum;
        this.page = page;
        this.phonePercent = phonePercent;
        this.phonenum = phonenum;
        this.reTitle = reTitle;
        this.rent = rent;
        this.rlTitle = rlTitle;
        this.rvImage = rvImage;
        this.rvImageType = rvImageType;
        this.sale = sale;
        this.salenum = salenum;
        this.salepercent = salepercent;
        this.scollview = scollview;
        this.share = share;
        this.share2 = share2;
        this.share6 = share6;
        this.sknum = sknum;
        this.spnum = spnum;
        this.title16 = title16;
        this.toolbar = toolbar;
        this.tpnum = tpnum;
        this.txtCommunityTitle = txtCommunityTitle;
        this.txtMapLabel = txtMapLabel;
        this.type = type;
        this.tzbpt = tzbpt;
        this.vrnum = vrnum;
        this.wqline = wqline;
        this.wqlist = wqlist;
        this.xqjs = xqjs;
        this.ysnum = ysnum;
        this.zbpt = zbpt;
        this.zbptinfo = zbptinfo;
        this.zhs = zhs;
        this.zhu = zhu;
    }

    /**
     * getRoot returns LinearLayout, narrowing the View return type of the ViewBinding interface.
     * Callers therefore get the layout's real root type without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // This is the view a caller passes to setContentView or adds to a container when it uses
        // the one-argument inflate, which never attaches anything.
        return rootView;
    }

    /**
     * A convenience form for callers with no parent. The view it returns is attached nowhere, and
     * layout parameters from a parent are not applied.
     */
    @NonNull
    public static ActivityLoupanDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false is the only combination that cannot reach
        // parent.addView, so this overload never fails on a null parent.
        return inflate(inflater, null, false);
    }

    /**
     * The parent may be null only when attachToParent is false. With a null parent and true, the
     * addView call below throws a NullPointerException.
     */
    @NonNull
    public static ActivityLoupanDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout inflater is always told not to attach, so it returns the inflated root itself
        // rather than the parent. The parent, when given, only supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_loupan_detail, parent, false);
        // Attaching here instead of through the inflater keeps root pointing at the layout's own
        // root, which bind needs.
        if (attachToParent) {
            // The root is added before bind runs. If bind then throws for a missing id, the view
            // stays in the parent.
            parent.addView(root);
        }
        // Any exception from bind reaches the caller unchanged.
        return bind(root);
    }

    /**
     * Works on any view tree that holds all required ids, not only one inflated by this class. The
     * root must be a LinearLayout, but that cast happens only after the lookups up to lpts, so an
     * earlier missing id reports a NullPointerException first.
     */
    @NonNull
    public static ActivityLoupanDetailBinding bind(@NonNull View rootView) {
        // Holds the id tried most recently. It is declared outside the labeled block so that the
        // error code after the block can still read it once a break leaves the block.
        int id;
        // Each break leaves this block and skips its closing return, so the code after the block
        // runs only when some lookup returned null. Example: if address, back and cb_collect1 are
        // found but cb_collect2 is not, id holds R.id.cb_collect2 when the break runs, the later
        // ids are never tried, and the message names cb_collect2.
        missingId: {
            id = R.id.address;
            // findChildViewById searches the children of rootView rather than rootView itself. Its
            // generic result is cast to the declared variable type, so a view of another class
            // under this id fails with a ClassCastException.
            TextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.back;
            // Each step sets id before the lookup. That keeps the error message correct whichever
            // lookup fails.
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.cb_collect1;
            CheckBox cbCollect1 = ViewBindings.findChildViewById(rootView, id);
            if (cbCollect1 == null) {
                break missingId;
            }

            id = R.id.cb_collect2;
            CheckBox cbCollect2 = ViewBindings.findChildViewById(rootView, id);
            if (cbCollect2 == null) {
                break missingId;
            }

            id = R.id.cjline;
            LinearLayout cjline = ViewBindings.findChildViewById(rootView, id);
            if (cjline == null) {
                break missingId;
            }

            id = R.id.cjlist;
            RecyclerView cjlist = ViewBindings.findChildViewById(rootView, id);
            if (cjlist == null) {
                break missingId;
            }

            id = R.id.ckcjjl;
            TextView ckcjjl = ViewBindings.findChildViewById(rootView, id);
            if (ckcjjl == null) {
                break missingId;
            }

            id = R.id.ckgd;
            TextView ckgd = ViewBindings.findChildViewById(rootView, id);
            if (ckgd == null) {
                break missingId;
            }

            id = R.id.ckwqjl;
            TextView ckwqjl = ViewBindings.findChildViewById(rootView, id);
            if (ckwqjl == null) {
                break missingId;
            }

            // The result is cast to the Material CollapsingToolbarLayout class, so the view under
            // this id must be that class or a subclass.
            id = R.id.collapse_tab;
            CollapsingToolbarLayout collapseTab = ViewBindings.findChildViewById(rootView, id);
            if (collapseTab == null) {
                break missingId;
            }

            // This is the first of six lookups that expect CirclePercentView, one for each of the
            // cpv fields.
            id = R.id.cpv_shikan;
            CirclePercentView cpvShikan = ViewBindings.findChildViewById(rootView, id);
            if (cpvShikan == null) {
                break missingId;
            }

            id = R.id.cpv_shipin;
            CirclePercentView cpvShipin = ViewBindings.findChildViewById(rootView, id);
            if (cpvShipin == null) {
                break missingId;
            }

            id = R.id.cpv_tupian;
            CirclePercentView cpvTupian = ViewBindings.findChildViewById(rootView, id);
            if (cpvTupian == null) {
                break missingId;
            }

            id = R.id.cpv_vr;
            CirclePercentView cpvVr = ViewBindings.findChildViewById(rootView, id);
            if (cpvVr == null) {
                break missingId;
            }

            id = R.id.cpv_weituo;
            CirclePercentView cpvWeituo = ViewBindings.findChildViewById(rootView, id);
            if (cpvWeituo == null) {
                break missingId;
            }

            id = R.id.cpv_yaoshi;
            CirclePercentView cpvYaoshi = ViewBindings.findChildViewById(rootView, id);
            if (cpvYaoshi == null) {
                break missingId;
            }

            id = R.id.dengji;
            TextView dengji = ViewBindings.findChildViewById(rootView, id);
            if (dengji == null) {
                break missingId;
            }

            id = R.id.help1;
            ImageView help1 = ViewBindings.findChildViewById(rootView, id);
            if (help1 == null) {
                break missingId;
            }

            id = R.id.help2;
            ImageView help2 = ViewBindings.findChildViewById(rootView, id);
            if (help2 == null) {
                break missingId;
            }

            id = R.id.help3;
            ImageView help3 = ViewBindings.findChildViewById(rootView, id);
            if (help3 == null) {
                break missingId;
            }

            id = R.id.help4;
            ImageView help4 = ViewBindings.findChildViewById(rootView, id);
            if (help4 == null) {
                break missingId;
            }

            id = R.id.hxd;
            RecyclerView hxd = ViewBindings.findChildViewById(rootView, id);
            if (hxd == null) {
                break missingId;
            }

            id = R.id.hxt;
            RecyclerView hxt = ViewBindings.findChildViewById(rootView, id);
            if (hxt == null) {
                break missingId;
            }

            // The id imgMap is already camelCase, so its field keeps the same name. The mapping
            // holds for mixed-style ids as well.
            id = R.id.imgMap;
            ImageView imgMap = ViewBindings.findChildViewById(rootView, id);
            if (imgMap == null) {
                break missingId;
            }

            id = R.id.inforecycle;
            RecyclerView inforecycle = ViewBindings.findChildViewById(rootView, id);
            if (inforecycle == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.jing;
            TextView jing = ViewBindings.findChildViewById(rootView, id);
            if (jing == null) {
                break missingId;
            }

            id = R.id.jtcx;
            TextView jtcx = ViewBindings.findChildViewById(rootView, id);
            if (jtcx == null) {
                break missingId;
            }

            id = R.id.kfs;
            TextView kfs = ViewBindings.findChildViewById(rootView, id);
            if (kfs == null) {
                break missingId;
            }

            id = R.id.leasenum;
            TextView leasenum = ViewBindings.findChildViewById(rootView, id);
            if (leasenum == null) {
                break missingId;
            }

            id = R.id.leasepercent;
            TextView leasepercent = ViewBindings.findChildViewById(rootView, id);
            if (leasepercent == null) {
                break missingId;
            }

            // llIntensiveCultivationMap comes from the id ll_intensive_cultivation_map, following
            // the same snake_case to camelCase mapping.
            id = R.id.ll_intensive_cultivation_map;
            LinearLayout llIntensiveCultivationMap = ViewBindings.findChildViewById(rootView, id);
            if (llIntensiveCultivationMap == null) {
                break missingId;
            }

            id = R.id.lpts;
            TextView lpts = ViewBindings.findChildViewById(rootView, id);
            if (lpts == null) {
                break missingId;
            }

            // This step has no lookup and no null check. The root is cast directly, so a root that
            // is not a LinearLayout throws a ClassCastException here instead of the missing-id
            // error.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.navbar_title;
            TextView navbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (navbarTitle == null) {
                break missingId;
            }

            id = R.id.nocj;
            TextView nocj = ViewBindings.findChildViewById(rootView, id);
            if (nocj == null) {
                break missingId;
            }

            id = R.id.onlynum;
            TextView onlynum = ViewBindings.findChildViewById(rootView, id);
            if (onlynum == null) {
                break missingId;
            }

            id = R.id.page;
            TextView page = ViewBindings.findChildViewById(rootView, id);
            if (page == null) {
                break missingId;
            }

            id = R.id.phone_percent;
            TextView phonePercent = ViewBindings.findChildViewById(rootView, id);
            if (phonePercent == null) {
                break missingId;
            }

            id = R.id.phonenum;
            TextView phonenum = ViewBindings.findChildViewById(rootView, id);
            if (phonenum == null) {
                break missingId;
            }

            // The id re_title is looked up separately from rl_title further down. Both must exist.
            id = R.id.re_title;
            RelativeLayout reTitle = ViewBindings.findChildViewById(rootView, id);
            if (reTitle == null) {
                break missingId;
            }

            id = R.id.rent;
            TextView rent = ViewBindings.findChildViewById(rootView, id);
            if (rent == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rv_image;
            RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
            if (rvImage == null) {
                break missingId;
            }

            id = R.id.rv_image_type;
            RecyclerView rvImageType = ViewBindings.findChildViewById(rootView, id);
            if (rvImageType == null) {
                break missingId;
            }

            id = R.id.sale;
            TextView sale = ViewBindings.findChildViewById(rootView, id);
            if (sale == null) {
                break missingId;
            }

            id = R.id.salenum;
            TextView salenum = ViewBindings.findChildViewById(rootView, id);
            if (salenum == null) {
                break missingId;
            }

            id = R.id.salepercent;
            TextView salepercent = ViewBindings.findChildViewById(rootView, id);
            if (salepercent == null) {
                break missingId;
            }

            // This lookup expects the androidx NestedScrollView, so the view under this id must be
            // that class or a subclass.
            id = R.id.scollview;
            NestedScrollView scollview = ViewBindings.findChildViewById(rootView, id);
            if (scollview == null) {
                break missingId;
            }

            id = R.id.share;
            ImageView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.share2;
            ImageView share2 = ViewBindings.findChildViewById(rootView, id);
            if (share2 == null) {
                break missingId;
            }

            id = R.id.share6;
            LinearLayout share6 = ViewBindings.findChildViewById(rootView, id);
            if (share6 == null) {
                break missingId;
            }

            id = R.id.sknum;
            TextView sknum = ViewBindings.findChildViewById(rootView, id);
            if (sknum == null) {
                break missingId;
            }

            id = R.id.spnum;
            TextView spnum = ViewBindings.findChildViewById(rootView, id);
            if (spnum == null) {
                break missingId;
            }

            id = R.id.title16;
            TextView title16 = ViewBindings.findChildViewById(rootView, id);
            if (title16 == null) {
                break missingId;
            }

            // The result must be the androidx.appcompat Toolbar, the type imported here. A view of
            // another Toolbar class under this id fails with a ClassCastException.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tpnum;
            TextView tpnum = ViewBindings.findChildViewById(rootView, id);
            if (tpnum == null) {
                break missingId;
            }

            id = R.id.txt_community_title;
            TextView txtCommunityTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtCommunityTitle == null) {
                break missingId;
            }

            id = R.id.txt_map_label;
            TextView txtMapLabel = ViewBindings.findChildViewById(rootView, id);
            if (txtMapLabel == null) {
                break missingId;
            }

            id = R.id.type;
            TextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            id = R.id.tzbpt;
            TextView tzbpt = ViewBindings.findChildViewById(rootView, id);
            if (tzbpt == null) {
                break missingId;
            }

            id = R.id.vrnum;
            TextView vrnum = ViewBindings.findChildViewById(rootView, id);
            if (vrnum == null) {
                break missingId;
            }

            id = R.id.wqline;
            LinearLayout wqline = ViewBindings.findChildViewById(rootView, id);
            if (wqline == null) {
                break missingId;
            }

            id = R.id.wqlist;
            RecyclerView wqlist = ViewBindings.findChildViewById(rootView, id);
            if (wqlist == null) {
                break missingId;
            }

            id = R.id.xqjs;
            TextView xqjs = ViewBindings.findChildViewById(rootView, id);
            if (xqjs == null) {
                break missingId;
            }

            id = R.id.ysnum;
            TextView ysnum = ViewBindings.findChildViewById(rootView, id);
            if (ysnum == null) {
                break missingId;
            }

            // zbpt is a RecyclerView, while tzbpt above is a TextView. Ids that look alike still
            // map to different view types.
            id = R.id.zbpt;
            RecyclerView zbpt = ViewBindings.findChildViewById(rootView, id);
            if (zbpt == null) {
                break missingId;
            }

            id = R.id.zbptinfo;
            RecyclerView zbptinfo = ViewBindings.findChildViewById(rootView, id);
            if (zbptinfo == null) {
                break missingId;
            }

            id = R.id.zhs;
            TextView zhs = ViewBindings.findChildViewById(rootView, id);
            if (zhs == null) {
                break missingId;
            }

            // This is the last lookup. Reaching the return below means all 69 ids were found.
            id = R.id.zhu;
            TextView zhu = ViewBindings.findChildViewById(rootView, id);
            if (zhu == null) {
                break missingId;
            }

            // The root is cast again here and is also passed as main, so rootView and main end up
            // as the same object. The argument order must match the constructor parameter order
            // exactly.
            return new ActivityLoupanDetailBinding((LinearLayout) rootView, address, back, cbCollect1, cbCollect2,
                    cjline, cjlist, ckcjjl, ckgd, ckwqjl, collapseTab, cpvShikan, cpvShipin, cpvTupian, cpvVr,
                    cpvWeituo, cpvYaoshi, dengji, help1, help2, help3, help4, hxd, hxt, imgMap, inforecycle, ivBack,
                    jing, jtcx, kfs, leasenum, leasepercent, llIntensiveCultivationMap, lpts, main, navbarTitle, nocj,
                    onlynum, page, phonePercent, phonenum, reTitle, rent, rlTitle, rvImage, rvImageType, sale, salenum,
                    salepercent, scollview, share, share2, share6, sknum, spnum, title16, toolbar, tpnum,
                    txtCommunityTitle, txtMapLabel, type, tzbpt, vrnum, wqline, wqlist, xqjs, ysnum, zbpt, zbptinfo,
                    zhs, zhu);
        }
        // This line is reached only through a break, so id is the one whose lookup returned null.
        // getResourceName turns it into a package:type/entry name, and it would itself throw
        // Resources.NotFoundException for an id unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as an unchecked NullPointerException carrying the resource name,
        // not as a null return. Callers that need to recover must catch it around inflate or bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
