/*
 * Binds the newhouse_more_layout resource to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind finds the four NoScrollGridView children and the two
 * TextViews by id, then passes them, with the root cast to LinearLayout, to the private
 * constructor. An instance holds only those references and exposes the root through getRoot. A
 * layout that lacks any of the six ids makes bind throw instead of returning a partly filled
 * binding.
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
import com.melmerio.agent.widget.NoScrollGridView;

public final class NewhouseMoreLayoutBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, whose LinearLayout return type narrows
   * the View that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gvBq;

  @NonNull
  public final NoScrollGridView gvKpsj;

  @NonNull
  public final NoScrollGridView gvUsage;

  @NonNull
  public final NoScrollGridView gvxszt;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtReset;

  private NewhouseMoreLayoutBinding(@NonNull LinearLayout rootView, @NonNull NoScrollGridView gvBq,
      @NonNull NoScrollGridView gvKpsj, @NonNull NoScrollGridView gvUsage,
      @NonNull NoScrollGridView gvxszt, @NonNull TextView txtConfirm, @NonNull TextView txtReset) {
    this.rootView = rootView;
    this.gvBq = gvBq;
    this.gvKpsj = gvKpsj;
    this.gvUsage = gvUsage;
    this.gvxszt = gvxszt;
    this.txtConfirm = txtConfirm;
    this.txtReset = txtReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewhouseMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewhouseMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attachToRoot stays
    // false so the view is added only by the explicit addView below.
    View root = inflater.inflate(R.layout.newhouse_more_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewhouseMoreLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.gv_bq;
      NoScrollGridView gvBq = ViewBindings.findChildViewById(rootView, id);
      if (gvBq == null) {
        break missingId;
      }

      id = R.id.gv_kpsj;
      NoScrollGridView gvKpsj = ViewBindings.findChildViewById(rootView, id);
      if (gvKpsj == null) {
        break missingId;
      }

      id = R.id.gv_usage;
      NoScrollGridView gvUsage = ViewBindings.findChildViewById(rootView, id);
      if (gvUsage == null) {
        break missingId;
      }

      id = R.id.gvxszt;
      NoScrollGridView gvxszt = ViewBindings.findChildViewById(rootView, id);
      if (gvxszt == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_reset;
      TextView txtReset = ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      return new NewhouseMoreLayoutBinding((LinearLayout) rootView, gvBq, gvKpsj, gvUsage, gvxszt,
          txtConfirm, txtReset);
    }
    // Example: if gv_bq is found but gv_kpsj is not, id still holds R.id.gv_kpsj at the break, so
    // the message names that id and the last four lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
