/*
 * Wraps the activity_kfdbj layout in a holder of nine required child views, including a
 * NoScrollListView from the com.melmerio.agent.widget package and two EditText inputs. Inflation
 * always ends in bind, which resolves the ids in a fixed order and returns only when all nine are
 * found. Otherwise the shared id variable still holds the failing lookup, and its resource name
 * goes into the thrown NullPointerException. The root is cast to LinearLayout, so the layout's top
 * element must be one.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollListView;

public final class ActivityKfdbjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bc;

  @NonNull
  public final TextView cyy;

  @NonNull
  public final NoScrollListView list;

  @NonNull
  public final EditText srbt;

  @NonNull
  public final EditText srtjy;

  @NonNull
  public final TextView tjfy;

  @NonNull
  public final TextView txtrent;

  @NonNull
  public final TextView txtsale;

  @NonNull
  public final TextView zwnr;

  private ActivityKfdbjBinding(@NonNull LinearLayout rootView, @NonNull TextView bc,
      @NonNull TextView cyy, @NonNull NoScrollListView list, @NonNull EditText srbt,
      @NonNull EditText srtjy, @NonNull TextView tjfy, @NonNull TextView txtrent,
      @NonNull TextView txtsale, @NonNull TextView zwnr) {
    this.rootView = rootView;
    this.bc = bc;
    this.cyy = cyy;
    this.list = list;
    this.srbt = srbt;
    this.srtjy = srtjy;
    this.tjfy = tjfy;
    this.txtrent = txtrent;
    this.txtsale = txtsale;
    this.zwnr = zwnr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKfdbjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKfdbjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Resolves the root's layout params against parent without attaching; attaching then happens
    // through addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_kfdbj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKfdbjBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Trace: if bc and cyy are found but list is absent, id is left at R.id.list when the break
    // runs, so the message names that id and none of the later six lookups happen.
    missingId: {
      id = R.id.bc;
      TextView bc = ViewBindings.findChildViewById(rootView, id);
      if (bc == null) {
        break missingId;
      }

      id = R.id.cyy;
      TextView cyy = ViewBindings.findChildViewById(rootView, id);
      if (cyy == null) {
        break missingId;
      }

      id = R.id.list;
      // The assignment casts the found view to NoScrollListView, so the layout must declare that
      // class for this id or bind fails with ClassCastException.
      NoScrollListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.srbt;
      EditText srbt = ViewBindings.findChildViewById(rootView, id);
      if (srbt == null) {
        break missingId;
      }

      id = R.id.srtjy;
      EditText srtjy = ViewBindings.findChildViewById(rootView, id);
      if (srtjy == null) {
        break missingId;
      }

      id = R.id.tjfy;
      TextView tjfy = ViewBindings.findChildViewById(rootView, id);
      if (tjfy == null) {
        break missingId;
      }

      id = R.id.txtrent;
      TextView txtrent = ViewBindings.findChildViewById(rootView, id);
      if (txtrent == null) {
        break missingId;
      }

      id = R.id.txtsale;
      TextView txtsale = ViewBindings.findChildViewById(rootView, id);
      if (txtsale == null) {
        break missingId;
      }

      id = R.id.zwnr;
      TextView zwnr = ViewBindings.findChildViewById(rootView, id);
      if (zwnr == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; several arguments share the TextView type, so
      // their order here must match the constructor's parameter order.
      return new ActivityKfdbjBinding((LinearLayout) rootView, bc, cyy, list, srbt, srtjy, tjfy,
          txtrent, txtsale, zwnr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
