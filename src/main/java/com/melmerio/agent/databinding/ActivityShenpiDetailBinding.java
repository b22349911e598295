/*
 * Binds an inflated activity_shenpi_detail tree to typed fields, with no nested bindings: every
 * field is a view found under the LinearLayout root. Both inflate overloads funnel into bind. bind
 * looks ids up in alphabetical order of field name and calls the private constructor only once all
 * are found. A missing id ends bind with a NullPointerException naming it, so a half-filled
 * binding is never returned, and beyond these final references the class keeps no state.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.NoScrollListView;

/**
 * Binding for activity_shenpi_detail. tymxlist is taken as a ListView, since its adapter is set on it.
 */
public final class ActivityShenpiDetailBinding implements ViewBinding {
  /**
   * The view given to bind, narrowed to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bksj;

  @NonNull
  public final EditText bz;

  @NonNull
  public final TextView cjbh;

  @NonNull
  public final TextView cjbhyw;

  @NonNull
  public final TextView cjjeyw;

  @NonNull
  public final TextView fqr;

  @NonNull
  public final TextView fybhyw;

  /**
   * Typed as the project's NoScrollGridView, so the view with id gridview must be that class; any
   * other type fails with ClassCastException during bind.
   */
  @NonNull
  public final NoScrollGridView gridview;

  @NonNull
  public final TextView htbh;

  @NonNull
  public final TextView htbhyw;

  @NonNull
  public final TextView jssj;

  @NonNull
  public final TextView jylx;

  @NonNull
  public final TextView jylxyw;

  @NonNull
  public final TextView khxmyw;

  @NonNull
  public final TextView kssj;

  @NonNull
  public final TextView kybhyw;

  /**
   * line1 to line5, linebottom and linecj are all typed LinearLayout, so bind demands that class
   * for each of those ids, while linefj and linewt below accept any View.
   */
  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout line3;

  @NonNull
  public final LinearLayout line4;

  @NonNull
  public final LinearLayout line5;

  @NonNull
  public final LinearLayout linebottom;

  @NonNull
  public final LinearLayout linecj;

  @NonNull
  public final View linefj;

  @NonNull
  public final View linewt;

  /**
   * listview is held as NoScrollListView, while tymxlist further down is a plain ListView, so code
   * using the two cannot rely on them sharing a class.
   */
  @NonNull
  public final NoScrollListView listview;

  @NonNull
  public final TextView notxt;

  @NonNull
  public final TextView op1;

  @NonNull
  public final TextView op2;

  @NonNull
  public final TextView qyryw;

  /**
   * shiyou is typed EditText, so getText() on it returns an Editable whose contents can change
   * while the screen is shown.
   */
  @NonNull
  public final EditText shiyou;

  @NonNull
  public final TextView splc;

  @NonNull
  public final TextView splx;

  @NonNull
  public final TextView str;

  @NonNull
  public final TextView txtOperate;

  @NonNull
  public final TextView tyje;

  @NonNull
  public final ListView tymxlist;

  @NonNull
  public final TextView wtbh;

  @NonNull
  public final TextView wtlx;

  @NonNull
  public final TextView wtly;

  @NonNull
  public final TextView wtr;

  @NonNull
  public final TextView wtzq;

  @NonNull
  public final TextView wydzyw;

  @NonNull
  public final TextView yjje;

  @NonNull
  public final TextView yzxmyw;

