/*
 * Binds the activity_sf_result layout, which has a LinearLayout root, to seven typed fields: six
 * TextViews and one LinearLayout. inflate builds the tree and passes its root to bind. bind looks
 * up each id under the root in the order compute, jyfei, ll_bottom1, qsdjfei, qsnum, total, wxfei,
 * and throws a NullPointerException naming the first id it cannot find. Only a complete set of
 * lookups yields an instance.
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

public final class ActivitySfResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is non-null for the life of the instance, because bind checks every lookup
   * before it calls the constructor.
   */
  @NonNull
  public final TextView compute;

  @NonNull
  public final TextView jyfei;

  @NonNull
  public final LinearLayout llBottom1;

  @NonNull
  public final TextView qsdjfei;

  @NonNull
  public final TextView qsnum;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView wxfei;

  private ActivitySfResultBinding(@NonNull LinearLayout rootView, @NonNull TextView compute,
      @NonNull TextView jyfei, @NonNull LinearLayout llBottom1, @NonNull TextView qsdjfei,
      @NonNull TextView qsnum, @NonNull TextView total, @NonNull TextView wxfei) {
    this.rootView = rootView;
    this.compute = compute;
    this.jyfei = jyfei;
    this.llBottom1 = llBottom1;
    this.qsdjfei = qsdjfei;
    this.qsnum = qsnum;
    this.total = total;
    this.wxfei = wxfei;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySfResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so that parent only supplies layout params, then attaches the
   * root by hand when asked. parent must be non-null if attachToParent is true.
   */
  @NonNull
  public static ActivitySfResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sf_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySfResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Example: with compute and jyfei present but ll_bottom1 absent, the third step breaks with id
    // = R.id.ll_bottom1, and that is the name reported; qsdjfei and the later ids are never looked
    // up.
    missingId: {
      id = R.id.compute;
      TextView compute = ViewBindings.findChildViewById(rootView, id);
      if (compute == null) {
        break missingId;
      }

      id = R.id.jyfei;
      TextView jyfei = ViewBindings.findChildViewById(rootView, id);
      if (jyfei == null) {
        break missingId;
      }

      id = R.id.ll_bottom1;
      LinearLayout llBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (llBottom1 == null) {
        break missingId;
      }

      id = R.id.qsdjfei;
      TextView qsdjfei = ViewBindings.findChildViewById(rootView, id);
      if (qsdjfei == null) {
        break missingId;
      }

      id = R.id.qsnum;
      TextView qsnum = ViewBindings.findChildViewById(rootView, id);
      if (qsnum == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.wxfei;
      TextView wxfei = ViewBindings.findChildViewById(rootView, id);
      if (wxfei == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise a ClassCastException is
      // thrown here.
      return new ActivitySfResultBinding((LinearLayout) rootView, compute, jyfei, llBottom1,
          qsdjfei, qsnum, total, wxfei);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
