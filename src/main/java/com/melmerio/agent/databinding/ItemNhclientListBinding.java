/*
 * Wraps the item_nhclient_list layout so callers reach its eight TextView children through final
 * fields instead of repeated findViewById calls. Both inflate overloads only produce a root view
 * and pass it on, so every path ends in bind. bind either returns a fully populated holder or
 * throws, naming the first child ID it could not find. The root must be a LinearLayout, because
 * bind casts it.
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
 * Only bind calls the private constructor, after each lookup has succeeded, so an instance never
 * holds a null field.
 */
public final class ItemNhclientListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dengji;

  @NonNull
  public final TextView dianhua;

  @NonNull
  public final TextView gjsj;

  @NonNull
  public final TextView laiyuan;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView whr;

  @NonNull
  public final TextView yongtu;

  private ItemNhclientListBinding(@NonNull LinearLayout rootView, @NonNull TextView dengji,
      @NonNull TextView dianhua, @NonNull TextView gjsj, @NonNull TextView laiyuan,
      @NonNull TextView name, @NonNull TextView status, @NonNull TextView whr,
      @NonNull TextView yongtu) {
    this.rootView = rootView;
    this.dengji = dengji;
    this.dianhua = dianhua;
    this.gjsj = gjsj;
    this.laiyuan = laiyuan;
    this.name = name;
    this.status = status;
    this.whr = whr;
    this.yongtu = yongtu;
  }

  /**
   * Returns LinearLayout rather than the interface's View, so callers can use layout-specific
   * methods on the row without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNhclientListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNhclientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the parent only supplies layout
    // params and the inflated root, not the parent, comes back for bind. When attachToParent is
    // true the parent must be non-null, because the next step calls addView on it.
    View root = inflater.inflate(R.layout.item_nhclient_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNhclientListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the ID that failed.
    // The label and the String local below share the name missingId without clashing, because Java
    // keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.dengji;
      TextView dengji = ViewBindings.findChildViewById(rootView, id);
      if (dengji == null) {
        break missingId;
      }

      id = R.id.dianhua;
      TextView dianhua = ViewBindings.findChildViewById(rootView, id);
      if (dianhua == null) {
        break missingId;
      }

      id = R.id.gjsj;
      TextView gjsj = ViewBindings.findChildViewById(rootView, id);
      if (gjsj == null) {
        break missingId;
      }

      id = R.id.laiyuan;
      TextView laiyuan = ViewBindings.findChildViewById(rootView, id);
      if (laiyuan == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.whr;
      TextView whr = ViewBindings.findChildViewById(rootView, id);
      if (whr == null) {
        break missingId;
      }

      id = R.id.yongtu;
      TextView yongtu = ViewBindings.findChildViewById(rootView, id);
      if (yongtu == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. A root that is not a LinearLayout fails here
      // with ClassCastException rather than with the missing-view error.
      return new ItemNhclientListBinding((LinearLayout) rootView, dengji, dianhua, gjsj, laiyuan,
          name, status, whr, yongtu);
    }
    // Example: if gjsj and whr are both absent, the gjsj check breaks first, so the message reads
    // "Missing required view with ID: com.melmerio.agent:id/gjsj" and whr is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
