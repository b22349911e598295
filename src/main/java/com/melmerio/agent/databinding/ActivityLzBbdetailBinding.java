/*
 * Wraps the activity_lz_bbdetail layout resource in an object whose public final fields point
 * straight at the views inside it, so callers read a view by field instead of looking it up by ID.
 * The two inflate overloads build the view tree with a LayoutInflater and pass its root to bind.
 * bind can also be called on a root that was inflated elsewhere. bind looks up each ID below the
 * root in a fixed order and stops at the first one it cannot find, throwing an exception that
 * names that ID. Only when every lookup succeeds does it call the private constructor, which
 * stores the views in fields that never change afterwards.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.NoScrollListView;

/**
 * Implements the ViewBinding contract: getRoot exposes the top-level LinearLayout, and the other
 * public fields expose child views typed as the classes bind assigns them to. Instances come only
 * from the static inflate and bind methods, because the constructor is private. A view reference
 * exists here only when it has all of these, kept in the same order: a field, a constructor
 * parameter with its assignment, a lookup block in bind, and an argument in the constructor call
 * that ends bind.
 */
public final class ActivityLzBbdetailBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, already cast to LinearLayout. It is private and reached through
   * getRoot, as the ViewBinding interface expects. bind casts the root only after all child
   * lookups succeed, so a root of another class fails with ClassCastException rather than with the
   * missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First ID that bind looks up, so if the layout lacks it the error message names bbjt no matter
   * what else is absent. As with the other ImageView fields, the typed assignment in bind accepts
   * ImageView or any subclass and throws ClassCastException for a view of an unrelated class under
   * this ID.
   */
  @NonNull
  public final ImageView bbjt;

  /**
   * The list fields are typed NoScrollListView from com.melmerio.agent.widget. The same exact-type
   * rule applies: a view of another class under the ID makes bind throw ClassCastException, not
   * the missing-view error.
   */
  @NonNull
  public final NoScrollListView bblistview;

  /**
   * TextView fields accept TextView or any subclass of it under their ID, because the typed local
   * in bind is what performs the cast. A widget such as Button, which extends TextView, would
   * still bind to a field like this one.
   */
  @NonNull
  public final TextView bbr;

  @NonNull
  public final TextView bbsj;

  @NonNull
  public final TextView bbzt;

  /**
   * The cjgj-prefixed TextViews are looked up one after another in bind, from cjgjbb to cjgjwq.
   * When several of them are absent, only the earliest in that run appears in the thrown message,
   * since bind stops at its first failure.
   */
  @NonNull
  public final TextView cjgjbb;

  @NonNull
  public final TextView cjgjcq;

  @NonNull
  public final TextView cjgjdk;

  @NonNull
  public final TextView cjgjjp;

  @NonNull
  public final TextView cjgjjy;

  @NonNull
  public final TextView cjgjrc;

  @NonNull
  public final TextView cjgjrg;

  @NonNull
  public final TextView cjgjtd;

  @NonNull
  public final TextView cjgjwq;

  /**
   * Found by ID anywhere below the root, not only among its direct children, so moving it deeper
   * into nested containers in the layout does not change how bind finds it.
   */
  @NonNull
  public final NoScrollListView clientlistview;

  @NonNull
  public final TextView cqfh;

  @NonNull
  public final TextView cqje;

  /**
   * ImageView fields such as this one are found by the same search as the TextViews. The binding
   * only holds the reference and never sets an image, so any drawable comes from the layout or
   * from the caller.
   */
  @NonNull
  public final ImageView cqjt;

  @NonNull
  public final NoScrollListView cqlistview;

  @NonNull
  public final TextView cqnr;

  @NonNull
  public final TextView cqr;

  @NonNull
  public final TextView cqsj;

  /**
   * Like every view this binding holds, it starts with whatever text the layout declares, because
   * nothing here writes to the views it finds. Callers fill it in through this field.
   */
  @NonNull
  public final TextView dizhi;

  @NonNull
  public final TextView dkfh;

  @NonNull
  public final ImageView dkjt;

  @NonNull
  public final NoScrollListView dklistview;

  @NonNull
  public final TextView dknr;

  @NonNull
  public final TextView dkr;

  @NonNull
  public final TextView dkrs;

  @NonNull
  public final TextView dksj;

  @NonNull
  public final TextView fz;

  /**
   * These grid fields are typed NoScrollGridView from com.melmerio.agent.widget. If the layout
   * declares some other view class under one of these IDs, the checked assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final NoScrollGridView grid;

  @NonNull
  public final NoScrollGridView gridcq;

  @NonNull
  public final NoScrollGridView griddk;

  @NonNull
  public final NoScrollGridView gridjp;

  @NonNull
  public final NoScrollGridView gridjy;

  @NonNull
  public final NoScrollGridView gridrc;

  @NonNull
  public final NoScrollGridView gridrg;

  @NonNull
  public final NoScrollGridView gridtd;

  @NonNull
  public final NoScrollGridView gridwq;

  @NonNull
  public final TextView gxjd;

  /**
   * The only HorizontalScrollView field. bind checks its ID like any other and does not inspect
   * its children; views placed inside it are still found through their own IDs, because the search
   * walks the whole subtree below the root.
   */
  @NonNull
  public final HorizontalScrollView horizontal;

  @NonNull
  public final TextView jpfh;

  @NonNull
  public final TextView jpje;

  @NonNull
  public final ImageView jpjt;

  @NonNull
  public final NoScrollListView jplistview;

  @NonNull
  public final TextView jpnr;

  @NonNull
  public final TextView jpr;

  @NonNull
  public final TextView jpsj;

  @NonNull
  public final TextView jyfh;

  @NonNull
  public final TextView jyje;

  @NonNull
  public final ImageView jyjt;

  @NonNull
  public final NoScrollListView jylistview;

  @NonNull
  public final TextView jynr;

  @NonNull
  public final TextView jyr;

  @NonNull
  public final TextView jysj;

  /**
   * LinearLayout fields need LinearLayout or a subclass of it under their ID. A container declared
   * as another ViewGroup, such as a FrameLayout, would make bind throw ClassCastException even
   * though the ID itself exists.
   */
  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line11;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout line22;

  @NonNull
  public final LinearLayout line3;

  @NonNull
  public final LinearLayout line33;

  @NonNull
  public final LinearLayout line4;

  @NonNull
  public final LinearLayout line44;

  @NonNull
  public final LinearLayout line5;

  @NonNull
  public final LinearLayout line55;

  @NonNull
  public final LinearLayout line6;

  @NonNull
  public final LinearLayout line66;

  @NonNull
  public final LinearLayout line7;

  @NonNull
  public final LinearLayout line77;

  @NonNull
  public final LinearLayout line8;

  @NonNull
  public final LinearLayout line88;

  @NonNull
  public final LinearLayout line99;

  /**
   * The lettered containers from linebb to linewq come right after the numbered ones in bind's
   * lookup order. A missing numbered container therefore stops bind before any of these are
   * checked.
   */
  @NonNull
  public final LinearLayout linebb;

  @NonNull
  public final LinearLayout linecq;

  @NonNull
  public final LinearLayout linedk;

  @NonNull
  public final LinearLayout linejp;

  @NonNull
  public final LinearLayout linejy;

  @NonNull
  public final LinearLayout linerc;

  @NonNull
  public final LinearLayout linerg;

  @NonNull
  public final LinearLayout linetd;

  @NonNull
  public final LinearLayout linewq;

  /**
   * The listview-prefixed lists are separate views from the similarly suffixed ones such as
   * cqlistview or rglistview, each looked up by its own R.id constant. Code must pick the field
   * whose ID matches the layout position it means to fill.
   */
  @NonNull
  public final NoScrollListView listview;

  @NonNull
  public final NoScrollListView listviewbb;

  @NonNull
  public final NoScrollListView listviewcq;

  @NonNull
  public final NoScrollListView listviewjp;

  @NonNull
  public final NoScrollListView listviewjy;

  @NonNull
  public final NoScrollListView listviewrc;

  @NonNull
  public final NoScrollListView listviewrg;

  @NonNull
  public final NoScrollListView listviewtd;

  @NonNull
  public final NoScrollListView listviewwq;

  /**
   * Field name in camel case for the layout ID ll_bottom. bind looks it up through R.id.ll_bottom,
   * so renaming the ID in the layout changes that constant and the lookup.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final NoScrollListView loglistview;

  @NonNull
  public final TextView lp;

  @NonNull
  public final TextView lrdk;

  /**
   * A LinearLayout found below the root, separate from the root itself.
   * ViewBindings.findChildViewById searches the root's children and their subtrees, not the root,
   * so even a root carrying this ID would not satisfy this lookup.
   */
  @NonNull
  public final LinearLayout maincontent;

  /**
   * name1 to name8, like txt1 to txt9, are separate fields per index rather than an array. Code
   * that fills them in a loop has to map each index to its field by hand.
   */
  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView name3;

  @NonNull
  public final TextView name4;

  @NonNull
  public final TextView name5;

  @NonNull
  public final TextView name6;

  @NonNull
  public final TextView name7;

  @NonNull
  public final TextView name8;

  @NonNull
  public final TextView qrsj;

  @NonNull
  public final TextView rcfh;

  @NonNull
  public final TextView rcje;

  @NonNull
  public final ImageView rcjt;

  @NonNull
  public final NoScrollListView rclistview;

  @NonNull
  public final TextView rcnr;

  @NonNull
  public final TextView rcr;

  @NonNull
  public final TextView rcsj;

  /**
   * The one androidx RecyclerView in the binding. bind only finds it, so an adapter, and a layout
   * manager unless the layout declares one, must still be attached by the caller before it shows
   * items.
   */
  @NonNull
  public final RecyclerView recyclerviewdk;

  @NonNull
  public final TextView rgfh;

  @NonNull
  public final TextView rgje;

  @NonNull
  public final ImageView rgjt;

  @NonNull
  public final NoScrollListView rglistview;

  @NonNull
  public final TextView rgnr;

  @NonNull
  public final TextView rgr;

  @NonNull
  public final TextView rgsj;

  /**
   * Found by ID under the root rather than being the root. getRoot returns the outer LinearLayout,
   * not this ScrollView, so code that scrolls the content reaches it through this field.
   */
  @NonNull
  public final ScrollView scrollview;

  /**
   * The shzt-prefixed TextViews sit between scrollview and tdjt in bind's order. A missing one
   * stops the search there, so views later in the order are never looked up on that failing call,
   * even if they are present.
   */
  @NonNull
  public final TextView shztcq;

  @NonNull
  public final TextView shztdk;

  @NonNull
  public final TextView shztjp;

  @NonNull
  public final TextView shztjy;

  @NonNull
  public final TextView shztrc;

  @NonNull
  public final TextView shztrg;

  @NonNull
  public final TextView shztwq;

  @NonNull
  public final ImageView tdjt;

  @NonNull
  public final NoScrollListView tdlistview;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView txt6;

  @NonNull
  public final TextView txt7;

  @NonNull
  public final TextView txt8;

  @NonNull
  public final TextView txt9;

  @NonNull
  public final TextView txt99;

  /**
   * Field name for the layout ID txt_operate. bind looks it up through R.id.txt_operate, and the
   * field name decides its place in the lookup order.
   */
  @NonNull
  public final TextView txtOperate;

  @NonNull
  public final TextView txtbb;

  @NonNull
  public final TextView txtcq;

  @NonNull
  public final TextView txtdk;

  @NonNull
  public final TextView txtfj;

  @NonNull
  public final TextView txtjp;

  @NonNull
  public final TextView txtjy;

  @NonNull
  public final TextView txtrc;

  @NonNull
  public final TextView txtrg;

  @NonNull
  public final TextView txttd;

  @NonNull
  public final TextView txtwq;

  @NonNull
  public final TextView typetxt;

  /**
   * Typed as plain View, so the assignment in bind cannot fail on type: whatever class the layout
   * uses under view1 to view8 is accepted. Only a missing ID makes these lookups fail.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final TextView wqfh;

  @NonNull
  public final TextView wqje;

  @NonNull
  public final ImageView wqjt;

  @NonNull
  public final NoScrollListView wqlistview;

  @NonNull
  public final TextView wqnr;

  @NonNull
  public final TextView wqr;

  @NonNull
  public final TextView wqsj;

  /**
   * The zw-prefixed TextViews end bind's lookup order, with zwwq checked last. A layout that lacks
   * only one of these still makes bind throw, but only after every earlier view has been found.
   */
  @NonNull
  public final TextView zwbb;

  @NonNull
  public final TextView zwcq;

  @NonNull
  public final TextView zwdk;

  @NonNull
  public final TextView zwjp;

  @NonNull
  public final TextView zwjy;

  @NonNull
  public final TextView zwrc;

  @NonNull
  public final TextView zwrg;

  @NonNull
  public final TextView zwtd;

  @NonNull
  public final TextView zwwq;

  /**
   * Receives each view already found and type-checked by bind and only stores it, with no lookups
   * or null checks of its own. Many parameters share a type, so swapping two TextView arguments in
   * the call from bind would still compile but would wire each field to the other's view. The
   * argument list there has to follow this parameter order exactly.
   */
  private ActivityLzBbdetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView bbjt,
      @NonNull NoScrollListView bblistview, @NonNull TextView bbr, @NonNull TextView bbsj,
      @NonNull TextView bbzt, @NonNull TextView cjgjbb, @NonNull TextView cjgjcq,
      @NonNull TextView cjgjdk, @NonNull TextView cjgjjp, @NonNull TextView cjgjjy,
      @NonNull TextView cjgjrc, @NonNull TextView cjgjrg, @NonNull TextView cjgjtd,
      @NonNull TextView cjgjwq, @NonNull NoScrollListView clientlistview, @NonNull TextView cqfh,
      @NonNull TextView cqje, @NonNull ImageView cqjt, @NonNull NoScrollListView cqlistview,
      @NonNull TextView cqnr, @NonNull TextView cqr, @NonNull TextView cqsj,
      @NonNull TextView dizhi, @NonNull TextView dkfh, @NonNull ImageView dkjt,
      @NonNull NoScrollListView dklistview, @NonNull TextView dknr, @NonNull TextView dkr,
      @NonNull TextView dkrs, @NonNull TextView dksj, @NonNull TextView fz,
      @NonNull NoScrollGridView grid, @NonNull NoScrollGridView gridcq,
      @NonNull NoScrollGridView griddk, @NonNull NoScrollGridView gridjp,
      @NonNull NoScrollGridView gridjy, @NonNull NoScrollGridView gridrc,
      @NonNull NoScrollGridView gridrg, @NonNull NoScrollGridView gridtd,
      @NonNull NoScrollGridView gridwq, @NonNull TextView gxjd,
      @NonNull HorizontalScrollView horizontal, @NonNull TextView jpfh, @NonNull TextView jpje,
      @NonNull ImageView jpjt, @NonNull NoScrollListView jplistview, @NonNull TextView jpnr,
      @NonNull TextView jpr, @NonNull TextView jpsj, @NonNull TextView jyfh, @NonNull TextView jyje,
      @NonNull ImageView jyjt, @NonNull NoScrollListView jylistview, @NonNull TextView jynr,
      @NonNull TextView jyr, @NonNull TextView jysj, @NonNull LinearLayout line1,
      @NonNull LinearLayout line11, @NonNull LinearLayout line2, @NonNull LinearLayout line22,
      @NonNull LinearLayout line3, @NonNull LinearLayout line33, @NonNull LinearLayout line4,
      @NonNull LinearLayout line44, @NonNull LinearLayout line5, @NonNull LinearLayout line55,
      @NonNull LinearLayout line6, @NonNull LinearLayout line66, @NonNull LinearLayout line7,
      @NonNull LinearLayout line77, @NonNull LinearLayout line8, @NonNull LinearLayout line88,
      @NonNull LinearLayout line99, @NonNull LinearLayout linebb, @NonNull LinearLayout linecq,
      @NonNull LinearLayout linedk, @NonNull LinearLayout linejp, @NonNull LinearLayout linejy,
      @NonNull LinearLayout linerc, @NonNull LinearLayout linerg, @NonNull LinearLayout linetd,
      @NonNull LinearLayout linewq, @NonNull NoScrollListView listview,
      @NonNull NoScrollListView listviewbb, @NonNull NoScrollListView listviewcq,
      @NonNull NoScrollListView listviewjp, @NonNull NoScrollListView listviewjy,
      @NonNull NoScrollListView listviewrc, @NonNull NoScrollListView listviewrg,
      @NonNull NoScrollListView listviewtd, @NonNull NoScrollListView listviewwq,
      @NonNull LinearLayout llBottom, @NonNull NoScrollListView loglistview, @NonNull TextView lp,
      @NonNull TextView lrdk, @NonNull LinearLayout maincontent, @NonNull TextView name1,
      @NonNull TextView name2, @NonNull TextView name3, @NonNull TextView name4,
      @NonNull TextView name5, @NonNull TextView name6, @NonNull TextView name7,
      @NonNull TextView name8, @NonNull TextView qrsj, @NonNull TextView rcfh,
      @NonNull TextView rcje, @NonNull ImageView rcjt, @NonNull NoScrollListView rclistview,
      @NonNull TextView rcnr, @NonNull TextView rcr, @NonNull TextView rcsj,
      @NonNull RecyclerView recyclerviewdk, @NonNull TextView rgfh, @NonNull TextView rgje,
      @NonNull ImageView rgjt, @NonNull NoScrollListView rglistview, @NonNull TextView rgnr,
      @NonNull TextView rgr, @NonNull TextView rgsj, @NonNull ScrollView scrollview,
      @NonNull TextView shztcq, @NonNull TextView shztdk, @NonNull TextView shztjp,
      @NonNull TextView shztjy, @NonNull TextView shztrc, @NonNull TextView shztrg,
      @NonNull TextView shztwq, @NonNull ImageView tdjt, @NonNull NoScrollListView tdlistview,
      @NonNull TextView txt1, @NonNull TextView txt2, @NonNull TextView txt3, @NonNull TextView txt4,
      @NonNull TextView txt5, @NonNull TextView txt6, @NonNull TextView txt7, @NonNull TextView txt8,
      @NonNull TextView txt9, @NonNull TextView txt99, @NonNull TextView txtOperate,
      @NonNull TextView txtbb, @NonNull TextView txtcq, @NonNull TextView txtdk,
      @NonNull TextView txtfj, @NonNull TextView txtjp, @NonNull TextView txtjy,
      @NonNull TextView txtrc, @NonNull TextView txtrg, @NonNull TextView txttd,
      @NonNull TextView txtwq, @NonNull TextView typetxt, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull View view4, @NonNull View view5, @NonNull View view6,
      @NonNull View view7, @NonNull View view8, @NonNull TextView wqfh, @NonNull TextView wqje,
      @NonNull ImageView wqjt, @NonNull NoScrollListView wqlistview, @NonNull TextView wqnr,
      @NonNull TextView wqr, @NonNull TextView wqsj, @NonNull TextView zwbb, @NonNull TextView zwcq,
      @NonNull TextView zwdk, @NonNull TextView zwjp, @NonNull TextView zwjy, @NonNull TextView zwrc,
      @NonNull TextView zwrg, @NonNull TextView zwtd, @NonNull TextView zwwq) {
    // Plain assignments in field declaration order. Each field is final, so this is the one place
    // its reference is set, and the object is fully populated before bind returns it.
    this.rootView = rootView;
    this.bbjt = bbjt;
    this.bblistview = bblistview;
    this.bbr = bbr;
    this.bbsj = bbsj;
    this.bbzt = bbzt;
    this.cjgjbb = cjgjbb;
    this.cjgjcq = cjgjcq;
    this.cjgjdk = cjgjdk;
    this.cjgjjp = cjgjjp;
    this.cjgjjy = cjgjjy;
    this.cjgjrc = cjgjrc;
    this.cjgjrg = cjgjrg;
    this.cjgjtd = cjgjtd;
    this.cjgjwq = cjgjwq;
    this.clientlistview = clientlistview;
    this.cqfh = cqfh;
    this.cqje = cqje;
    this.cqjt = cqjt;
    this.cqlistview = cqlistview;
    this.cqnr = cqnr;
    this.cqr = cqr;
    this.cqsj = cqsj;
    this.dizhi = dizhi;
    this.dkfh = dkfh;
    this.dkjt = dkjt;
    this.dklistview = dklistview;
    this.dknr = dknr;
    this.dkr = dkr;
    this.dkrs = dkrs;
    this.dksj = dksj;
    this.fz = fz;
    this.grid = grid;
    this.gridcq = gridcq;
    this.griddk = griddk;
    this.gridjp = gridjp;
    this.gridjy = gridjy;
    this.gridrc = gridrc;
    this.gridrg = gridrg;
    this.gridtd = gridtd;
    this.gridwq = gridwq;
    this.gxjd = gxjd;
    this.horizontal = horizontal;
    this.jpfh = jpfh;
    this.jpje = jpje;
    this.jpjt = jpjt;
    this.jplistview = jplistview;
    this.jpnr = jpnr;
    this.jpr = jpr;
    this.jpsj = jpsj;
    this.jyfh = jyfh;
    this.jyje = jyje;
    this.jyjt = jyjt;
    this.jylistview = jylistview;
    this.jynr = jynr;
    this.jyr = jyr;
    this.jysj = jysj;
    this.line1 = line1;
    this.line11 = line11;
    this.line2 = line2;
    this.line22 = line22;
    this.line3 = line3;
    this.line33 = line33;
    this.line4 = line4;
    this.line44 = line44;
    this.line5 = line5;
    this.line55 = line55;
    this.line6 = line6;
    this.line66 = line66;
    this.line7 = line7;
    this.line77 = line77;
    this.line8 = line8;
    this.line88 = line88;
    this.line99 = line99;
    this.linebb = linebb;
    this.linecq = linecq;
    this.linedk = linedk;
    this.linejp = linejp;
    this.linejy = linejy;
    this.linerc = linerc;
    this.linerg = linerg;
    this.linetd = linetd;
    this.linewq = linewq;
    this.listview = listview;
    this.listviewbb = listviewbb;
    this.listviewcq = listviewcq;
    this.listviewjp = listviewjp;
    this.listviewjy = listviewjy;
    this.listviewrc = listviewrc;
    this.listviewrg = listviewrg;
    this.listviewtd = listviewtd;
    this.listviewwq = listviewwq;
    this.llBottom = llBottom;
    this.loglistview = loglistview;
    this.lp = lp;
    this.lrdk = lrdk;
    this.maincontent = maincontent;
    this.name1 = name1;
    this.name2 = name2;
    this.name3 = name3;
    this.name4 = name4;
    this.name5 = name5;
    this.name6 = name6;
    this.name7 = name7;
    this.name8 = name8;
    this.qrsj = qrsj;
    this.rcfh = rcfh;
    this.rcje = rcje;
    this.rcjt = rcjt;
    this.rclistview = rclistview;
    this.rcnr = rcnr;
    this.rcr = rcr;
    this.rcsj = rcsj;
    this.recyclerviewdk = recyclerviewdk;
    this.rgfh = rgfh;
    this.rgje = rgje;
    this.rgjt = rgjt;
    this.rglistview = rglistview;
    this.rgnr = rgnr;
    this.rgr = rgr;
    this.rgsj = rgsj;
    this.scrollview = scrollview;
    this.shztcq = shztcq;
    this.shztdk = shztdk;
    this.shztjp = shztjp;
    this.shztjy = shztjy;
    this.shztrc = shztrc;
    this.shztrg = shztrg;
    this.shztwq = shztwq;
    this.tdjt = tdjt;
    this.tdlistview = tdlistview;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6 = txt6;
    this.txt7 = txt7;
    this.txt8 = txt8;
    this.txt9 = txt9;
    this.txt99 = txt99;
    this.txtOperate = txtOperate;
    this.txtbb = txtbb;
    this.txtcq = txtcq;
    this.txtdk = txtdk;
    this.txtfj = txtfj;
    this.txtjp = txtjp;
    this.txtjy = txtjy;
    this.txtrc = txtrc;
    this.txtrg = txtrg;
    this.txttd = txttd;
    this.txtwq = txtwq;
    this.typetxt = typetxt;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.wqfh = wqfh;
    this.wqje = wqje;
    this.wqjt = wqjt;
    this.wqlistview = wqlistview;
    this.wqnr = wqnr;
    this.wqr = wqr;
    this.wqsj = wqsj;
    this.zwbb = zwbb;
    this.zwcq = zwcq;
    this.zwdk = zwdk;
    this.zwjp = zwjp;
    this.zwjy = zwjy;
    this.zwrc = zwrc;
    this.zwrg = zwrg;
    this.zwtd = zwtd;
    this.zwwq = zwwq;
  }

  /**
   * Returns the same LinearLayout on each call. This is the root that bind received; for the
   * inflate overloads it is the view freshly inflated from activity_lz_bbdetail.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Short form that passes no parent and no attach, so the inflated root comes back unattached.
   * With a null parent, LayoutInflater has no container to build layout parameters from, so
   * layout_* attributes on the root element of activity_lz_bbdetail are not turned into
   * LayoutParams at this step.
   */
  @NonNull
  public static ActivityLzBbdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_lz_bbdetail and binds it, optionally adding the root to parent. When parent
   * is non-null but attachToParent is false, the parent is used only to build the root's
   * LayoutParams, and the caller decides when the view gets added.
   */
  @NonNull
  public static ActivityLzBbdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false as the inflater's own attach flag even when attachToParent is true. With true,
    // LayoutInflater.inflate returns the parent rather than the inflated view, and bind needs the
    // layout's own root to cast to LinearLayout and search below.
    View root = inflater.inflate(R.layout.activity_lz_bbdetail, parent, false);
    // Attaching is done by hand after inflation, so the parent receives the root with the
    // LayoutParams the inflater built from it. A caller passing attachToParent as true must also
    // pass a non-null parent; otherwise parent.addView throws NullPointerException before any
    // binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView. If bind throws for a missing view, the root has
    // already been added to parent and stays there.
    return bind(root);
  }

  /**
   * Builds the binding from an inflated root. It checks that each required ID exists somewhere
   * below rootView, in the fixed order of the lookups below, and either returns a fully populated
   * binding or throws. It works for roots from the inflate methods or from elsewhere, as long as
   * the tree has the IDs and view types this class expects.
   */
  @NonNull
  public static ActivityLzBbdetailBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so it outlives it. Each lookup writes its ID here first,
    // so when a lookup breaks out, the value left behind is the one that failed, and the code
    // after the block turns it into a resource name.
    int id;
    // A labeled block that gives all failures a single exit: break missingId skips the constructor
    // call and lands on the error code below, with no separate throw at each lookup. The label and
    // the String variable declared later share the name missingId without conflict, because Java
    // keeps labels apart from variable names.
    missingId: {
      // Lookups are ordered by field name in character-code order, which is why line1 is followed
      // by line11 and txtOperate comes before txtbb. That order decides which ID is reported when
      // more than one is absent. Setting id before the lookup keeps the report precise; if id were
      // set only after a successful lookup, a failure would report the previous ID.
      id = R.id.bbjt;
      // If rootView is not a ViewGroup, ViewBindings.findChildViewById has no children to search
      // and returns null. This first lookup then fails, and bind reports bbjt as missing whatever
      // the tree contains.
      ImageView bbjt = ViewBindings.findChildViewById(rootView, id);
      // On null the method leaves the block at once. Views already found are simply dropped as
      // locals and no binding object is created, so there is never a partly filled binding to
      // clean up.
      if (bbjt == null) {
        break missingId;
      }

      id = R.id.bblistview;
      NoScrollListView bblistview = ViewBindings.findChildViewById(rootView, id);
      if (bblistview == null) {
        break missingId;
      }

      id = R.id.bbr;
      TextView bbr = ViewBindings.findChildViewById(rootView, id);
      if (bbr == null) {
        break missingId;
      }

      id = R.id.bbsj;
      TextView bbsj = ViewBindings.findChildViewById(rootView, id);
      if (bbsj == null) {
        break missingId;
      }

      id = R.id.bbzt;
      TextView bbzt = ViewBindings.findChildViewById(rootView, id);
      if (bbzt == null) {
        break missingId;
      }

      id = R.id.cjgjbb;
      TextView cjgjbb = ViewBindings.findChildViewById(rootView, id);
      if (cjgjbb == null) {
        break missingId;
      }

      id = R.id.cjgjcq;
      TextView cjgjcq = ViewBindings.findChildViewById(rootView, id);
      if (cjgjcq == null) {
        break missingId;
      }

      id = R.id.cjgjdk;
      TextView cjgjdk = ViewBindings.findChildViewById(rootView, id);
      if (cjgjdk == null) {
        break missingId;
      }

      id = R.id.cjgjjp;
      TextView cjgjjp = ViewBindings.findChildViewById(rootView, id);
      if (cjgjjp == null) {
        break missingId;
      }

      id = R.id.cjgjjy;
      TextView cjgjjy = ViewBindings.findChildViewById(rootView, id);
      if (cjgjjy == null) {
        break missingId;
      }

      id = R.id.cjgjrc;
      TextView cjgjrc = ViewBindings.findChildViewById(rootView, id);
      if (cjgjrc == null) {
        break missingId;
      }

      id = R.id.cjgjrg;
      TextView cjgjrg = ViewBindings.findChildViewById(rootView, id);
      if (cjgjrg == null) {
        break missingId;
      }

      id = R.id.cjgjtd;
      TextView cjgjtd = ViewBindings.findChildViewById(rootView, id);
      if (cjgjtd == null) {
        break missingId;
      }

      id = R.id.cjgjwq;
      TextView cjgjwq = ViewBindings.findChildViewById(rootView, id);
      if (cjgjwq == null) {
        break missingId;
      }

      id = R.id.clientlistview;
      NoScrollListView clientlistview = ViewBindings.findChildViewById(rootView, id);
      if (clientlistview == null) {
        break missingId;
      }

      // Worked case: if the layout lacks only cqfh, the lookups from bbjt through clientlistview
      // succeed, id is then set to R.id.cqfh, this lookup returns null, and the break below sends
      // control to the error code. The thrown message then ends in the resource name for cqfh.
      id = R.id.cqfh;
      TextView cqfh = ViewBindings.findChildViewById(rootView, id);
      if (cqfh == null) {
        break missingId;
      }

      id = R.id.cqje;
      TextView cqje = ViewBindings.findChildViewById(rootView, id);
      if (cqje == null) {
        break missingId;
      }

      id = R.id.cqjt;
      ImageView cqjt = ViewBindings.findChildViewById(rootView, id);
      if (cqjt == null) {
        break missingId;
      }

      id = R.id.cqlistview;
      NoScrollListView cqlistview = ViewBindings.findChildViewById(rootView, id);
      if (cqlistview == null) {
        break missingId;
      }

      id = R.id.cqnr;
      TextView cqnr = ViewBindings.findChildViewById(rootView, id);
      if (cqnr == null) {
        break missingId;
      }

      id = R.id.cqr;
      TextView cqr = ViewBindings.findChildViewById(rootView, id);
      if (cqr == null) {
        break missingId;
      }

      id = R.id.cqsj;
      TextView cqsj = ViewBindings.findChildViewById(rootView, id);
      if (cqsj == null) {
        break missingId;
      }

      id = R.id.dizhi;
      TextView dizhi = ViewBindings.findChildViewById(rootView, id);
      if (dizhi == null) {
        break missingId;
      }

      id = R.id.dkfh;
      TextView dkfh = ViewBindings.findChildViewById(rootView, id);
      if (dkfh == null) {
        break missingId;
      }

      id = R.id.dkjt;
      ImageView dkjt = ViewBindings.findChildViewById(rootView, id);
      if (dkjt == null) {
        break missingId;
      }

      id = R.id.dklistview;
      NoScrollListView dklistview = ViewBindings.findChildViewById(rootView, id);
      if (dklistview == null) {
        break missingId;
      }

      id = R.id.dknr;
      TextView dknr = ViewBindings.findChildViewById(rootView, id);
      if (dknr == null) {
        break missingId;
      }

      id = R.id.dkr;
      TextView dkr = ViewBindings.findChildViewById(rootView, id);
      if (dkr == null) {
        break missingId;
      }

      id = R.id.dkrs;
      TextView dkrs = ViewBindings.findChildViewById(rootView, id);
      if (dkrs == null) {
        break missingId;
      }

      id = R.id.dksj;
      TextView dksj = ViewBindings.findChildViewById(rootView, id);
      if (dksj == null) {
        break missingId;
      }

      id = R.id.fz;
      TextView fz = ViewBindings.findChildViewById(rootView, id);
      if (fz == null) {
        break missingId;
      }

      // The grid lookups run as one group, grid first and then gridcq through gridwq. A missing
      // grid view stops bind before any of the line containers or list views after it are checked.
      id = R.id.grid;
      NoScrollGridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.gridcq;
      NoScrollGridView gridcq = ViewBindings.findChildViewById(rootView, id);
      if (gridcq == null) {
        break missingId;
      }

      id = R.id.griddk;
      NoScrollGridView griddk = ViewBindings.findChildViewById(rootView, id);
      if (griddk == null) {
        break missingId;
      }

      id = R.id.gridjp;
      NoScrollGridView gridjp = ViewBindings.findChildViewById(rootView, id);
      if (gridjp == null) {
        break missingId;
      }

      id = R.id.gridjy;
      NoScrollGridView gridjy = ViewBindings.findChildViewById(rootView, id);
      if (gridjy == null) {
        break missingId;
      }

      id = R.id.gridrc;
      NoScrollGridView gridrc = ViewBindings.findChildViewById(rootView, id);
      if (gridrc == null) {
        break missingId;
      }

      id = R.id.gridrg;
      NoScrollGridView gridrg = ViewBindings.findChildViewById(rootView, id);
      if (gridrg == null) {
        break missingId;
      }

      id = R.id.gridtd;
      NoScrollGridView gridtd = ViewBindings.findChildViewById(rootView, id);
      if (gridtd == null) {
        break missingId;
      }

      id = R.id.gridwq;
      NoScrollGridView gridwq = ViewBindings.findChildViewById(rootView, id);
      if (gridwq == null) {
        break missingId;
      }

      id = R.id.gxjd;
      TextView gxjd = ViewBindings.findChildViewById(rootView, id);
      if (gxjd == null) {
        break missingId;
      }

      id = R.id.horizontal;
      HorizontalScrollView horizontal = ViewBindings.findChildViewById(rootView, id);
      if (horizontal == null) {
        break missingId;
      }

      id = R.id.jpfh;
      TextView jpfh = ViewBindings.findChildViewById(rootView, id);
      if (jpfh == null) {
        break missingId;
      }

      id = R.id.jpje;
      TextView jpje = ViewBindings.findChildViewById(rootView, id);
      if (jpje == null) {
        break missingId;
      }

      id = R.id.jpjt;
      ImageView jpjt = ViewBindings.findChildViewById(rootView, id);
      if (jpjt == null) {
        break missingId;
      }

      id = R.id.jplistview;
      NoScrollListView jplistview = ViewBindings.findChildViewById(rootView, id);
      if (jplistview == null) {
        break missingId;
      }

      id = R.id.jpnr;
      TextView jpnr = ViewBindings.findChildViewById(rootView, id);
      if (jpnr == null) {
        break missingId;
      }

      id = R.id.jpr;
      TextView jpr = ViewBindings.findChildViewById(rootView, id);
      if (jpr == null) {
        break missingId;
      }

      id = R.id.jpsj;
      TextView jpsj = ViewBindings.findChildViewById(rootView, id);
      if (jpsj == null) {
        break missingId;
      }

      id = R.id.jyfh;
      TextView jyfh = ViewBindings.findChildViewById(rootView, id);
      if (jyfh == null) {
        break missingId;
      }

      id = R.id.jyje;
      TextView jyje = ViewBindings.findChildViewById(rootView, id);
      if (jyje == null) {
        break missingId;
      }

      id = R.id.jyjt;
      ImageView jyjt = ViewBindings.findChildViewById(rootView, id);
      if (jyjt == null) {
        break missingId;
      }

      id = R.id.jylistview;
      NoScrollListView jylistview = ViewBindings.findChildViewById(rootView, id);
      if (jylistview == null) {
        break missingId;
      }

      id = R.id.jynr;
      TextView jynr = ViewBindings.findChildViewById(rootView, id);
      if (jynr == null) {
        break missingId;
      }

      id = R.id.jyr;
      TextView jyr = ViewBindings.findChildViewById(rootView, id);
      if (jyr == null) {
        break missingId;
      }

      id = R.id.jysj;
      TextView jysj = ViewBindings.findChildViewById(rootView, id);
      if (jysj == null) {
        break missingId;
      }

      // Start of the line-prefixed containers, which in character-code order run line1, line11,
      // line2, line22 and so on up to line99, followed by linebb to linewq.
      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line11;
      LinearLayout line11 = ViewBindings.findChildViewById(rootView, id);
      if (line11 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line22;
      LinearLayout line22 = ViewBindings.findChildViewById(rootView, id);
      if (line22 == null) {
        break missingId;
      }

      id = R.id.line3;
      LinearLayout line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line33;
      LinearLayout line33 = ViewBindings.findChildViewById(rootView, id);
      if (line33 == null) {
        break missingId;
      }

      id = R.id.line4;
      LinearLayout line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line44;
      LinearLayout line44 = ViewBindings.findChildViewById(rootView, id);
      if (line44 == null) {
        break missingId;
      }

      id = R.id.line5;
      LinearLayout line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line55;
      LinearLayout line55 = ViewBindings.findChildViewById(rootView, id);
      if (line55 == null) {
        break missingId;
      }

      id = R.id.line6;
      LinearLayout line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line66;
      LinearLayout line66 = ViewBindings.findChildViewById(rootView, id);
      if (line66 == null) {
        break missingId;
      }

      id = R.id.line7;
      LinearLayout line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line77;
      LinearLayout line77 = ViewBindings.findChildViewById(rootView, id);
      if (line77 == null) {
        break missingId;
      }

      id = R.id.line8;
      LinearLayout line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.line88;
      LinearLayout line88 = ViewBindings.findChildViewById(rootView, id);
      if (line88 == null) {
        break missingId;
      }

      id = R.id.line99;
      LinearLayout line99 = ViewBindings.findChildViewById(rootView, id);
      if (line99 == null) {
        break missingId;
      }

      id = R.id.linebb;
      LinearLayout linebb = ViewBindings.findChildViewById(rootView, id);
      if (linebb == null) {
        break missingId;
      }

      id = R.id.linecq;
      LinearLayout linecq = ViewBindings.findChildViewById(rootView, id);
      if (linecq == null) {
        break missingId;
      }

      id = R.id.linedk;
      LinearLayout linedk = ViewBindings.findChildViewById(rootView, id);
      if (linedk == null) {
        break missingId;
      }

      id = R.id.linejp;
      LinearLayout linejp = ViewBindings.findChildViewById(rootView, id);
      if (linejp == null) {
        break missingId;
      }

      id = R.id.linejy;
      LinearLayout linejy = ViewBindings.findChildViewById(rootView, id);
      if (linejy == null) {
        break missingId;
      }

      id = R.id.linerc;
      LinearLayout linerc = ViewBindings.findChildViewById(rootView, id);
      if (linerc == null) {
        break missingId;
      }

      id = R.id.linerg;
      LinearLayout linerg = ViewBindings.findChildViewById(rootView, id);
      if (linerg == null) {
        break missingId;
      }

      id = R.id.linetd;
      LinearLayout linetd = ViewBindings.findChildViewById(rootView, id);
      if (linetd == null) {
        break missingId;
      }

      id = R.id.linewq;
      LinearLayout linewq = ViewBindings.findChildViewById(rootView, id);
      if (linewq == null) {
        break missingId;
      }

      id = R.id.listview;
      NoScrollListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.listviewbb;
      NoScrollListView listviewbb = ViewBindings.findChildViewById(rootView, id);
      if (listviewbb == null) {
        break missingId;
      }

      id = R.id.listviewcq;
      NoScrollListView listviewcq = ViewBindings.findChildViewById(rootView, id);
      if (listviewcq == null) {
        break missingId;
      }

      id = R.id.listviewjp;
      NoScrollListView listviewjp = ViewBindings.findChildViewById(rootView, id);
      if (listviewjp == null) {
        break missingId;
      }

      id = R.id.listviewjy;
      NoScrollListView listviewjy = ViewBindings.findChildViewById(rootView, id);
      if (listviewjy == null) {
        break missingId;
      }

      id = R.id.listviewrc;
      NoScrollListView listviewrc = ViewBindings.findChildViewById(rootView, id);
      if (listviewrc == null) {
        break missingId;
      }

      id = R.id.listviewrg;
      NoScrollListView listviewrg = ViewBindings.findChildViewById(rootView, id);
      if (listviewrg == null) {
        break missingId;
      }

      id = R.id.listviewtd;
      NoScrollListView listviewtd = ViewBindings.findChildViewById(rootView, id);
      if (listviewtd == null) {
        break missingId;
      }

      id = R.id.listviewwq;
      NoScrollListView listviewwq = ViewBindings.findChildViewById(rootView, id);
      if (listviewwq == null) {
        break missingId;
      }

      // Uses R.id.ll_bottom while the local and field are named llBottom. Its position in the
      // order follows the field name, so it sits between listviewwq and loglistview.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.loglistview;
      NoScrollListView loglistview = ViewBindings.findChildViewById(rootView, id);
      if (loglistview == null) {
        break missingId;
      }

      id = R.id.lp;
      TextView lp = ViewBindings.findChildViewById(rootView, id);
      if (lp == null) {
        break missingId;
      }

      id = R.id.lrdk;
      TextView lrdk = ViewBindings.findChildViewById(rootView, id);
      if (lrdk == null) {
        break missingId;
      }

      id = R.id.maincontent;
      LinearLayout maincontent = ViewBindings.findChildViewById(rootView, id);
      if (maincontent == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.name3;
      TextView name3 = ViewBindings.findChildViewById(rootView, id);
      if (name3 == null) {
        break missingId;
      }

      id = R.id.name4;
      TextView name4 = ViewBindings.findChildViewById(rootView, id);
      if (name4 == null) {
        break missingId;
      }

      id = R.id.name5;
      TextView name5 = ViewBindings.findChildViewById(rootView, id);
      if (name5 == null) {
        break missingId;
      }

      id = R.id.name6;
      TextView name6 = ViewBindings.findChildViewById(rootView, id);
      if (name6 == null) {
        break missingId;
      }

      id = R.id.name7;
      TextView name7 = ViewBindings.findChildViewById(rootView, id);
      if (name7 == null) {
        break missingId;
      }

      id = R.id.name8;
      TextView name8 = ViewBindings.findChildViewById(rootView, id);
      if (name8 == null) {
        break missingId;
      }

      id = R.id.qrsj;
      TextView qrsj = ViewBindings.findChildViewById(rootView, id);
      if (qrsj == null) {
        break missingId;
      }

      id = R.id.rcfh;
      TextView rcfh = ViewBindings.findChildViewById(rootView, id);
      if (rcfh == null) {
        break missingId;
      }

      id = R.id.rcje;
      TextView rcje = ViewBindings.findChildViewById(rootView, id);
      if (rcje == null) {
        break missingId;
      }

      id = R.id.rcjt;
      ImageView rcjt = ViewBindings.findChildViewById(rootView, id);
      if (rcjt == null) {
        break missingId;
      }

      id = R.id.rclistview;
      NoScrollListView rclistview = ViewBindings.findChildViewById(rootView, id);
      if (rclistview == null) {
        break missingId;
      }

      id = R.id.rcnr;
      TextView rcnr = ViewBindings.findChildViewById(rootView, id);
      if (rcnr == null) {
        break missingId;
      }

      id = R.id.rcr;
      TextView rcr = ViewBindings.findChildViewById(rootView, id);
      if (rcr == null) {
        break missingId;
      }

      id = R.id.rcsj;
      TextView rcsj = ViewBindings.findChildViewById(rootView, id);
      if (rcsj == null) {
        break missingId;
      }

      // RecyclerView comes from androidx rather than android.widget. The layout must declare that
      // same class, or a subclass of it, under this ID for the typed assignment to succeed.
      id = R.id.recyclerviewdk;
      RecyclerView recyclerviewdk = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewdk == null) {
        break missingId;
      }

      id = R.id.rgfh;
      TextView rgfh = ViewBindings.findChildViewById(rootView, id);
      if (rgfh == null) {
        break missingId;
      }

      id = R.id.rgje;
      TextView rgje = ViewBindings.findChildViewById(rootView, id);
      if (rgje == null) {
        break missingId;
      }

      id = R.id.rgjt;
      ImageView rgjt = ViewBindings.findChildViewById(rootView, id);
      if (rgjt == null) {
        break missingId;
      }

      id = R.id.rglistview;
      NoScrollListView rglistview = ViewBindings.findChildViewById(rootView, id);
      if (rglistview == null) {
        break missingId;
      }

      id = R.id.rgnr;
      TextView rgnr = ViewBindings.findChildViewById(rootView, id);
      if (rgnr == null) {
        break missingId;
      }

      id = R.id.rgr;
      TextView rgr = ViewBindings.findChildViewById(rootView, id);
      if (rgr == null) {
        break missingId;
      }

      id = R.id.rgsj;
      TextView rgsj = ViewBindings.findChildViewById(rootView, id);
      if (rgsj == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.shztcq;
      TextView shztcq = ViewBindings.findChildViewById(rootView, id);
      if (shztcq == null) {
        break missingId;
      }

      id = R.id.shztdk;
      TextView shztdk = ViewBindings.findChildViewById(rootView, id);
      if (shztdk == null) {
        break missingId;
      }

      id = R.id.shztjp;
      TextView shztjp = ViewBindings.findChildViewById(rootView, id);
      if (shztjp == null) {
        break missingId;
      }

      id = R.id.shztjy;
      TextView shztjy = ViewBindings.findChildViewById(rootView, id);
      if (shztjy == null) {
        break missingId;
      }

      id = R.id.shztrc;
      TextView shztrc = ViewBindings.findChildViewById(rootView, id);
      if (shztrc == null) {
        break missingId;
      }

      id = R.id.shztrg;
      TextView shztrg = ViewBindings.findChildViewById(rootView, id);
      if (shztrg == null) {
        break missingId;
      }

      id = R.id.shztwq;
      TextView shztwq = ViewBindings.findChildViewById(rootView, id);
      if (shztwq == null) {
        break missingId;
      }

      id = R.id.tdjt;
      ImageView tdjt = ViewBindings.findChildViewById(rootView, id);
      if (tdjt == null) {
        break missingId;
      }

      id = R.id.tdlistview;
      NoScrollListView tdlistview = ViewBindings.findChildViewById(rootView, id);
      if (tdlistview == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt4;
      TextView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt5;
      TextView txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txt6;
      TextView txt6 = ViewBindings.findChildViewById(rootView, id);
      if (txt6 == null) {
        break missingId;
      }

      id = R.id.txt7;
      TextView txt7 = ViewBindings.findChildViewById(rootView, id);
      if (txt7 == null) {
        break missingId;
      }

      id = R.id.txt8;
      TextView txt8 = ViewBindings.findChildViewById(rootView, id);
      if (txt8 == null) {
        break missingId;
      }

      id = R.id.txt9;
      TextView txt9 = ViewBindings.findChildViewById(rootView, id);
      if (txt9 == null) {
        break missingId;
      }

      id = R.id.txt99;
      TextView txt99 = ViewBindings.findChildViewById(rootView, id);
      if (txt99 == null) {
        break missingId;
      }

      // Looks up R.id.txt_operate for the field txtOperate. Placed by the field name, it comes
      // right after txt99 and before txtbb.
      id = R.id.txt_operate;
      TextView txtOperate = ViewBindings.findChildViewById(rootView, id);
      if (txtOperate == null) {
        break missingId;
      }

      id = R.id.txtbb;
      TextView txtbb = ViewBindings.findChildViewById(rootView, id);
      if (txtbb == null) {
        break missingId;
      }

      id = R.id.txtcq;
      TextView txtcq = ViewBindings.findChildViewById(rootView, id);
      if (txtcq == null) {
        break missingId;
      }

      id = R.id.txtdk;
      TextView txtdk = ViewBindings.findChildViewById(rootView, id);
      if (txtdk == null) {
        break missingId;
      }

      id = R.id.txtfj;
      TextView txtfj = ViewBindings.findChildViewById(rootView, id);
      if (txtfj == null) {
        break missingId;
      }

      id = R.id.txtjp;
      TextView txtjp = ViewBindings.findChildViewById(rootView, id);
      if (txtjp == null) {
        break missingId;
      }

      id = R.id.txtjy;
      TextView txtjy = ViewBindings.findChildViewById(rootView, id);
      if (txtjy == null) {
        break missingId;
      }

      id = R.id.txtrc;
      TextView txtrc = ViewBindings.findChildViewById(rootView, id);
      if (txtrc == null) {
        break missingId;
      }

      id = R.id.txtrg;
      TextView txtrg = ViewBindings.findChildViewById(rootView, id);
      if (txtrg == null) {
        break missingId;
      }

      id = R.id.txttd;
      TextView txttd = ViewBindings.findChildViewById(rootView, id);
      if (txttd == null) {
        break missingId;
      }

      id = R.id.txtwq;
      TextView txtwq = ViewBindings.findChildViewById(rootView, id);
      if (txtwq == null) {
        break missingId;
      }

      id = R.id.typetxt;
      TextView typetxt = ViewBindings.findChildViewById(rootView, id);
      if (typetxt == null) {
        break missingId;
      }

      // Unlike the typed lookups around them, the view1 to view8 lookups can fail only by absence,
      // because a View local accepts any view class the layout uses.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.wqfh;
      TextView wqfh = ViewBindings.findChildViewById(rootView, id);
      if (wqfh == null) {
        break missingId;
      }

      id = R.id.wqje;
      TextView wqje = ViewBindings.findChildViewById(rootView, id);
      if (wqje == null) {
        break missingId;
      }

      id = R.id.wqjt;
      ImageView wqjt = ViewBindings.findChildViewById(rootView, id);
      if (wqjt == null) {
        break missingId;
      }

      id = R.id.wqlistview;
      NoScrollListView wqlistview = ViewBindings.findChildViewById(rootView, id);
      if (wqlistview == null) {
        break missingId;
      }

      id = R.id.wqnr;
      TextView wqnr = ViewBindings.findChildViewById(rootView, id);
      if (wqnr == null) {
        break missingId;
      }

      id = R.id.wqr;
      TextView wqr = ViewBindings.findChildViewById(rootView, id);
      if (wqr == null) {
        break missingId;
      }

      id = R.id.wqsj;
      TextView wqsj = ViewBindings.findChildViewById(rootView, id);
      if (wqsj == null) {
        break missingId;
      }

      id = R.id.zwbb;
      TextView zwbb = ViewBindings.findChildViewById(rootView, id);
      if (zwbb == null) {
        break missingId;
      }

      id = R.id.zwcq;
      TextView zwcq = ViewBindings.findChildViewById(rootView, id);
      if (zwcq == null) {
        break missingId;
      }

      id = R.id.zwdk;
      TextView zwdk = ViewBindings.findChildViewById(rootView, id);
      if (zwdk == null) {
        break missingId;
      }

      id = R.id.zwjp;
      TextView zwjp = ViewBindings.findChildViewById(rootView, id);
      if (zwjp == null) {
        break missingId;
      }

      id = R.id.zwjy;
      TextView zwjy = ViewBindings.findChildViewById(rootView, id);
      if (zwjy == null) {
        break missingId;
      }

      id = R.id.zwrc;
      TextView zwrc = ViewBindings.findChildViewById(rootView, id);
      if (zwrc == null) {
        break missingId;
      }

      id = R.id.zwrg;
      TextView zwrg = ViewBindings.findChildViewById(rootView, id);
      if (zwrg == null) {
        break missingId;
      }

      id = R.id.zwtd;
      TextView zwtd = ViewBindings.findChildViewById(rootView, id);
      if (zwtd == null) {
        break missingId;
      }

      // Last lookup in the block. Reaching the return below means every required view was found
      // with a type its field accepts.
      id = R.id.zwwq;
      TextView zwwq = ViewBindings.findChildViewById(rootView, id);
      if (zwwq == null) {
        break missingId;
      }

      // Casts the root only now, after all child lookups, so a layout whose root is not a
      // LinearLayout fails here with ClassCastException even though every ID was present.
      // Arguments follow the constructor's parameter order, which matches the field order.
      return new ActivityLzBbdetailBinding((LinearLayout) rootView, bbjt, bblistview, bbr, bbsj,
          bbzt, cjgjbb, cjgjcq, cjgjdk, cjgjjp, cjgjjy, cjgjrc, cjgjrg, cjgjtd, cjgjwq,
          clientlistview, cqfh, cqje, cqjt, cqlistview, cqnr, cqr, cqsj, dizhi, dkfh, dkjt,
          dklistview, dknr, dkr, dkrs, dksj, fz, grid, gridcq, griddk, gridjp, gridjy, gridrc,
          gridrg, gridtd, gridwq, gxjd, horizontal, jpfh, jpje, jpjt, jplistview, jpnr, jpr, jpsj,
          jyfh, jyje, jyjt, jylistview, jynr, jyr, jysj, line1, line11, line2, line22, line3,
          line33, line4, line44, line5, line55, line6, line66, line7, line77, line8, line88,
          line99, linebb, linecq, linedk, linejp, linejy, linerc, linerg, linetd, linewq, listview,
          listviewbb, listviewcq, listviewjp, listviewjy, listviewrc, listviewrg, listviewtd,
          listviewwq, llBottom, loglistview, lp, lrdk, maincontent, name1, name2, name3, name4,
          name5, name6, name7, name8, qrsj, rcfh, rcje, rcjt, rclistview, rcnr, rcr, rcsj,
          recyclerviewdk, rgfh, rgje, rgjt, rglistview, rgnr, rgr, rgsj, scrollview, shztcq, shztdk,
          shztjp, shztjy, shztrc, shztrg, shztwq, tdjt, tdlistview, txt1, txt2, txt3, txt4, txt5,
          txt6, txt7, txt8, txt9, txt99, txtOperate, txtbb, txtcq, txtdk, txtfj, txtjp, txtjy,
          txtrc, txtrg, txttd, txtwq, typetxt, view1, view2, view3, view4, view5, view6, view7,
          view8, wqfh, wqje, wqjt, wqlistview, wqnr, wqr, wqsj, zwbb, zwcq, zwdk, zwjp, zwjy, zwrc,
          zwrg, zwtd, zwwq);
    }
    // Reached only through a break out of the block, because the block ends in a return.
    // getResourceName turns the failing int ID back into its package:type/entry name, so a missing
    // cqfh is reported with a name of the form package:id/cqfh rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, matching the null that the lookup returned. Callers of
    // inflate or bind get no binding and no partly filled object. concat joins the fixed prefix
    // and the name: when bbjt is absent, the message is "Missing required view with ID: " followed
    // by the package:id/bbjt form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
