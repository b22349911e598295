/*
 * Binds the activity_remind_schedule layout to nine typed fields so callers can reach its views
 * without further lookups. inflate builds the tree and forwards the root to bind. bind checks the
 * ids one by one in a fixed order and either returns a complete binding or throws a
 * NullPointerException naming the first id it could not find. The root given to bind must be a
 * LinearLayout, since it is cast before being stored.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityRemindScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout llSelectedNum;

  @NonNull
  public final RadioButton rbLet;

  @NonNull
  public final RadioButton rbSale;

  @NonNull
  public final RadioGroup rgLetSale;

  @NonNull
  public final TextView selectedNum;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  /**
   * Private so instances come only from bind, after every argument has been found and checked for
   * null.
   */
  private ActivityRemindScheduleBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout layoutContainer, @NonNull LinearLayout llSelectedNum,
      @NonNull RadioButton rbLet, @NonNull RadioButton rbSale, @NonNull RadioGroup rgLetSale,
      @NonNull TextView selectedNum, @NonNull View v1, @NonNull View v2) {
    this.rootView = rootView;
    this.back = back;
    this.layoutContainer = layoutContainer;
    this.llSelectedNum = llSelectedNum;
    this.rbLet = rbLet;
    this.rbSale = rbSale;
    this.rgLetSale = rgLetSale;
    this.selectedNum = selectedNum;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemindScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller places the returned root itself, for
    // example through setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemindScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens explicitly below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_remind_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemindScheduleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.back;
      // findChildViewById returns null for an id it cannot find instead of throwing, so each
      // result is checked, and id keeps the id of the failed lookup for the message after the
      // block.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.ll_selectedNum;
      LinearLayout llSelectedNum = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedNum == null) {
        break missingId;
      }

      id = R.id.rb_let;
      RadioButton rbLet = ViewBindings.findChildViewById(rootView, id);
      if (rbLet == null) {
        break missingId;
      }

      id = R.id.rb_sale;
      RadioButton rbSale = ViewBindings.findChildViewById(rootView, id);
      if (rbSale == null) {
        break missingId;
      }

      id = R.id.rg_let_sale;
      RadioGroup rgLetSale = ViewBindings.findChildViewById(rootView, id);
      if (rgLetSale == null) {
        break missingId;
      }

      id = R.id.selectedNum;
      TextView selectedNum = ViewBindings.findChildViewById(rootView, id);
      if (selectedNum == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      return new ActivityRemindScheduleBinding((LinearLayout) rootView, back, layoutContainer,
          llSelectedNum, rbLet, rbSale, rgLetSale, selectedNum, v1, v2);
    }
    // Converts the numeric id to its resource name, so a layout without rb_sale fails here with
    // that name after back through rb_let were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
