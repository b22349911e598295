/*
 * Wraps the dhzj_jcjb_poplayout layout with seven child views: one ImageView, three TextViews, two
 * plain Views and one EditText. It shares ids such as cancle, qd, qx, way and yuanyin with
 * DhzjJbPoplayoutBinding. The two classes are still separate types bound to different layouts, so
 * code written against one cannot accept the other. bind fails with a NullPointerException at the
 * first missing id.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class DhzjJcjbPoplayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancle;

  @NonNull
  public final TextView qd;

  @NonNull
  public final TextView qx;

  /**
   * Typed as plain View like viewBlank1, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View viewBlank;

  @NonNull
  public final View viewBlank1;

  @NonNull
  public final TextView way;

  /**
   * The EditText whose text callers read; it may be empty if the user typed nothing.
   */
  @NonNull
  public final EditText yuanyin;

  private DhzjJcjbPoplayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancle,
      @NonNull TextView qd, @NonNull TextView qx, @NonNull View viewBlank,
      @NonNull View viewBlank1, @NonNull TextView way, @NonNull EditText yuanyin) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.qd = qd;
    this.qx = qx;
    this.viewBlank = viewBlank;
    this.viewBlank1 = viewBlank1;
    this.way = way;
    this.yuanyin = yuanyin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DhzjJcjbPoplayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DhzjJcjbPoplayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the addView below is the only attach step; it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dhzj_jcjb_poplayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DhzjJcjbPoplayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    // Seven lookups run in field order from cancle to yuanyin, and the first null leaves that
    // view's id in id for the error message.
    missingId: {
      id = R.id.cancle;
      ImageView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.qd;
      TextView qd = ViewBindings.findChildViewById(rootView, id);
      if (qd == null) {
        break missingId;
      }

      id = R.id.qx;
      TextView qx = ViewBindings.findChildViewById(rootView, id);
      if (qx == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      id = R.id.view_blank1;
      View viewBlank1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank1 == null) {
        break missingId;
      }

      id = R.id.way;
      TextView way = ViewBindings.findChildViewById(rootView, id);
      if (way == null) {
        break missingId;
      }

      id = R.id.yuanyin;
      EditText yuanyin = ViewBindings.findChildViewById(rootView, id);
      if (yuanyin == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new DhzjJcjbPoplayoutBinding((LinearLayout) rootView, cancle, qd, qx, viewBlank,
          viewBlank1, way, yuanyin);
    }
    // Turns the failing integer id into its resource name, so the message identifies which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
