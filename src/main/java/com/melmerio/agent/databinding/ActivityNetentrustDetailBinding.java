/*
 * Binds the activity_netentrust_detail layout: a LinearLayout root and thirteen TextViews, each
 * looked up by its resource id and exposed as a public final field of the same name. inflate
 * builds the view tree and then calls bind. bind fills every field or throws naming the first
 * missing id, so a returned instance never holds a null view.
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

public final class ActivityNetentrustDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fbsj;

  @NonNull
  public final TextView fwmj;

  @NonNull
  public final TextView je;

  @NonNull
  public final TextView jelx;

  @NonNull
  public final TextView ldxx;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView sex;

  @NonNull
  public final TextView shouli;

  @NonNull
  public final TextView sjh;

  @NonNull
  public final TextView slry;

  @NonNull
  public final TextView slzt;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView xqmc;

  /**
   * Private; the only caller is bind, after all thirteen lookups have returned non-null views.
   */
  private ActivityNetentrustDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView fbsj,
      @NonNull TextView fwmj, @NonNull TextView je, @NonNull TextView jelx, @NonNull TextView ldxx,
      @NonNull TextView name, @NonNull TextView sex, @NonNull TextView shouli,
      @NonNull TextView sjh, @NonNull TextView slry, @NonNull TextView slzt,
      @NonNull TextView type, @NonNull TextView xqmc) {
    this.rootView = rootView;
    this.fbsj = fbsj;
    this.fwmj = fwmj;
    this.je = je;
    this.jelx = jelx;
    this.ldxx = ldxx;
    this.name = name;
    this.sex = sex;
    this.shouli = shouli;
    this.sjh = sjh;
    this.slry = slry;
    this.slzt = slzt;
    this.type = type;
    this.xqmc = xqmc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root with no parent layout params.
   */
  @NonNull
  public static ActivityNetentrustDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation, but attaching happens later through addView,
   * so attachToParent true with a null parent throws NullPointerException at that call.
   */
  @NonNull
  public static ActivityNetentrustDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_netentrust_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root: the lookups search its descendants, and the final cast
   * needs a LinearLayout.
   */
  @NonNull
  public static ActivityNetentrustDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups share one error exit: a break skips the return and leaves id pointing at the
    // view that was missing. Example: with fbsj through ldxx present and name absent, the break
    // happens at the sixth lookup with id = R.id.name, and the message ends in id/name.
    missingId: {
      id = R.id.fbsj;
      TextView fbsj = ViewBindings.findChildViewById(rootView, id);
      if (fbsj == null) {
        break missingId;
      }

      id = R.id.fwmj;
      TextView fwmj = ViewBindings.findChildViewById(rootView, id);
      if (fwmj == null) {
        break missingId;
      }

      id = R.id.je;
      TextView je = ViewBindings.findChildViewById(rootView, id);
      if (je == null) {
        break missingId;
      }

      id = R.id.jelx;
      TextView jelx = ViewBindings.findChildViewById(rootView, id);
      if (jelx == null) {
        break missingId;
      }

      id = R.id.ldxx;
      TextView ldxx = ViewBindings.findChildViewById(rootView, id);
      if (ldxx == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.shouli;
      TextView shouli = ViewBindings.findChildViewById(rootView, id);
      if (shouli == null) {
        break missingId;
      }

      id = R.id.sjh;
      TextView sjh = ViewBindings.findChildViewById(rootView, id);
      if (sjh == null) {
        break missingId;
      }

      id = R.id.slry;
      TextView slry = ViewBindings.findChildViewById(rootView, id);
      if (slry == null) {
        break missingId;
      }

      id = R.id.slzt;
      TextView slzt = ViewBindings.findChildViewById(rootView, id);
      if (slzt == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.xqmc;
      TextView xqmc = ViewBindings.findChildViewById(rootView, id);
      if (xqmc == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; every one is a TextView, so two
      // swapped arguments would still compile and bind the wrong views.
      return new ActivityNetentrustDetailBinding((LinearLayout) rootView, fbsj, fwmj, je, jelx,
          ldxx, name, sex, shouli, sjh, slry, slzt, type, xqmc);
    }
    // The resource name is looked up only on failure, so the success path never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an unchecked NullPointerException rather than a null return, so callers need no
    // null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
