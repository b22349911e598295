/*
 * Gathers the 49 child views of the fragment_sub_personal layout, under a NestedScrollView root,
 * into final fields so fragment code can update them without its own lookups. The two inflate
 * overloads build the tree from that layout and delegate to bind, and bind can also be called on a
 * tree inflated elsewhere. bind looks every id up in declaration order, stops at the first one
 * that is absent and throws with its name. A binding is therefore only built when all 49 views
 * exist. Once built, the fields never change and refer to the views of that one tree.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

public final class FragmentSubPersonalBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; it is the
   * same object that was passed to bind, cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * cProgress and hProgress are the two ProgressBar fields; bind requires both, so a layout
   * variant lacking either one cannot be bound at all.
   */
  @NonNull
  public final ProgressBar cProgress;

  @NonNull
  public final TextView cjdl;

  @NonNull
  public final TextView cskp;

  @NonNull
  public final TextView czkp;

  /**
   * gv1 through gv6 are six distinct lookups checked in numeric order; if gv3 and gv5 were both
   * absent, bind would stop at gv3 and never reach gv5.
   */
  @NonNull
  public final NoScrollGridView gv1;

  @NonNull
  public final NoScrollGridView gv2;

  @NonNull
  public final NoScrollGridView gv3;

  @NonNull
  public final NoScrollGridView gv4;

  @NonNull
  public final NoScrollGridView gv5;

  @NonNull
  public final NoScrollGridView gv6;

  @NonNull
  public final ProgressBar hProgress;

  @NonNull
  public final TextView kcfy;

  @NonNull
  public final TextView kcky;

  /**
   * linepm and the LinearLayout-typed line fields below must be declared in the layout as
   * LinearLayout or a subclass, since the generic result of findChildViewById is cast to this type
   * on assignment and a mismatch throws ClassCastException.
   */
  @NonNull
  public final LinearLayout linepm;

  @NonNull
  public final LinearLayout lrcline;

  @NonNull
  public final TextView lrentc;

  @NonNull
  public final TextView lrenth;

  @NonNull
  public final LinearLayout lrhline;

  @NonNull
  public final TextView lsalec;

  @NonNull
  public final TextView lsaleh;

  @NonNull
  public final LinearLayout lscline;

  @NonNull
  public final LinearLayout lshline;

  /**
   * lview1, lview11, lview2 and lview22, like view1 to view22 further down, are held as plain
   * View, so any view type in the layout satisfies them and callers get only the View API without
   * a cast.
   */
  @NonNull
  public final View lview1;

  @NonNull
  public final View lview11;

  @NonNull
  public final View lview2;

  @NonNull
  public final View lview22;

  @NonNull
  public final TextView qgky;

  @NonNull
  public final TextView qzky;

  @NonNull
  public final LinearLayout rcline;

  @NonNull
  public final TextView rentc;

  @NonNull
  public final TextView renth;

  @NonNull
  public final LinearLayout rhline;

  @NonNull
  public final TextView salec;

  @NonNull
  public final TextView saleh;

  @NonNull
  public final LinearLayout scline;

  @NonNull
  public final LinearLayout shline;

  @NonNull
  public final TextView ssyj;

  @NonNull
  public final TextView twdpm;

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
  public final View view1;

  @NonNull
  public final View view11;

  @NonNull
  public final View view2;

  @NonNull
  public final View view22;

  @NonNull
  public final TextView wdpm;

  @NonNull
  public final TextView ysyj;

  private FragmentSubPersonalBinding(@NonNull NestedScrollView rootView,
      @NonNull ProgressBar cProgress, @NonNull TextView cjdl, @NonNull TextView cskp,
      @NonNull TextView czkp, @NonNull NoScrollGridView gv1, @NonNull NoScrollGridView gv2,
      @NonNull NoScrollGridView gv3, @NonNull NoScrollGridView gv4, @NonNull NoScrollGridView gv5,
      @NonNull NoScrollGridView gv6, @NonNull ProgressBar hProgress, @NonNull TextView kcfy,
      @NonNull TextView kcky, @NonNull LinearLayout linepm, @NonNull LinearLayout lrcline,
      @NonNull TextView lrentc, @NonNull TextView lrenth, @NonNull LinearLayout lrhline,
      @NonNull TextView lsalec, @NonNull TextView lsaleh, @NonNull LinearLayout lscline,
      @NonNull LinearLayout lshline, @NonNull View lview1, @NonNull View lview11,
      @NonNull View lview2, @NonNull View lview22, @NonNull TextView qgky, @NonNull TextView qzky,
      @NonNull LinearLayout rcline, @NonNull TextView rentc, @NonNull TextView renth,
      @NonNull LinearLayout rhline, @NonNull TextView salec, @NonNull TextView saleh,
      @NonNull LinearLayout scline, @NonNull LinearLayout shline, @NonNull TextView ssyj,
      @NonNull TextView twdpm, @NonNull TextView txt1, @NonNull TextView txt2,
      @NonNull TextView txt3, @NonNull TextView txt4, @NonNull TextView txt5, @NonNull View view1,
      @NonNull View view11, @NonNull View view2, @NonNull View view22, @NonNull TextView wdpm,
      @NonNull TextView ysyj) {
    this.rootView = rootView;
    this.cProgress = cProgress;
    this.cjdl = cjdl;
    this.cskp = cskp;
    this.czkp = czkp;
    this.gv1 = gv1;
    this.gv2 = gv2;
    this.gv3 = gv3;
    this.gv4 = gv4;
    this.gv5 = gv5;
    this.gv6 = gv6;
    this.hProgress = hProgress;
    this.kcfy = kcfy;
    this.kcky = kcky;
    this.linepm = linepm;
    this.lrcline = lrcline;
    this.lrentc = lrentc;
    this.lrenth = lrenth;
    this.lrhline = lrhline;
    this.lsalec = lsalec;
    this.lsaleh = lsaleh;
    this.lscline = lscline;
    this.lshline = lshline;
    this.lview1 = lview1;
    this.lview11 = lview11;
    this.lview2 = lview2;
    this.lview22 = lview22;
    this.qgky = qgky;
    this.qzky = qzky;
    this.rcline = rcline;
    this.rentc = rentc;
    this.renth = renth;
    this.rhline = rhline;
    this.salec = salec;
    this.saleh = saleh;
    this.scline = scline;
    this.shline = shline;
    this.ssyj = ssyj;
    this.twdpm = twdpm;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.view1 = view1;
    this.view11 = view11;
    this.view2 = view2;
    this.view22 = view22;
    this.wdpm = wdpm;
    this.ysyj = ysyj;
  }

  /**
   * Returns the same object on every call and never reinflates, so repeated calls are cheap and
   * always refer to one tree.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attachToParent false, so the root gets no layout params from a container
    // and the caller must add it to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout params; attachment happens below through
    // addView, so attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.fragment_sub_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree in both cases, so a layout missing any of the 49 ids fails at
    // inflate time rather than when a field is first used.
    return bind(root);
  }

  @NonNull
  public static FragmentSubPersonalBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding exactly the lookup
    // that failed; dropping one assignment would make the error name the previous view.
    missingId: {
      id = R.id.cProgress;
      ProgressBar cProgress = ViewBindings.findChildViewById(rootView, id);
      if (cProgress == null) {
        break missingId;
      }

      id = R.id.cjdl;
      TextView cjdl = ViewBindings.findChildViewById(rootView, id);
      if (cjdl == null) {
        break missingId;
      }

      id = R.id.cskp;
      TextView cskp = ViewBindings.findChildViewById(rootView, id);
      if (cskp == null) {
        break missingId;
      }

      id = R.id.czkp;
      TextView czkp = ViewBindings.findChildViewById(rootView, id);
      if (czkp == null) {
        break missingId;
      }

      id = R.id.gv1;
      NoScrollGridView gv1 = ViewBindings.findChildViewById(rootView, id);
      if (gv1 == null) {
        break missingId;
      }

      id = R.id.gv2;
      NoScrollGridView gv2 = ViewBindings.findChildViewById(rootView, id);
      if (gv2 == null) {
        break missingId;
      }

      id = R.id.gv3;
      NoScrollGridView gv3 = ViewBindings.findChildViewById(rootView, id);
      if (gv3 == null) {
        break missingId;
      }

      id = R.id.gv4;
      NoScrollGridView gv4 = ViewBindings.findChildViewById(rootView, id);
      if (gv4 == null) {
        break missingId;
      }

      id = R.id.gv5;
      NoScrollGridView gv5 = ViewBindings.findChildViewById(rootView, id);
      if (gv5 == null) {
        break missingId;
      }

      id = R.id.gv6;
      NoScrollGridView gv6 = ViewBindings.findChildViewById(rootView, id);
      if (gv6 == null) {
        break missingId;
      }

      // hProgress is checked only after all six grid views, so a layout lacking both gv4 and
      // hProgress reports gv4.
      id = R.id.hProgress;
      ProgressBar hProgress = ViewBindings.findChildViewById(rootView, id);
      if (hProgress == null) {
        break missingId;
      }

      id = R.id.kcfy;
      TextView kcfy = ViewBindings.findChildViewById(rootView, id);
      if (kcfy == null) {
        break missingId;
      }

      id = R.id.kcky;
      TextView kcky = ViewBindings.findChildViewById(rootView, id);
      if (kcky == null) {
        break missingId;
      }

      id = R.id.linepm;
      LinearLayout linepm = ViewBindings.findChildViewById(rootView, id);
      if (linepm == null) {
        break missingId;
      }

      id = R.id.lrcline;
      LinearLayout lrcline = ViewBindings.findChildViewById(rootView, id);
      if (lrcline == null) {
        break missingId;
      }

      id = R.id.lrentc;
      TextView lrentc = ViewBindings.findChildViewById(rootView, id);
      if (lrentc == null) {
        break missingId;
      }

      id = R.id.lrenth;
      TextView lrenth = ViewBindings.findChildViewById(rootView, id);
      if (lrenth == null) {
        break missingId;
      }

      id = R.id.lrhline;
      LinearLayout lrhline = ViewBindings.findChildViewById(rootView, id);
      if (lrhline == null) {
        break missingId;
      }

      id = R.id.lsalec;
      TextView lsalec = ViewBindings.findChildViewById(rootView, id);
      if (lsalec == null) {
        break missingId;
      }

      id = R.id.lsaleh;
      TextView lsaleh = ViewBindings.findChildViewById(rootView, id);
      if (lsaleh == null) {
        break missingId;
      }

      id = R.id.lscline;
      LinearLayout lscline = ViewBindings.findChildViewById(rootView, id);
      if (lscline == null) {
        break missingId;
      }

      id = R.id.lshline;
      LinearLayout lshline = ViewBindings.findChildViewById(rootView, id);
      if (lshline == null) {
        break missingId;
      }

      // Because these four lookups are assigned to plain View, they cannot throw
      // ClassCastException; they fail only when the id is absent.
      id = R.id.lview1;
      View lview1 = ViewBindings.findChildViewById(rootView, id);
      if (lview1 == null) {
        break missingId;
      }

      id = R.id.lview11;
      View lview11 = ViewBindings.findChildViewById(rootView, id);
      if (lview11 == null) {
        break missingId;
      }

      id = R.id.lview2;
      View lview2 = ViewBindings.findChildViewById(rootView, id);
      if (lview2 == null) {
        break missingId;
      }

      id = R.id.lview22;
      View lview22 = ViewBindings.findChildViewById(rootView, id);
      if (lview22 == null) {
        break missingId;
      }

      id = R.id.qgky;
      TextView qgky = ViewBindings.findChildViewById(rootView, id);
      if (qgky == null) {
        break missingId;
      }

      id = R.id.qzky;
      TextView qzky = ViewBindings.findChildViewById(rootView, id);
      if (qzky == null) {
        break missingId;
      }

      id = R.id.rcline;
      LinearLayout rcline = ViewBindings.findChildViewById(rootView, id);
      if (rcline == null) {
        break missingId;
      }

      id = R.id.rentc;
      TextView rentc = ViewBindings.findChildViewById(rootView, id);
      if (rentc == null) {
        break missingId;
      }

      id = R.id.renth;
      TextView renth = ViewBindings.findChildViewById(rootView, id);
      if (renth == null) {
        break missingId;
      }

      id = R.id.rhline;
      LinearLayout rhline = ViewBindings.findChildViewById(rootView, id);
      if (rhline == null) {
        break missingId;
      }

      id = R.id.salec;
      TextView salec = ViewBindings.findChildViewById(rootView, id);
      if (salec == null) {
        break missingId;
      }

      id = R.id.saleh;
      TextView saleh = ViewBindings.findChildViewById(rootView, id);
      if (saleh == null) {
        break missingId;
      }

      id = R.id.scline;
      LinearLayout scline = ViewBindings.findChildViewById(rootView, id);
      if (scline == null) {
        break missingId;
      }

      id = R.id.shline;
      LinearLayout shline = ViewBindings.findChildViewById(rootView, id);
      if (shline == null) {
        break missingId;
      }

      id = R.id.ssyj;
      TextView ssyj = ViewBindings.findChildViewById(rootView, id);
      if (ssyj == null) {
        break missingId;
      }

      id = R.id.twdpm;
      TextView twdpm = ViewBindings.findChildViewById(rootView, id);
      if (twdpm == null) {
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

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view22;
      View view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      id = R.id.wdpm;
      TextView wdpm = ViewBindings.findChildViewById(rootView, id);
      if (wdpm == null) {
        break missingId;
      }

      // ysyj is the last lookup; the block is left either by the return below or by a break, so
      // the message code never runs with an id whose view was found.
      id = R.id.ysyj;
      TextView ysyj = ViewBindings.findChildViewById(rootView, id);
      if (ysyj == null) {
        break missingId;
      }

      // The cast requires the fragment_sub_personal root to be a NestedScrollView; any other root
      // type throws ClassCastException here even when all 49 children exist.
      return new FragmentSubPersonalBinding((NestedScrollView) rootView, cProgress, cjdl, cskp, czkp,
          gv1, gv2, gv3, gv4, gv5, gv6, hProgress, kcfy, kcky, linepm, lrcline, lrentc, lrenth,
          lrhline, lsalec, lsaleh, lscline, lshline, lview1, lview11, lview2, lview22, qgky, qzky,
          rcline, rentc, renth, rhline, salec, saleh, scline, shline, ssyj, twdpm, txt1, txt2, txt3,
          txt4, txt5, view1, view11, view2, view22, wdpm, ysyj);
    }
    // Builds the message from the resource name of the failed id, so an absent kcky yields a
    // message ending in its package:id/kcky name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
