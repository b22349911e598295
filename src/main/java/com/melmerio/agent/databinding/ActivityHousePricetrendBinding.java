/*
 * Builds a typed holder for the price-trend screen layout, giving direct access to its list and
 * its included title bar. Callers either inflate the layout through an inflate overload or pass an
 * already inflated root to bind, and both paths end in bind, which looks up each child by ID and
 * stops at the first one that is absent.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

/**
 * Kept as a LinearLayout because bind casts the passed root to that type, so a root of any other
 * class fails with a ClassCastException.
 */
public final class ActivityHousePricetrendBinding implements ViewBinding {  @NonNull  private final LinearLayout rootView;
@NonNull
  public final RecyclerView recycleview;
/**
 * Holds the included title layout wrapped in its own binding rather than as a raw view.
 */
@NonNull
  public final CommonTitleBinding stausTitle;
private ActivityHousePricetrendBinding(  @NonNull LinearLayout rootView  ,  @NonNull RecyclerView recycleview  ,  @NonNull CommonTitleBinding stausTitle  ) {  this.rootView = rootView;  this.recycleview = recycleview;  this.stausTitle = stausTitle;  }@Override
  @NonNull
  public LinearLayout getRoot() {    return rootView;  }
  @NonNull
  public static ActivityHousePricetrendBinding inflate(@NonNull LayoutInflater inflater) {    return inflate(inflater, null, false);  }
  /**
   * Inflates with attach set to false and adds the view itself afterwards, so the parent still
   * supplies layout params; parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityHousePricetrendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {    View root = inflater.inflate(R.layout.activity_house_pricetrend, parent, false);    if (attachToParent) {      parent.addView(root);    }    return bind(root);  }
  /**
   * The list is looked up before the title, and the id variable always holds the ID being tried,
   * so a break names exactly that view in the exception message.
   */
  @NonNull
  public static ActivityHousePricetrendBinding bind(@NonNull View rootView) {    int id;    missingId: {      id = R.id.recycleview;      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);      if (recycleview == null) {        break missingId;      }      id = R.id.staus_title;      View stausTitle = ViewBindings.findChildViewById(rootView, id);      if (stausTitle == null) {        break missingId;      }      CommonTitleBinding binding_stausTitle = CommonTitleBinding.bind(stausTitle);      return new ActivityHousePricetrendBinding((LinearLayout) rootView, recycleview, binding_stausTitle);    }    String missingId = rootView.getResources().getResourceName(id);    throw new NullPointerException("Missing required view with ID: ".concat(missingId));  }}
