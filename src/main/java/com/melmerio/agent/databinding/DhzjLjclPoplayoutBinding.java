/*
 * Holds the views of the dhzj_ljcl_poplayout layout: its LinearLayout root and seven child views
 * kept as final fields. Both inflate methods build the tree and hand it to bind. bind looks each
 * child up by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find, so every returned instance has all fields set.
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

public final class DhzjLjclPoplayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancle;

  @NonNull
  public final TextView jj;

  @NonNull
  public final TextView sssm;

  @NonNull
  public final TextView tg;

  @NonNull
  public final View viewBlank;

  @NonNull
  public final View viewBlank1;

  @NonNull
  public final EditText yuanyin;

  /**
   * Private, so bind is the only path that creates an instance.
   */
  private DhzjLjclPoplayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancle,
      @NonNull TextView jj, @NonNull TextView sssm, @NonNull TextView tg, @NonNull View viewBlank,
      @NonNull View viewBlank1, @NonNull EditText yuanyin) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.jj = jj;
    this.sssm = sssm;
    this.tg = tg;
    this.viewBlank = viewBlank;
    this.viewBlank1 = viewBlank1;
    this.yuanyin = yuanyin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DhzjLjclPoplayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DhzjLjclPoplayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching happens below and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dhzj_ljcl_poplayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DhzjLjclPoplayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view; with cancle
    // found but jj absent, id is R.id.jj and the message names that resource.
    missingId: {
      id = R.id.cancle;
      ImageView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.jj;
      TextView jj = ViewBindings.findChildViewById(rootView, id);
      if (jj == null) {
        break missingId;
      }

      id = R.id.sssm;
      TextView sssm = ViewBindings.findChildViewById(rootView, id);
      if (sssm == null) {
        break missingId;
      }

      id = R.id.tg;
      TextView tg = ViewBindings.findChildViewById(rootView, id);
      if (tg == null) {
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

      id = R.id.yuanyin;
      // The found view is cast to the variable's type, so a view with this id that is not an
      // EditText throws ClassCastException rather than the missing-view error.
      EditText yuanyin = ViewBindings.findChildViewById(rootView, id);
      if (yuanyin == null) {
        break missingId;
      }

      return new DhzjLjclPoplayoutBinding((LinearLayout) rootView, cancle, jj, sssm, tg, viewBlank,
          viewBlank1, yuanyin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
