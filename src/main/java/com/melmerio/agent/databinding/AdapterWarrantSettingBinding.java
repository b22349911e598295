/*
 * Binds the adapter_warrant_setting layout: a LinearLayout root with an ImageView held as tvCheck
 * and a TextView held as tvName. bind looks up tv_check first, then tv_name. It builds the binding
 * only if both lookups succeed, and otherwise throws with the missing id's resource name.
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

import com.melmerio.agent.R;

public final class AdapterWarrantSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as an ImageView; bind's lookup casts whatever view carries tv_check to that type.
   */
  @NonNull
  public final ImageView tvCheck;

  @NonNull
  public final TextView tvName;

  private AdapterWarrantSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView tvCheck,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvCheck = tvCheck;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWarrantSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWarrantSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned, not the parent; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.adapter_warrant_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWarrantSettingBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    missingId: {
      // Checked before tv_name, so when both are absent the error names tv_check.
      id = R.id.tv_check;
      ImageView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Both views exist here; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new AdapterWarrantSettingBinding((LinearLayout) rootView, tvCheck, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
