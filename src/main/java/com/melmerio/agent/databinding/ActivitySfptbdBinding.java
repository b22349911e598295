/*
 * Binds the activity_sfptbd layout, which has a LinearLayout root, to four views: one ImageView,
 * two TextViews and one RelativeLayout. Both inflate methods end in bind, which resolves go11,
 * lanfang, ltitle and rvlanfang in that order under the root. It constructs the binding only when
 * all four are found, and otherwise reports the first missing id in a NullPointerException.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivitySfptbdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by bind and, like the other public fields, non-null while the instance exists.
   */
  @NonNull
  public final ImageView go11;

  @NonNull
  public final TextView lanfang;

  @NonNull
  public final TextView ltitle;

  @NonNull
  public final RelativeLayout rvlanfang;

  private ActivitySfptbdBinding(@NonNull LinearLayout rootView, @NonNull ImageView go11,
      @NonNull TextView lanfang, @NonNull TextView ltitle, @NonNull RelativeLayout rvlanfang) {
    this.rootView = rootView;
    this.go11 = go11;
    this.lanfang = lanfang;
    this.ltitle = ltitle;
    this.rvlanfang = rvlanfang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySfptbdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches (false), so parent only shapes the root's layout params;
   * attachToParent then triggers a manual addView, which needs a non-null parent.
   */
  @NonNull
  public static ActivitySfptbdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sfptbd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySfptbdBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Example: if go11 and lanfang exist but ltitle does not, id is R.id.ltitle at the break, and
    // rvlanfang is never looked up.
    missingId: {
      id = R.id.go11;
      ImageView go11 = ViewBindings.findChildViewById(rootView, id);
      if (go11 == null) {
        break missingId;
      }

      id = R.id.lanfang;
      TextView lanfang = ViewBindings.findChildViewById(rootView, id);
      if (lanfang == null) {
        break missingId;
      }

      id = R.id.ltitle;
      TextView ltitle = ViewBindings.findChildViewById(rootView, id);
      if (ltitle == null) {
        break missingId;
      }

      id = R.id.rvlanfang;
      RelativeLayout rvlanfang = ViewBindings.findChildViewById(rootView, id);
      if (rvlanfang == null) {
        break missingId;
      }

      // Runs only after all four lookups have passed; the cast fails with a ClassCastException if
      // the root is not a LinearLayout.
      return new ActivitySfptbdBinding((LinearLayout) rootView, go11, lanfang, ltitle, rvlanfang);
    }
    // The resource name of the failing id makes the exception message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
