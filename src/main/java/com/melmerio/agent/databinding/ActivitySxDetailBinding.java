/*
 * Binds the views of the activity_sx_detail layout to typed final fields, so callers reach each
 * child through this object instead of calling findViewById. inflate builds the tree from
 * R.layout.activity_sx_detail, optionally adds it to a parent, and hands the root to bind. bind
 * looks up one id at a time, in a fixed order, inside a labeled block. It builds the binding only
 * if every lookup succeeds; otherwise it throws NullPointerException naming the first id that was
 * not found. The root must be a LinearLayout and is exposed both by getRoot and as main.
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
 * Final and with only a private constructor, so instances come solely from bind or the two inflate
 * overloads. Implementing ViewBinding lets generic code hold any binding and call getRoot without
 * knowing the concrete layout.
 */
public final class ActivitySxDetailBinding implements ViewBinding {
  /**
   * The inflated layout root. bind casts the view it receives to LinearLayout, so a layout whose
   * top element is another type fails with ClassCastException. getRoot returns this object, and
   * the main field refers to the same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is assigned once in the constructor and is non-null. bind returns a
   * binding only after every lookup has produced a view, so callers can dereference these fields
   * without null checks.
   */
  @NonNull
  public final NoScrollListView agentlistview;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView cancle;

  /**
   * bind fills this from R.id.cb_collect1. Ids containing underscores map to camel-case fields the
   * same way, as dc_layout maps to dcLayout and fl_tags to flTags. Ids without underscores keep
   * their spelling unchanged.
   */
  @NonNull
  public final CheckBox cbCollect1;

  @NonNull
  public final TextView ckgd;

  @NonNull
  public final CollapsingToolbarLayout collapseTab;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final TextView credit;

  @NonNull
  public final TextView currentprice;

  /**
   * Typed as the app's own DragContainerLayout widget. The view declared under dc_layout must be
   * that class or a subclass, or the assignment in bind throws ClassCastException rather than
   * taking the missing-view path.
   */
  @NonNull
  public final DragContainerLayout dcLayout;

  @NonNull
  public final TextView dqsj;

  @NonNull
  public final TextView fkfs;

  @NonNull
  public final FlexboxLayout flTags;

  @NonNull
  public final TextView ggbz;

  @NonNull
  public final ImageView go1;

  @NonNull
  public final ImageView go2;

  @NonNull
  public final ImageView go3;

  @NonNull
  public final RecyclerView houserecycle;

  @NonNull
  public final TextView housestatus;

  @NonNull
  public final ImageView imNonet;

  @NonNull
  public final ImageView imgAskForLeave;

  @NonNull
  public final ImageView imgCommunity;

  @NonNull
  public final ImageView imgzlwz;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView jsr;

  @NonNull
  public final TextView jsrgl;

  @NonNull
  public final TextView kfsj;

  @NonNull
  public final TextView kfsj1;

  @NonNull
  public final LinearLayout layoutHouseNum;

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
  public final LinearLayout lineysbz;

  @NonNull
  public final LinearLayout lineyyz;

  @NonNull
  public final LinearLayout lineyz;

  /**
   * Despite its name, this field is a NoScrollGridView, the same type as ptgridview. agentlistview
   * is the field typed NoScrollListView, so the two must not be swapped when adapters are
   * assigned.
   */
  @NonNull
  public final NoScrollGridView listViewb;

  @NonNull
  public final TextView ljgl;

  @NonNull
  public final LinearLayout ljyxx;

  @NonNull
  public final TextView ljyz;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout lndpt;

  @NonNull
  public final TextView loan;

  /**
   * Not found by id like the others: bind assigns the root view itself here, so main and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView navbarTitle;

  @NonNull
  public final TextView ndpt;

  @NonNull
  public final TextView ndpt1;

  @NonNull
  public final TextView page;

  @NonNull
  public final TextView pricead;

  @NonNull
  public final TextView pricetitle;

  @NonNull
  public final TextView pricetx;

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

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * rvImage, rvImageType and houserecycle are bare RecyclerViews here. bind sets no adapter or
   * layout manager, so the caller must supply both before any items can show.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvImageType;

  /**
   * The layout's NestedScrollView. bind only locates it, so any scroll listener or initial scroll
   * position has to be set by the caller.
   */
  @NonNull
  public final NestedScrollView scollview;

