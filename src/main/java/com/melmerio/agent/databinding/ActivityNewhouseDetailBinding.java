/*
 * Ties the activity_newhouse_detail layout to typed, final references, one for each view the
 * screen's code reads, so callers never look views up themselves. Either inflate overload builds
 * the view tree and hands its root to bind. bind finds each required child by resource ID and
 * passes them all to the private constructor in a single call. A binding is created only when
 * every lookup succeeds: the first missing child aborts bind with a NullPointerException naming
 * that child's resource, so a partly filled binding is never returned. The root must be a
 * LinearLayout, and it is exposed both through getRoot and as the main field.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.VerticalNestedScrollView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tencent.tencentmap.mapsdk.maps.MapView;

/**
 * Holds no logic beyond lookup, and every field is final and set once by the constructor. Changing
 * an ID or view type in the layout means changing the matching field, constructor parameter,
 * lookup in bind and constructor argument together, each in the same position.
 */
public final class ActivityNewhouseDetailBinding implements ViewBinding {
    /**
     * The inflated or supplied root itself, kept private and exposed through getRoot; it is the
     * same object as the public main field.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is non-null once the binding exists, because bind refuses to construct the
     * object if any required child is absent, so callers can use them without null checks.
     */
    @NonNull
    public final TextView address;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final TextView bbbhq;

    @NonNull
    public final TextView bbxz;

    @NonNull
    public final TextView canyin;

    @NonNull
    public final TextView city;

    @NonNull
    public final TextView cjjl;

    @NonNull
    public final TextView ckqb;

    @NonNull
    public final TextView ckyh;

    /**
     * collapseTab and appbar are separate lookups. The binding only requires that both exist
     * somewhere below the root; their nesting is decided by the layout file, not checked here.
     */
    @NonNull
    public final CollapsingToolbarLayout collapseTab;

    @NonNull
    public final LinearLayout contentline;

    @NonNull
    public final TextView cqxz;

    @NonNull
    public final TextView cshx;

    @NonNull
    public final TextView dfl;

    @NonNull
    public final TextView dkbhq;

    @NonNull
    public final TextView dkjl;

    @NonNull
    public final TextView dksm;

    /**
     * NoScrollListView and VerticalNestedScrollView come from the app's own widget package. Their
     * type is checked only by the typed assignment in bind, so a layout that gives these IDs
     * another view class fails there with a ClassCastException, not at compile time.
     */
    @NonNull
    public final NoScrollListView dtlistview;

    @NonNull
    public final TextView gnfs;

    @NonNull
    public final TextView gouwu;

    @NonNull
    public final TextView gqfs;

    @NonNull
    public final NoScrollListView gvwl;

    @NonNull
    public final TextView housetype;

    @NonNull
    public final TextView hx;

    /**
     * hxd and hxt, like rvImage and rvImageType, are handed over with no adapter or layout manager
     * set here; a RecyclerView shows no items until its user sets both.
     */
    @NonNull
    public final RecyclerView hxd;

    @NonNull
    public final RecyclerView hxt;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView jiaotong;

    @NonNull
    public final TextView jiaoyu;

    @NonNull
    public final TextView jzmj;

    @NonNull
    public final TextView jznd;

    @NonNull
    public final TextView lhl;

    @NonNull
    public final NoScrollListView listaround;

    @NonNull
    public final NoScrollListView listyhxx;

    @NonNull
    public final LinearLayout llBottom;

    /**
     * Unlike the other public fields, main is not looked up by ID; bind sets it to the root view
     * itself, so main and getRoot return the same LinearLayout.
     */
    @NonNull
    public final LinearLayout main;

    /**
     * The map view type comes from the imported map SDK; like every other child here it must be
     * present in the layout, or bind fails before returning.
     */
    @NonNull
    public final MapView mapView;

    @NonNull
    public final TextView more;

    @NonNull
    public final TextView navbarTitle;

    @NonNull
    public final TextView nnews;

    @NonNull
    public final TextView page;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView pricetitle;

    @NonNull
    public final TextView qbhx;

    @NonNull
    public final TextView qy;

    @NonNull
    public final TextView rjl;

    @NonNull
    public final RelativeLayout rlTitle;

    /**
     * rvImage and rvImageType are independent views with separate IDs; nothing in this class links
     * their contents.
     */
    @NonNull
    public final RecyclerView rvImage;

    @NonNull
    public final RecyclerView rvImageType;

    @NonNull
    public final TextView rzsj;

    @NonNull
    public final TextView saletype;