  /**
   * Forty-five view arguments follow the root, matched by position to the fields; since most are
   * TextView, exchanging two in bind's call compiles yet binds the wrong views, so this list and
   * that call must stay in the same order.
   */
  private ActivityShenpiDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView bksj,
      @NonNull EditText bz, @NonNull TextView cjbh, @NonNull TextView cjbhyw,
      @NonNull TextView cjjeyw, @NonNull TextView fqr, @NonNull TextView fybhyw,
      @NonNull NoScrollGridView gridview, @NonNull TextView htbh, @NonNull TextView htbhyw,
      @NonNull TextView jssj, @NonNull TextView jylx, @NonNull TextView jylxyw,
      @NonNull TextView khxmyw, @NonNull TextView kssj, @NonNull TextView kybhyw,
      @NonNull LinearLayout line1, @NonNull LinearLayout line2, @NonNull LinearLayout line3,
      @NonNull LinearLayout line4, @NonNull LinearLayout line5, @NonNull LinearLayout linebottom,
      @NonNull LinearLayout linecj, @NonNull View linefj, @NonNull View linewt,
      @NonNull NoScrollListView listview, @NonNull TextView notxt, @NonNull TextView op1,
      @NonNull TextView op2, @NonNull TextView qyryw, @NonNull EditText shiyou,
      @NonNull TextView splc, @NonNull TextView splx, @NonNull TextView str,
      @NonNull TextView txtOperate, @NonNull TextView tyje, @NonNull ListView tymxlist,
      @NonNull TextView wtbh, @NonNull TextView wtlx, @NonNull TextView wtly, @NonNull TextView wtr,
      @NonNull TextView wtzq, @NonNull TextView wydzyw, @NonNull TextView yjje,
      @NonNull TextView yzxmyw) {
    // Plain assignments; the constructor does no checks of its own and relies on bind having
    // rejected nulls.
    this.rootView = rootView;
    this.bksj = bksj;
    this.bz = bz;
    this.cjbh = cjbh;
    this.cjbhyw = cjbhyw;
    this.cjjeyw = cjjeyw;
    this.fqr = fqr;
    this.fybhyw = fybhyw;
    this.gridview = gridview;
    this.htbh = htbh;
    this.htbhyw = htbhyw;
    this.jssj = jssj;
    this.jylx = jylx;
    this.jylxyw = jylxyw;
    this.khxmyw = khxmyw;
    this.kssj = kssj;
    this.kybhyw = kybhyw;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.linebottom = linebottom;
    this.linecj = linecj;
    this.linefj = linefj;
    this.linewt = linewt;
    this.listview = listview;
    this.notxt = notxt;
    this.op1 = op1;
    this.op2 = op2;
    this.qyryw = qyryw;
    this.shiyou = shiyou;
    this.splc = splc;
    this.splx = splx;
    this.str = str;
    this.txtOperate = txtOperate;
    this.tyje = tyje;
    this.tymxlist = tymxlist;
    this.wtbh = wtbh;
    this.wtlx = wtlx;
    this.wtly = wtly;
    this.wtr = wtr;
    this.wtzq = wtzq;
    this.wydzyw = wydzyw;
    this.yjje = yjje;
    this.yzxmyw = yzxmyw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShenpiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, nothing attached, and the root's layout_ attributes are not
    // turned into layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShenpiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attachToRoot false lets the parent supply layout params while inflate
    // still returns the layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_shenpi_detail, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShenpiDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup so it names whichever view was being searched when the block was
    // left.
    int id;
    // Every failed lookup breaks out of this labeled block; because the block ends in a return,
    // the code after it runs only on a missing view.
    missingId: {
      id = R.id.bksj;
      // findChildViewById returns null when no view under rootView carries the id, and the generic
      // result is cast to the declared type on assignment.
      TextView bksj = ViewBindings.findChildViewById(rootView, id);
      if (bksj == null) {
        break missingId;
      }

      id = R.id.bz;
      EditText bz = ViewBindings.findChildViewById(rootView, id);
      if (bz == null) {
        break missingId;
      }

      id = R.id.cjbh;
      TextView cjbh = ViewBindings.findChildViewById(rootView, id);
      if (cjbh == null) {
        break missingId;
      }

      id = R.id.cjbhyw;
      TextView cjbhyw = ViewBindings.findChildViewById(rootView, id);
      if (cjbhyw == null) {
        break missingId;
      }

      id = R.id.cjjeyw;
      TextView cjjeyw = ViewBindings.findChildViewById(rootView, id);
      if (cjjeyw == null) {
        break missingId;
      }

      id = R.id.fqr;
      TextView fqr = ViewBindings.findChildViewById(rootView, id);
      if (fqr == null) {
        break missingId;
      }

      id = R.id.fybhyw;
      TextView fybhyw = ViewBindings.findChildViewById(rootView, id);
      if (fybhyw == null) {
        break missingId;
      }

      id = R.id.gridview;
      // If gridview resolves to a view of another class, the failure is a ClassCastException here
      // rather than the NullPointerException at the end, and its message names a class, not an id.
      NoScrollGridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.htbh;
      TextView htbh = ViewBindings.findChildViewById(rootView, id);
      if (htbh == null) {
        break missingId;
      }

      id = R.id.htbhyw;
      TextView htbhyw = ViewBindings.findChildViewById(rootView, id);
      if (htbhyw == null) {
        break missingId;
      }

      id = R.id.jssj;
      TextView jssj = ViewBindings.findChildViewById(rootView, id);
      if (jssj == null) {
        break missingId;
      }

      id = R.id.jylx;
      TextView jylx = ViewBindings.findChildViewById(rootView, id);
      if (jylx == null) {
        break missingId;
      }

      id = R.id.jylxyw;
      TextView jylxyw = ViewBindings.findChildViewById(rootView, id);
      if (jylxyw == null) {
        break missingId;
      }

      id = R.id.khxmyw;
      TextView khxmyw = ViewBindings.findChildViewById(rootView, id);
      if (khxmyw == null) {
        break missingId;
      }

      id = R.id.kssj;
      TextView kssj = ViewBindings.findChildViewById(rootView, id);
      if (kssj == null) {
        break missingId;
      }

      id = R.id.kybhyw;
      TextView kybhyw = ViewBindings.findChildViewById(rootView, id);
      if (kybhyw == null) {
        break missingId;
      }

      // The same null check repeats for each id; adding a field means adding a lookup here, a
      // constructor parameter and an argument in the final call, all in matching positions.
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

      id = R.id.line4;
      LinearLayout line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      LinearLayout line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.linebottom;
      LinearLayout linebottom = ViewBindings.findChildViewById(rootView, id);
      if (linebottom == null) {
        break missingId;
      }

      id = R.id.linecj;
      LinearLayout linecj = ViewBindings.findChildViewById(rootView, id);
      if (linecj == null) {
        break missingId;
      }

      id = R.id.linefj;
      // A View-typed lookup like this one fails only when the id is absent; no cast can fail for
      // it.
      View linefj = ViewBindings.findChildViewById(rootView, id);
      if (linefj == null) {
        break missingId;
      }

      id = R.id.linewt;
      View linewt = ViewBindings.findChildViewById(rootView, id);
      if (linewt == null) {
        break missingId;
      }

      id = R.id.listview;
      NoScrollListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.notxt;
      TextView notxt = ViewBindings.findChildViewById(rootView, id);
      if (notxt == null) {
        break missingId;
      }

      id = R.id.op1;
      TextView op1 = ViewBindings.findChildViewById(rootView, id);
      if (op1 == null) {
        break missingId;
      }

      id = R.id.op2;
      TextView op2 = ViewBindings.findChildViewById(rootView, id);
      if (op2 == null) {
        break missingId;
      }

      id = R.id.qyryw;
      TextView qyryw = ViewBindings.findChildViewById(rootView, id);
      if (qyryw == null) {
        break missingId;
      }

      id = R.id.shiyou;
      EditText shiyou = ViewBindings.findChildViewById(rootView, id);
      if (shiyou == null) {
        break missingId;
      }

      id = R.id.splc;
      TextView splc = ViewBindings.findChildViewById(rootView, id);
      if (splc == null) {
        break missingId;
      }

      id = R.id.splx;
      TextView splx = ViewBindings.findChildViewById(rootView, id);
      if (splx == null) {
        break missingId;
      }

      id = R.id.str;
      TextView str = ViewBindings.findChildViewById(rootView, id);
      if (str == null) {
        break missingId;
      }

      id = R.id.txt_operate;
      // Here the field name is the camelCase form of a snake_case id, txt_operate becoming
      // txtOperate; most other ids already match their field names.
      TextView txtOperate = ViewBindings.findChildViewById(rootView, id);
      if (txtOperate == null) {
        break missingId;
      }

      id = R.id.tyje;
      TextView tyje = ViewBindings.findChildViewById(rootView, id);
      if (tyje == null) {
        break missingId;
      }

      id = R.id.tymxlist;
      // Unlike listview, this lookup only requires a ListView, so any ListView subclass under this
      // id is accepted.
      ListView tymxlist = ViewBindings.findChildViewById(rootView, id);
      if (tymxlist == null) {
        break missingId;
      }

      id = R.id.wtbh;
      TextView wtbh = ViewBindings.findChildViewById(rootView, id);
      if (wtbh == null) {
        break missingId;
      }

      id = R.id.wtlx;
      TextView wtlx = ViewBindings.findChildViewById(rootView, id);
      if (wtlx == null) {
        break missingId;
      }

      id = R.id.wtly;
      TextView wtly = ViewBindings.findChildViewById(rootView, id);
      if (wtly == null) {
        break missingId;
      }

      id = R.id.wtr;
      TextView wtr = ViewBindings.findChildViewById(rootView, id);
      if (wtr == null) {
        break missingId;
      }

      id = R.id.wtzq;
      TextView wtzq = ViewBindings.findChildViewById(rootView, id);
      if (wtzq == null) {
        break missingId;
      }

      id = R.id.wydzyw;
      TextView wydzyw = ViewBindings.findChildViewById(rootView, id);
      if (wydzyw == null) {
        break missingId;
      }

      id = R.id.yjje;
      TextView yjje = ViewBindings.findChildViewById(rootView, id);
      if (yjje == null) {
        break missingId;
      }

      id = R.id.yzxmyw;
      TextView yzxmyw = ViewBindings.findChildViewById(rootView, id);
      if (yzxmyw == null) {
        break missingId;
      }

      // Reached only with all 45 lookups non-null; the cast then assumes the layout's top element
      // is a LinearLayout and throws ClassCastException if not.
      return new ActivityShenpiDetailBinding((LinearLayout) rootView, bksj, bz, cjbh, cjbhyw,
          cjjeyw, fqr, fybhyw, gridview, htbh, htbhyw, jssj, jylx, jylxyw, khxmyw, kssj, kybhyw,
          line1, line2, line3, line4, line5, linebottom, linecj, linefj, linewt, listview, notxt,
          op1, op2, qyryw, shiyou, splc, splx, str, txtOperate, tyje, tymxlist, wtbh, wtlx, wtly,
          wtr, wtzq, wydzyw, yjje, yzxmyw);
    }
    // getResourceName turns the saved id back into its package:type/entry name; if line3 were the
    // first absent id, the message would end in id/line3.
    String missingId = rootView.getResources().getResourceName(id);
    // Because lookups stop at the first failure, when both line1 and wtr are missing only line1
    // appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
