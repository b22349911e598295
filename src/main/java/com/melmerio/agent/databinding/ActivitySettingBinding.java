/*
 * Gives typed, non-null access to the views of the activity_setting layout, whose root must be a
 * LinearLayout. Callers either use one of the two inflate methods, which inflate the layout and
 * hand the root to bind, or call bind directly on a view tree they already hold. bind looks up
 * each of the nineteen child ids in a fixed order and builds an instance only once every lookup
 * has succeeded, so every public field stays set for the life of the object. If an id is absent,
 * bind throws a NullPointerException naming that id instead of returning a partial binding.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root of the tree, cast from the view handed to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like each public field below, holds the view that bind found under the root by its matching
   * id. It is never null once an instance exists, because the constructor is reached only after
   * every lookup has passed.
   */
  @NonNull
  public final RelativeLayout about;

  @NonNull
  public final RelativeLayout cksbh;

  @NonNull
  public final RelativeLayout cleancatch;

  @NonNull
  public final RelativeLayout feedback;

  @NonNull
  public final ImageView go;

  @NonNull
  public final ImageView go11;

  @NonNull
  public final TextView guanyu;

  @NonNull
  public final ImageView ivNetworkConnections;

  @NonNull
  public final LinearLayout llChangepwd;

  @NonNull
  public final LinearLayout llZhuxiaozhanghao;

  @NonNull
  public final TextView logout;

  @NonNull
  public final RelativeLayout msgcheck;

  /**
   * Typed as CheckBox, so the view with id msgset must be a CheckBox or a subclass.
   * findChildViewById returns a generic type that is assigned unchecked, so a view of another type
   * fails with a ClassCastException inside bind.
   */
  @NonNull
  public final CheckBox msgset;

  @NonNull
  public final RelativeLayout reNetworkConnections;

  @NonNull
  public final RelativeLayout rvptbd;

  @NonNull
  public final RelativeLayout rvrxj;

  @NonNull
  public final TextView tvNetworkConnections;

  @NonNull
  public final TextView txtCacheSize;

  @NonNull
  public final TextView vrxj;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor stores the references without checking them again.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout about,
      @NonNull RelativeLayout cksbh, @NonNull RelativeLayout cleancatch,
      @NonNull RelativeLayout feedback, @NonNull ImageView go, @NonNull ImageView go11,
      @NonNull TextView guanyu, @NonNull ImageView ivNetworkConnections,
      @NonNull LinearLayout llChangepwd, @NonNull LinearLayout llZhuxiaozhanghao,
      @NonNull TextView logout, @NonNull RelativeLayout msgcheck, @NonNull CheckBox msgset,
      @NonNull RelativeLayout reNetworkConnections, @NonNull RelativeLayout rvptbd,
      @NonNull RelativeLayout rvrxj, @NonNull TextView tvNetworkConnections,
      @NonNull TextView txtCacheSize, @NonNull TextView vrxj) {
    this.rootView = rootView;
    this.about = about;
    this.cksbh = cksbh;
    this.cleancatch = cleancatch;
    this.feedback = feedback;
    this.go = go;
    this.go11 = go11;
    this.guanyu = guanyu;
    this.ivNetworkConnections = ivNetworkConnections;
    this.llChangepwd = llChangepwd;
    this.llZhuxiaozhanghao = llZhuxiaozhanghao;
    this.logout = logout;
    this.msgcheck = msgcheck;
    this.msgset = msgset;
    this.reNetworkConnections = reNetworkConnections;
    this.rvptbd = rvptbd;
    this.rvrxj = rvrxj;
    this.tvNetworkConnections = tvNetworkConnections;
    this.txtCacheSize = txtCacheSize;
    this.vrxj = vrxj;
  }

  /**
   * Returns the same LinearLayout on every call; this is the view a caller attaches to a window or
   * a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater, so parent is used only to build the root's layout params;
   * the addView below then attaches the root when asked. If attachToParent is true, parent must be
   * non-null.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if an id is missing the root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout containing all nineteen ids; the lookups
   * run in declaration order and stop at the first miss.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Each step assigns id before its lookup, so after a break id holds the one that failed. For
    // example, if about through go are present but go11 is missing, the sixth check breaks with id
    // = R.id.go11, and only that name is reported even if later ids are missing too.
    missingId: {
      id = R.id.about;
      RelativeLayout about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.cksbh;
      RelativeLayout cksbh = ViewBindings.findChildViewById(rootView, id);
      if (cksbh == null) {
        break missingId;
      }

      id = R.id.cleancatch;
      RelativeLayout cleancatch = ViewBindings.findChildViewById(rootView, id);
      if (cleancatch == null) {
        break missingId;
      }

      id = R.id.feedback;
      RelativeLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.go;
      ImageView go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.go11;
      ImageView go11 = ViewBindings.findChildViewById(rootView, id);
      if (go11 == null) {
        break missingId;
      }

      id = R.id.guanyu;
      TextView guanyu = ViewBindings.findChildViewById(rootView, id);
      if (guanyu == null) {
        break missingId;
      }

      id = R.id.iv_network_connections;
      ImageView ivNetworkConnections = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkConnections == null) {
        break missingId;
      }

      id = R.id.ll_changepwd;
      LinearLayout llChangepwd = ViewBindings.findChildViewById(rootView, id);
      if (llChangepwd == null) {
        break missingId;
      }

      id = R.id.ll_zhuxiaozhanghao;
      LinearLayout llZhuxiaozhanghao = ViewBindings.findChildViewById(rootView, id);
      if (llZhuxiaozhanghao == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.msgcheck;
      RelativeLayout msgcheck = ViewBindings.findChildViewById(rootView, id);
      if (msgcheck == null) {
        break missingId;
      }

      id = R.id.msgset;
      CheckBox msgset = ViewBindings.findChildViewById(rootView, id);
      if (msgset == null) {
        break missingId;
      }

      id = R.id.re_network_connections;
      RelativeLayout reNetworkConnections = ViewBindings.findChildViewById(rootView, id);
      if (reNetworkConnections == null) {
        break missingId;
      }

      id = R.id.rvptbd;
      RelativeLayout rvptbd = ViewBindings.findChildViewById(rootView, id);
      if (rvptbd == null) {
        break missingId;
      }

      id = R.id.rvrxj;
      RelativeLayout rvrxj = ViewBindings.findChildViewById(rootView, id);
      if (rvrxj == null) {
        break missingId;
      }

      id = R.id.tv_network_connections;
      TextView tvNetworkConnections = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkConnections == null) {
        break missingId;
      }

      id = R.id.txt_cache_size;
      TextView txtCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (txtCacheSize == null) {
        break missingId;
      }

      id = R.id.vrxj;
      TextView vrxj = ViewBindings.findChildViewById(rootView, id);
      if (vrxj == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups have succeeded; the cast throws a
      // ClassCastException if rootView is not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, about, cksbh, cleancatch, feedback,
          go, go11, guanyu, ivNetworkConnections, llChangepwd, llZhuxiaozhanghao, logout, msgcheck,
          msgset, reNetworkConnections, rvptbd, rvrxj, tvNetworkConnections, txtCacheSize, vrxj);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
