/*
 * Binds the seven views of the popwindow_mobile1 layout under a LinearLayout root. The layout
 * contains a ListView whose id is mobileList1. Either inflate overload creates the layout and
 * calls bind. bind resolves blank, cancle, mobileList1, select, tv_tishi, txt and xzlxr in that
 * order. It fails fast on the first missing one, reporting its resource name in the exception.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class PopwindowMobile1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blank;

  @NonNull
  public final ImageView cancle;

  @NonNull
  public final ListView mobileList1;

  @NonNull
  public final TextView select;

  @NonNull
  public final TextView tvTishi;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView xzlxr;

  /**
   * Private; bind supplies every argument after finding it, so no field is ever null.
   */
  private PopwindowMobile1Binding(@NonNull LinearLayout rootView, @NonNull View blank,
      @NonNull ImageView cancle, @NonNull ListView mobileList1, @NonNull TextView select,
      @NonNull TextView tvTishi, @NonNull TextView txt, @NonNull TextView xzlxr) {
    this.rootView = rootView;
    this.blank = blank;
    this.cancle = cancle;
    this.mobileList1 = mobileList1;
    this.select = select;
    this.tvTishi = tvTishi;
    this.txt = txt;
    this.xzlxr = xzlxr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowMobile1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, leaving the root free to be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowMobile1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because it would then return the parent rather than the root
    // required by bind. A caller that sets attachToParent must also pass a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.popwindow_mobile1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowMobile1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup writes its id first, so leaving this labeled block early keeps the id of the
    // view that could not be found.
    missingId: {
      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.cancle;
      ImageView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.mobileList1;
      ListView mobileList1 = ViewBindings.findChildViewById(rootView, id);
      if (mobileList1 == null) {
        break missingId;
      }

      id = R.id.select;
      TextView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // The field is tvTishi but the layout id is tv_tishi; the id is what must exist.
      id = R.id.tv_tishi;
      TextView tvTishi = ViewBindings.findChildViewById(rootView, id);
      if (tvTishi == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.xzlxr;
      TextView xzlxr = ViewBindings.findChildViewById(rootView, id);
      if (xzlxr == null) {
        break missingId;
      }

      // All seven lookups have succeeded here; a root that is not a LinearLayout makes the cast
      // throw ClassCastException.
      return new PopwindowMobile1Binding((LinearLayout) rootView, blank, cancle, mobileList1,
          select, tvTishi, txt, xzlxr);
    }
    // Example: if txt is absent, blank, cancle, mobileList1, select and tv_tishi are found first,
    // so id is R.id.txt and its package:type/entry name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