  @NonNull
  public final ImageView seeRidgepoleInfo;

  /**
   * share is a LinearLayout while share2 is an ImageView. Code that handles both at once can only
   * treat them as View.
   */
  @NonNull
  public final LinearLayout share;

  @NonNull
  public final ImageView share2;

  @NonNull
  public final TextView sktxt;

  /**
   * This is the AppCompat Toolbar from androidx.appcompat.widget, the type that
   * AppCompatActivity.setSupportActionBar accepts, not android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvExpand;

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
  public final TextView txtGws;

  @NonNull
  public final TextView txtHouseNum;

  @NonNull
  public final TextView txtImgNum;

  @NonNull
  public final TextView txtOnly;

  @NonNull
  public final TextView txtOperate;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtQsyear;

  @NonNull
  public final TextView txtTrack;

  @NonNull
  public final TextView txtTrackCount;

  @NonNull
  public final TextView txtUuid;

  @NonNull
  public final TextView txtbusiness;

  @NonNull
  public final TextView txtcommunity;

  @NonNull
  public final TextView txtfyms;

  @NonNull
  public final TextView txtfyms1;

  @NonNull
  public final TextView txtfyxx;

  @NonNull
  public final TextView txthouse;

  @NonNull
  public final TextView txtjiaose;

  @NonNull
  public final TextView txtkey;

  @NonNull
  public final TextView txtonly;

  @NonNull
  public final TextView txtqbnum;

  /**
   * type is an ImageView while type1 is a TextView. The numeric suffix does not imply the same
   * widget type, unlike go1 to go3, which are all ImageViews.
   */
  @NonNull
  public final ImageView type;

  @NonNull
  public final TextView type1;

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

  @NonNull
  public final TextView zlwz;

