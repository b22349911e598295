/*
 * Holds direct references to the eight TextView children of the item_nhfenxiaoshang_list layout. A
 * row is built by inflating the layout and handing the root to bind, which resolves each child by
 * ID. Lookups run in a fixed order, and the first one that fails aborts the binding with an
 * exception naming that ID. The root must be a LinearLayout.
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

/**
 * Immutable once built: bind sets each field in the private constructor and no method reassigns
 * it.
 */
public final class ItemNhfenxiaoshangListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fxsid;

  @NonNull
  public final TextView gly;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView shr;

  @NonNull
  public final TextView shsj;

  @NonNull
  public final TextView ssqd;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView szcs;

  /**
   * Only bind calls this, passing views it has already checked for null.
   */
  private ItemNhfenxiaoshangListBinding(@NonNull LinearLayout rootView, @NonNull TextView fxsid,
      @NonNull TextView gly, @NonNull TextView name, @NonNull TextView shr, @NonNull TextView shsj,
      @NonNull TextView ssqd, @NonNull TextView status, @NonNull TextView szcs) {
    this.rootView = rootView;
    this.fxsid = fxsid;
    this.gly = gly;
    this.name = name;
    this.shr = shr;
    this.shsj = shsj;
    this.ssqd = ssqd;
    this.status = status;
    this.szcs = szcs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNhfenxiaoshangListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating a row with no container; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNhfenxiaoshangListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to work out layout params; the root is attached by hand below, and
    // only when requested. A null parent together with attachToParent set to true fails on
    // addView.
    View root = inflater.inflate(R.layout.item_nhfenxiaoshang_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNhfenxiaoshangListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup records its ID in id before searching, so a break from this block leaves exactly
    // the failed ID for the message after it.
    missingId: {
      id = R.id.fxsid;
      TextView fxsid = ViewBindings.findChildViewById(rootView, id);
      if (fxsid == null) {
        break missingId;
      }

      id = R.id.gly;
      TextView gly = ViewBindings.findChildViewById(rootView, id);
      if (gly == null) {
        break missingId;
      }

      id = R.id.name;
      // R.id.name and R.id.status are also used by other item layouts in this package. The search
      // is limited to rootView's subtree, so an identically named view elsewhere on screen is
      // never picked up.
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.shr;
      TextView shr = ViewBindings.findChildViewById(rootView, id);
      if (shr == null) {
        break missingId;
      }

      id = R.id.shsj;
      TextView shsj = ViewBindings.findChildViewById(rootView, id);
      if (shsj == null) {
        break missingId;
      }

      id = R.id.ssqd;
      TextView ssqd = ViewBindings.findChildViewById(rootView, id);
      if (ssqd == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.szcs;
      TextView szcs = ViewBindings.findChildViewById(rootView, id);
      if (szcs == null) {
        break missingId;
      }

      // All eight children were found. The cast assumes the layout's root element is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ItemNhfenxiaoshangListBinding((LinearLayout) rootView, fxsid, gly, name, shr, shsj,
          ssqd, status, szcs);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
