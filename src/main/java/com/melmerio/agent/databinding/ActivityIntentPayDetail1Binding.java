/*
 * Binds the activity_intent_pay_detail1 layout and exposes ten child views as final fields typed
 * by their layout classes: text, image, LinearLayout, a ComboSwipeRefreshLayout, a TabLayout and a
 * ViewPager2. inflate builds the tree and passes its root to bind. bind looks up each id in a
 * fixed order and builds the instance only when every lookup succeeds. The first id that resolves
 * to nothing stops the lookup and is reported by resource name in a NullPointerException.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.ComboSwipeRefreshLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * A view binding class for the layout activity_intent_pay_detail1.xml.
 */
public final class ActivityIntentPayDetail1Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so a root of another
   * type fails with ClassCastException once all children are found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final TextView clientNum;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final LinearLayout layoutOprate;

  @NonNull
  public final TextView op1;

  @NonNull
  public final TextView op2;

  @NonNull
  public final ComboSwipeRefreshLayout refresh;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView txtOperate;

  @NonNull
  public final ViewPager2 vpIntent;

  /**
   * Private, so bind is the only way to get an instance and every field is known to be non-null
   * when it is stored.
   */
  private ActivityIntentPayDetail1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView clientName, @NonNull TextView clientNum, @NonNull ImageView copy,
      @NonNull LinearLayout layoutOprate, @NonNull TextView op1, @NonNull TextView op2,
      @NonNull ComboSwipeRefreshLayout refresh, @NonNull TabLayout tablayout,
      @NonNull TextView txtOperate, @NonNull ViewPager2 vpIntent) {
    this.rootView = rootView;
    this.clientName = clientName;
    this.clientNum = clientNum;
    this.copy = copy;
    this.layoutOprate = layoutOprate;
    this.op1 = op1;
    this.op2 = op2;
    this.refresh = refresh;
    this.tablayout = tablayout;
    this.txtOperate = txtOperate;
    this.vpIntent = vpIntent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntentPayDetail1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because it is used directly for addView.
   */
  @NonNull
  public static ActivityIntentPayDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching makes inflate return the layout's own root, which bind
    // expects, while still giving it the parent's layout params.
    View root = inflater.inflate(R.layout.activity_intent_pay_detail1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntentPayDetail1Binding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if op1 and op2 are both missing, op1 is checked first and only its name is
    // reported.
    missingId: {
      id = R.id.clientName;
      // findChildViewById searches the root's descendants, not the root itself, and gives null
      // when the id is not among them or the root is not a ViewGroup.
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.clientNum;
      TextView clientNum = ViewBindings.findChildViewById(rootView, id);
      if (clientNum == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.layoutOprate;
      LinearLayout layoutOprate = ViewBindings.findChildViewById(rootView, id);
      if (layoutOprate == null) {
        break missingId;
      }

      id = R.id.op1;
      TextView op1 = ViewBindings.findChildViewById(rootView, id);
      if (op1 == null) {
        break missingId;
      }

      id = R.id.op2;
      TextView op2 = ViewBindings.findChildViewById(rootView, id);
      if (op2 == null) {
        break missingId;
      }

      id = R.id.refresh;
      ComboSwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.txt_operate;
      TextView txtOperate = ViewBindings.findChildViewById(rootView, id);
      if (txtOperate == null) {
        break missingId;
      }

      id = R.id.vp_intent;
      ViewPager2 vpIntent = ViewBindings.findChildViewById(rootView, id);
      if (vpIntent == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The arguments must follow the constructor's
      // parameter order, since several share the TextView type.
      return new ActivityIntentPayDetail1Binding((LinearLayout) rootView, clientName, clientNum,
          copy, layoutOprate, op1, op2, refresh, tablayout, txtOperate, vpIntent);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
