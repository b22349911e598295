/*
 * Binds the bargaintype_layout resource: a list, two LinearLayout rows, three TextView controls
 * and a blank View under a LinearLayout root. The inflate overloads inflate the layout and pass
 * its root to bind. bind looks up the seven ids in order and constructs the binding only when all
 * are present; otherwise it throws, naming the first one it could not find.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class BargaintypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView bargaintypeList;

  /**
   * line1 and line2 are both typed LinearLayout, so the views under these ids must be LinearLayout
   * or a subclass.
   */
  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final View viewBlank;

  private BargaintypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView bargaintypeList, @NonNull LinearLayout line1, @NonNull LinearLayout line2,
      @NonNull TextView submit, @NonNull TextView txtConfirm, @NonNull TextView txtReset,
      @NonNull View viewBlank) {
    this.rootView = rootView;
    this.bargaintypeList = bargaintypeList;
    this.line1 = line1;
    this.line2 = line2;
    this.submit = submit;
    this.txtConfirm = txtConfirm;
    this.txtReset = txtReset;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BargaintypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BargaintypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false for the inflater, so the layout gets its parameters from
    // parent without being attached. The explicit addView attaches it, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.bargaintype_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BargaintypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so it always holds the id being checked. For example,
    // if submit is absent, the first three views are found and the exception message ends in
    // id/submit.
    missingId: {
      id = R.id.bargaintypeList;
      ListView bargaintypeList = ViewBindings.findChildViewById(rootView, id);
      if (bargaintypeList == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // txt_confirm, txt_reset and view_blank are also ids in BargainmoreLayoutBinding. Each
      // lookup searches only beneath this rootView, so the two layouts do not interfere.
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

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // The argument order must follow the constructor. submit, txtConfirm and txtReset are all
      // TextView, so a swap would compile unnoticed. The root cast runs only after all seven
      // lookups succeed.
      return new BargaintypeLayoutBinding((LinearLayout) rootView, bargaintypeList, line1, line2,
          submit, txtConfirm, txtReset, viewBlank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
