/*
 * Inflates the activity_collection_letter layout and binds a nested CommonTitleBinding, a
 * LinearLayout, a PtrFrameLayout and a RecyclerView. inflate delegates to bind, which resolves
 * common_title first and wraps it, then looks up the three remaining views. The instance is
 * constructed only when all four are present.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.refresh.PtrFrameLayout;

public final class ActivityCollectionLetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built in bind by passing the view found at R.id.common_title to CommonTitleBinding.bind, so it
   * comes from a view inside this layout's tree.
   */
  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final LinearLayout liDefault;

  @NonNull
  public final PtrFrameLayout ptrFrameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityCollectionLetterBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull LinearLayout liDefault,
      @NonNull PtrFrameLayout ptrFrameLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.liDefault = liDefault;
    this.ptrFrameLayout = ptrFrameLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it. The root is attached on the
    // next line if requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_collection_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionLetterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_title;
      View common_title = ViewBindings.findChildViewById(rootView, id);
      if (common_title == null) {
        break missingId;
      }
      // Runs before the other lookups, so if CommonTitleBinding.bind throws, liDefault,
      // ptrFrameLayout and recyclerView are never searched.
      CommonTitleBinding commonTitle = CommonTitleBinding.bind(common_title);

      id = R.id.li_default;
      LinearLayout liDefault = ViewBindings.findChildViewById(rootView, id);
      if (liDefault == null) {
        break missingId;
      }

      id = R.id.ptrFrameLayout;
      PtrFrameLayout ptrFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrFrameLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityCollectionLetterBinding((LinearLayout) rootView, commonTitle, liDefault,
          ptrFrameLayout, recyclerView);
    }
    // id holds the last id assigned before the break. For example, if common_title and li_default
    // resolve but ptrFrameLayout does not, the message names R.id.ptrFrameLayout's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
