/*
 * Binds the fragment_bl layout, whose root LinearLayout holds two TextViews and a ListView with
 * ids dkfs, tv_cancel and list_year. bind looks each one up in turn and stops at the first absent
 * one. inflate only inflates the layout and hands the result to bind.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class FragmentBlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dkfs;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final ListView listYear;

  @NonNull
  public final TextView tvCancel;

  private FragmentBlBinding(@NonNull LinearLayout rootView, @NonNull TextView dkfs,
      @NonNull LinearLayout linearlayout, @NonNull ListView listYear, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.dkfs = dkfs;
    this.linearlayout = linearlayout;
    this.listYear = listYear;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dkfs;
      TextView dkfs = ViewBindings.findChildViewById(rootView, id);
      if (dkfs == null) {
        break missingId;
      }

      // There is no lookup here: the root itself fills this field, so this step cannot fail and
      // leaves id unchanged.
      LinearLayout linearlayout = (LinearLayout) rootView;

      id = R.id.list_year;
      ListView listYear = ViewBindings.findChildViewById(rootView, id);
      if (listYear == null) {
        break missingId;
      }

      // If dkfs and list_year were found but this view is absent, id now holds R.id.tv_cancel and
      // the exception names it.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new FragmentBlBinding((LinearLayout) rootView, dkfs, linearlayout, listYear,
          tvCancel);
    }
    // Only the first absent view is reported, even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
