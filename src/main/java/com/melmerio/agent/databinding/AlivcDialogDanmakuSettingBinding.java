/*
 * Binds the alivc_dialog_danmaku_setting layout. Its ScrollView root contains three
 * AppCompatSeekBar views and eight TextViews, all found by id. inflate creates the tree and bind
 * resolves the eleven ids in a fixed order. bind builds the binding only when every id is present,
 * otherwise it throws with the first missing id's resource name. Each field is final and non-null
 * once constructed.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class AlivcDialogDanmakuSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; the eleven views are searched for beneath this root, not on it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatSeekBar seekAlpha;

  @NonNull
  public final AppCompatSeekBar seekRegion;

  @NonNull
  public final AppCompatSeekBar seekSpeed;

  @NonNull
  public final TextView tvActionTitle;

  @NonNull
  public final TextView tvAlpha;

  @NonNull
  public final TextView tvAlphaValue;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvRegionValue;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedValue;

  /**
   * Eight parameters share the TextView type and three share AppCompatSeekBar, so swapped
   * arguments in bind's call would compile but bind the wrong views; keep the two lists in the
   * same order.
   */
  private AlivcDialogDanmakuSettingBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatSeekBar seekAlpha, @NonNull AppCompatSeekBar seekRegion,
      @NonNull AppCompatSeekBar seekSpeed, @NonNull TextView tvActionTitle,
      @NonNull TextView tvAlpha, @NonNull TextView tvAlphaValue, @NonNull TextView tvDefault,
      @NonNull TextView tvRegion, @NonNull TextView tvRegionValue, @NonNull TextView tvSpeed,
      @NonNull TextView tvSpeedValue) {
    this.rootView = rootView;
    this.seekAlpha = seekAlpha;
    this.seekRegion = seekRegion;
    this.seekSpeed = seekSpeed;
    this.tvActionTitle = tvActionTitle;
    this.tvAlpha = tvAlpha;
    this.tvAlphaValue = tvAlphaValue;
    this.tvDefault = tvDefault;
    this.tvRegion = tvRegion;
    this.tvRegionValue = tvRegionValue;
    this.tvSpeed = tvSpeed;
    this.tvSpeedValue = tvSpeedValue;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcDialogDanmakuSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcDialogDanmakuSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ScrollView root is what comes back; the parent only supplies
    // LayoutParams, and the addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.alivc_dialog_danmaku_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcDialogDanmakuSettingBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    // The three seek bars are checked before any TextView, so if seek_speed and tv_default were
    // both absent the message would name seek_speed.
    missingId: {
      id = R.id.seek_alpha;
      // Assigning the generic lookup result to AppCompatSeekBar means a view of an unrelated class
      // under this id throws ClassCastException rather than reporting it missing.
      AppCompatSeekBar seekAlpha = ViewBindings.findChildViewById(rootView, id);
      if (seekAlpha == null) {
        break missingId;
      }

      id = R.id.seek_region;
      AppCompatSeekBar seekRegion = ViewBindings.findChildViewById(rootView, id);
      if (seekRegion == null) {
        break missingId;
      }

      id = R.id.seek_speed;
      AppCompatSeekBar seekSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekSpeed == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tv_alpha;
      TextView tvAlpha = ViewBindings.findChildViewById(rootView, id);
      if (tvAlpha == null) {
        break missingId;
      }

      id = R.id.tv_alpha_value;
      TextView tvAlphaValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAlphaValue == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_region_value;
      TextView tvRegionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionValue == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_value;
      TextView tvSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedValue == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root must be a ScrollView or this cast
      // throws ClassCastException.
      return new AlivcDialogDanmakuSettingBinding((ScrollView) rootView, seekAlpha, seekRegion,
          seekSpeed, tvActionTitle, tvAlpha, tvAlphaValue, tvDefault, tvRegion, tvRegionValue,
          tvSpeed, tvSpeedValue);
    }
    // getResourceName gives the id's package:type/entry form for the message, and throws
    // Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