    /**
     * The field name mirrors the layout ID R.id.scollview as spelled; fields and IDs are paired in
     * bind by explicit R.id references, not by name matching.
     */
    @NonNull
    public final VerticalNestedScrollView scollview;

    @NonNull
    public final HorizontalScrollView scrollSupporting;

    @NonNull
    public final ImageView share;

    @NonNull
    public final TextView tcfs;

    @NonNull
    public final TextView tcw;

    @NonNull
    public final TextView time;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView txtCall;

    @NonNull
    public final TextView txtCommunityDetail;

    @NonNull
    public final TextView txtCommunityTitle;

    @NonNull
    public final TextView txtOperate;

    @NonNull
    public final TextView unitPriceLabel;

    @NonNull
    public final TextView wybb;

    @NonNull
    public final TextView wyf;

    @NonNull
    public final TextView wygs;

    @NonNull
    public final TextView xsdz;

    @NonNull
    public final TextView year;

    @NonNull
    public final LinearLayout yhxx;

    @NonNull
    public final TextView yiyuan;

    @NonNull
    public final TextView yjsm;

    @NonNull
    public final TextView yule;

    @NonNull
    public final TextView zdmj;

    @NonNull
    public final TextView zlhx;

    @NonNull
    public final TextView zwyh;

    /**
     * Private, so instances come only from inflate or bind, which guarantee that every argument is
     * non-null. Parameter order must match the single call in bind exactly; since most parameters
     * share the TextView type, a swapped pair still compiles but binds the wrong view to a field.
     */
    private ActivityNewhouseDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
            @NonNull AppBarLayout appbar, @NonNull TextView bbbhq, @NonNull TextView bbxz, @NonNull TextView canyin,
            @NonNull TextView city, @NonNull TextView cjjl, @NonNull TextView ckqb, @NonNull TextView ckyh,
            @NonNull CollapsingToolbarLayout collapseTab, @NonNull LinearLayout contentline, @NonNull TextView cqxz,
            @NonNull TextView cshx, @NonNull TextView dfl, @NonNull TextView dkbhq, @NonNull TextView dkjl,
            @NonNull TextView dksm, @NonNull NoScrollListView dtlistview, @NonNull TextView gnfs,
            @NonNull TextView gouwu, @NonNull TextView gqfs, @NonNull NoScrollListView gvwl,
            @NonNull TextView housetype, @NonNull TextView hx, @NonNull RecyclerView hxd,
            @NonNull RecyclerView hxt, @NonNull ImageView ivBack, @NonNull TextView jiaotong,
            @NonNull TextView jiaoyu, @NonNull TextView jzmj, @NonNull TextView jznd, @NonNull TextView lhl,
            @NonNull NoScrollListView listaround, @NonNull NoScrollListView listyhxx,
            @NonNull LinearLayout llBottom, @NonNull LinearLayout main, @NonNull MapView mapView,
            @NonNull TextView more, @NonNull TextView navbarTitle, @NonNull TextView nnews,
            @NonNull TextView page, @NonNull TextView price, @NonNull TextView pricetitle,
            @NonNull TextView qbhx, @NonNull TextView qy, @NonNull TextView rjl, @NonNull RelativeLayout rlTitle,
            @NonNull RecyclerView rvImage, @NonNull RecyclerView rvImageType, @NonNull TextView rzsj,
            @NonNull TextView saletype, @NonNull VerticalNestedScrollView scollview,
            @NonNull HorizontalScrollView scrollSupporting, @NonNull ImageView share, @NonNull TextView tcfs,
            @NonNull TextView tcw, @NonNull TextView time, @NonNull Toolbar toolbar, @NonNull TextView txtCall,
            @NonNull TextView txtCommunityDetail, @NonNull TextView txtCommunityTitle,
            @NonNull TextView txtOperate, @NonNull TextView unitPriceLabel, @NonNull TextView wybb,
            @NonNull TextView wyf, @NonNull TextView wygs, @NonNull TextView xsdz, @NonNull TextView year,
            @NonNull LinearLayout yhxx, @NonNull TextView yiyuan, @NonNull TextView yjsm, @NonNull TextView yule,
            @NonNull TextView zdmj, @NonNull TextView zlhx, @NonNull TextView zwyh) {
        // Plain reference assignments: the binding shares the views with the hierarchy, so text or
        // visibility set through a field acts on the displayed view.
        this.rootView = rootView;
        this.address = address;
        this.appbar = appbar;
        this.bbbhq = bbbhq;
        this.bbxz = bbxz;
        this.canyin = canyin;
        this.city = city;
        this.cjjl = cjjl;
        this.ckqb = ckqb;
        this.ckyh = ckyh;
        this.collapseTab = collapseTab;
        this.contentline = contentline;
        this.cqxz = cqxz;
        this.cshx = cshx;
        this.dfl = dfl;
        this.dkbhq = dkbhq;
        this.dkjl = dkjl;
        this.dksm = dksm;
        this.dtlistview = dtlistview;
        this.gnfs = gnfs;
        this.gouwu = gouwu;
        this.gqfs = gqfs;
        this.gvwl = gvwl;
        this.housetype = housetype;
        this.hx = hx;
        this.hxd = hxd;
        this.hxt = hxt;
        this.ivBack = ivBack;
        this.jiaotong = jiaotong;
        this.jiaoyu = jiaoyu;
        this.jzmj = jzmj;
        this.jznd = jznd;
        this.lhl = lhl;
        this.listaround = listaround;
        this.listyhxx = listyhxx;
        this.llBottom = llBottom;
        // main receives the same object as rootView, so these two fields alias a single view.
        this.main = main;
        this.mapView = mapView;
        this.more = more;
        this.navbarTitle = navbarTitle;
        this.nnews = nnews;
        this.page = page;
        this.price = price;
        this.pricetitle = pricetitle;
        this.qbhx = qbhx;
        this.qy = qy;
        this.rjl = rjl;
        this.rlTitle = rlTitle;
        this.rvImage = rvImage;
        this.rvImageType = rvImageType;
        this.rzsj = rzsj;
        this.saletype = saletype;
        this.scollview = scollview;
        this.scrollSupporting = scrollSupporting;
        this.share = share;
        this.tcfs = tcfs;
        this.tcw = tcw;
        this.time = time;
        this.toolbar = toolbar;
        this.txtCall = txtCall;
        this.txtCommunityDetail = txtCommunityDetail;
        this.txtCommunityTitle = txtCommunityTitle;
        this.txtOperate = txtOperate;
        this.unitPriceLabel = unitPriceLabel;
        this.wybb = wybb;
        this.wyf = wyf;
        this.wygs = wygs;
        this.xsdz = xsdz;
        this.year = year;
        this.yhxx = yhxx;
        this.yiyuan = yiyuan;
        this.yjsm = yjsm;
        this.yule = yule;
        this.zdmj = zdmj;
        this.zlhx = zlhx;
        this.zwyh = zwyh;
    }

    /**
     * Satisfies ViewBinding by returning the root. The return type is narrowed to LinearLayout,
     * which Java allows as a covariant return, so callers need no cast, e.g.
     * setContentView(binding.getRoot()).
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for a caller that will place the root itself, such as an activity passing
     * it to setContentView; it inflates with no parent and no attachment.
     */
    @NonNull
    public static ActivityNewhouseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build LayoutParams from, so the
        // layout_ attributes on the layout's root element are not applied to it.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and optionally adds the root to parent. When attachToParent is true,
     * parent must be non-null, because addView is then called on it directly.
     */
    @NonNull
    public static ActivityNewhouseDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed to the inflater, even when attaching, so that inflate returns the
        // layout's own root rather than parent. With true the inflater would return parent, and
        // bind's lookups and its LinearLayout cast would run against the wrong view. Passing
        // parent still lets the inflater build LayoutParams of the parent's type from the XML.
        View root = inflater.inflate(R.layout.activity_newhouse_detail, parent, false);
        // Attaching by hand after inflation ends with the root inside parent, as attaching during
        // inflation would, while keeping root pointed at the layout's own top view.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching first does not change what bind finds, because bind searches only below root.
        return bind(root);
    }

    @NonNull
    public static ActivityNewhouseDetailBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so it stays in scope after a break. Each step stores
        // the ID before looking it up, leaving id holding exactly the ID that failed.
        int id;
        // Any required child that is missing jumps out of this block to the exception below.
        missingId: {
        // Lookups run in a fixed order and stop at the first absent view. Example: if address is
        // present but appbar is missing, id is R.id.appbar when the break fires and the message
        // names that resource. Views after appbar are never checked, so a layout missing several
        // views reports only the first one in this order.
        id = R.id.address;
        // findChildViewById searches below the root by ID; if the layout reuses an ID, whichever
        // matching view the search reaches first is bound.
        TextView address = ViewBindings.findChildViewById(rootView, id);
        if (address == null) {
            break missingId;
            }
        
        id = R.id.appbar;
        AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
        if (appbar == null) {
            break missingId;
            }
        
        id = R.id.bbbhq;
        TextView bbbhq = ViewBindings.findChildViewById(rootView, id);
        if (bbbhq == null) {
            break missingId;
            }
        
        id = R.id.bbxz;
        TextView bbxz = ViewBindings.findChildViewById(rootView, id);
        if (bbxz == null) {
            break missingId;
            }
        
        id = R.id.canyin;
        TextView canyin = ViewBindings.findChildViewById(rootView, id);
        if (canyin == null) {
            break missingId;
            }
        
        id = R.id.city;
        TextView city = ViewBindings.findChildViewById(rootView, id);
        if (city == null) {
            break missingId;
            }
        
        id = R.id.cjjl;
        TextView cjjl = ViewBindings.findChildViewById(rootView, id);
        if (cjjl == null) {
            break missingId;
            }
        
        id = R.id.ckqb;
        TextView ckqb = ViewBindings.findChildViewById(rootView, id);
        if (ckqb == null) {
            break missingId;
            }
        
        id = R.id.ckyh;
        TextView ckyh = ViewBindings.findChildViewById(rootView, id);
        if (ckyh == null) {
            break missingId;
            }
        
        // Snake_case layout IDs such as collapse_tab, iv_back and ll_bottom map to camelCase
        // locals and fields; the layout must declare the R.id name, not the Java name.
        id = R.id.collapse_tab;
        CollapsingToolbarLayout collapseTab = ViewBindings.findChildViewById(rootView, id);
        if (collapseTab == null) {
            break missingId;
            }
        
        id = R.id.contentline;
        LinearLayout contentline = ViewBindings.findChildViewById(rootView, id);
        if (contentline == null) {
            break missingId;
            }
        
        id = R.id.cqxz;
        TextView cqxz = ViewBindings.findChildViewById(rootView, id);
        if (cqxz == null) {
            break missingId;
            }
        
        id = R.id.cshx;
        TextView cshx = ViewBindings.findChildViewById(rootView, id);
        if (cshx == null) {
            break missingId;
            }
        
        id = R.id.dfl;
        TextView dfl = ViewBindings.findChildViewById(rootView, id);
        if (dfl == null) {
            break missingId;
            }
        
        id = R.id.dkbhq;
        TextView dkbhq = ViewBindings.findChildViewById(rootView, id);
        if (dkbhq == null) {
            break missingId;
            }
        
        id = R.id.dkjl;
        TextView dkjl = ViewBindings.findChildViewById(rootView, id);
        if (dkjl == null) {
            break missingId;
            }
        
        id = R.id.dksm;
        TextView dksm = ViewBindings.findChildViewById(rootView, id);
        if (dksm == null) {
            break missingId;
            }
        
        // The lookup result is generic, so assigning it to a NoScrollListView local is where the
        // view's actual class gets checked.
        id = R.id.dtlistview;
        NoScrollListView dtlistview = ViewBindings.findChildViewById(rootView, id);
        if (dtlistview == null) {
            break missingId;
            }
        
        id = R.id.gnfs;
        TextView gnfs = ViewBindings.findChildViewById(rootView, id);
        if (gnfs == null) {
            break missingId;
            }
        
        id = R.id.gouwu;
        TextView gouwu = ViewBindings.findChildViewById(rootView, id);
        if (gouwu == null) {
            break missingId;
            }
        
        id = R.id.gqfs;
        TextView gqfs = ViewBindings.findChildViewById(rootView, id);
        if (gqfs == null) {
            break missingId;
            }
        
        id = R.id.gvwl;
        NoScrollListView gvwl = ViewBindings.findChildViewById(rootView, id);
        if (gvwl == null) {
            break missingId;
            }
        
        id = R.id.housetype;
        TextView housetype = ViewBindings.findChildViewById(rootView, id);
        if (housetype == null) {
            break missingId;
            }
        
        id = R.id.hx;
        TextView hx = ViewBindings.findChildViewById(rootView, id);
        if (hx == null) {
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
        
        id = R.id.iv_back;
        ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack == null) {
            break missingId;
            }
        
        id = R.id.jiaotong;
        TextView jiaotong = ViewBindings.findChildViewById(rootView, id);
        if (jiaotong == null) {
            break missingId;
            }
        
        id = R.id.jiaoyu;
        TextView jiaoyu = ViewBindings.findChildViewById(rootView, id);
        if (jiaoyu == null) {
            break missingId;
            }
        
        id = R.id.jzmj;
        TextView jzmj = ViewBindings.findChildViewById(rootView, id);
        if (jzmj == null) {
            break missingId;
            }
        
        id = R.id.jznd;
        TextView jznd = ViewBindings.findChildViewById(rootView, id);
        if (jznd == null) {
            break missingId;
            }
        
        id = R.id.lhl;
        TextView lhl = ViewBindings.findChildViewById(rootView, id);
        if (lhl == null) {
            break missingId;
            }
        
        id = R.id.listaround;
        NoScrollListView listaround = ViewBindings.findChildViewById(rootView, id);
        if (listaround == null) {
            break missingId;
            }
        
        id = R.id.listyhxx;
        NoScrollListView listyhxx = ViewBindings.findChildViewById(rootView, id);
        if (listyhxx == null) {
            break missingId;
            }
        
        id = R.id.ll_bottom;
        LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
        if (llBottom == null) {
            break missingId;
            }
        
        // Not a lookup: the root itself becomes main. The cast sits between lookups, so a root
        // that is not a LinearLayout throws ClassCastException only after every earlier lookup,
        // from address to llBottom, has succeeded. If an earlier child is missing, the
        // NullPointerException is thrown instead.
        LinearLayout main = (LinearLayout) rootView;
        // Lookups resume after the cast. Because main never goes through the missingId path, no ID
        // is stored for it, and the error message can never name it.
        id = R.id.mapView;
        MapView mapView = ViewBindings.findChildViewById(rootView, id);
        if (mapView == null) {
            break missingId;
            }
        
        id = R.id.more;
        TextView more = ViewBindings.findChildViewById(rootView, id);
        if (more == null) {
            break missingId;
            }
        
        id = R.id.navbar_title;
        TextView navbarTitle = ViewBindings.findChildViewById(rootView, id);
        if (navbarTitle == null) {
            break missingId;
            }
        
        id = R.id.nnews;
        TextView nnews = ViewBindings.findChildViewById(rootView, id);
        if (nnews == null) {
            break missingId;
            }
        
        id = R.id.page;
        TextView page = ViewBindings.findChildViewById(rootView, id);
        if (page == null) {
            break missingId;
            }
        
        id = R.id.price;
        TextView price = ViewBindings.findChildViewById(rootView, id);
        if (price == null) {
            break missingId;
            }
        
        id = R.id.pricetitle;
        TextView pricetitle = ViewBindings.findChildViewById(rootView, id);
        if (pricetitle == null) {
            break missingId;
            }
        
        id = R.id.qbhx;
        TextView qbhx = ViewBindings.findChildViewById(rootView, id);
        if (qbhx == null) {
            break missingId;
            }
        
        id = R.id.qy;
        TextView qy = ViewBindings.findChildViewById(rootView, id);
        if (qy == null) {
            break missingId;
            }
        
        id = R.id.rjl;
        TextView rjl = ViewBindings.findChildViewById(rootView, id);
        if (rjl == null) {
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
        
        id = R.id.rzsj;
        TextView rzsj = ViewBindings.findChildViewById(rootView, id);
        if (rzsj == null) {
            break missingId;
            }
        
        id = R.id.saletype;
        TextView saletype = ViewBindings.findChildViewById(rootView, id);
        if (saletype == null) {
            break missingId;
            }
        
        id = R.id.scollview;
        VerticalNestedScrollView scollview = ViewBindings.findChildViewById(rootView, id);
        if (scollview == null) {
            break missingId;
            }
        
        id = R.id.scroll_supporting;
        HorizontalScrollView scrollSupporting = ViewBindings.findChildViewById(rootView, id);
        if (scrollSupporting == null) {
            break missingId;
            }
        
        id = R.id.share;
        ImageView share = ViewBindings.findChildViewById(rootView, id);
        if (share == null) {
            break missingId;
            }
        
        id = R.id.tcfs;
        TextView tcfs = ViewBindings.findChildViewById(rootView, id);
        if (tcfs == null) {
            break missingId;
            }
        
        id = R.id.tcw;
        TextView tcw = ViewBindings.findChildViewById(rootView, id);
        if (tcw == null) {
            break missingId;
            }
        
        id = R.id.time;
        TextView time = ViewBindings.findChildViewById(rootView, id);
        if (time == null) {
            break missingId;
            }
        
        // Typed as the AppCompat Toolbar; a layout that declares the platform
        // android.widget.Toolbar under this ID uses a different class and fails at this
        // assignment.
        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            break missingId;
            }
        
        id = R.id.txt_call;
        TextView txtCall = ViewBindings.findChildViewById(rootView, id);
        if (txtCall == null) {
            break missingId;
            }
        
        id = R.id.txt_community_detail;
        TextView txtCommunityDetail = ViewBindings.findChildViewById(rootView, id);
        if (txtCommunityDetail == null) {
            break missingId;
            }
        
        id = R.id.txt_community_title;
        TextView txtCommunityTitle = ViewBindings.findChildViewById(rootView, id);
        if (txtCommunityTitle == null) {
            break missingId;
            }
        
        id = R.id.txt_operate;
        TextView txtOperate = ViewBindings.findChildViewById(rootView, id);
        if (txtOperate == null) {
            break missingId;
            }
        
        id = R.id.unit_price_label;
        TextView unitPriceLabel = ViewBindings.findChildViewById(rootView, id);
        if (unitPriceLabel == null) {
            break missingId;
            }
        
        id = R.id.wybb;
        TextView wybb = ViewBindings.findChildViewById(rootView, id);
        if (wybb == null) {
            break missingId;
            }
        
        id = R.id.wyf;
        TextView wyf = ViewBindings.findChildViewById(rootView, id);
        if (wyf == null) {
            break missingId;
            }
        
        id = R.id.wygs;
        TextView wygs = ViewBindings.findChildViewById(rootView, id);
        if (wygs == null) {
            break missingId;
            }
        
        id = R.id.xsdz;
        TextView xsdz = ViewBindings.findChildViewById(rootView, id);
        if (xsdz == null) {
            break missingId;
            }
        
        id = R.id.year;
        TextView year = ViewBindings.findChildViewById(rootView, id);
        if (year == null) {
            break missingId;
            }
        
        id = R.id.yhxx;
        LinearLayout yhxx = ViewBindings.findChildViewById(rootView, id);
        if (yhxx == null) {
            break missingId;
            }
        
        id = R.id.yiyuan;
        TextView yiyuan = ViewBindings.findChildViewById(rootView, id);
        if (yiyuan == null) {
            break missingId;
            }
        
        id = R.id.yjsm;
        TextView yjsm = ViewBindings.findChildViewById(rootView, id);
        if (yjsm == null) {
            break missingId;
            }
        
        id = R.id.yule;
        TextView yule = ViewBindings.findChildViewById(rootView, id);
        if (yule == null) {
            break missingId;
            }
        
        id = R.id.zdmj;
        TextView zdmj = ViewBindings.findChildViewById(rootView, id);
        if (zdmj == null) {
            break missingId;
            }
        
        id = R.id.zlhx;
        TextView zlhx = ViewBindings.findChildViewById(rootView, id);
        if (zlhx == null) {
            break missingId;
            }
        
        // Last required view; once this check passes, every local passed to the constructor is
        // non-null.
        id = R.id.zwyh;
        TextView zwyh = ViewBindings.findChildViewById(rootView, id);
        if (zwyh == null) {
            break missingId;
            }
        
        // The argument order mirrors the constructor's parameter list, including main in its slot
        // between llBottom and mapView. Because the first argument and main are the same object,
        // the binding holds the root twice.
        return new ActivityNewhouseDetailBinding((LinearLayout) rootView, address, appbar, bbbhq, bbxz,
                canyin, city, cjjl, ckqb, ckyh, collapseTab, contentline, cqxz, cshx, dfl, dkbhq,
                dkjl, dksm, dtlistview, gnfs, gouwu, gqfs, gvwl, housetype, hx, hxd, hxt, ivBack,
                jiaotong, jiaoyu, jzmj, jznd, lhl, listaround, listyhxx, llBottom, main, mapView,
                more, navbarTitle, nnews, page, price, pricetitle, qbhx, qy, rjl, rlTitle, rvImage,
                rvImageType, rzsj, saletype, scollview, scrollSupporting, share, tcfs, tcw, time,
                toolbar, txtCall, txtCommunityDetail, txtCommunityTitle, txtOperate, unitPriceLabel,
                wybb, wyf, wygs, xsdz, year, yhxx, yiyuan, yjsm, yule, zdmj, zlhx, zwyh);
        }
        // Reached only through a break, so id is the lookup that failed. getResourceName turns the
        // integer into its full resource name, giving a readable message such as the name of the
        // appbar ID instead of a bare number.
        String resourceName = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null makes a layout mismatch fail at bind time rather than
        // later as a null field deep in screen code.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
