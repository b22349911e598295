/*
 * Maps the activity_kfddetail layout to a holder of eleven required views: an ImageView, a
 * ListView, a RelativeLayout and eight TextViews, under a LinearLayout root. Creation runs
 * inflate, then bind. bind looks the views up one by one in a fixed order and constructs the
 * holder only when every lookup returns a view. Otherwise it converts the last tried id to its
 * resource name for the NullPointerException. Fields are final and set once in the private
 * constructor, so the references stay tied to the tree bind was given.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityKfddetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView bj;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView data;

  @NonNull
  public final TextView fxhk;

  @NonNull
  public final TextView left;

  @NonNull
  public final ListView list;

  /**
   * Declared as RelativeLayout, so whatever view carries re_title in the layout must be one, or
   * the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout reTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tjy;

  @NonNull
  public final TextView wdkfd;

  /**
   * Private, so holders come only from bind, which has already checked every argument for null.
   */
  private ActivityKfddetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView bj, @NonNull TextView category, @NonNull TextView data,
      @NonNull TextView fxhk, @NonNull TextView left, @NonNull ListView list,
      @NonNull RelativeLayout reTitle, @NonNull TextView title, @NonNull TextView tjy,
      @NonNull TextView wdkfd) {
    this.rootView = rootView;
    this.back = back;
    this.bj = bj;
    this.category = category;
    this.data = data;
    this.fxhk = fxhk;
    this.left = left;
    this.list = list;
    this.reTitle = reTitle;
    this.title = title;
    this.tjy = tjy;
    this.wdkfd = wdkfd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKfddetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKfddetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but attaches only through addView below, which throws
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_kfddetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKfddetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Trace: with ten views present and only wdkfd missing, ten lookups succeed, id ends at
    // R.id.wdkfd, and the exception names that last id.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bj;
      TextView bj = ViewBindings.findChildViewById(rootView, id);
      if (bj == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.fxhk;
      TextView fxhk = ViewBindings.findChildViewById(rootView, id);
      if (fxhk == null) {
        break missingId;
      }

      id = R.id.left;
      TextView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.re_title;
      RelativeLayout reTitle = ViewBindings.findChildViewById(rootView, id);
      if (reTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tjy;
      TextView tjy = ViewBindings.findChildViewById(rootView, id);
      if (tjy == null) {
        break missingId;
      }

      id = R.id.wdkfd;
      TextView wdkfd = ViewBindings.findChildViewById(rootView, id);
      if (wdkfd == null) {
        break missingId;
      }

      return new ActivityKfddetailBinding((LinearLayout) rootView, back, bj, category, data, fxhk,
          left, list, reTitle, title, tjy, wdkfd);
    }
    // getResourceName gives the package-qualified name of the failing id, so the message
    // identifies which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
