/*
 * Holds typed references to the seven views of the title bar layout (three ImageViews, an
 * EditText, two TextViews and a BGABadgeTextView) beneath a LinearLayout root. Both inflate
 * overloads inflate the layout and then hand the root to bind, and bind can also be called
 * directly on an already inflated view. bind looks each id up in a fixed order and builds the
 * holder only when all seven are found; otherwise it throws, naming the first id it could not
 * find. Every field is final, so one instance stays tied to one view tree.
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

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.melmerio.agent.R;

public final class LayoutTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView message;

  @NonNull
  public final TextView right;

  /**
   * bind assigns the lookup result to this type, so the view under R.id.text must be a
   * BGABadgeTextView or a subclass; anything else fails with ClassCastException at that assignment
   * rather than through the missing-view path.
   */
  @NonNull
  public final BGABadgeTextView text;

  @NonNull
  public final TextView title;

  private LayoutTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView edit, @NonNull EditText etSearch, @NonNull ImageView message,
      @NonNull TextView right, @NonNull BGABadgeTextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.edit = edit;
    this.etSearch = etSearch;
    this.message = message;
    this.right = right;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching, so the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root receives layout params that suit it, while
    // attach is always false here; attaching happens only through the addView call below, before
    // bind runs. When attachToParent is true, parent must not be null, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches the root's children and their descendants and
    // returns null on no match. Each step stores its id before the lookup, so a break leaves id
    // holding the id that failed. Lookups after that one are never tried, and only the first
    // missing view in this order is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.message;
      ImageView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.text;
      BGABadgeTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type ends in
      // ClassCastException.
      return new LayoutTitleBinding((LinearLayout) rootView, back, edit, etSearch, message, right,
          text, title);
    }
    // Turns the numeric id into its full resource name so the message shows which layout entry is
    // absent; for example, if etSearch were missing, id would still be R.id.et_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
