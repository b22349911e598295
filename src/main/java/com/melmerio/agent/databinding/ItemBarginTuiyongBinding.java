/*
 * Gives typed access to nine TextViews of the item_bargin_tuiyong layout plus its root. The
 * inflate overloads build the tree and hand its root to bind. bind finds each required child by ID
 * in a fixed order and passes them to the private constructor. Any missing child stops bind with a
 * NullPointerException naming that ID's resource, so a returned binding has no null fields. line
 * is the root itself, cast to LinearLayout, not a separate child.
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

public final class ItemBarginTuiyongBinding implements ViewBinding {
  /**
   * The inflated or given root; line holds the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cjbh;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView htbh;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextView shanchu;

  @NonNull
  public final TextView spxq;

  @NonNull
  public final TextView ssje;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tdje;

  @NonNull
  public final TextView type;

  private ItemBarginTuiyongBinding(@NonNull LinearLayout rootView, @NonNull TextView cjbh,
      @NonNull TextView date, @NonNull TextView htbh, @NonNull LinearLayout line,
      @NonNull TextView shanchu, @NonNull TextView spxq, @NonNull TextView ssje,
      @NonNull TextView status, @NonNull TextView tdje, @NonNull TextView type) {
    this.rootView = rootView;
    this.cjbh = cjbh;
    this.date = date;
    this.htbh = htbh;
    this.line = line;
    this.shanchu = shanchu;
    this.spxq = spxq;
    this.ssje = ssje;
    this.status = status;
    this.tdje = tdje;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBarginTuiyongBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBarginTuiyongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the root is added below, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_bargin_tuiyong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBarginTuiyongBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view so its ID can be reported.
    int id;
    // Each step stores the ID before searching, so a break leaves id naming the first missing view
    // in this order. For example, with date and type both absent, date is reported.
    missingId: {
      id = R.id.cjbh;
      TextView cjbh = ViewBindings.findChildViewById(rootView, id);
      if (cjbh == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.htbh;
      TextView htbh = ViewBindings.findChildViewById(rootView, id);
      if (htbh == null) {
        break missingId;
      }

      // Not looked up by ID: the root itself is cast, so a root of any other type throws
      // ClassCastException before shanchu is searched.
      LinearLayout line = (LinearLayout) rootView;

      id = R.id.shanchu;
      TextView shanchu = ViewBindings.findChildViewById(rootView, id);
      if (shanchu == null) {
        break missingId;
      }

      id = R.id.spxq;
      TextView spxq = ViewBindings.findChildViewById(rootView, id);
      if (spxq == null) {
        break missingId;
      }

      id = R.id.ssje;
      TextView ssje = ViewBindings.findChildViewById(rootView, id);
      if (ssje == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tdje;
      TextView tdje = ViewBindings.findChildViewById(rootView, id);
      if (tdje == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new ItemBarginTuiyongBinding((LinearLayout) rootView, cjbh, date, htbh, line, shanchu,
          spxq, ssje, status, tdje, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
