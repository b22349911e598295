/*
 * Holds thirteen required child views of one LinearLayout-rooted layout, eleven of them TextViews
 * and two NoScrollListViews. A binding comes only from bind, reached directly or through the
 * inflate overloads, which inflate the layout and bind its root; a layout lacking any of the
 * thirteen IDs yields a NullPointerException instead of a binding.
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

public final class ActivityBarginGlysssBinding implements ViewBinding {
  /**
   * Returned by getRoot; every field below was found beneath this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final TextView jp;

  @NonNull
  public final TextView jy;

  @NonNull
  public final TextView jysp;

  @NonNull
  public final TextView jyspz;

  @NonNull
  public final NoScrollListView listssmx;

  @NonNull
  public final NoScrollListView listysmx;

  @NonNull
  public final TextView no1;

  @NonNull
  public final TextView no2;

  @NonNull
  public final TextView qxjp;

  @NonNull
  public final TextView qxjy;

  @NonNull
  public final TextView qxjysp;

  @NonNull
  public final TextView qxjyz;

  /**
   * Arguments follow the same order as the lookups in bind and the field declarations; swapping
   * two TextView arguments would still compile, so keep the order aligned.
   */
  private ActivityBarginGlysssBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull TextView jp, @NonNull TextView jy, @NonNull TextView jysp, @NonNull TextView jyspz,
      @NonNull NoScrollListView listssmx, @NonNull NoScrollListView listysmx, @NonNull TextView no1,
      @NonNull TextView no2, @NonNull TextView qxjp, @NonNull TextView qxjy,
      @NonNull TextView qxjysp, @NonNull TextView qxjyz) {
    this.rootView = rootView;
    this.add = add;
    this.jp = jp;
    this.jy = jy;
    this.jysp = jysp;
    this.jyspz = jyspz;
    this.listssmx = listssmx;
    this.listysmx = listysmx;
    this.no1 = no1;
    this.no2 = no2;
    this.qxjp = qxjp;
    this.qxjy = qxjy;
    this.qxjysp = qxjysp;
    this.qxjyz = qxjyz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarginGlysssBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarginGlysssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards means the returned root is always
    // the inflated layout itself, not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_bargin_glysss, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; the one-argument overload never reaches here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarginGlysssBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.add;
      // findChildViewById searches the descendants of rootView, not rootView itself, so the root's
      // own ID cannot satisfy this lookup.
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.jp;
      TextView jp = ViewBindings.findChildViewById(rootView, id);
      if (jp == null) {
        break missingId;
      }

      id = R.id.jy;
      TextView jy = ViewBindings.findChildViewById(rootView, id);
      if (jy == null) {
        break missingId;
      }

      id = R.id.jysp;
      TextView jysp = ViewBindings.findChildViewById(rootView, id);
      if (jysp == null) {
        break missingId;
      }

      id = R.id.jyspz;
      TextView jyspz = ViewBindings.findChildViewById(rootView, id);
      if (jyspz == null) {
        break missingId;
      }

      id = R.id.listssmx;
      NoScrollListView listssmx = ViewBindings.findChildViewById(rootView, id);
      if (listssmx == null) {
        break missingId;
      }

      id = R.id.listysmx;
      NoScrollListView listysmx = ViewBindings.findChildViewById(rootView, id);
      if (listysmx == null) {
        break missingId;
      }

      id = R.id.no1;
      TextView no1 = ViewBindings.findChildViewById(rootView, id);
      if (no1 == null) {
        break missingId;
      }

      id = R.id.no2;
      TextView no2 = ViewBindings.findChildViewById(rootView, id);
      if (no2 == null) {
        break missingId;
      }

      id = R.id.qxjp;
      TextView qxjp = ViewBindings.findChildViewById(rootView, id);
      if (qxjp == null) {
        break missingId;
      }

      id = R.id.qxjy;
      TextView qxjy = ViewBindings.findChildViewById(rootView, id);
      if (qxjy == null) {
        break missingId;
      }

      id = R.id.qxjysp;
      TextView qxjysp = ViewBindings.findChildViewById(rootView, id);
      if (qxjysp == null) {
        break missingId;
      }

      // Last check; reaching the return below means all thirteen lookups succeeded.
      id = R.id.qxjyz;
      TextView qxjyz = ViewBindings.findChildViewById(rootView, id);
      if (qxjyz == null) {
        break missingId;
      }

      // Checks run alphabetically by ID, which fixes what is reported: if jysp and qxjy are both
      // absent, the block breaks at jysp and qxjy is never looked up.
      return new ActivityBarginGlysssBinding((LinearLayout) rootView, add, jp, jy, jysp, jyspz,
          listssmx, listysmx, no1, no2, qxjp, qxjy, qxjysp, qxjyz);
    }
    // The failing ID is turned into its resource name only on this error path, so successful binds
    // never touch Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, not a checked exception, so callers that want
    // to recover must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
