/*
 * Binds the activity_yinsizhongxin layout: a LinearLayout root holding thirteen required children,
 * namely six RelativeLayout rows, four ImageViews and three TextViews. Callers either inflate the
 * layout through one of the two inflate overloads or pass an already inflated root to bind; both
 * paths end in the same sequence of thirteen lookups. Any absent id aborts construction with an
 * exception, so code using the fields never needs null checks.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityYinsizhongxinBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type from View
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is assigned once in the constructor and holds the descendant found under the id of
   * the same name.
   */
  @NonNull
  public final RelativeLayout bbsm;

  @NonNull
  public final RelativeLayout disanfang;

  @NonNull
  public final ImageView go;

  @NonNull
  public final ImageView go1;

  @NonNull
  public final ImageView go2;

  @NonNull
  public final ImageView go3;

  @NonNull
  public final RelativeLayout jcbbgx;

  @NonNull
  public final RelativeLayout lxdh;

  @NonNull
  public final TextView lxwm;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView version;

  @NonNull
  public final RelativeLayout yinsizhengce;

  @NonNull
  public final RelativeLayout yonghuxieyi;

  /**
   * Argument order must match the call at the end of bind. Several arguments share a type, so
   * swapping two RelativeLayout arguments would still compile but would bind the wrong views.
   */
  private ActivityYinsizhongxinBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bbsm, @NonNull RelativeLayout disanfang, @NonNull ImageView go,
      @NonNull ImageView go1, @NonNull ImageView go2, @NonNull ImageView go3,
      @NonNull RelativeLayout jcbbgx, @NonNull RelativeLayout lxdh, @NonNull TextView lxwm,
      @NonNull TextView txt, @NonNull TextView version, @NonNull RelativeLayout yinsizhengce,
      @NonNull RelativeLayout yonghuxieyi) {
    this.rootView = rootView;
    this.bbsm = bbsm;
    this.disanfang = disanfang;
    this.go = go;
    this.go1 = go1;
    this.go2 = go2;
    this.go3 = go3;
    this.jcbbgx = jcbbgx;
    this.lxdh = lxdh;
    this.lxwm = lxwm;
    this.txt = txt;
    this.version = version;
    this.yinsizhengce = yinsizhengce;
    this.yonghuxieyi = yonghuxieyi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYinsizhongxinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYinsizhongxinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView gives the same tree as inflating attached,
    // while still returning the layout root itself rather than parent.
    View root = inflater.inflate(R.layout.activity_yinsizhongxin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYinsizhongxinBinding bind(@NonNull View rootView) {
    // Written before each lookup, so after a break it identifies exactly which lookup came back
    // empty.
    int id;
    missingId: {
      // Lookups run in field order. If both bbsm and yonghuxieyi are missing, only bbsm is
      // reported, because the block exits at the first null.
      id = R.id.bbsm;
      RelativeLayout bbsm = ViewBindings.findChildViewById(rootView, id);
      if (bbsm == null) {
        break missingId;
      }

      id = R.id.disanfang;
      RelativeLayout disanfang = ViewBindings.findChildViewById(rootView, id);
      if (disanfang == null) {
        break missingId;
      }

      id = R.id.go;
      ImageView go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.go1;
      ImageView go1 = ViewBindings.findChildViewById(rootView, id);
      if (go1 == null) {
        break missingId;
      }

      id = R.id.go2;
      ImageView go2 = ViewBindings.findChildViewById(rootView, id);
      if (go2 == null) {
        break missingId;
      }

      id = R.id.go3;
      ImageView go3 = ViewBindings.findChildViewById(rootView, id);
      if (go3 == null) {
        break missingId;
      }

      id = R.id.jcbbgx;
      RelativeLayout jcbbgx = ViewBindings.findChildViewById(rootView, id);
      if (jcbbgx == null) {
        break missingId;
      }

      id = R.id.lxdh;
      RelativeLayout lxdh = ViewBindings.findChildViewById(rootView, id);
      if (lxdh == null) {
        break missingId;
      }

      id = R.id.lxwm;
      TextView lxwm = ViewBindings.findChildViewById(rootView, id);
      if (lxwm == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.yinsizhengce;
      RelativeLayout yinsizhengce = ViewBindings.findChildViewById(rootView, id);
      if (yinsizhengce == null) {
        break missingId;
      }

      id = R.id.yonghuxieyi;
      RelativeLayout yonghuxieyi = ViewBindings.findChildViewById(rootView, id);
      if (yonghuxieyi == null) {
        break missingId;
      }

      // Reaching this call means all thirteen children were found; the cast to LinearLayout fails
      // for a root of any other type.
      return new ActivityYinsizhongxinBinding((LinearLayout) rootView, bbsm, disanfang, go, go1, go2,
          go3, jcbbgx, lxdh, lxwm, txt, version, yinsizhengce, yonghuxieyi);
    }
    // The thrown NullPointerException carries the full resource name, such as one ending in
    // id/version, which points at the absent layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
