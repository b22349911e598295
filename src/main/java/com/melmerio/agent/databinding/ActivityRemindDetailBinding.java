/*
 * Wraps the activity_remind_detail layout, a LinearLayout whose six required children are all
 * TextViews: createtime, houseCategoryXing, person, reminddata, remindscope and remindtime. Both
 * inflate overloads build the view tree from the resource and pass it to bind. bind is the only
 * caller of the private constructor, so every field of a returned binding refers to a view that
 * was found. A layout missing any of the six ids produces a NullPointerException naming the first
 * one missing, rather than a binding with null fields.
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

public final class ActivityRemindDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createtime;

  @NonNull
  public final TextView houseCategoryXing;

  @NonNull
  public final TextView person;

  @NonNull
  public final TextView reminddata;

  @NonNull
  public final TextView remindscope;

  @NonNull
  public final TextView remindtime;

  /**
   * Takes views already resolved by bind and only stores them; no lookup or validation happens
   * here.
   */
  private ActivityRemindDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView createtime,
      @NonNull TextView houseCategoryXing, @NonNull TextView person, @NonNull TextView reminddata,
      @NonNull TextView remindscope, @NonNull TextView remindtime) {
    this.rootView = rootView;
    this.createtime = createtime;
    this.houseCategoryXing = houseCategoryXing;
    this.person = person;
    this.reminddata = reminddata;
    this.remindscope = remindscope;
    this.remindtime = remindtime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemindDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemindDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_remind_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemindDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order of the fields; with houseCategoryXing and remindtime both missing,
    // the first break happens at houseCategoryXing and remindtime is never searched.
    missingId: {
      id = R.id.createtime;
      TextView createtime = ViewBindings.findChildViewById(rootView, id);
      if (createtime == null) {
        break missingId;
      }

      id = R.id.houseCategoryXing;
      TextView houseCategoryXing = ViewBindings.findChildViewById(rootView, id);
      if (houseCategoryXing == null) {
        break missingId;
      }

      id = R.id.person;
      TextView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.reminddata;
      TextView reminddata = ViewBindings.findChildViewById(rootView, id);
      if (reminddata == null) {
        break missingId;
      }

      id = R.id.remindscope;
      TextView remindscope = ViewBindings.findChildViewById(rootView, id);
      if (remindscope == null) {
        break missingId;
      }

      id = R.id.remindtime;
      TextView remindtime = ViewBindings.findChildViewById(rootView, id);
      if (remindtime == null) {
        break missingId;
      }

      return new ActivityRemindDetailBinding((LinearLayout) rootView, createtime, houseCategoryXing,
          person, reminddata, remindscope, remindtime);
    }
    // getResources() on the root resolves the numeric id back to its declared resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
