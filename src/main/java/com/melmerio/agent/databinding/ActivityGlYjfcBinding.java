/*
 * Binds the activity_gl_yjfc layout. Thirteen required children, eleven TextViews and two
 * NoScrollListViews, are found by id under a LinearLayout root and stored in one holder. inflate
 * feeds the new tree to bind. bind checks the children in field order and throws a
 * NullPointerException naming the first absent id, so a partly bound object is never returned.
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

public final class ActivityGlYjfcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView kfpje;

  @NonNull
  public final TextView kfpjeqt;

  /**
   * A project widget rather than a framework ListView; the layout view with this id must be of
   * that class.
   */
  @NonNull
  public final NoScrollListView listqtyj;

  @NonNull
  public final NoScrollListView listyjbl;

  @NonNull
  public final TextView no1;

  @NonNull
  public final TextView no2;

  @NonNull
  public final TextView qtzfcbl;

  @NonNull
  public final TextView qtzfcyj;

  @NonNull
  public final TextView tjfpbl;

  @NonNull
  public final TextView tjqtyj;

  @NonNull
  public final TextView zfcbl;

  @NonNull
  public final TextView zfcyj;

  @NonNull
  public final TextView zje;

  /**
   * Fourteen parameters with the root first; bind passes them in this same order, so adding a view
   * means changing both this signature and that call.
   */
  private ActivityGlYjfcBinding(@NonNull LinearLayout rootView, @NonNull TextView kfpje,
      @NonNull TextView kfpjeqt, @NonNull NoScrollListView listqtyj,
      @NonNull NoScrollListView listyjbl, @NonNull TextView no1, @NonNull TextView no2,
      @NonNull TextView qtzfcbl, @NonNull TextView qtzfcyj, @NonNull TextView tjfpbl,
      @NonNull TextView tjqtyj, @NonNull TextView zfcbl, @NonNull TextView zfcyj,
      @NonNull TextView zje) {
    this.rootView = rootView;
    this.kfpje = kfpje;
    this.kfpjeqt = kfpjeqt;
    this.listqtyj = listqtyj;
    this.listyjbl = listyjbl;
    this.no1 = no1;
    this.no2 = no2;
    this.qtzfcbl = qtzfcbl;
    this.qtzfcyj = qtzfcyj;
    this.tjfpbl = tjfpbl;
    this.tjqtyj = tjqtyj;
    this.zfcbl = zfcbl;
    this.zfcyj = zfcyj;
    this.zje = zje;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlYjfcBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlYjfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root itself; if it attached, it
    // would return parent instead, and bind would be handed the wrong view.
    View root = inflater.inflate(R.layout.activity_gl_yjfc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlYjfcBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Thirteen lookups follow, each a possible exit; zje, checked last, is reached only after all
    // twelve before it were found.
    missingId: {
      id = R.id.kfpje;
      TextView kfpje = ViewBindings.findChildViewById(rootView, id);
      if (kfpje == null) {
        break missingId;
      }

      id = R.id.kfpjeqt;
      TextView kfpjeqt = ViewBindings.findChildViewById(rootView, id);
      if (kfpjeqt == null) {
        break missingId;
      }

      id = R.id.listqtyj;
      // The generic lookup's result is cast here, so a view with this id of another type raises
      // ClassCastException instead of the missing-view error.
      NoScrollListView listqtyj = ViewBindings.findChildViewById(rootView, id);
      if (listqtyj == null) {
        break missingId;
      }

      id = R.id.listyjbl;
      NoScrollListView listyjbl = ViewBindings.findChildViewById(rootView, id);
      if (listyjbl == null) {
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

      id = R.id.qtzfcbl;
      TextView qtzfcbl = ViewBindings.findChildViewById(rootView, id);
      if (qtzfcbl == null) {
        break missingId;
      }

      id = R.id.qtzfcyj;
      TextView qtzfcyj = ViewBindings.findChildViewById(rootView, id);
      if (qtzfcyj == null) {
        break missingId;
      }

      id = R.id.tjfpbl;
      TextView tjfpbl = ViewBindings.findChildViewById(rootView, id);
      if (tjfpbl == null) {
        break missingId;
      }

      id = R.id.tjqtyj;
      TextView tjqtyj = ViewBindings.findChildViewById(rootView, id);
      if (tjqtyj == null) {
        break missingId;
      }

      id = R.id.zfcbl;
      TextView zfcbl = ViewBindings.findChildViewById(rootView, id);
      if (zfcbl == null) {
        break missingId;
      }

      id = R.id.zfcyj;
      TextView zfcyj = ViewBindings.findChildViewById(rootView, id);
      if (zfcyj == null) {
        break missingId;
      }

      id = R.id.zje;
      TextView zje = ViewBindings.findChildViewById(rootView, id);
      if (zje == null) {
        break missingId;
      }

      // The root is cast only now, after every child was found.
      return new ActivityGlYjfcBinding((LinearLayout) rootView, kfpje, kfpjeqt, listqtyj, listyjbl,
          no1, no2, qtzfcbl, qtzfcyj, tjfpbl, tjqtyj, zfcbl, zfcyj, zje);
    }
    // A layout without no2, for example, reports its full resource name with type id and entry
    // no2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
