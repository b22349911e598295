/*
 * Binds the activity_compute_result layout to typed fields. inflate builds the view tree without
 * attaching it, bind looks up eleven child views by id in a fixed order, and the private
 * constructor stores them in public final fields. The root LinearLayout stays private and is
 * reached through getRoot. A lookup that returns null stops binding and raises a
 * NullPointerException naming the missing resource, so a caller never receives a half-filled
 * binding.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

/**
 * Instances are created only by bind, called directly or through inflate, and each field is final
 * and set once in the constructor.
 */
public final class ActivityComputeResultBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind, cast to LinearLayout, and bind found every other
   * field's view beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView benxiheji;

  @NonNull
  public final TextView dijian;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView nianxian;

  @NonNull
  public final RadioButton rbdebj;

  @NonNull
  public final RadioButton rbdebx;

  @NonNull
  public final RadioGroup rgdk;

  @NonNull
  public final TextView txtdebj;

  @NonNull
  public final TextView txtdebx;

  @NonNull
  public final TextView yuegong;

  @NonNull
  public final TextView zonglixi;

  private ActivityComputeResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView benxiheji, @NonNull TextView dijian, @NonNull ListView list,
      @NonNull TextView nianxian, @NonNull RadioButton rbdebj, @NonNull RadioButton rbdebx,
      @NonNull RadioGroup rgdk, @NonNull TextView txtdebj, @NonNull TextView txtdebx,
      @NonNull TextView yuegong, @NonNull TextView zonglixi) {
    this.rootView = rootView;
    this.benxiheji = benxiheji;
    this.dijian = dijian;
    this.list = list;
    this.nianxian = nianxian;
    this.rbdebj = rbdebj;
    this.rbdebx = rbdebx;
    this.rgdk = rgdk;
    this.txtdebj = txtdebj;
    this.txtdebx = txtdebx;
    this.yuegong = yuegong;
    this.zonglixi = zonglixi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComputeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the root is inflated on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComputeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root by hand when asked, so bind gets the layout's
    // own top view rather than the parent. When attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.activity_compute_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Sets id before each lookup, so after a break id names the view that was being sought. For
   * example, if dijian is absent, id holds R.id.dijian and the nine later ids are never looked up.
   */
  @NonNull
  public static ActivityComputeResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.benxiheji;
      TextView benxiheji = ViewBindings.findChildViewById(rootView, id);
      if (benxiheji == null) {
        break missingId;
      }

      id = R.id.dijian;
      TextView dijian = ViewBindings.findChildViewById(rootView, id);
      if (dijian == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.nianxian;
      TextView nianxian = ViewBindings.findChildViewById(rootView, id);
      if (nianxian == null) {
        break missingId;
      }

      id = R.id.rbdebj;
      RadioButton rbdebj = ViewBindings.findChildViewById(rootView, id);
      if (rbdebj == null) {
        break missingId;
      }

      id = R.id.rbdebx;
      RadioButton rbdebx = ViewBindings.findChildViewById(rootView, id);
      if (rbdebx == null) {
        break missingId;
      }

      id = R.id.rgdk;
      RadioGroup rgdk = ViewBindings.findChildViewById(rootView, id);
      if (rgdk == null) {
        break missingId;
      }

      id = R.id.txtdebj;
      TextView txtdebj = ViewBindings.findChildViewById(rootView, id);
      if (txtdebj == null) {
        break missingId;
      }

      id = R.id.txtdebx;
      TextView txtdebx = ViewBindings.findChildViewById(rootView, id);
      if (txtdebx == null) {
        break missingId;
      }

      id = R.id.yuegong;
      TextView yuegong = ViewBindings.findChildViewById(rootView, id);
      if (yuegong == null) {
        break missingId;
      }

      id = R.id.zonglixi;
      TextView zonglixi = ViewBindings.findChildViewById(rootView, id);
      if (zonglixi == null) {
        break missingId;
      }

      // This cast runs only after all eleven lookups succeed. It throws ClassCastException when
      // the top view is not a LinearLayout.
      return new ActivityComputeResultBinding((LinearLayout) rootView, benxiheji, dijian, list,
          nianxian, rbdebj, rbdebx, rgdk, txtdebj, txtdebx, yuegong, zonglixi);
    }
    // Reached only through a break. getResourceName turns the failing id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
