/*
 * Gives typed access to the fourteen required views of the activity_spgl_house layout. inflate()
 * builds the view tree and bind() looks up each child by ID, in ID name order, storing them in
 * final public fields through the private constructor. None of these views is an included layout,
 * so every field is a plain view. A missing view stops the binding with a NullPointerException
 * that names its resource, so callers never get a partly filled instance.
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

public final class ActivitySpglHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agent;

  @NonNull
  public final ImageView bf;

  @NonNull
  public final TextView cxsc;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout liLocalUpload;

  @NonNull
  public final LinearLayout liOnSiteShooting;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout line3;

  @NonNull
  public final TextView scsp;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tjsh;

  @NonNull
  public final TextView zhuangtai;

  /**
   * Private, so bind() is the only way to create an instance. That keeps the rule that every field
   * is non-null once an object exists.
   */
  private ActivitySpglHouseBinding(@NonNull LinearLayout rootView, @NonNull TextView agent,
      @NonNull ImageView bf, @NonNull TextView cxsc, @NonNull TextView delete,
      @NonNull ImageView img, @NonNull LinearLayout liLocalUpload,
      @NonNull LinearLayout liOnSiteShooting, @NonNull LinearLayout line1,
      @NonNull LinearLayout line2, @NonNull LinearLayout line3, @NonNull TextView scsp,
      @NonNull TextView time, @NonNull TextView tjsh, @NonNull TextView zhuangtai) {
    this.rootView = rootView;
    this.agent = agent;
    this.bf = bf;
    this.cxsc = cxsc;
    this.delete = delete;
    this.img = img;
    this.liLocalUpload = liLocalUpload;
    this.liOnSiteShooting = liOnSiteShooting;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.scsp = scsp;
    this.time = time;
    this.tjsh = tjsh;
    this.zhuangtai = zhuangtai;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpglHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpglHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is left to the check below so that the inflated root,
    // not parent, is what bind() receives. A true attachToParent with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_spgl_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpglHouseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out on null, so after the block id names the first
    // missing view. For example, if agent through li_local_upload are all present but
    // li_on_site_shooting is absent, the exception names li_on_site_shooting and no later lookups
    // run.
    missingId: {
      id = R.id.agent;
      TextView agent = ViewBindings.findChildViewById(rootView, id);
      if (agent == null) {
        break missingId;
      }

      id = R.id.bf;
      ImageView bf = ViewBindings.findChildViewById(rootView, id);
      if (bf == null) {
        break missingId;
      }

      id = R.id.cxsc;
      TextView cxsc = ViewBindings.findChildViewById(rootView, id);
      if (cxsc == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.li_local_upload;
      LinearLayout liLocalUpload = ViewBindings.findChildViewById(rootView, id);
      if (liLocalUpload == null) {
        break missingId;
      }

      id = R.id.li_on_site_shooting;
      LinearLayout liOnSiteShooting = ViewBindings.findChildViewById(rootView, id);
      if (liOnSiteShooting == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      LinearLayout line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.scsp;
      TextView scsp = ViewBindings.findChildViewById(rootView, id);
      if (scsp == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tjsh;
      TextView tjsh = ViewBindings.findChildViewById(rootView, id);
      if (tjsh == null) {
        break missingId;
      }

      id = R.id.zhuangtai;
      TextView zhuangtai = ViewBindings.findChildViewById(rootView, id);
      if (zhuangtai == null) {
        break missingId;
      }

      // The arguments are positional and many share a type. Swapping two TextViews such as time
      // and tjsh would still compile but would put the wrong view in each field, so this order
      // must match the constructor's parameter list.
      return new ActivitySpglHouseBinding((LinearLayout) rootView, agent, bf, cxsc, delete, img,
          liLocalUpload, liOnSiteShooting, line1, line2, line3, scsp, time, tjsh, zhuangtai);
    }
    // Reached only by a break, so id is always a valid resource ID that getResourceName can
    // resolve into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
