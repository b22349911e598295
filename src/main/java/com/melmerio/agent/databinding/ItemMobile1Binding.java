/*
 * Binds the item_mobile1 layout, a LinearLayout root with four ImageViews (call, more, see,
 * weixin) and five TextViews (name, role, sex, tvDisplayMobile, tvMasterData). Both inflate
 * overloads build the view tree and delegate to bind. bind searches for all nine children in
 * declaration order and throws on the first missing one. The holder's final fields let callers
 * fill and wire up the row without repeating view searches. getRoot gives back the root view that
 * bind was called with.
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

public final class ItemMobile1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView call;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView role;

  @NonNull
  public final ImageView see;

  @NonNull
  public final TextView sex;

  @NonNull
  public final TextView tvDisplayMobile;

  @NonNull
  public final TextView tvMasterData;

  @NonNull
  public final ImageView weixin;

  /**
   * Private, so every holder comes from bind with all nine views already checked non-null; the
   * fields are final and never change afterwards.
   */
  private ItemMobile1Binding(@NonNull LinearLayout rootView, @NonNull ImageView call,
      @NonNull ImageView more, @NonNull TextView name, @NonNull TextView role,
      @NonNull ImageView see, @NonNull TextView sex, @NonNull TextView tvDisplayMobile,
      @NonNull TextView tvMasterData, @NonNull ImageView weixin) {
    this.rootView = rootView;
    this.call = call;
    this.more = more;
    this.name = name;
    this.role = role;
    this.see = see;
    this.sex = sex;
    this.tvDisplayMobile = tvDisplayMobile;
    this.tvMasterData = tvMasterData;
    this.weixin = weixin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMobile1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater creates no layout parameters for the root, so they must
    // be supplied when the view is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMobile1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the addView below does the attaching, and attachToParent true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.item_mobile1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMobile1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup stores its ID and breaks out, so the return is reached only when all nine
    // views exist.
    missingId: {
      ImageView call = ViewBindings.findChildViewById(rootView, R.id.call);
      if (call == null) {
        id = R.id.call;
        break missingId;
      }

      ImageView more = ViewBindings.findChildViewById(rootView, R.id.more);
      if (more == null) {
        id = R.id.more;
        break missingId;
      }

      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }

      TextView role = ViewBindings.findChildViewById(rootView, R.id.role);
      if (role == null) {
        id = R.id.role;
        break missingId;
      }

      ImageView see = ViewBindings.findChildViewById(rootView, R.id.see);
      if (see == null) {
        id = R.id.see;
        break missingId;
      }

      TextView sex = ViewBindings.findChildViewById(rootView, R.id.sex);
      if (sex == null) {
        id = R.id.sex;
        break missingId;
      }

      // The field name tvDisplayMobile is the camel-case form of the ID tv_display_mobile; the
      // exception reports the ID's resource name, not the field name.
      TextView tvDisplayMobile = ViewBindings.findChildViewById(rootView, R.id.tv_display_mobile);
      if (tvDisplayMobile == null) {
        id = R.id.tv_display_mobile;
        break missingId;
      }

      TextView tvMasterData = ViewBindings.findChildViewById(rootView, R.id.tv_master_data);
      if (tvMasterData == null) {
        id = R.id.tv_master_data;
        break missingId;
      }

      ImageView weixin = ViewBindings.findChildViewById(rootView, R.id.weixin);
      if (weixin == null) {
        id = R.id.weixin;
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a LinearLayout.
      return new ItemMobile1Binding((LinearLayout) rootView, call, more, name, role, see, sex,
          tvDisplayMobile, tvMasterData, weixin);
    }
    // Example: if the first five views are found and sex is missing, id is R.id.sex, the last
    // three are not searched, and the message ends with sex's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
