/*
 * Holds typed references to the views that the code looks up in the activity_client_fenxi layout,
 * whose root is a LinearLayout, so callers reach its text views, list views, pie charts and line
 * charts without their own lookups. Callers get an instance through inflate, which builds the view
 * tree from that layout and passes its root to bind, or they call bind directly on a tree inflated
 * elsewhere. bind looks up each id in turn and either returns a binding with every public field
 * set or throws an exception naming the first id it could not find. An instance holds nothing
 * beyond these final references.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollListView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Immutable once built: every field is final and is set once by the private constructor, and only
 * bind calls that constructor.
 */
public final class ActivityClientFenxiBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the view it is given to LinearLayout, so the layout
   * root must be of that type or bind fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and non-null by construction, because bind creates a binding only
   * after every lookup has returned a view.
   */
  @NonNull
  public final TextView dkfy;

  @NonNull
  public final TextView dkfyfx;

  @NonNull
  public final TextView fkfy;

  @NonNull
  public final LinearLayout layoutDkfy;

  @NonNull
  public final LinearLayout layoutfkfy;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout linedkfyfx;

  @NonNull
  public final LinearLayout linehx;

  /**
   * A line chart from the imported charting library. The lookup and its null check treat it like
   * any other view, and this class only stores it.
   */
  @NonNull
  public final LineChart linejw;

  @NonNull
  public final LinearLayout linelp;

  @NonNull
  public final LinearLayout linelx;

  @NonNull
  public final LinearLayout linemj;

  @NonNull
  public final LineChart linemjqs;

  @NonNull
  public final LineChart linessqs;

  @NonNull
  public final LinearLayout linexqbgqs;

  /**
   * The list fields have the type NoScrollListView, so the layout must declare that widget class
   * at these ids. Any other class at one of these ids would fail the implicit cast in bind.
   */
  @NonNull
  public final NoScrollListView listhx;

  @NonNull
  public final NoScrollListView listlp;

  @NonNull
  public final NoScrollListView listlx;

  @NonNull
  public final NoScrollListView listmj;

  @NonNull
  public final TextView mjbgqs;

  @NonNull
  public final TextView notxt1;

  @NonNull
  public final TextView notxt2;

  @NonNull
  public final TextView notxt3;

  @NonNull
  public final TextView notxt4;

  @NonNull
  public final TextView notxt5;

  @NonNull
  public final TextView notxt6;

  @NonNull
  public final TextView notxt7;

  @NonNull
  public final TextView notxt8;

  @NonNull
  public final TextView notxt9;

  /**
   * The pie chart fields, like the line chart fields, need the matching chart class at their ids
   * in the layout.
   */
  @NonNull
  public final PieChart piehx;

  @NonNull
  public final PieChart pielp;

  @NonNull
  public final PieChart pielx;

  @NonNull
  public final PieChart piemj;

  @NonNull
  public final TextView pxhx;

  @NonNull
  public final TextView pxjw;

  @NonNull
  public final TextView pxlp;

  @NonNull
  public final TextView pxlx;

  @NonNull
  public final TextView pxmj;

  @NonNull
  public final LineChart sjqs;

  @NonNull
  public final TextView ssqs;

  /**
   * Typed as plain View, so a view of any class at this id satisfies the lookup and the cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final TextView xqbgqs;

  @NonNull
  public final LineChart zjqs;

  /**
   * Private, so instances come only from bind, which passes each argument only after its lookup
   * has returned non-null.
   */
  private ActivityClientFenxiBinding(@NonNull LinearLayout rootView, @NonNull TextView dkfy,
      @NonNull TextView dkfyfx, @NonNull TextView fkfy, @NonNull LinearLayout layoutDkfy,
      @NonNull LinearLayout layoutfkfy, @NonNull LinearLayout line1, @NonNull LinearLayout line2,
      @NonNull LinearLayout linedkfyfx, @NonNull LinearLayout linehx, @NonNull LineChart linejw,
      @NonNull LinearLayout linelp, @NonNull LinearLayout linelx, @NonNull LinearLayout linemj,
      @NonNull LineChart linemjqs, @NonNull LineChart linessqs, @NonNull LinearLayout linexqbgqs,
      @NonNull NoScrollListView listhx, @NonNull NoScrollListView listlp,
      @NonNull NoScrollListView listlx, @NonNull NoScrollListView listmj, @NonNull TextView mjbgqs,
      @NonNull TextView notxt1, @NonNull TextView notxt2, @NonNull TextView notxt3,
      @NonNull TextView notxt4, @NonNull TextView notxt5, @NonNull TextView notxt6,
      @NonNull TextView notxt7, @NonNull TextView notxt8, @NonNull TextView notxt9,
      @NonNull PieChart piehx, @NonNull PieChart pielp, @NonNull PieChart pielx,
      @NonNull PieChart piemj, @NonNull TextView pxhx, @NonNull TextView pxjw,
      @NonNull TextView pxlp, @NonNull TextView pxlx, @NonNull TextView pxmj,
      @NonNull LineChart sjqs, @NonNull TextView ssqs, @NonNull View view1, @NonNull View view2,
      @NonNull TextView xqbgqs, @NonNull LineChart zjqs) {
    // Arguments are matched by position, and many neighbouring parameters share a type, such as
    // the nine notxt TextViews. A reordered argument in bind would still compile but would store
    // the wrong view in a field.
    this.rootView = rootView;
    this.dkfy = dkfy;
    this.dkfyfx = dkfyfx;
    this.fkfy = fkfy;
    this.layoutDkfy = layoutDkfy;
    this.layoutfkfy = layoutfkfy;
    this.line1 = line1;
    this.line2 = line2;
    this.linedkfyfx = linedkfyfx;
    this.linehx = linehx;
    this.linejw = linejw;
    this.linelp = linelp;
    this.linelx = linelx;
    this.linemj = linemj;
    this.linemjqs = linemjqs;
    this.linessqs = linessqs;
    this.linexqbgqs = linexqbgqs;
    this.listhx = listhx;
    this.listlp = listlp;
    this.listlx = listlx;
    this.listmj = listmj;
    this.mjbgqs = mjbgqs;
    this.notxt1 = notxt1;
    this.notxt2 = notxt2;
    this.notxt3 = notxt3;
    this.notxt4 = notxt4;
    this.notxt5 = notxt5;
    this.notxt6 = notxt6;
    this.notxt7 = notxt7;
    this.notxt8 = notxt8;
    this.notxt9 = notxt9;
    this.piehx = piehx;
    this.pielp = pielp;
    this.pielx = pielx;
    this.piemj = piemj;
    this.pxhx = pxhx;
    this.pxjw = pxjw;
    this.pxlp = pxlp;
    this.pxlx = pxlx;
    this.pxmj = pxmj;
    this.sjqs = sjqs;
    this.ssqs = ssqs;
    this.view1 = view1;
    this.view2 = view2;
    this.xqbgqs = xqbgqs;
    this.zjqs = zjqs;
  }

  /**
   * Returns the same LinearLayout object that bind received, on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. The returned root has no
   * parent until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityClientFenxiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientFenxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent is then used only to build
    // layout params for the root, and LayoutInflater returns the layout root rather than the
    // parent. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_client_fenxi, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so when an id is missing, bind throws with the root already
    // added to parent.
    return bind(root);
  }

  /**
   * Does no inflating or attaching of its own. It works on any tree whose root is a LinearLayout
   * holding all the required ids.
   */
  @NonNull
  public static ActivityClientFenxiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A labelled block replaces a throw after each lookup. Every failed lookup leaves through the
    // single throw after the block, and the only normal way out is the return at its end.
    missingId: {
      id = R.id.dkfy;
      // Lookups run in constructor-parameter order and stop at the first null. When several views
      // are absent, only the earliest in this sequence is reported, and restoring it surfaces the
      // next one on the following run.
      TextView dkfy = ViewBindings.findChildViewById(rootView, id);
      if (dkfy == null) {
        break missingId;
      }

      id = R.id.dkfyfx;
      TextView dkfyfx = ViewBindings.findChildViewById(rootView, id);
      if (dkfyfx == null) {
        break missingId;
      }

      id = R.id.fkfy;
      TextView fkfy = ViewBindings.findChildViewById(rootView, id);
      if (fkfy == null) {
        break missingId;
      }

      // The id is layout_dkfy, but the field is the camel-case layoutDkfy. The id layoutfkfy below
      // has no underscore, so its field keeps the id unchanged.
      id = R.id.layout_dkfy;
      LinearLayout layoutDkfy = ViewBindings.findChildViewById(rootView, id);
      if (layoutDkfy == null) {
        break missingId;
      }

      id = R.id.layoutfkfy;
      LinearLayout layoutfkfy = ViewBindings.findChildViewById(rootView, id);
      if (layoutfkfy == null) {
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

      id = R.id.linedkfyfx;
      LinearLayout linedkfyfx = ViewBindings.findChildViewById(rootView, id);
      if (linedkfyfx == null) {
        break missingId;
      }

      id = R.id.linehx;
      LinearLayout linehx = ViewBindings.findChildViewById(rootView, id);
      if (linehx == null) {
        break missingId;
      }

      id = R.id.linejw;
      LineChart linejw = ViewBindings.findChildViewById(rootView, id);
      if (linejw == null) {
        break missingId;
      }

      id = R.id.linelp;
      LinearLayout linelp = ViewBindings.findChildViewById(rootView, id);
      if (linelp == null) {
        break missingId;
      }

      id = R.id.linelx;
      LinearLayout linelx = ViewBindings.findChildViewById(rootView, id);
      if (linelx == null) {
        break missingId;
      }

      id = R.id.linemj;
      LinearLayout linemj = ViewBindings.findChildViewById(rootView, id);
      if (linemj == null) {
        break missingId;
      }

      id = R.id.linemjqs;
      LineChart linemjqs = ViewBindings.findChildViewById(rootView, id);
      if (linemjqs == null) {
        break missingId;
      }

      id = R.id.linessqs;
      LineChart linessqs = ViewBindings.findChildViewById(rootView, id);
      if (linessqs == null) {
        break missingId;
      }

      id = R.id.linexqbgqs;
      LinearLayout linexqbgqs = ViewBindings.findChildViewById(rootView, id);
      if (linexqbgqs == null) {
        break missingId;
      }

      id = R.id.listhx;
      NoScrollListView listhx = ViewBindings.findChildViewById(rootView, id);
      if (listhx == null) {
        break missingId;
      }

      id = R.id.listlp;
      NoScrollListView listlp = ViewBindings.findChildViewById(rootView, id);
      if (listlp == null) {
        break missingId;
      }

      id = R.id.listlx;
      NoScrollListView listlx = ViewBindings.findChildViewById(rootView, id);
      if (listlx == null) {
        break missingId;
      }

      id = R.id.listmj;
      NoScrollListView listmj = ViewBindings.findChildViewById(rootView, id);
      if (listmj == null) {
        break missingId;
      }

      id = R.id.mjbgqs;
      TextView mjbgqs = ViewBindings.findChildViewById(rootView, id);
      if (mjbgqs == null) {
        break missingId;
      }

      id = R.id.notxt1;
      TextView notxt1 = ViewBindings.findChildViewById(rootView, id);
      if (notxt1 == null) {
        break missingId;
      }

      id = R.id.notxt2;
      TextView notxt2 = ViewBindings.findChildViewById(rootView, id);
      if (notxt2 == null) {
        break missingId;
      }

      id = R.id.notxt3;
      TextView notxt3 = ViewBindings.findChildViewById(rootView, id);
      if (notxt3 == null) {
        break missingId;
      }

      id = R.id.notxt4;
      TextView notxt4 = ViewBindings.findChildViewById(rootView, id);
      if (notxt4 == null) {
        break missingId;
      }

      id = R.id.notxt5;
      TextView notxt5 = ViewBindings.findChildViewById(rootView, id);
      if (notxt5 == null) {
        break missingId;
      }

      id = R.id.notxt6;
      TextView notxt6 = ViewBindings.findChildViewById(rootView, id);
      if (notxt6 == null) {
        break missingId;
      }

      id = R.id.notxt7;
      TextView notxt7 = ViewBindings.findChildViewById(rootView, id);
      if (notxt7 == null) {
        break missingId;
      }

      id = R.id.notxt8;
      TextView notxt8 = ViewBindings.findChildViewById(rootView, id);
      if (notxt8 == null) {
        break missingId;
      }

      id = R.id.notxt9;
      TextView notxt9 = ViewBindings.findChildViewById(rootView, id);
      if (notxt9 == null) {
        break missingId;
      }

      id = R.id.piehx;
      PieChart piehx = ViewBindings.findChildViewById(rootView, id);
      if (piehx == null) {
        break missingId;
      }

      id = R.id.pielp;
      PieChart pielp = ViewBindings.findChildViewById(rootView, id);
      if (pielp == null) {
        break missingId;
      }

      id = R.id.pielx;
      PieChart pielx = ViewBindings.findChildViewById(rootView, id);
      if (pielx == null) {
        break missingId;
      }

      id = R.id.piemj;
      PieChart piemj = ViewBindings.findChildViewById(rootView, id);
      if (piemj == null) {
        break missingId;
      }

      id = R.id.pxhx;
      TextView pxhx = ViewBindings.findChildViewById(rootView, id);
      if (pxhx == null) {
        break missingId;
      }

      id = R.id.pxjw;
      TextView pxjw = ViewBindings.findChildViewById(rootView, id);
      if (pxjw == null) {
        break missingId;
      }

      id = R.id.pxlp;
      TextView pxlp = ViewBindings.findChildViewById(rootView, id);
      if (pxlp == null) {
        break missingId;
      }

      id = R.id.pxlx;
      TextView pxlx = ViewBindings.findChildViewById(rootView, id);
      if (pxlx == null) {
        break missingId;
      }

      id = R.id.pxmj;
      TextView pxmj = ViewBindings.findChildViewById(rootView, id);
      if (pxmj == null) {
        break missingId;
      }

      id = R.id.sjqs;
      LineChart sjqs = ViewBindings.findChildViewById(rootView, id);
      if (sjqs == null) {
        break missingId;
      }

      id = R.id.ssqs;
      TextView ssqs = ViewBindings.findChildViewById(rootView, id);
      if (ssqs == null) {
        break missingId;
      }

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

      id = R.id.xqbgqs;
      TextView xqbgqs = ViewBindings.findChildViewById(rootView, id);
      if (xqbgqs == null) {
        break missingId;
      }

      id = R.id.zjqs;
      LineChart zjqs = ViewBindings.findChildViewById(rootView, id);
      if (zjqs == null) {
        break missingId;
      }

      // Reached only when all lookups have returned non-null views. The cast of rootView, unlike
      // the lookups, is not guarded by the labelled block, so a non-LinearLayout root throws
      // ClassCastException here.
      return new ActivityClientFenxiBinding((LinearLayout) rootView, dkfy, dkfyfx, fkfy,
          layoutDkfy, layoutfkfy, line1, line2, linedkfyfx, linehx, linejw, linelp, linelx, linemj,
          linemjqs, linessqs, linexqbgqs, listhx, listlp, listlx, listmj, mjbgqs, notxt1, notxt2,
          notxt3, notxt4, notxt5, notxt6, notxt7, notxt8, notxt9, piehx, pielp, pielx, piemj,
          pxhx, pxjw, pxlp, pxlx, pxmj, sjqs, ssqs, view1, view2, xqbgqs, zjqs);
    }
    // Reached only through a break, so id holds the first id that was not found. The name has the
    // form package:type/entry, for example "com.melmerio.agent:id/zjqs".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly filled binding. For
    // example, if every view up to listmj is found but mjbgqs is absent, the break there leaves id
    // as R.id.mjbgqs, and the message ends in id/mjbgqs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
