/*
 * Holds typed references to the views of the dhzj_yqjb_poplayout layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and hand its root to bind. bind looks
 * up eight child views by ID in a fixed order, and either returns a binding holding all of them or
 * throws, naming the first ID it could not find. The fields are final and set once, so a binding
 * always points into the tree it was built from; inflating again gives a new tree and a new
 * binding.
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

public final class DhzjYqjbPoplayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancle;

  @NonNull
  public final TextView qd;

  @NonNull
  public final TextView qx;

  @NonNull
  public final TextView time;

  @NonNull
  public final View viewBlank;

  @NonNull
  public final View viewBlank1;

  @NonNull
  public final TextView way;

  @NonNull
  public final EditText yuanyin;

  /**
   * Private, so instances come only from bind, which passes a view here only after its lookup
   * returned non-null.
   */
  private DhzjYqjbPoplayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancle,
      @NonNull TextView qd, @NonNull TextView qx, @NonNull TextView time, @NonNull View viewBlank,
      @NonNull View viewBlank1, @NonNull TextView way, @NonNull EditText yuanyin) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.qd = qd;
    this.qx = qx;
    this.time = time;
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
  public static DhzjYqjbPoplayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container until some code adds
    // it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DhzjYqjbPoplayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build LayoutParams for the root
    // that suit the parent's type, without adding the root to it; adding is left to the next step.
    View root = inflater.inflate(R.layout.dhzj_yqjb_poplayout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DhzjYqjbPoplayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each step sets id before it searches, and the first null result leaves the block, so only
    // the earliest missing view in this order is reported: if both time and way are absent, the
    // error names time.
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

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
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

      // The cast expects the layout's root to be a LinearLayout; a root of another type throws
      // ClassCastException here instead of producing a binding.
      return new DhzjYqjbPoplayoutBinding((LinearLayout) rootView, cancle, qd, qx, time, viewBlank,
          viewBlank1, way, yuanyin);
    }
    // id still holds the lookup that failed. getResourceName gives the package:type/entry form,
    // for example com.melmerio.agent:id/yuanyin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
