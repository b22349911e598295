/*
 * Wraps layout item_nhchengjiao_list, a LinearLayout row whose ten children are all TextViews, and
 * exposes each as a field alongside the root. inflate creates the tree, optionally adds it to a
 * parent, and passes the root to bind. bind looks the ten ids up one at a time in a fixed order.
 * It either returns a complete binding or throws with the name of the first id that was not found,
 * so callers can fill every field without null checks.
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

public final class ItemNhchengjiaoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cjfh;

  @NonNull
  public final TextView cjje;

  @NonNull
  public final TextView community;

  @NonNull
  public final TextView htbh;

  @NonNull
  public final TextView jylx;

  @NonNull
  public final TextView khxm;

  @NonNull
  public final TextView kybh;

  @NonNull
  public final TextView qyr;

  @NonNull
  public final TextView qyrq;

  @NonNull
  public final TextView status;

  /**
   * Private, so bind is the only way to get an instance. All ten parameters are TextView, so
   * swapping two arguments in the call in bind would compile and silently attach text to the wrong
   * view.
   */
  private ItemNhchengjiaoListBinding(@NonNull LinearLayout rootView, @NonNull TextView cjfh,
      @NonNull TextView cjje, @NonNull TextView community, @NonNull TextView htbh,
      @NonNull TextView jylx, @NonNull TextView khxm, @NonNull TextView kybh, @NonNull TextView qyr,
      @NonNull TextView qyrq, @NonNull TextView status) {
    this.rootView = rootView;
    this.cjfh = cjfh;
    this.cjje = cjje;
    this.community = community;
    this.htbh = htbh;
    this.jylx = jylx;
    this.khxm = khxm;
    this.kybh = kybh;
    this.qyr = qyr;
    this.qyrq = qyrq;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNhchengjiaoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses a non-null parent to build the root's layout parameters even when
   * attachToParent is false; parent must be non-null only when attachToParent is true.
   */
  @NonNull
  public static ItemNhchengjiaoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_nhchengjiao_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNhchengjiaoListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing view. The order from cjfh
    // through status decides which id is reported when several are absent.
    missingId: {
      id = R.id.cjfh;
      TextView cjfh = ViewBindings.findChildViewById(rootView, id);
      if (cjfh == null) {
        break missingId;
      }

      id = R.id.cjje;
      TextView cjje = ViewBindings.findChildViewById(rootView, id);
      if (cjje == null) {
        break missingId;
      }

      id = R.id.community;
      TextView community = ViewBindings.findChildViewById(rootView, id);
      if (community == null) {
        break missingId;
      }

      id = R.id.htbh;
      TextView htbh = ViewBindings.findChildViewById(rootView, id);
      if (htbh == null) {
        break missingId;
      }

      id = R.id.jylx;
      TextView jylx = ViewBindings.findChildViewById(rootView, id);
      if (jylx == null) {
        break missingId;
      }

      id = R.id.khxm;
      TextView khxm = ViewBindings.findChildViewById(rootView, id);
      if (khxm == null) {
        break missingId;
      }

      id = R.id.kybh;
      TextView kybh = ViewBindings.findChildViewById(rootView, id);
      if (kybh == null) {
        break missingId;
      }

      id = R.id.qyr;
      TextView qyr = ViewBindings.findChildViewById(rootView, id);
      if (qyr == null) {
        break missingId;
      }

      id = R.id.qyrq;
      TextView qyrq = ViewBindings.findChildViewById(rootView, id);
      if (qyrq == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Reached only after all ten TextViews were found. The root cast comes last, so a root that
      // is not a LinearLayout fails here with a ClassCastException rather than the missing-id
      // exception.
      return new ItemNhchengjiaoListBinding((LinearLayout) rootView, cjfh, cjje, community, htbh,
          jylx, khxm, kybh, qyr, qyrq, status);
    }
    // For example, if only status is missing, nine lookups succeed, id holds R.id.status, and the
    // message ends with the resource name for status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
