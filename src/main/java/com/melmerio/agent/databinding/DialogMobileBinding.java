/*
 * Wraps the dialog_mobile layout in an object holding typed references to its FrameLayout root and
 * seven required child views. Both inflate overloads build the view tree and hand it to bind. bind
 * looks up each child by id in a fixed order and returns a binding only if every one is found;
 * otherwise it throws a NullPointerException that names the first absent id.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class DialogMobileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView times;

  private DialogMobileBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull TextView mobile, @NonNull TextView name,
      @NonNull Button negativeButton, @NonNull Button positiveButton, @NonNull TextView times) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.mobile = mobile;
    this.name = name;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.times = times;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent with attachToParent false so it can build the root's layout params
    // from it. Attaching is done by hand so bind always receives this layout's own root. A true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMobileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ll_1;
      // The generic lookup result is cast on assignment, so a view with this id but of another
      // type fails with ClassCastException rather than at the null check.
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.times;
      TextView times = ViewBindings.findChildViewById(rootView, id);
      if (times == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a missing child is reported
      // before a root that is not a FrameLayout would throw.
      return new DialogMobileBinding((FrameLayout) rootView, ll1, ll2, mobile, name, negativeButton,
          positiveButton, times);
    }
    // Example: if ll_1 is found but ll_2 is absent, id still holds R.id.ll_2 here, so the message
    // names ll_2. If several views are absent, only the earliest in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
