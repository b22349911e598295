/*
 * Gives typed access to the activity_nhcjdetail layout: a LinearLayout root holding a title
 * section, a main LinearLayout, and a RadioGroup with three RadioButtons. bind finds each child by
 * id in field order. For the title section, it wraps the found view in its own CommonTitleBinding,
 * so callers reach that section through layoutTitle as a binding, not a bare view. Any missing
 * child ends bind with a NullPointerException naming it.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityNhcjdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbBasic;

  @NonNull
  public final RadioButton rbFyxq;

  @NonNull
  public final RadioButton rbProperty;

  private ActivityNhcjdetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding layoutTitle, @NonNull LinearLayout mainLayout,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbBasic, @NonNull RadioButton rbFyxq,
      @NonNull RadioButton rbProperty) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.mainLayout = mainLayout;
    this.radioGroup = radioGroup;
    this.rbBasic = rbBasic;
    this.rbFyxq = rbFyxq;
    this.rbProperty = rbProperty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNhcjdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNhcjdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nhcjdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNhcjdetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_title;
      // Found as a plain View because only the nested binding needs it. Its presence is checked
      // here before that binding is created.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs before main_layout and the radio buttons are looked up, so the title section is
      // checked first.
      CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The RadioGroup and the three RadioButtons are fetched separately, each searched from the
      // root. The binding therefore holds direct references to the buttons as well as the group.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_basic;
      RadioButton rbBasic = ViewBindings.findChildViewById(rootView, id);
      if (rbBasic == null) {
        break missingId;
      }

      id = R.id.rb_fyxq;
      RadioButton rbFyxq = ViewBindings.findChildViewById(rootView, id);
      if (rbFyxq == null) {
        break missingId;
      }

      id = R.id.rb_property;
      RadioButton rbProperty = ViewBindings.findChildViewById(rootView, id);
      if (rbProperty == null) {
        break missingId;
      }

      // The constructor receives the nested binding in place of the title view. The root must be a
      // LinearLayout for the cast to succeed.
      return new ActivityNhcjdetailBinding((LinearLayout) rootView, binding_layoutTitle, mainLayout,
          radioGroup, rbBasic, rbFyxq, rbProperty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
