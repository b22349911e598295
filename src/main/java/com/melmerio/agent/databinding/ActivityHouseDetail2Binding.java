/*
 * Binds the views of the activity_house_detail2 layout to typed, final fields, so callers reach
 * each view without doing their own lookups. Either inflate overload inflates the layout and
 * passes its root to bind. bind looks up every required id under that root in a fixed order and
 * stops at the first id that has no view. When every view is found, the private constructor
 * receives the full set and only stores it; a gap ends in a NullPointerException that names the
 * missing id. Once built, the binding holds only view references, and its root is the same
 * LinearLayout object exposed both by getRoot and by the main field.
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
import com.melmerio.agent.widget.DragContainerLayout;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.NoScrollListView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Each instance is built only by bind, because the constructor is private. The fields are final,
 * so the references never change after construction, though the views they point to stay mutable.
 */
public final class ActivityHouseDetail2Binding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and handed out through getRoot. bind also stores the
   * same object in main, so both routes reach one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.agentlistview, the first id bind checks. If this view is absent, bind fails
   * before examining any other view, so the error names it even when later views are also gone.
   */
  @NonNull
  public final NoScrollListView agentlistview;

  /**
   * Typed as the Material AppBarLayout. bind assigns the lookup result straight to this type, so a
   * view of another class under R.id.appbar fails with ClassCastException rather than with the
   * missing-view error.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView calltitle;

  @NonNull
  public final TextView calluuid;

  /**
   * ImageView from R.id.cancle, the id used exactly as spelled; a view of any other class there
   * fails the typed assignment in bind.
   */
  @NonNull
  public final ImageView cancle;

  /**
   * Comes from R.id.cb_collect1: snake_case ids become camelCase names, so cb_collect1 turns into
   * cbCollect1. The checked state lives in the CheckBox itself; the binding keeps no copy of it.
   */
  @NonNull
  public final CheckBox cbCollect1;

  @NonNull
  public final TextView ckgd;

  /**
   * Looked up from R.id.collapse_tab and held as a CollapsingToolbarLayout. appbar and toolbar are
   * bound as separate fields from their own ids.
   */
  @NonNull
  public final CollapsingToolbarLayout collapseTab;

  /**
   * ImageView from R.id.copy. If this view and later ones are missing, the error names copy,
   * because bind stops at the first failure in its order.
   */
  @NonNull
  public final ImageView copy;

  @NonNull
  public final TextView cqnx;

  @NonNull
  public final TextView cqxz;

  @NonNull
  public final TextView credit;

  @NonNull
  public final TextView currentprice;

  /**
   * From R.id.dc_layout. The view there must be a DragContainerLayout from the app's widget
   * package, or a subclass of it; otherwise the typed assignment in bind throws.
   */
  @NonNull
  public final DragContainerLayout dcLayout;

  @NonNull
  public final TextView dqsj;

  @NonNull
  public final TextView dtsl;

  @NonNull
  public final TextView fkfs;

  /**
   * From R.id.fl_tags, typed as FlexboxLayout from the flexbox library, so callers can use its API
   * directly without a cast.
   */
  @NonNull
  public final FlexboxLayout flTags;

  @NonNull
  public final TextView fyly;

  @NonNull
  public final TextView ggbz;

  /**
   * go1, go2 and go3 come from three separate ids, and each one is required. A layout with only
   * go1 and go2 still makes bind throw at go3.
   */
  @NonNull
  public final ImageView go1;

  @NonNull
  public final ImageView go2;

  @NonNull
  public final ImageView go3;

  /**
   * One of three RecyclerView fields, along with rvImage and rvImageType. Each is bound from its
   * own id and checked separately in bind.
   */
  @NonNull
  public final RecyclerView houserecycle;

  @NonNull
  public final TextView housestatus;

  /**
   * From R.id.im_nonet, following the same underscore-to-camelCase rule as the other ids.
   */
  @NonNull
  public final ImageView imNonet;

  /**
   * Held as a LinearLayout, not an ImageView, because that is the type bind assigns for
   * R.id.img_ask_for_leave. Callers get LinearLayout methods here.
   */
  @NonNull
  public final LinearLayout imgAskForLeave;

  @NonNull
  public final ImageView imgCommunity;

  /**
   * From R.id.iv_back; a view of another class under that id makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTrusteeshipIcon;

  @NonNull
  public final TextView jsr;

  @NonNull
  public final TextView jsrgl;

  /**
   * Declared as plain View, so any view class under R.id.jsrview passes the typed assignment in
   * bind. Only its absence makes bind fail.
   */
  @NonNull
  public final View jsrview;

  @NonNull
  public final TextView jzjg;

  @NonNull
  public final TextView kfsj;

  /**
   * Separate from kfsj: R.id.kfsj1 is its own id with its own required lookup, so both views must
   * exist in the layout.
   */
  @NonNull
  public final TextView kfsj1;

  /**
   * From R.id.layout_house_num, which becomes layoutHouseNum. It is a LinearLayout, while
   * txtHouseNum is a separate TextView with its own id.
   */
  @NonNull
  public final LinearLayout layoutHouseNum;

  /**
   * From R.id.layout_track. It is a separate field from txtTrack and txtTrackCount, each bound
   * from its own id.
   */
  @NonNull
  public final LinearLayout layoutTrack;

  @NonNull
  public final LinearLayout layoutkey;

  @NonNull
  public final LinearLayout layoutonly;

  @NonNull
  public final LinearLayout layoutsk;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout line3;

  @NonNull
  public final LinearLayout linebottom;

  @NonNull
  public final LinearLayout lineh;

  @NonNull
  public final LinearLayout linelay;

  @NonNull
  public final LinearLayout linename;

  @NonNull
  public final LinearLayout linept;

  @NonNull
  public final LinearLayout lineqbgl;

  @NonNull
  public final LinearLayout liner;

  @NonNull
  public final LinearLayout lines;

  @NonNull
  public final LinearLayout lines1;

  @NonNull
  public final LinearLayout linescs;

  @NonNull
  public final LinearLayout linescz;

  @NonNull
  public final LinearLayout lineysbz;

  @NonNull
  public final LinearLayout lineyyz;

  @NonNull
  public final LinearLayout lineyz;

  /**
   * From R.id.listViewb, an id already written in camelCase, so the field name matches it letter
   * for letter. It is typed as the app's NoScrollGridView, like ptgridview.
   */
  @NonNull
  public final NoScrollGridView listViewb;

  @NonNull
  public final TextView ljgl;

  @NonNull
  public final LinearLayout ljyxx;

  @NonNull
  public final TextView ljyz;

  /**
   * From R.id.ll_bottom, which becomes llBottom. It is distinct from linebottom, which is bound
   * from R.id.linebottom.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout lndpt;

  @NonNull
  public final TextView loan;

  @NonNull
  public final TextView lrsj;

  /**
   * Not looked up by id. bind fills it by casting the root view itself, so it always refers to the
   * same object as rootView and getRoot.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * From R.id.navbar_title; the underscore-to-camelCase rule gives navbarTitle.
   */
  @NonNull
  public final TextView navbarTitle;

  @NonNull
  public final TextView ndpt;

  @NonNull
  public final TextView ndpt1;

  @NonNull
  public final TextView nqqk;

  @NonNull
  public final TextView page;

  @NonNull
  public final TextView pricead;

  @NonNull
  public final TextView pricetitle;

  @NonNull
  public final TextView pricetx;

  /**
   * The second NoScrollGridView field, bound from R.id.ptgridview and checked independently of
   * listViewb.
   */
  @NonNull
  public final NoScrollGridView ptgridview;

  @NonNull
  public final TextView qbbd;

  @NonNull
  public final TextView qbgl1;

  @NonNull
  public final TextView qbgl2;

  @NonNull
  public final TextView qwcs;

  @NonNull
  public final TextView qwcz;

  @NonNull
  public final TextView rdj;

  /**
   * From R.id.rl_title and typed as RelativeLayout, the only field of that type in this binding.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView rqqk;

  /**
   * From R.id.rv_image; rvImageType below comes from the different id R.id.rv_image_type.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvImageType;

  /**
   * From R.id.scollview, typed as NestedScrollView from androidx.core. The id is used exactly as
   * spelled in the layout.
   */
  @NonNull
  public final NestedScrollView scollview;

  /**
   * From R.id.seeRidgepoleInfo, another id already in camelCase, kept unchanged as the field name.
   */
  @NonNull
  public final ImageView seeRidgepoleInfo;

  /**
   * share and share2 differ in type: R.id.share must be a LinearLayout and R.id.share2 an
   * ImageView. bind's typed assignments enforce each type.
   */
  @NonNull
  public final LinearLayout share;

  @NonNull
  public final ImageView share2;

  @NonNull
  public final TextView sktxt;

  @NonNull
  public final TextView ssqy;

  @NonNull
  public final TextView sssq;

  @NonNull
  public final TextView statuscs;

  @NonNull
  public final TextView statuscz;

  /**
   * The appcompat Toolbar from androidx, not android.widget.Toolbar. Those are unrelated classes,
   * so a platform Toolbar under R.id.toolbar fails the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtAppoint;

  @NonNull
  public final TextView txtArea;

  @NonNull
  public final TextView txtCall;

  @NonNull
  public final TextView txtCommunityAddr;

  @NonNull
  public final TextView txtCommunityDetail;

  @NonNull
  public final TextView txtCommunityName;

  @NonNull
  public final TextView txtCommunityPrice;

  @NonNull
  public final TextView txtCommunityTitle;

  @NonNull
  public final TextView txtFocus;

  @NonNull
  public final TextView txtHouseNum;

  @NonNull
  public final TextView txtImgNum;

  /**
   * From R.id.txt_only. txtonly below comes from the different id R.id.txtonly, and because the
   * two names differ only in letter case they are easy to swap by mistake.
   */
  @NonNull
  public final TextView txtOnly;

  @NonNull
  public final TextView txtOperate;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtQsyear;

  @NonNull
  public final TextView txtRoomType;

  @NonNull
  public final TextView txtTrack;

  /**
   * From R.id.txt_track_count, becoming txtTrackCount. The field sits right after txtTrack but is
   * a separate view with its own required lookup.
   */
  @NonNull
  public final TextView txtTrackCount;

  @NonNull
  public final TextView txtUuid;

  @NonNull
  public final TextView txtbusiness;

  @NonNull
  public final TextView txtcommunity;

  @NonNull
  public final TextView txtcs;

  @NonNull
  public final TextView txtcz;

  @NonNull
  public final TextView txtfyms;

  @NonNull
  public final TextView txthouse;

  @NonNull
  public final TextView txtjiaose;

  @NonNull
  public final TextView txtkey;

  /**
   * From R.id.txtonly. Do not confuse it with txtOnly, which is bound from R.id.txt_only.
   */
  @NonNull
  public final TextView txtonly;

  @NonNull
  public final TextView txtqbnum;

  /**
   * type is an ImageView, while type1 below is a TextView; the shared stem says nothing about the
   * view class.
   */
  @NonNull
  public final ImageView type;

  @NonNull
  public final TextView type1;

  /**
   * From R.id.view_ywgl and declared as plain View, so any view class there satisfies bind. ywgl
   * below is a separate TextView from R.id.ywgl.
   */
  @NonNull
  public final View viewYwgl;

  @NonNull
  public final TextView wylx;

  @NonNull
  public final TextView wyz;

  @NonNull
  public final TextView yanzhenzhong;

  @NonNull
  public final TextView ysbz;

  @NonNull
  public final TextView ywgl;

  @NonNull
  public final TextView yyz;

  /**
   * From R.id.zxqk, the last id bind checks. bind reaches it only when every earlier lookup has
   * found its view.
   */
  @NonNull
  public final TextView zxqk;

  /**
   * Stores views that have already been found and runs no checks of its own. Only bind calls it,
   * after every lookup has passed. The argument order must match the parameter order exactly,
   * because many neighbouring parameters share a type: swapping two TextView arguments still
   * compiles and silently wires the wrong views.
   */
  private ActivityHouseDetail2Binding(@NonNull LinearLayout rootView,
      @NonNull NoScrollListView agentlistview, @NonNull AppBarLayout appbar,
      @NonNull TextView calltitle, @NonNull TextView calluuid, @NonNull ImageView cancle,
      @NonNull CheckBox cbCollect1, @NonNull TextView ckgd,
      @NonNull CollapsingToolbarLayout collapseTab, @NonNull ImageView copy, @NonNull TextView cqnx,
      @NonNull TextView cqxz, @NonNull TextView credit, @NonNull TextView currentprice,
      @NonNull DragContainerLayout dcLayout, @NonNull TextView dqsj, @NonNull TextView dtsl,
      @NonNull TextView fkfs, @NonNull FlexboxLayout flTags, @NonNull TextView fyly,
      @NonNull TextView ggbz, @NonNull ImageView go1, @NonNull ImageView go2, @NonNull ImageView go3,
      @NonNull RecyclerView houserecycle, @NonNull TextView housestatus, @NonNull ImageView imNonet,
      @NonNull LinearLayout imgAskForLeave, @NonNull ImageView imgCommunity,
      @NonNull ImageView ivBack, @NonNull ImageView ivTrusteeshipIcon, @NonNull TextView jsr,
      @NonNull TextView jsrgl, @NonNull View jsrview, @NonNull TextView jzjg,
      @NonNull TextView kfsj, @NonNull TextView kfsj1, @NonNull LinearLayout layoutHouseNum,
      @NonNull LinearLayout layoutTrack, @NonNull LinearLayout layoutkey,
      @NonNull LinearLayout layoutonly, @NonNull LinearLayout layoutsk, @NonNull LinearLayout line1,
      @NonNull LinearLayout line2, @NonNull LinearLayout line3, @NonNull LinearLayout linebottom,
      @NonNull LinearLayout lineh, @NonNull LinearLayout linelay, @NonNull LinearLayout linename,
      @NonNull LinearLayout linept, @NonNull LinearLayout lineqbgl, @NonNull LinearLayout liner,
      @NonNull LinearLayout lines, @NonNull LinearLayout lines1, @NonNull LinearLayout linescs,
      @NonNull LinearLayout linescz, @NonNull LinearLayout lineysbz, @NonNull LinearLayout lineyyz,
      @NonNull LinearLayout lineyz, @NonNull NoScrollGridView listViewb, @NonNull TextView ljgl,
      @NonNull LinearLayout ljyxx, @NonNull TextView ljyz, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout lndpt, @NonNull TextView loan, @NonNull TextView lrsj,
      @NonNull LinearLayout main, @NonNull TextView navbarTitle, @NonNull TextView ndpt,
      @NonNull TextView ndpt1, @NonNull TextView nqqk, @NonNull TextView page,
      @NonNull TextView pricead, @NonNull TextView pricetitle, @NonNull TextView pricetx,
      @NonNull NoScrollGridView ptgridview, @NonNull TextView qbbd, @NonNull TextView qbgl1,
      @NonNull TextView qbgl2, @NonNull TextView qwcs, @NonNull TextView qwcz, @NonNull TextView rdj,
      @NonNull RelativeLayout rlTitle, @NonNull TextView rqqk, @NonNull RecyclerView rvImage,
      @NonNull RecyclerView rvImageType, @NonNull NestedScrollView scollview,
      @NonNull ImageView seeRidgepoleInfo, @NonNull LinearLayout share, @NonNull ImageView share2,
      @NonNull TextView sktxt, @NonNull TextView ssqy, @NonNull TextView sssq,
      @NonNull TextView statuscs, @NonNull TextView statuscz, @NonNull Toolbar toolbar,
      @NonNull TextView txtAppoint, @NonNull TextView txtArea, @NonNull TextView txtCall,
      @NonNull TextView txtCommunityAddr, @NonNull TextView txtCommunityDetail,
      @NonNull TextView txtCommunityName, @NonNull TextView txtCommunityPrice,
      @NonNull TextView txtCommunityTitle, @NonNull TextView txtFocus, @NonNull TextView txtHouseNum,
      @NonNull TextView txtImgNum, @NonNull TextView txtOnly, @NonNull TextView txtOperate,
      @NonNull TextView txtPrice, @NonNull TextView txtQsyear, @NonNull TextView txtRoomType,
      @NonNull TextView txtTrack, @NonNull TextView txtTrackCount, @NonNull TextView txtUuid,
      @NonNull TextView txtbusiness, @NonNull TextView txtcommunity, @NonNull TextView txtcs,
      @NonNull TextView txtcz, @NonNull TextView txtfyms, @NonNull TextView txthouse,
      @NonNull TextView txtjiaose, @NonNull TextView txtkey, @NonNull TextView txtonly,
      @NonNull TextView txtqbnum, @NonNull ImageView type, @NonNull TextView type1,
      @NonNull View viewYwgl, @NonNull TextView wylx, @NonNull TextView wyz,
      @NonNull TextView yanzhenzhong, @NonNull TextView ysbz, @NonNull TextView ywgl,
      @NonNull TextView yyz, @NonNull TextView zxqk) {
    // Plain field assignments; none depends on another, so their order has no effect.
    this.rootView = rootView;
    this.agentlistview = agentlistview;
    this.appbar = appbar;
    this.calltitle = calltitle;
    this.calluuid = calluuid;
    this.cancle = cancle;
    this.cbCollect1 = cbCollect1;
    this.ckgd = ckgd;
    this.collapseTab = collapseTab;
    this.copy = copy;
    this.cqnx = cqnx;
    this.cqxz = cqxz;
    this.credit = credit;
    this.currentprice = currentprice;
    this.dcLayout = dcLayout;
    this.dqsj = dqsj;
    this.dtsl = dtsl;
    this.fkfs = fkfs;
    this.flTags = flTags;
    this.fyly = fyly;
    this.ggbz = ggbz;
    this.go1 = go1;
    this.go2 = go2;
    this.go3 = go3;
    this.houserecycle = houserecycle;
    this.housestatus = housestatus;
    this.imNonet = imNonet;
    this.imgAskForLeave = imgAskForLeave;
    this.imgCommunity = imgCommunity;
    this.ivBack = ivBack;
    this.ivTrusteeshipIcon = ivTrusteeshipIcon;
    this.jsr = jsr;
    this.jsrgl = jsrgl;
    this.jsrview = jsrview;
    this.jzjg = jzjg;
    this.kfsj = kfsj;
    this.kfsj1 = kfsj1;
    this.layoutHouseNum = layoutHouseNum;
    this.layoutTrack = layoutTrack;
    this.layoutkey = layoutkey;
    this.layoutonly = layoutonly;
    this.layoutsk = layoutsk;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.linebottom = linebottom;
    this.lineh = lineh;
    this.linelay = linelay;
    this.linename = linename;
    this.linept = linept;
    this.lineqbgl = lineqbgl;
    this.liner = liner;
    this.lines = lines;
    this.lines1 = lines1;
    this.linescs = linescs;
    this.linescz = linescz;
    this.lineysbz = lineysbz;
    this.lineyyz = lineyyz;
    this.lineyz = lineyz;
    this.listViewb = listViewb;
    this.ljgl = ljgl;
    this.ljyxx = ljyxx;
    this.ljyz = ljyz;
    this.llBottom = llBottom;
    this.lndpt = lndpt;
    this.loan = loan;
    this.lrsj = lrsj;
    // main receives the same LinearLayout object that bind also passes in as rootView.
    this.main = main;
    this.navbarTitle = navbarTitle;
    this.ndpt = ndpt;
    this.ndpt1 = ndpt1;
    this.nqqk = nqqk;
    this.page = page;
    this.pricead = pricead;
    this.pricetitle = pricetitle;
    this.pricetx = pricetx;
    this.ptgridview = ptgridview;
    this.qbbd = qbbd;
    this.qbgl1 = qbgl1;
    this.qbgl2 = qbgl2;
    this.qwcs = qwcs;
    this.qwcz = qwcz;
    this.rdj = rdj;
    this.rlTitle = rlTitle;
    this.rqqk = rqqk;
    this.rvImage = rvImage;
    this.rvImageType = rvImageType;
    this.scollview = scollview;
    this.seeRidgepoleInfo = seeRidgepoleInfo;
    this.share = share;
    this.share2 = share2;
    this.sktxt = sktxt;
    this.ssqy = ssqy;
    this.sssq = sssq;
    this.statuscs = statuscs;
    this.statuscz = statuscz;
    this.toolbar = toolbar;
    this.txtAppoint = txtAppoint;
    this.txtArea = txtArea;
    this.txtCall = txtCall;
    this.txtCommunityAddr = txtCommunityAddr;
    this.txtCommunityDetail = txtCommunityDetail;
    this.txtCommunityName = txtCommunityName;
    this.txtCommunityPrice = txtCommunityPrice;
    this.txtCommunityTitle = txtCommunityTitle;
    this.txtFocus = txtFocus;
    this.txtHouseNum = txtHouseNum;
    this.txtImgNum = txtImgNum;
    this.txtOnly = txtOnly;
    this.txtOperate = txtOperate;
    this.txtPrice = txtPrice;
    this.txtQsyear = txtQsyear;
    this.txtRoomType = txtRoomType;
    this.txtTrack = txtTrack;
    this.txtTrackCount = txtTrackCount;
    this.txtUuid = txtUuid;
    this.txtbusiness = txtbusiness;
    this.txtcommunity = txtcommunity;
    this.txtcs = txtcs;
    this.txtcz = txtcz;
    this.txtfyms = txtfyms;
    this.txthouse = txthouse;
    this.txtjiaose = txtjiaose;
    this.txtkey = txtkey;
    this.txtonly = txtonly;
    this.txtqbnum = txtqbnum;
    this.type = type;
    this.type1 = type1;
    this.viewYwgl = viewYwgl;
    this.wylx = wylx;
    this.wyz = wyz;
    this.yanzhenzhong = yanzhenzhong;
    this.ysbz = ysbz;
    this.ywgl = ywgl;
    this.yyz = yyz;
    this.zxqk = zxqk;
  }

  /**
   * Implements ViewBinding.getRoot with the return type narrowed to LinearLayout, so callers need
   * no cast. It only returns the stored reference and never inflates or looks anything up.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). The root is created with no parent, so no parent
   * generates its layout params, and it stays unattached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityHouseDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. When attachToParent is true,
   * parent must not be null, because it is dereferenced to add the view.
   */
  @NonNull
  public static ActivityHouseDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller wants attachment. A given parent still
    // supplies layout params for the root, and adding the view separately below lets inflate
    // return the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_house_detail2, parent, false);
    // Only here is the root added to parent. With attachToParent false, adding it later is up to
    // the caller.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root whether or not it was attached. If a view is missing, the
    // exception is thrown after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated view, not only one from inflate. It looks up each required id
   * under rootView and either returns a complete binding or throws. rootView itself must be a
   * LinearLayout, because it is cast to one.
   */
  @NonNull
  public static ActivityHouseDetail2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // The labeled block lets each failed check jump past the constructor call to the error code
    // below with break missingId. The block's normal exit is the return, so reaching the code
    // after it always means a view was missing.
    missingId: {
      // id is set before each lookup, never after, so at a break it still holds the id that just
      // failed. Moving an assignment below its lookup would make the error name the previous view
      // instead.
      id = R.id.agentlistview;
      // findChildViewById is generic in its return type, so the cast to NoScrollListView happens
      // at this assignment. A view of the wrong class under this id throws ClassCastException here
      // instead of producing the missing-view message.
      NoScrollListView agentlistview = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id was found under rootView. bind treats every view
      // as required, so it stops here rather than building a binding with a null field.
      if (agentlistview == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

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

      id = R.id.cancle;
      ImageView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      // The resource id keeps its underscore, R.id.cb_collect1, while the local variable and the
      // field use cbCollect1.
      id = R.id.cb_collect1;
      CheckBox cbCollect1 = ViewBindings.findChildViewById(rootView, id);
      if (cbCollect1 == null) {
        break missingId;
      }

      id = R.id.ckgd;
      TextView ckgd = ViewBindings.findChildViewById(rootView, id);
      if (ckgd == null) {
        break missingId;
      }

      id = R.id.collapse_tab;
      CollapsingToolbarLayout collapseTab = ViewBindings.findChildViewById(rootView, id);
      if (collapseTab == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.cqnx;
      TextView cqnx = ViewBindings.findChildViewById(rootView, id);
      if (cqnx == null) {
        break missingId;
      }

      id = R.id.cqxz;
      TextView cqxz = ViewBindings.findChildViewById(rootView, id);
      if (cqxz == null) {
        break missingId;
      }

      id = R.id.credit;
      TextView credit = ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      id = R.id.currentprice;
      TextView currentprice = ViewBindings.findChildViewById(rootView, id);
      if (currentprice == null) {
        break missingId;
      }

      // Checked against the app's own DragContainerLayout class; the cast at assignment needs that
      // class or a subclass.
      id = R.id.dc_layout;
      DragContainerLayout dcLayout = ViewBindings.findChildViewById(rootView, id);
      if (dcLayout == null) {
        break missingId;
      }

      id = R.id.dqsj;
      TextView dqsj = ViewBindings.findChildViewById(rootView, id);
      if (dqsj == null) {
        break missingId;
      }

      id = R.id.dtsl;
      TextView dtsl = ViewBindings.findChildViewById(rootView, id);
      if (dtsl == null) {
        break missingId;
      }

      id = R.id.fkfs;
      TextView fkfs = ViewBindings.findChildViewById(rootView, id);
      if (fkfs == null) {
        break missingId;
      }

      id = R.id.fl_tags;
      FlexboxLayout flTags = ViewBindings.findChildViewById(rootView, id);
      if (flTags == null) {
        break missingId;
      }

      id = R.id.fyly;
      TextView fyly = ViewBindings.findChildViewById(rootView, id);
      if (fyly == null) {
        break missingId;
      }

      id = R.id.ggbz;
      TextView ggbz = ViewBindings.findChildViewById(rootView, id);
      if (ggbz == null) {
        break missingId;
      }

      id = R.id.go1;
      ImageView go1 = ViewBindings.findChildViewById(rootView, id);
      if (go1 == null) {
        break missingId;
      }

      id = R.id.go2;
      ImageView go2 = ViewBindings.findChildViewById(rootView, id);
      if (go2 == null) {
        break missingId;
      }

      id = R.id.go3;
      ImageView go3 = ViewBindings.findChildViewById(rootView, id);
      if (go3 == null) {
        break missingId;
      }

      id = R.id.houserecycle;
      RecyclerView houserecycle = ViewBindings.findChildViewById(rootView, id);
      if (houserecycle == null) {
        break missingId;
      }

      id = R.id.housestatus;
      TextView housestatus = ViewBindings.findChildViewById(rootView, id);
      if (housestatus == null) {
        break missingId;
      }

      id = R.id.im_nonet;
      ImageView imNonet = ViewBindings.findChildViewById(rootView, id);
      if (imNonet == null) {
        break missingId;
      }

      // Must resolve to a LinearLayout, matching the field's declared type.
      id = R.id.img_ask_for_leave;
      LinearLayout imgAskForLeave = ViewBindings.findChildViewById(rootView, id);
      if (imgAskForLeave == null) {
        break missingId;
      }

      id = R.id.img_community;
      ImageView imgCommunity = ViewBindings.findChildViewById(rootView, id);
      if (imgCommunity == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_trusteeship_icon;
      ImageView ivTrusteeshipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTrusteeshipIcon == null) {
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

      // Assigned to plain View, so no class check can fail at this step; only a missing view stops
      // bind.
      id = R.id.jsrview;
      View jsrview = ViewBindings.findChildViewById(rootView, id);
      if (jsrview == null) {
        break missingId;
      }

      id = R.id.jzjg;
      TextView jzjg = ViewBindings.findChildViewById(rootView, id);
      if (jzjg == null) {
        break missingId;
      }

      id = R.id.kfsj;
      TextView kfsj = ViewBindings.findChildViewById(rootView, id);
      if (kfsj == null) {
        break missingId;
      }

      id = R.id.kfsj1;
      TextView kfsj1 = ViewBindings.findChildViewById(rootView, id);
      if (kfsj1 == null) {
        break missingId;
      }

      id = R.id.layout_house_num;
      LinearLayout layoutHouseNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutHouseNum == null) {
        break missingId;
      }

      id = R.id.layout_track;
      LinearLayout layoutTrack = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrack == null) {
        break missingId;
      }

      id = R.id.layoutkey;
      LinearLayout layoutkey = ViewBindings.findChildViewById(rootView, id);
      if (layoutkey == null) {
        break missingId;
      }

      id = R.id.layoutonly;
      LinearLayout layoutonly = ViewBindings.findChildViewById(rootView, id);
      if (layoutonly == null) {
        break missingId;
      }

      id = R.id.layoutsk;
      LinearLayout layoutsk = ViewBindings.findChildViewById(rootView, id);
      if (layoutsk == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      LinearLayout line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.linebottom;
      LinearLayout linebottom = ViewBindings.findChildViewById(rootView, id);
      if (linebottom == null) {
        break missingId;
      }

      id = R.id.lineh;
      LinearLayout lineh = ViewBindings.findChildViewById(rootView, id);
      if (lineh == null) {
        break missingId;
      }

      id = R.id.linelay;
      LinearLayout linelay = ViewBindings.findChildViewById(rootView, id);
      if (linelay == null) {
        break missingId;
      }

      id = R.id.linename;
      LinearLayout linename = ViewBindings.findChildViewById(rootView, id);
      if (linename == null) {
        break missingId;
      }

      id = R.id.linept;
      LinearLayout linept = ViewBindings.findChildViewById(rootView, id);
      if (linept == null) {
        break missingId;
      }

      id = R.id.lineqbgl;
      LinearLayout lineqbgl = ViewBindings.findChildViewById(rootView, id);
      if (lineqbgl == null) {
        break missingId;
      }

      id = R.id.liner;
      LinearLayout liner = ViewBindings.findChildViewById(rootView, id);
      if (liner == null) {
        break missingId;
      }

      id = R.id.lines;
      LinearLayout lines = ViewBindings.findChildViewById(rootView, id);
      if (lines == null) {
        break missingId;
      }

      id = R.id.lines1;
      LinearLayout lines1 = ViewBindings.findChildViewById(rootView, id);
      if (lines1 == null) {
        break missingId;
      }

      id = R.id.linescs;
      LinearLayout linescs = ViewBindings.findChildViewById(rootView, id);
      if (linescs == null) {
        break missingId;
      }

      id = R.id.linescz;
      LinearLayout linescz = ViewBindings.findChildViewById(rootView, id);
      if (linescz == null) {
        break missingId;
      }

      id = R.id.lineysbz;
      LinearLayout lineysbz = ViewBindings.findChildViewById(rootView, id);
      if (lineysbz == null) {
        break missingId;
      }

      id = R.id.lineyyz;
      LinearLayout lineyyz = ViewBindings.findChildViewById(rootView, id);
      if (lineyyz == null) {
        break missingId;
      }

      id = R.id.lineyz;
      LinearLayout lineyz = ViewBindings.findChildViewById(rootView, id);
      if (lineyz == null) {
        break missingId;
      }

      id = R.id.listViewb;
      NoScrollGridView listViewb = ViewBindings.findChildViewById(rootView, id);
      if (listViewb == null) {
        break missingId;
      }

      id = R.id.ljgl;
      TextView ljgl = ViewBindings.findChildViewById(rootView, id);
      if (ljgl == null) {
        break missingId;
      }

      id = R.id.ljyxx;
      LinearLayout ljyxx = ViewBindings.findChildViewById(rootView, id);
      if (ljyxx == null) {
        break missingId;
      }

      id = R.id.ljyz;
      TextView ljyz = ViewBindings.findChildViewById(rootView, id);
      if (ljyz == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.lndpt;
      LinearLayout lndpt = ViewBindings.findChildViewById(rootView, id);
      if (lndpt == null) {
        break missingId;
      }

      id = R.id.loan;
      TextView loan = ViewBindings.findChildViewById(rootView, id);
      if (loan == null) {
        break missingId;
      }

      id = R.id.lrsj;
      TextView lrsj = ViewBindings.findChildViewById(rootView, id);
      if (lrsj == null) {
        break missingId;
      }

      // main needs no lookup and no null check, because it is rootView itself. If rootView is not
      // a LinearLayout, this cast throws ClassCastException, but only after agentlistview through
      // lrsj were all found; a view missing earlier in the order is reported first.
      LinearLayout main = (LinearLayout) rootView;

      // Lookups resume after the root cast and follow the same pattern: set id, look up the view,
      // break on null.
      id = R.id.navbar_title;
      TextView navbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (navbarTitle == null) {
        break missingId;
      }

      id = R.id.ndpt;
      TextView ndpt = ViewBindings.findChildViewById(rootView, id);
      if (ndpt == null) {
        break missingId;
      }

      id = R.id.ndpt1;
      TextView ndpt1 = ViewBindings.findChildViewById(rootView, id);
      if (ndpt1 == null) {
        break missingId;
      }

      id = R.id.nqqk;
      TextView nqqk = ViewBindings.findChildViewById(rootView, id);
      if (nqqk == null) {
        break missingId;
      }

      id = R.id.page;
      TextView page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.pricead;
      TextView pricead = ViewBindings.findChildViewById(rootView, id);
      if (pricead == null) {
        break missingId;
      }

      id = R.id.pricetitle;
      TextView pricetitle = ViewBindings.findChildViewById(rootView, id);
      if (pricetitle == null) {
        break missingId;
      }

      id = R.id.pricetx;
      TextView pricetx = ViewBindings.findChildViewById(rootView, id);
      if (pricetx == null) {
        break missingId;
      }

      id = R.id.ptgridview;
      NoScrollGridView ptgridview = ViewBindings.findChildViewById(rootView, id);
      if (ptgridview == null) {
        break missingId;
      }

      id = R.id.qbbd;
      TextView qbbd = ViewBindings.findChildViewById(rootView, id);
      if (qbbd == null) {
        break missingId;
      }

      id = R.id.qbgl1;
      TextView qbgl1 = ViewBindings.findChildViewById(rootView, id);
      if (qbgl1 == null) {
        break missingId;
      }

      id = R.id.qbgl2;
      TextView qbgl2 = ViewBindings.findChildViewById(rootView, id);
      if (qbgl2 == null) {
        break missingId;
      }

      id = R.id.qwcs;
      TextView qwcs = ViewBindings.findChildViewById(rootView, id);
      if (qwcs == null) {
        break missingId;
      }

      id = R.id.qwcz;
      TextView qwcz = ViewBindings.findChildViewById(rootView, id);
      if (qwcz == null) {
        break missingId;
      }

      id = R.id.rdj;
      TextView rdj = ViewBindings.findChildViewById(rootView, id);
      if (rdj == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rqqk;
      TextView rqqk = ViewBindings.findChildViewById(rootView, id);
      if (rqqk == null) {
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

      // NestedScrollView here comes from androidx.core.widget, matching the import. A platform
      // ScrollView is not a subclass of it and would not pass the cast.
      id = R.id.scollview;
      NestedScrollView scollview = ViewBindings.findChildViewById(rootView, id);
      if (scollview == null) {
        break missingId;
      }

      id = R.id.seeRidgepoleInfo;
      ImageView seeRidgepoleInfo = ViewBindings.findChildViewById(rootView, id);
      if (seeRidgepoleInfo == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share2;
      ImageView share2 = ViewBindings.findChildViewById(rootView, id);
      if (share2 == null) {
        break missingId;
      }

      id = R.id.sktxt;
      TextView sktxt = ViewBindings.findChildViewById(rootView, id);
      if (sktxt == null) {
        break missingId;
      }

      id = R.id.ssqy;
      TextView ssqy = ViewBindings.findChildViewById(rootView, id);
      if (ssqy == null) {
        break missingId;
      }

      id = R.id.sssq;
      TextView sssq = ViewBindings.findChildViewById(rootView, id);
      if (sssq == null) {
        break missingId;
      }

      id = R.id.statuscs;
      TextView statuscs = ViewBindings.findChildViewById(rootView, id);
      if (statuscs == null) {
        break missingId;
      }

      id = R.id.statuscz;
      TextView statuscz = ViewBindings.findChildViewById(rootView, id);
      if (statuscz == null) {
        break missingId;
      }

      // The assignment requires androidx.appcompat.widget.Toolbar or a subclass of it.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_appoint;
      TextView txtAppoint = ViewBindings.findChildViewById(rootView, id);
      if (txtAppoint == null) {
        break missingId;
      }

      id = R.id.txt_area;
      TextView txtArea = ViewBindings.findChildViewById(rootView, id);
      if (txtArea == null) {
        break missingId;
      }

      id = R.id.txt_call;
      TextView txtCall = ViewBindings.findChildViewById(rootView, id);
      if (txtCall == null) {
        break missingId;
      }

      id = R.id.txt_community_addr;
      TextView txtCommunityAddr = ViewBindings.findChildViewById(rootView, id);
      if (txtCommunityAddr == null) {
        break missingId;
      }

      id = R.id.txt_community_detail;
      TextView txtCommunityDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtCommunityDetail == null) {
        break missingId;
      }

      id = R.id.txt_community_name;
      TextView txtCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (txtCommunityName == null) {
        break missingId;
      }

      id = R.id.txt_community_price;
      TextView txtCommunityPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtCommunityPrice == null) {
        break missingId;
      }

      id = R.id.txt_community_title;
      TextView txtCommunityTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCommunityTitle == null) {
        break missingId;
      }

      id = R.id.txt_focus;
      TextView txtFocus = ViewBindings.findChildViewById(rootView, id);
      if (txtFocus == null) {
        break missingId;
      }

      id = R.id.txt_house_num;
      TextView txtHouseNum = ViewBindings.findChildViewById(rootView, id);
      if (txtHouseNum == null) {
        break missingId;
      }

      id = R.id.txt_img_num;
      TextView txtImgNum = ViewBindings.findChildViewById(rootView, id);
      if (txtImgNum == null) {
        break missingId;
      }

      // R.id.txt_only here and R.id.txtonly further down are two separate required ids.
      id = R.id.txt_only;
      TextView txtOnly = ViewBindings.findChildViewById(rootView, id);
      if (txtOnly == null) {
        break missingId;
      }

      id = R.id.txt_operate;
      TextView txtOperate = ViewBindings.findChildViewById(rootView, id);
      if (txtOperate == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_qsyear;
      TextView txtQsyear = ViewBindings.findChildViewById(rootView, id);
      if (txtQsyear == null) {
        break missingId;
      }

      id = R.id.txt_room_type;
      TextView txtRoomType = ViewBindings.findChildViewById(rootView, id);
      if (txtRoomType == null) {
        break missingId;
      }

      id = R.id.txt_track;
      TextView txtTrack = ViewBindings.findChildViewById(rootView, id);
      if (txtTrack == null) {
        break missingId;
      }

      id = R.id.txt_track_count;
      TextView txtTrackCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTrackCount == null) {
        break missingId;
      }

      id = R.id.txt_uuid;
      TextView txtUuid = ViewBindings.findChildViewById(rootView, id);
      if (txtUuid == null) {
        break missingId;
      }

      id = R.id.txtbusiness;
      TextView txtbusiness = ViewBindings.findChildViewById(rootView, id);
      if (txtbusiness == null) {
        break missingId;
      }

      id = R.id.txtcommunity;
      TextView txtcommunity = ViewBindings.findChildViewById(rootView, id);
      if (txtcommunity == null) {
        break missingId;
      }

      id = R.id.txtcs;
      TextView txtcs = ViewBindings.findChildViewById(rootView, id);
      if (txtcs == null) {
        break missingId;
      }

      id = R.id.txtcz;
      TextView txtcz = ViewBindings.findChildViewById(rootView, id);
      if (txtcz == null) {
        break missingId;
      }

      id = R.id.txtfyms;
      TextView txtfyms = ViewBindings.findChildViewById(rootView, id);
      if (txtfyms == null) {
        break missingId;
      }

      id = R.id.txthouse;
      TextView txthouse = ViewBindings.findChildViewById(rootView, id);
      if (txthouse == null) {
        break missingId;
      }

      id = R.id.txtjiaose;
      TextView txtjiaose = ViewBindings.findChildViewById(rootView, id);
      if (txtjiaose == null) {
        break missingId;
      }

      id = R.id.txtkey;
      TextView txtkey = ViewBindings.findChildViewById(rootView, id);
      if (txtkey == null) {
        break missingId;
      }

      id = R.id.txtonly;
      TextView txtonly = ViewBindings.findChildViewById(rootView, id);
      if (txtonly == null) {
        break missingId;
      }

      id = R.id.txtqbnum;
      TextView txtqbnum = ViewBindings.findChildViewById(rootView, id);
      if (txtqbnum == null) {
        break missingId;
      }

      id = R.id.type;
      ImageView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type1;
      TextView type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      // Like jsrview, this is a plain View, so only absence can make this step fail.
      id = R.id.view_ywgl;
      View viewYwgl = ViewBindings.findChildViewById(rootView, id);
      if (viewYwgl == null) {
        break missingId;
      }

      id = R.id.wylx;
      TextView wylx = ViewBindings.findChildViewById(rootView, id);
      if (wylx == null) {
        break missingId;
      }

      id = R.id.wyz;
      TextView wyz = ViewBindings.findChildViewById(rootView, id);
      if (wyz == null) {
        break missingId;
      }

      id = R.id.yanzhenzhong;
      TextView yanzhenzhong = ViewBindings.findChildViewById(rootView, id);
      if (yanzhenzhong == null) {
        break missingId;
      }

      id = R.id.ysbz;
      TextView ysbz = ViewBindings.findChildViewById(rootView, id);
      if (ysbz == null) {
        break missingId;
      }

      id = R.id.ywgl;
      TextView ywgl = ViewBindings.findChildViewById(rootView, id);
      if (ywgl == null) {
        break missingId;
      }

      id = R.id.yyz;
      TextView yyz = ViewBindings.findChildViewById(rootView, id);
      if (yyz == null) {
        break missingId;
      }

      // The last check. Passing it means every required view was found, so the constructor
      // receives no null argument.
      id = R.id.zxqk;
      TextView zxqk = ViewBindings.findChildViewById(rootView, id);
      if (zxqk == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout again for the constructor's first argument. This is the
      // same object already held in main, so both fields point to it.
      return new ActivityHouseDetail2Binding((LinearLayout) rootView, agentlistview, appbar,
          calltitle, calluuid, cancle, cbCollect1, ckgd, collapseTab, copy, cqnx, cqxz, credit,
          currentprice, dcLayout, dqsj, dtsl, fkfs, flTags, fyly, ggbz, go1, go2, go3, houserecycle,
          housestatus, imNonet, imgAskForLeave, imgCommunity, ivBack, ivTrusteeshipIcon, jsr, jsrgl,
          jsrview, jzjg, kfsj, kfsj1, layoutHouseNum, layoutTrack, layoutkey, layoutonly, layoutsk,
          line1, line2, line3, linebottom, lineh, linelay, linename, linept, lineqbgl, liner,
          lines, lines1, linescs, linescz, lineysbz, lineyyz, lineyz, listViewb, ljgl, ljyxx, ljyz,
          llBottom, lndpt, loan, lrsj, main, navbarTitle, ndpt, ndpt1, nqqk, page, pricead,
          pricetitle, pricetx, ptgridview, qbbd, qbgl1, qbgl2, qwcs, qwcz, rdj, rlTitle, rqqk,
          rvImage, rvImageType, scollview, seeRidgepoleInfo, share, share2, sktxt, ssqy, sssq,
          statuscs, statuscz, toolbar, txtAppoint, txtArea, txtCall, txtCommunityAddr,
          txtCommunityDetail, txtCommunityName, txtCommunityPrice, txtCommunityTitle, txtFocus,
          txtHouseNum, txtImgNum, txtOnly, txtOperate, txtPrice, txtQsyear, txtRoomType, txtTrack,
          txtTrackCount, txtUuid, txtbusiness, txtcommunity, txtcs, txtcz, txtfyms, txthouse,
          txtjiaose, txtkey, txtonly, txtqbnum, type, type1, viewYwgl, wylx, wyz, yanzhenzhong,
          ysbz, ywgl, yyz, zxqk);
    }
    // Reached only through a break, with id holding the first id that failed. getResourceName
    // returns the full name in package:type/entry form; for example, a missing R.id.copy appears
    // as a name ending in :id/copy.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message names the view. If R.id.copy and R.id.zxqk
    // are both absent, only copy is named, because the search stopped there and never reached
    // zxqk.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