  /**
   * Private and without null checks: it relies on bind to pass only views that were found.
   * Parameters follow the field order, and most of them are TextView, so the compiler cannot catch
   * two neighbouring arguments that are swapped.
   */
  private ActivitySxDetailBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollListView agentlistview, @NonNull AppBarLayout appbar,
      @NonNull ImageView cancle, @NonNull CheckBox cbCollect1, @NonNull TextView ckgd,
      @NonNull CollapsingToolbarLayout collapseTab, @NonNull ImageView copy,
      @NonNull TextView credit, @NonNull TextView currentprice, @NonNull DragContainerLayout dcLayout,
      @NonNull TextView dqsj, @NonNull TextView fkfs, @NonNull FlexboxLayout flTags,
      @NonNull TextView ggbz, @NonNull ImageView go1, @NonNull ImageView go2, @NonNull ImageView go3,
      @NonNull RecyclerView houserecycle, @NonNull TextView housestatus,
      @NonNull ImageView imNonet, @NonNull ImageView imgAskForLeave,
      @NonNull ImageView imgCommunity, @NonNull ImageView imgzlwz, @NonNull ImageView ivBack,
      @NonNull TextView jsr, @NonNull TextView jsrgl, @NonNull TextView kfsj, @NonNull TextView kfsj1,
      @NonNull LinearLayout layoutHouseNum, @NonNull LinearLayout layoutTrack,
      @NonNull LinearLayout layoutkey, @NonNull LinearLayout layoutonly,
      @NonNull LinearLayout layoutsk, @NonNull LinearLayout line1, @NonNull LinearLayout line2,
      @NonNull LinearLayout line3, @NonNull LinearLayout linebottom, @NonNull LinearLayout lineh,
      @NonNull LinearLayout linelay, @NonNull LinearLayout linept, @NonNull LinearLayout lineqbgl,
      @NonNull LinearLayout liner, @NonNull LinearLayout lines, @NonNull LinearLayout lines1,
      @NonNull LinearLayout lineysbz, @NonNull LinearLayout lineyyz, @NonNull LinearLayout lineyz,
      @NonNull NoScrollGridView listViewb, @NonNull TextView ljgl, @NonNull LinearLayout ljyxx,
      @NonNull TextView ljyz, @NonNull LinearLayout llBottom, @NonNull LinearLayout lndpt,
      @NonNull TextView loan, @NonNull LinearLayout main, @NonNull TextView navbarTitle,
      @NonNull TextView ndpt, @NonNull TextView ndpt1, @NonNull TextView page,
      @NonNull TextView pricead, @NonNull TextView pricetitle, @NonNull TextView pricetx,
      @NonNull NoScrollGridView ptgridview, @NonNull TextView qbbd, @NonNull TextView qbgl1,
      @NonNull TextView qbgl2, @NonNull TextView qwcs, @NonNull TextView qwcz, @NonNull TextView rdj,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvImage,
      @NonNull RecyclerView rvImageType, @NonNull NestedScrollView scollview,
      @NonNull ImageView seeRidgepoleInfo, @NonNull LinearLayout share, @NonNull ImageView share2,
      @NonNull TextView sktxt, @NonNull Toolbar toolbar, @NonNull TextView tvExpand,
      @NonNull TextView txtAppoint, @NonNull TextView txtArea, @NonNull TextView txtCall,
      @NonNull TextView txtCommunityAddr, @NonNull TextView txtCommunityDetail,
      @NonNull TextView txtCommunityName, @NonNull TextView txtCommunityPrice,
      @NonNull TextView txtCommunityTitle, @NonNull TextView txtFocus, @NonNull TextView txtGws,
      @NonNull TextView txtHouseNum, @NonNull TextView txtImgNum, @NonNull TextView txtOnly,
      @NonNull TextView txtOperate, @NonNull TextView txtPrice, @NonNull TextView txtQsyear,
      @NonNull TextView txtTrack, @NonNull TextView txtTrackCount, @NonNull TextView txtUuid,
      @NonNull TextView txtbusiness, @NonNull TextView txtcommunity, @NonNull TextView txtfyms,
      @NonNull TextView txtfyms1, @NonNull TextView txtfyxx, @NonNull TextView txthouse,
      @NonNull TextView txtjiaose, @NonNull TextView txtkey, @NonNull TextView txtonly,
      @NonNull TextView txtqbnum, @NonNull ImageView type, @NonNull TextView type1,
      @NonNull TextView wyz, @NonNull TextView yanzhenzhong, @NonNull TextView ysbz,
      @NonNull TextView ywgl, @NonNull TextView yyz, @NonNull TextView zlwz) {
    // Each assignment copies a reference from the matching parameter. No view is measured, changed
    // or given a listener during construction.
    this.rootView = rootView;
    this.agentlistview = agentlistview;
    this.appbar = appbar;
    this.cancle = cancle;
    this.cbCollect1 = cbCollect1;
    this.ckgd = ckgd;
    this.collapseTab = collapseTab;
    this.copy = copy;
    this.credit = credit;
    this.currentprice = currentprice;
    this.dcLayout = dcLayout;
    this.dqsj = dqsj;
    this.fkfs = fkfs;
    this.flTags = flTags;
    this.ggbz = ggbz;
    this.go1 = go1;
    this.go2 = go2;
    this.go3 = go3;
    this.houserecycle = houserecycle;
    this.housestatus = housestatus;
    this.imNonet = imNonet;
    this.imgAskForLeave = imgAskForLeave;
    this.imgCommunity = imgCommunity;
    this.imgzlwz = imgzlwz;
    this.ivBack = ivBack;
    this.jsr = jsr;
    this.jsrgl = jsrgl;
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
    this.linept = linept;
    this.lineqbgl = lineqbgl;
    this.liner = liner;
    this.lines = lines;
    this.lines1 = lines1;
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
    // main receives the same object that was stored in rootView, because bind passes the root for
    // both parameters.
    this.main = main;
    this.navbarTitle = navbarTitle;
    this.ndpt = ndpt;
    this.ndpt1 = ndpt1;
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
    this.rvImage = rvImage;
    this.rvImageType = rvImageType;
    this.scollview = scollview;
    this.seeRidgepoleInfo = seeRidgepoleInfo;
    this.share = share;
    this.share2 = share2;
    this.sktxt = sktxt;
    this.toolbar = toolbar;
    this.tvExpand = tvExpand;
    this.txtAppoint = txtAppoint;
    this.txtArea = txtArea;
    this.txtCall = txtCall;
    this.txtCommunityAddr = txtCommunityAddr;
    this.txtCommunityDetail = txtCommunityDetail;
    this.txtCommunityName = txtCommunityName;
    this.txtCommunityPrice = txtCommunityPrice;
    this.txtCommunityTitle = txtCommunityTitle;
    this.txtFocus = txtFocus;
    this.txtGws = txtGws;
    this.txtHouseNum = txtHouseNum;
    this.txtImgNum = txtImgNum;
    this.txtOnly = txtOnly;
    this.txtOperate = txtOperate;
    this.txtPrice = txtPrice;
    this.txtQsyear = txtQsyear;
    this.txtTrack = txtTrack;
    this.txtTrackCount = txtTrackCount;
    this.txtUuid = txtUuid;
    this.txtbusiness = txtbusiness;
    this.txtcommunity = txtcommunity;
    this.txtfyms = txtfyms;
    this.txtfyms1 = txtfyms1;
    this.txtfyxx = txtfyxx;
    this.txthouse = txthouse;
    this.txtjiaose = txtjiaose;
    this.txtkey = txtkey;
    this.txtonly = txtonly;
    this.txtqbnum = txtqbnum;
    this.type = type;
    this.type1 = type1;
    this.wyz = wyz;
    this.yanzhenzhong = yanzhenzhong;
    this.ysbz = ysbz;
    this.ywgl = ywgl;
    this.yyz = yyz;
    this.zlwz = zlwz;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers get the concrete
   * root without a cast. A typical use passes it to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root. No lookup happens here, so repeated calls are cheap and always
    // yield the same instance.
    return rootView;
  }

  /**
   * Overload for use without a container, such as an activity that then calls setContentView with
   * getRoot().
   */
  @NonNull
  public static ActivitySxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to attach to, so false is the only usable flag.
    // LayoutInflater also builds no LayoutParams for the root from its layout_ attributes when no
    // parent is given.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. parent may be null only when attachToParent is false, because
   * the true branch calls addView on it.
   */
  @NonNull
  public static ActivitySxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than parent. A
    // non-null parent still supplies LayoutParams for the root, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_sx_detail, parent, false);
    // With attachToParent true, the root is added as the parent's last child. With false, the
    // caller decides where and when to add it.
    if (attachToParent) {
      // addView runs before bind, so if bind then throws, the root stays attached to parent.
      parent.addView(root);
    }
    // All required-view checks, and the NullPointerException they raise, come from bind; inflate
    // adds no checks of its own.
    return bind(root);
  }

  /**
   * Entry point for a root view that was inflated elsewhere; it neither inflates nor attaches
   * anything. The annotation silences the IDE's constant-condition inspection for this method.
   */
  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static ActivitySxDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // A labeled block, not a loop: break missingId jumps to the first statement after the closing
    // brace, where id still names the view being looked up. The success path returns from inside
    // the block, so the code after it runs only on failure.
    missingId: {
      // id is written before each lookup rather than after it, so at any break it holds exactly
      // the id that failed.
      id = R.id.agentlistview;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. The result type is inferred from the declared variable, so a view of the wrong
      // class fails with ClassCastException at this assignment instead of reaching the break.
      NoScrollListView agentlistview = ViewBindings.findChildViewById(rootView, id);
      if (agentlistview == null) {
        // Leaving here skips every later lookup and the constructor call, so a partly filled
        // binding is never returned.
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported when several are absent. For example, if
      // both cancle and copy are missing, the break happens here with id = R.id.cancle, and copy
      // is never checked.
      id = R.id.cancle;
      ImageView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.cb_collect1;
      // Looked up as a CheckBox, so callers can read and set its checked state. bind attaches no
      // change listener.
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

      id = R.id.img_ask_for_leave;
      ImageView imgAskForLeave = ViewBindings.findChildViewById(rootView, id);
      if (imgAskForLeave == null) {
        break missingId;
      }

      id = R.id.img_community;
      ImageView imgCommunity = ViewBindings.findChildViewById(rootView, id);
      if (imgCommunity == null) {
        break missingId;
      }

      id = R.id.imgzlwz;
      ImageView imgzlwz = ViewBindings.findChildViewById(rootView, id);
      if (imgzlwz == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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
      // The id listViewb has no underscore, so its field keeps the same spelling.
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

      // No lookup and no null check: bind received the root as non-null, so main cannot be
      // missing. The cast throws ClassCastException when the root is not a LinearLayout, after all
      // earlier lookups have succeeded and before any later one runs.
      LinearLayout main = (LinearLayout) rootView;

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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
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

      id = R.id.txt_gws;
      TextView txtGws = ViewBindings.findChildViewById(rootView, id);
      if (txtGws == null) {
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

      id = R.id.txtfyms;
      TextView txtfyms = ViewBindings.findChildViewById(rootView, id);
      if (txtfyms == null) {
        break missingId;
      }

      id = R.id.txtfyms1;
      TextView txtfyms1 = ViewBindings.findChildViewById(rootView, id);
      if (txtfyms1 == null) {
        break missingId;
      }

      id = R.id.txtfyxx;
      TextView txtfyxx = ViewBindings.findChildViewById(rootView, id);
      if (txtfyxx == null) {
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

      // Last lookup. Passing this check means every required view exists, and control reaches the
      // constructor call.
      id = R.id.zlwz;
      TextView zlwz = ViewBindings.findChildViewById(rootView, id);
      if (zlwz == null) {
        break missingId;
      }

      // Arguments must appear in the exact order of the constructor's parameters. (LinearLayout)
      // rootView fills rootView, and the local main fills main; both are the same object.
      return new ActivitySxDetailBinding((LinearLayout) rootView, agentlistview, appbar, cancle,
          cbCollect1, ckgd, collapseTab, copy, credit, currentprice, dcLayout, dqsj, fkfs, flTags,
          ggbz, go1, go2, go3, houserecycle, housestatus, imNonet, imgAskForLeave, imgCommunity,
          imgzlwz, ivBack, jsr, jsrgl, kfsj, kfsj1, layoutHouseNum, layoutTrack, layoutkey,
          layoutonly, layoutsk, line1, line2, line3, linebottom, lineh, linelay, linept, lineqbgl,
          liner, lines, lines1, lineysbz, lineyyz, lineyz, listViewb, ljgl, ljyxx, ljyz, llBottom,
          lndpt, loan, main, navbarTitle, ndpt, ndpt1, page, pricead, pricetitle, pricetx,
          ptgridview, qbbd, qbgl1, qbgl2, qwcs, qwcz, rdj, rlTitle, rvImage, rvImageType, scollview,
          seeRidgepoleInfo, share, share2, sktxt, toolbar, tvExpand, txtAppoint, txtArea, txtCall,
          txtCommunityAddr, txtCommunityDetail, txtCommunityName, txtCommunityPrice,
          txtCommunityTitle, txtFocus, txtGws, txtHouseNum, txtImgNum, txtOnly, txtOperate,
          txtPrice, txtQsyear, txtTrack, txtTrackCount, txtUuid, txtbusiness, txtcommunity, txtfyms,
          txtfyms1, txtfyxx, txthouse, txtjiaose, txtkey, txtonly, txtqbnum, type, type1, wyz,
          yanzhenzhong, ysbz, ywgl, yyz, zlwz);
    }
    // getResourceName returns the full "package:type/entry" form. For example, a missing appbar is
    // reported as "com.melmerio.agent:id/appbar", which names the layout id directly. Here id
    // always comes from R, so the name resolves for ids of this package.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. For a missing cancle, the message reads Missing required view
    // with ID: com.melmerio.agent:id/cancle. Throwing here means callers of bind and inflate never
    // receive a binding that lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
