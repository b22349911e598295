/*
 * Binds the dhzj_wyss_poplayout tree: a LinearLayout root, one ImageView, one EditText, seven
 * TextViews and two plain Views, eleven required children in all. Both inflate forms create the
 * tree and delegate to bind. bind looks the children up by id in a fixed order and throws a
 * NullPointerException naming the first one missing, so a returned instance always has every field
 * filled.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class DhzjWyssPoplayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bh;

  @NonNull
  public final ImageView cancle;

  @NonNull
  public final TextView fybh;

  @NonNull
  public final TextView lxdh;

  @NonNull
  public final TextView lxr;

  @NonNull
  public final TextView qx;

  @NonNull
  public final TextView sslx;

  @NonNull
  public final EditText sssm;

  @NonNull
  public final TextView tj;

  @NonNull
  public final View viewBlank;

  @NonNull
  public final View viewBlank1;

  /**
   * Parameter order matches the lookup order in bind, with the root first; all twelve views are
   * stored as passed.
   */
  private DhzjWyssPoplayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView bh,
      @NonNull ImageView cancle, @NonNull TextView fybh, @NonNull TextView lxdh,
      @NonNull TextView lxr, @NonNull TextView qx, @NonNull TextView sslx, @NonNull EditText sssm,
      @NonNull TextView tj, @NonNull View viewBlank, @NonNull View viewBlank1) {
    this.rootView = rootView;
    this.bh = bh;
    this.cancle = cancle;
    this.fybh = fybh;
    this.lxdh = lxdh;
    this.lxr = lxr;
    this.qx = qx;
    this.sslx = sslx;
    this.sssm = sssm;
    this.tj = tj;
    this.viewBlank = viewBlank;
    this.viewBlank1 = viewBlank1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DhzjWyssPoplayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DhzjWyssPoplayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater only borrows parent for layout parameters; the real attach
    // follows and needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dhzj_wyss_poplayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DhzjWyssPoplayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups proceed in field order, and each one overwrites id first; if bh and cancle are
      // present but fybh and tj are absent, the error names fybh because the break happens there.
      id = R.id.bh;
      TextView bh = ViewBindings.findChildViewById(rootView, id);
      if (bh == null) {
        break missingId;
      }

      id = R.id.cancle;
      ImageView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.fybh;
      TextView fybh = ViewBindings.findChildViewById(rootView, id);
      if (fybh == null) {
        break missingId;
      }

      id = R.id.lxdh;
      TextView lxdh = ViewBindings.findChildViewById(rootView, id);
      if (lxdh == null) {
        break missingId;
      }

      id = R.id.lxr;
      TextView lxr = ViewBindings.findChildViewById(rootView, id);
      if (lxr == null) {
        break missingId;
      }

      id = R.id.qx;
      TextView qx = ViewBindings.findChildViewById(rootView, id);
      if (qx == null) {
        break missingId;
      }

      id = R.id.sslx;
      TextView sslx = ViewBindings.findChildViewById(rootView, id);
      if (sslx == null) {
        break missingId;
      }

      // Here sssm must be an EditText, while DhzjLjclPoplayoutBinding binds the same id to a
      // TextView field. The cast follows each binding's own field type, so a plain TextView under
      // this id in this layout throws ClassCastException.
      id = R.id.sssm;
      EditText sssm = ViewBindings.findChildViewById(rootView, id);
      if (sssm == null) {
        break missingId;
      }

      id = R.id.tj;
      TextView tj = ViewBindings.findChildViewById(rootView, id);
      if (tj == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      id = R.id.view_blank1;
      View viewBlank1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank1 == null) {
        break missingId;
      }

      // All eleven children were found; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new DhzjWyssPoplayoutBinding((LinearLayout) rootView, bh, cancle, fybh, lxdh, lxr, qx,
          sslx, sssm, tj, viewBlank, viewBlank1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
