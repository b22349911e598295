/*
 * Holds typed references to twenty-one named child views of the item_hkbfx layout under a
 * LinearLayout root: a NoScrollListView, four PieChartView instances, thirteen views typed only as
 * View, and three ProgressBar instances. Either inflate overload builds the tree and hands its
 * root to bind. bind looks up each child by id in field order and calls the private constructor
 * only after all are found. Any absent child ends bind with an exception naming that id, so a
 * binding never exists with some views set and others null.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollListView;

import lecho.lib.hellocharts.view.PieChartView;

public final class ItemHkbfxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollListView list;

  @NonNull
  public final PieChartView pcv;

  @NonNull
  public final PieChartView pcv1;

  @NonNull
  public final PieChartView pcvcy;

  @NonNull
  public final PieChartView pcvwl;

  @NonNull
  public final View statusDot1;

  @NonNull
  public final View statusDot11;

  @NonNull
  public final View statusDot111;

  @NonNull
  public final View statusDot2;

  @NonNull
  public final View statusDot22;

  @NonNull
  public final View statusDot222;

  @NonNull
  public final View statusDot33;

  @NonNull
  public final View statusDot333;

  @NonNull
  public final View statusDotaz;

  @NonNull
  public final View statusDotios;

  @NonNull
  public final View statusDotqt;

  @NonNull
  public final View statusDotwf;

  @NonNull
  public final View statusDotydwl;

  @NonNull
  public final ProgressBar ze;

  @NonNull
  public final ProgressBar zs;

  @NonNull
  public final ProgressBar zy;

  /**
   * Takes the twenty-one children in the same order bind finds them. Reordering parameters here
   * without matching the call in bind would mix up fields of the same type, which the compiler
   * cannot catch for the thirteen View or four PieChartView arguments.
   */
  private ItemHkbfxBinding(@NonNull LinearLayout rootView, @NonNull NoScrollListView list,
      @NonNull PieChartView pcv, @NonNull PieChartView pcv1, @NonNull PieChartView pcvcy,
      @NonNull PieChartView pcvwl, @NonNull View statusDot1, @NonNull View statusDot11,
      @NonNull View statusDot111, @NonNull View statusDot2, @NonNull View statusDot22,
      @NonNull View statusDot222, @NonNull View statusDot33, @NonNull View statusDot333,
      @NonNull View statusDotaz, @NonNull View statusDotios, @NonNull View statusDotqt,
      @NonNull View statusDotwf, @NonNull View statusDotydwl, @NonNull ProgressBar ze,
      @NonNull ProgressBar zs, @NonNull ProgressBar zy) {
    this.rootView = rootView;
    this.list = list;
    this.pcv = pcv;
    this.pcv1 = pcv1;
    this.pcvcy = pcvcy;
    this.pcvwl = pcvwl;
    this.statusDot1 = statusDot1;
    this.statusDot11 = statusDot11;
    this.statusDot111 = statusDot111;
    this.statusDot2 = statusDot2;
    this.statusDot22 = statusDot22;
    this.statusDot222 = statusDot222;
    this.statusDot33 = statusDot33;
    this.statusDot333 = statusDot333;
    this.statusDotaz = statusDotaz;
    this.statusDotios = statusDotios;
    this.statusDotqt = statusDotqt;
    this.statusDotwf = statusDotwf;
    this.statusDotydwl = statusDotydwl;
    this.ze = ze;
    this.zs = zs;
    this.zy = zy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHkbfxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHkbfxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a non-null parent only supplies layout params. addView below
    // attaches when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.item_hkbfx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHkbfxBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in declaration order, and each runs only if every earlier one succeeded. With
      // list and pcv present but pcv1 absent, the exception names pcv1 and none of the later
      // eighteen ids are checked.
      id = R.id.list;
      // The lookup result is cast to the declared type, so a view of a different class at the list
      // id throws ClassCastException instead of the missing-view exception.
      NoScrollListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.pcv;
      PieChartView pcv = ViewBindings.findChildViewById(rootView, id);
      if (pcv == null) {
        break missingId;
      }

      id = R.id.pcv1;
      PieChartView pcv1 = ViewBindings.findChildViewById(rootView, id);
      if (pcv1 == null) {
        break missingId;
      }

      id = R.id.pcvcy;
      PieChartView pcvcy = ViewBindings.findChildViewById(rootView, id);
      if (pcvcy == null) {
        break missingId;
      }

      id = R.id.pcvwl;
      PieChartView pcvwl = ViewBindings.findChildViewById(rootView, id);
      if (pcvwl == null) {
        break missingId;
      }

      // From here the thirteen status_dot lookups are typed as plain View, so any view class at
      // these ids is accepted and only absence stops bind.
      id = R.id.status_dot1;
      View statusDot1 = ViewBindings.findChildViewById(rootView, id);
      if (statusDot1 == null) {
        break missingId;
      }

      id = R.id.status_dot11;
      View statusDot11 = ViewBindings.findChildViewById(rootView, id);
      if (statusDot11 == null) {
        break missingId;
      }

      id = R.id.status_dot111;
      View statusDot111 = ViewBindings.findChildViewById(rootView, id);
      if (statusDot111 == null) {
        break missingId;
      }

      id = R.id.status_dot2;
      View statusDot2 = ViewBindings.findChildViewById(rootView, id);
      if (statusDot2 == null) {
        break missingId;
      }

      id = R.id.status_dot22;
      View statusDot22 = ViewBindings.findChildViewById(rootView, id);
      if (statusDot22 == null) {
        break missingId;
      }

      id = R.id.status_dot222;
      View statusDot222 = ViewBindings.findChildViewById(rootView, id);
      if (statusDot222 == null) {
        break missingId;
      }

      id = R.id.status_dot33;
      View statusDot33 = ViewBindings.findChildViewById(rootView, id);
      if (statusDot33 == null) {
        break missingId;
      }

      id = R.id.status_dot333;
      View statusDot333 = ViewBindings.findChildViewById(rootView, id);
      if (statusDot333 == null) {
        break missingId;
      }

      id = R.id.status_dotaz;
      View statusDotaz = ViewBindings.findChildViewById(rootView, id);
      if (statusDotaz == null) {
        break missingId;
      }

      id = R.id.status_dotios;
      View statusDotios = ViewBindings.findChildViewById(rootView, id);
      if (statusDotios == null) {
        break missingId;
      }

      id = R.id.status_dotqt;
      View statusDotqt = ViewBindings.findChildViewById(rootView, id);
      if (statusDotqt == null) {
        break missingId;
      }

      id = R.id.status_dotwf;
      View statusDotwf = ViewBindings.findChildViewById(rootView, id);
      if (statusDotwf == null) {
        break missingId;
      }

      id = R.id.status_dotydwl;
      View statusDotydwl = ViewBindings.findChildViewById(rootView, id);
      if (statusDotydwl == null) {
        break missingId;
      }

      // The last three lookups require ProgressBar instances at their ids.
      id = R.id.ze;
      ProgressBar ze = ViewBindings.findChildViewById(rootView, id);
      if (ze == null) {
        break missingId;
      }

      id = R.id.zs;
      ProgressBar zs = ViewBindings.findChildViewById(rootView, id);
      if (zs == null) {
        break missingId;
      }

      id = R.id.zy;
      ProgressBar zy = ViewBindings.findChildViewById(rootView, id);
      if (zy == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed; the cast also requires the root itself
      // to be a LinearLayout.
      return new ItemHkbfxBinding((LinearLayout) rootView, list, pcv, pcv1, pcvcy, pcvwl,
          statusDot1, statusDot11, statusDot111, statusDot2, statusDot22, statusDot222, statusDot33,
          statusDot333, statusDotaz, statusDotios, statusDotqt, statusDotwf, statusDotydwl, ze, zs,
          zy);
    }
    // Uses the id left by the failing step to build a readable resource name, in
    // package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
