/*
 * Wraps the popwindow_share_operation2 layout so its root and eight required children are
 * available as typed fields. The inflate overloads only inflate the layout and forward the root to
 * bind. bind finds each child by id beneath that root and builds the binding when all are found;
 * otherwise it throws a NullPointerException carrying the first missing child's resource name.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class PopwindowShareOperation2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blank;

  /**
   * Here cancle is a TextView, unlike the ImageView with the same id in the schedule and share1
   * bindings, so that id's view type differs between these layouts.
   */
  @NonNull
  public final TextView cancle;

  @NonNull
  public final TextView douyin;

  @NonNull
  public final TextView hbfx;

  @NonNull
  public final LinearLayout linedouyin;

  @NonNull
  public final LinearLayout linehbfx;

  @NonNull
  public final TextView pyq;

  @NonNull
  public final TextView wx;

  private PopwindowShareOperation2Binding(@NonNull LinearLayout rootView, @NonNull View blank,
      @NonNull TextView cancle, @NonNull TextView douyin, @NonNull TextView hbfx,
      @NonNull LinearLayout linedouyin, @NonNull LinearLayout linehbfx, @NonNull TextView pyq,
      @NonNull TextView wx) {
    this.rootView = rootView;
    this.blank = blank;
    this.cancle = cancle;
    this.douyin = douyin;
    this.hbfx = hbfx;
    this.linedouyin = linedouyin;
    this.linehbfx = linehbfx;
    this.pyq = pyq;
    this.wx = wx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowShareOperation2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowShareOperation2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning the parent, so bind always receives the layout's
    // own root; attaching happens just below instead.
    View root = inflater.inflate(R.layout.popwindow_share_operation2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowShareOperation2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Each lookup sets id first, so a break out of this block carries the id of the child that was
    // null, and later children are not searched.
    missingId: {
      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.douyin;
      TextView douyin = ViewBindings.findChildViewById(rootView, id);
      if (douyin == null) {
        break missingId;
      }

      id = R.id.hbfx;
      TextView hbfx = ViewBindings.findChildViewById(rootView, id);
      if (hbfx == null) {
        break missingId;
      }

      id = R.id.linedouyin;
      LinearLayout linedouyin = ViewBindings.findChildViewById(rootView, id);
      if (linedouyin == null) {
        break missingId;
      }

      id = R.id.linehbfx;
      LinearLayout linehbfx = ViewBindings.findChildViewById(rootView, id);
      if (linehbfx == null) {
        break missingId;
      }

      id = R.id.pyq;
      TextView pyq = ViewBindings.findChildViewById(rootView, id);
      if (pyq == null) {
        break missingId;
      }

      id = R.id.wx;
      TextView wx = ViewBindings.findChildViewById(rootView, id);
      if (wx == null) {
        break missingId;
      }

      // The constructor receives views already checked for null; the cast requires the root to be
      // a LinearLayout.
      return new PopwindowShareOperation2Binding((LinearLayout) rootView, blank, cancle, douyin,
          hbfx, linedouyin, linehbfx, pyq, wx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
