/*
 * Inflates activity_search_num2 and exposes its root LinearLayout, a ClearEditText and a ListView.
 * The inflate overloads delegate to bind. bind checks edt_search_word and then list, returning a
 * binding only when both exist, and otherwise throws naming the first absent ID.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.ClearEditText;

public final class ActivitySearchNum2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText edtSearchWord;

  @NonNull
  public final ListView list;

  private ActivitySearchNum2Binding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText edtSearchWord, @NonNull ListView list) {
    this.rootView = rootView;
    this.edtSearchWord = edtSearchWord;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchNum2Binding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attachment, leaving the caller to place the
    // root, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchNum2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root, so attachment happens only through the
    // addView call below.
    View root = inflater.inflate(R.layout.activity_search_num2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchNum2Binding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first required view that is missing.
    int id;
    missingId: {
      id = R.id.edt_search_word;
      ClearEditText edtSearchWord = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchWord == null) {
        break missingId;
      }

      // This lookup runs only after edt_search_word was found. If both children are missing, the
      // error names edt_search_word.
      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new ActivitySearchNum2Binding((LinearLayout) rootView, edtSearchWord, list);
    }
    // Reached only by a break, which always comes after id has been set to the failed lookup. The
    // message therefore carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
