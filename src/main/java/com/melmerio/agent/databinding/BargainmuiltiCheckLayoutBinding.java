/*
 * Binds the bargainmuilti_check_layout resource to a ListView, a submit TextView and a blank View
 * under a LinearLayout root. The inflate overloads inflate the layout and call bind, which checks
 * the three ids in order and either returns a filled binding or throws for the first absent id.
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

public final class BargainmuiltiCheckLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView bargaincheckList;

  @NonNull
  public final TextView shenheSubmit;

  @NonNull
  public final View viewBlank;

  private BargainmuiltiCheckLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView bargaincheckList, @NonNull TextView shenheSubmit,
      @NonNull View viewBlank) {
    this.rootView = rootView;
    this.bargaincheckList = bargaincheckList;
    this.shenheSubmit = shenheSubmit;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BargainmuiltiCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BargainmuiltiCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done by the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bargainmuilti_check_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BargainmuiltiCheckLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If shenhe_submit is absent, bargaincheckList is found, the
    // break leaves id at shenhe_submit and the exception names it.
    missingId: {
      id = R.id.bargaincheckList;
      ListView bargaincheckList = ViewBindings.findChildViewById(rootView, id);
      if (bargaincheckList == null) {
        break missingId;
      }

      id = R.id.shenhe_submit;
      TextView shenheSubmit = ViewBindings.findChildViewById(rootView, id);
      if (shenheSubmit == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three views are found, so a wrong root
      // type shows up as ClassCastException, not as the missing-view exception.
      return new BargainmuiltiCheckLayoutBinding((LinearLayout) rootView, bargaincheckList,
          shenheSubmit, viewBlank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
