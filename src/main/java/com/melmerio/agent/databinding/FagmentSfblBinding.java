/*
 * Binds the fagment_sfbl layout. Inflate builds the tree and hands it to bind, which finds seven
 * child views by id and takes the root itself as the linearlayout field. Lookups run in field
 * order, and the first missing id ends bind with a NullPointerException naming that id, so a
 * returned binding has every field set.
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

public final class FagmentSfblBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView five;

  @NonNull
  public final TextView four;

  /**
   * Holds the same object as rootView rather than a separate child; bind assigns it from the root
   * without a lookup.
   */
  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final ListView listSfbl;

  @NonNull
  public final TextView one;

  @NonNull
  public final TextView three;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView two;

  private FagmentSfblBinding(@NonNull LinearLayout rootView, @NonNull TextView five,
      @NonNull TextView four, @NonNull LinearLayout linearlayout, @NonNull ListView listSfbl,
      @NonNull TextView one, @NonNull TextView three, @NonNull TextView tvCancel,
      @NonNull TextView two) {
    this.rootView = rootView;
    this.five = five;
    this.four = four;
    this.linearlayout = linearlayout;
    this.listSfbl = listSfbl;
    this.one = one;
    this.three = three;
    this.tvCancel = tvCancel;
    this.two = two;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FagmentSfblBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FagmentSfblBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only shapes the root's layout params. Attaching, if asked for, happens on
    // the next lines and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fagment_sfbl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FagmentSfblBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.five;
      TextView five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.four;
      TextView four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      // The root is cast here instead of being searched for, so no null check applies. If the root
      // is not a LinearLayout this throws ClassCastException before list_sfbl or any later id is
      // looked up, while five and four have already been found.
      LinearLayout linearlayout = (LinearLayout) rootView;

      id = R.id.list_sfbl;
      ListView listSfbl = ViewBindings.findChildViewById(rootView, id);
      if (listSfbl == null) {
        break missingId;
      }

      id = R.id.one;
      TextView one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.three;
      TextView three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.two;
      TextView two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as linearlayout, so both fields refer
      // to one view.
      return new FagmentSfblBinding((LinearLayout) rootView, five, four, linearlayout, listSfbl, one,
          three, tvCancel, two);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
