/*
 * Inflates activity_search_num1 and exposes its root LinearLayout and a single ClearEditText.
 * inflate passes the root to bind, and bind throws a NullPointerException naming edt_search_word
 * if that field is absent.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.ClearEditText;

public final class ActivitySearchNum1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText edtSearchWord;

  private ActivitySearchNum1Binding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText edtSearchWord) {
    this.rootView = rootView;
    this.edtSearchWord = edtSearchWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchNum1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchNum1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without being attached, so the layout parameters come from parent if
    // one is given. A non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_num1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchNum1Binding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first required view that is missing.
    int id;
    missingId: {
      id = R.id.edt_search_word;
      ClearEditText edtSearchWord = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchWord == null) {
        break missingId;
      }

      // Reached only when the field was found. The cast requires a LinearLayout root, or this line
      // throws ClassCastException.
      return new ActivitySearchNum1Binding((LinearLayout) rootView, edtSearchWord);
    }
    // edt_search_word is the only lookup, so this message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
