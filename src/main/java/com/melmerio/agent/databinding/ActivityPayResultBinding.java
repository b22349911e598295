/*
 * Binds the activity_pay_result layout to three TextViews and two LinearLayouts found by id under
 * a LinearLayout root. The inflate overloads create the view tree, optionally attach it to a
 * parent, and pass it to bind. bind returns the binding only if all five lookups succeed.
 * Otherwise it throws a NullPointerException naming the first missing id, so callers get either
 * every field populated or no binding at all.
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

public final class ActivityPayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fxhb;

  @NonNull
  public final TextView jxcz;

  @NonNull
  public final LinearLayout linemain;

  @NonNull
  public final LinearLayout linemain1;

  @NonNull
  public final TextView zfje;

  private ActivityPayResultBinding(@NonNull LinearLayout rootView, @NonNull TextView fxhb,
      @NonNull TextView jxcz, @NonNull LinearLayout linemain, @NonNull LinearLayout linemain1,
      @NonNull TextView zfje) {
    this.rootView = rootView;
    this.fxhb = fxhb;
    this.jxcz = jxcz;
    this.linemain = linemain;
    this.linemain1 = linemain1;
    this.zfje = zfje;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately so root is the
    // inflated layout and not the parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fxhb;
      TextView fxhb = ViewBindings.findChildViewById(rootView, id);
      if (fxhb == null) {
        break missingId;
      }

      id = R.id.jxcz;
      TextView jxcz = ViewBindings.findChildViewById(rootView, id);
      if (jxcz == null) {
        break missingId;
      }

      // linemain and linemain1 are LinearLayouts found below the root. They are separate from
      // rootView, which is also a LinearLayout.
      id = R.id.linemain;
      LinearLayout linemain = ViewBindings.findChildViewById(rootView, id);
      if (linemain == null) {
        break missingId;
      }

      id = R.id.linemain1;
      LinearLayout linemain1 = ViewBindings.findChildViewById(rootView, id);
      if (linemain1 == null) {
        break missingId;
      }

      id = R.id.zfje;
      TextView zfje = ViewBindings.findChildViewById(rootView, id);
      if (zfje == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a LinearLayout; the five found views are
      // stored as the public fields.
      return new ActivityPayResultBinding((LinearLayout) rootView, fxhb, jxcz, linemain, linemain1,
          zfje);
    }
    // id still holds the lookup that returned null, and getResourceName gives its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
