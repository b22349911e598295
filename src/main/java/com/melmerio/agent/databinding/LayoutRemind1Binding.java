/*
 * Wraps layout_remind1: a LinearLayout root containing TextViews know and noremind and a ListView
 * named list. The two inflate overloads differ only in whether a parent and an attach flag are
 * given. Both end in bind, which resolves the three children by ID and throws if any of them is
 * absent.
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

public final class LayoutRemind1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView know;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView noremind;

  private LayoutRemind1Binding(@NonNull LinearLayout rootView, @NonNull TextView know,
      @NonNull ListView list, @NonNull TextView noremind) {
    this.rootView = rootView;
    this.know = know;
    this.list = list;
    this.noremind = noremind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRemind1Binding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no layout params from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRemind1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_remind1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRemind1Binding bind(@NonNull View rootView) {
    int id;
    // A break exits with id set to the ID that had no match; know is checked first, so if know and
    // list are both absent, only know is reported.
    missingId: {
      id = R.id.know;
      TextView know = ViewBindings.findChildViewById(rootView, id);
      if (know == null) {
        break missingId;
      }

      id = R.id.list;
      // The lookup result is typed by the assignment, so the view under R.id.list must be a
      // ListView; a view of another class there fails with ClassCastException rather than the
      // missing-ID message.
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.noremind;
      TextView noremind = ViewBindings.findChildViewById(rootView, id);
      if (noremind == null) {
        break missingId;
      }

      return new LayoutRemind1Binding((LinearLayout) rootView, know, list, noremind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
