/*
 * Binds the activity_related_transaction layout to typed fields: its LinearLayout root, the
 * included common_title section as a CommonTitleBinding, the et_search EditText, the recyclerView
 * list and the tv_determine_association TextView. inflate creates the views and passes them to
 * bind. bind checks the four children in the order they are declared and only then builds the
 * object through the private constructor.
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

public final class ActivityRelatedTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDetermineAssociation;

  private ActivityRelatedTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull EditText etSearch,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDetermineAssociation) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
    this.tvDetermineAssociation = tvDetermineAssociation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelatedTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving the caller to place getRoot() wherever it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelatedTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_related_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelatedTransactionBinding bind(@NonNull View rootView) {
    int id;
    // Every required child must be present; a null from findChildViewById at any step jumps past
    // the constructor call to the exception below.
    missingId: {
      id = R.id.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_determine_association;
      TextView tvDetermineAssociation = ViewBindings.findChildViewById(rootView, id);
      if (tvDetermineAssociation == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so bind accepts only a LinearLayout root even
      // though its parameter is typed as View.
      return new ActivityRelatedTransactionBinding((LinearLayout) rootView, binding_commonTitle,
          etSearch, recyclerView, tvDetermineAssociation);
    }
    // The thrown exception carries the resource name of the missing id, for example one ending in
    // id/tv_determine_association when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
