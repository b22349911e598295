/*
 * Binds the beauty_setting layout to typed references. inflate builds the view tree with a
 * LayoutInflater. bind then looks up seven SeekBar and seven TextView children by id and passes
 * them to the private constructor, together with the root cast to LinearLayout. Every lookup must
 * succeed, so a caller gets either an object with all fields non-null or a NullPointerException
 * that names the first absent id. getRoot returns the same root that bind received.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

/**
 * The constructor is private, so instances come only from bind, either directly or through
 * inflate; every field is final and fixed once built.
 */
public final class BeautySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar beautyBigeyeSeekbar;

  @NonNull
  public final SeekBar beautyCheekpinkSeekbar;

  @NonNull
  public final SeekBar beautyRuddySeekbar;

  @NonNull
  public final SeekBar beautyShortenfaceSeekbar;

  @NonNull
  public final SeekBar beautySkinSeekbar;

  @NonNull
  public final SeekBar beautyThinfaceSeekbar;

  @NonNull
  public final SeekBar beautyWhiteSeekbar;

  @NonNull
  public final TextView bigeye;

  @NonNull
  public final TextView cheekpink;

  @NonNull
  public final TextView ruddy;

  @NonNull
  public final TextView shortenface;

  @NonNull
  public final TextView skin;

  @NonNull
  public final TextView thinface;

  @NonNull
  public final TextView white;

  /**
   * Stores each argument as given, with no checks, because bind has already rejected every null
   * lookup.
   */
  private BeautySettingBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar beautyBigeyeSeekbar, @NonNull SeekBar beautyCheekpinkSeekbar,
      @NonNull SeekBar beautyRuddySeekbar, @NonNull SeekBar beautyShortenfaceSeekbar,
      @NonNull SeekBar beautySkinSeekbar, @NonNull SeekBar beautyThinfaceSeekbar,
      @NonNull SeekBar beautyWhiteSeekbar, @NonNull TextView bigeye, @NonNull TextView cheekpink,
      @NonNull TextView ruddy, @NonNull TextView shortenface, @NonNull TextView skin,
      @NonNull TextView thinface, @NonNull TextView white) {
    this.rootView = rootView;
    this.beautyBigeyeSeekbar = beautyBigeyeSeekbar;
    this.beautyCheekpinkSeekbar = beautyCheekpinkSeekbar;
    this.beautyRuddySeekbar = beautyRuddySeekbar;
    this.beautyShortenfaceSeekbar = beautyShortenfaceSeekbar;
    this.beautySkinSeekbar = beautySkinSeekbar;
    this.beautyThinfaceSeekbar = beautyThinfaceSeekbar;
    this.beautyWhiteSeekbar = beautyWhiteSeekbar;
    this.bigeye = bigeye;
    this.cheekpink = cheekpink;
    this.ruddy = ruddy;
    this.shortenface = shortenface;
    this.skin = skin;
    this.thinface = thinface;
    this.white = white;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is not attached anywhere and gets no layout params from a container,
   * so the caller must add getRoot to a container itself.
   */
  @NonNull
  public static BeautySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeautySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachToRoot true it would return the parent
    // instead of the inflated root, and bind would search the wrong view. Passing parent still
    // lets the root take the parent's layout params.
    View root = inflater.inflate(R.layout.beauty_setting, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent. The one-argument inflate always passes
      // false, so that path skips this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeautySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order: the seven seek bars first, then the seven labels. For example,
    // if beauty_ruddy_seekbar is absent, the block exits after the third lookup with id still
    // equal to R.id.beauty_ruddy_seekbar, and the remaining eleven ids are never searched.
    missingId: {
      id = R.id.beauty_bigeye_seekbar;
      SeekBar beautyBigeyeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (beautyBigeyeSeekbar == null) {
        break missingId;
      }

      id = R.id.beauty_cheekpink_seekbar;
      SeekBar beautyCheekpinkSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (beautyCheekpinkSeekbar == null) {
        break missingId;
      }

      id = R.id.beauty_ruddy_seekbar;
      SeekBar beautyRuddySeekbar = ViewBindings.findChildViewById(rootView, id);
      if (beautyRuddySeekbar == null) {
        break missingId;
      }

      id = R.id.beauty_shortenface_seekbar;
      SeekBar beautyShortenfaceSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (beautyShortenfaceSeekbar == null) {
        break missingId;
      }

      id = R.id.beauty_skin_seekbar;
      SeekBar beautySkinSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (beautySkinSeekbar == null) {
        break missingId;
      }

      id = R.id.beauty_thinface_seekbar;
      SeekBar beautyThinfaceSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (beautyThinfaceSeekbar == null) {
        break missingId;
      }

      id = R.id.beauty_white_seekbar;
      SeekBar beautyWhiteSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (beautyWhiteSeekbar == null) {
        break missingId;
      }

      id = R.id.bigeye;
      TextView bigeye = ViewBindings.findChildViewById(rootView, id);
      if (bigeye == null) {
        break missingId;
      }

      id = R.id.cheekpink;
      TextView cheekpink = ViewBindings.findChildViewById(rootView, id);
      if (cheekpink == null) {
        break missingId;
      }

      id = R.id.ruddy;
      TextView ruddy = ViewBindings.findChildViewById(rootView, id);
      if (ruddy == null) {
        break missingId;
      }

      id = R.id.shortenface;
      TextView shortenface = ViewBindings.findChildViewById(rootView, id);
      if (shortenface == null) {
        break missingId;
      }

      id = R.id.skin;
      TextView skin = ViewBindings.findChildViewById(rootView, id);
      if (skin == null) {
        break missingId;
      }

      id = R.id.thinface;
      TextView thinface = ViewBindings.findChildViewById(rootView, id);
      if (thinface == null) {
        break missingId;
      }

      id = R.id.white;
      TextView white = ViewBindings.findChildViewById(rootView, id);
      if (white == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null.
      return new BeautySettingBinding((LinearLayout) rootView, beautyBigeyeSeekbar,
          beautyCheekpinkSeekbar, beautyRuddySeekbar, beautyShortenfaceSeekbar, beautySkinSeekbar,
          beautyThinfaceSeekbar, beautyWhiteSeekbar, bigeye, cheekpink, ruddy, shortenface, skin,
          thinface, white);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
