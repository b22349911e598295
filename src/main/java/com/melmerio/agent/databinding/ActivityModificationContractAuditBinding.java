/*
 * Binds the views of the activity_modification_contract_audit layout. The two inflate methods
 * inflate that layout and hand its root to bind, which finds each required child by id and stores
 * it in a final field. The included title view is wrapped in its own CommonTitleBinding, so its
 * inner views are reached through commonTitle. The first id not found ends binding with a
 * NullPointerException that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityModificationContractAuditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included title section, built in bind from the view found under
   * R.id.common_title.
   */
  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final EditText edReason;

  @NonNull
  public final LinearLayout liFormatClauses;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvFormatClauses;

  @NonNull
  public final TextView tvStart;

  private ActivityModificationContractAuditBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull EditText edReason,
      @NonNull LinearLayout liFormatClauses, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvFormatClauses, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.edReason = edReason;
    this.liFormatClauses = liFormatClauses;
    this.recyclerView = recyclerView;
    this.tvFormatClauses = tvFormatClauses;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModificationContractAuditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModificationContractAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToRoot false makes inflate return this
    // layout's root, and attachToParent then needs a non-null parent to add it to.
    View root = inflater.inflate(R.layout.activity_modification_contract_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModificationContractAuditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.common_title;
      // Looked up as a plain View because only CommonTitleBinding.bind below uses it, taking this
      // view as its root.
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.ed_reason;
      EditText edReason = ViewBindings.findChildViewById(rootView, id);
      if (edReason == null) {
        break missingId;
      }

      id = R.id.li_format_clauses;
      LinearLayout liFormatClauses = ViewBindings.findChildViewById(rootView, id);
      if (liFormatClauses == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_format_clauses;
      TextView tvFormatClauses = ViewBindings.findChildViewById(rootView, id);
      if (tvFormatClauses == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Every other argument is known non-null
      // here.
      return new ActivityModificationContractAuditBinding((LinearLayout) rootView,
          binding_commonTitle, edReason, liFormatClauses, recyclerView, tvFormatClauses, tvStart);
    }
    // id still holds the last id tried. For example, if only tv_start was absent, the message
    // names tv_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
