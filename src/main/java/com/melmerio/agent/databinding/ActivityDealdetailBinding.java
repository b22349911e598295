/*
 * Binds the activity_dealdetail layout, including a nested title section. bind finds the view
 * under layout_title and wraps it in its own CommonTitleBinding. It then finds six more views by
 * id and passes them all, with the top LinearLayout, to the private constructor. inflate creates
 * the tree unattached before calling bind, and the first lookup that returns null ends binding
 * with a NullPointerException naming its id.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityDealdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built from the view found at R.id.layout_title, not that view itself.
   */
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

  @NonNull
  public final TextView rbTrack;

  private ActivityDealdetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding layoutTitle, @NonNull LinearLayout mainLayout,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbBasic, @NonNull RadioButton rbFyxq,
      @NonNull RadioButton rbProperty, @NonNull TextView rbTrack) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.mainLayout = mainLayout;
    this.radioGroup = radioGroup;
    this.rbBasic = rbBasic;
    this.rbFyxq = rbFyxq;
    this.rbProperty = rbProperty;
    this.rbTrack = rbTrack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDealdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's top view. When attachToParent is true the
    // root is added afterwards, and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_dealdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDealdetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_title;
      // Looked up as a plain View and handed straight to CommonTitleBinding.bind. Anything that
      // call throws leaves this method before main_layout is looked up.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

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

      id = R.id.rb_track;
      TextView rbTrack = ViewBindings.findChildViewById(rootView, id);
      if (rbTrack == null) {
        break missingId;
      }

      // The title is passed as the nested binding, not a view. The cast throws ClassCastException
      // if the top view is not a LinearLayout.
      return new ActivityDealdetailBinding((LinearLayout) rootView, binding_layoutTitle, mainLayout,
          radioGroup, rbBasic, rbFyxq, rbProperty, rbTrack);
    }
    // id names the first lookup that returned null. A failure inside CommonTitleBinding.bind never
    // reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
