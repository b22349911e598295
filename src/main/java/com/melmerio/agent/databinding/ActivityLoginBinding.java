/*
 * Holds typed references to the views of the login layout, so callers reach them as fields instead
 * of looking each one up. Bindings come only from bind, which both inflate overloads end in.
 * inflate builds the tree from R.layout.activity_login, then bind finds every required child by id
 * and hands them, with the root, to the private constructor. The fields are final and set once
 * there, so a binding stays tied to the one tree it was made from. If any required view is absent,
 * bind throws instead of returning a binding.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view found under the id of the same name. Its declared type must
   * match the widget in the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final TextView disanfang;

  @NonNull
  public final CheckBox eye;

  @NonNull
  public final TextView forget;

  @NonNull
  public final TextView fuwuxieyi;

  @NonNull
  public final TextView huanying;

  @NonNull
  public final TextView jiejuefangan;

  @NonNull
  public final Button loginNew;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText sbm;

  @NonNull
  public final TextView seecode;

  @NonNull
  public final EditText userid;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final TextView yinsizhengce;

  @NonNull
  public final TextView yydbty;

  /**
   * Private, so an instance exists only after every lookup in bind has succeeded. It stores its
   * arguments without checking them.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull TextView disanfang, @NonNull CheckBox eye,
      @NonNull TextView forget, @NonNull TextView fuwuxieyi, @NonNull TextView huanying,
      @NonNull TextView jiejuefangan, @NonNull Button loginNew, @NonNull EditText password,
      @NonNull EditText sbm, @NonNull TextView seecode, @NonNull EditText userid, @NonNull View v1,
      @NonNull View v2, @NonNull View v3, @NonNull TextView yinsizhengce, @NonNull TextView yydbty) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.disanfang = disanfang;
    this.eye = eye;
    this.forget = forget;
    this.fuwuxieyi = fuwuxieyi;
    this.huanying = huanying;
    this.jiejuefangan = jiejuefangan;
    this.loginNew = loginNew;
    this.password = password;
    this.sbm = sbm;
    this.seecode = seecode;
    this.userid = userid;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.yinsizhengce = yinsizhengce;
    this.yydbty = yydbty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is wanted, so inflate returns the layout's own root rather
    // than the parent. The parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in this fixed order, so when several views are missing the first one checked is
    // reported. For example, if both eye and sbm are absent, the message names eye.
    missingId: {
      id = R.id.checkbox;
      // The generic lookup takes its type from this variable. A view of a different class under
      // this id throws ClassCastException here rather than the NullPointerException below.
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.disanfang;
      TextView disanfang = ViewBindings.findChildViewById(rootView, id);
      if (disanfang == null) {
        break missingId;
      }

      id = R.id.eye;
      CheckBox eye = ViewBindings.findChildViewById(rootView, id);
      if (eye == null) {
        break missingId;
      }

      id = R.id.forget;
      TextView forget = ViewBindings.findChildViewById(rootView, id);
      if (forget == null) {
        break missingId;
      }

      id = R.id.fuwuxieyi;
      TextView fuwuxieyi = ViewBindings.findChildViewById(rootView, id);
      if (fuwuxieyi == null) {
        break missingId;
      }

      id = R.id.huanying;
      TextView huanying = ViewBindings.findChildViewById(rootView, id);
      if (huanying == null) {
        break missingId;
      }

      id = R.id.jiejuefangan;
      TextView jiejuefangan = ViewBindings.findChildViewById(rootView, id);
      if (jiejuefangan == null) {
        break missingId;
      }

      id = R.id.loginNew;
      Button loginNew = ViewBindings.findChildViewById(rootView, id);
      if (loginNew == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.sbm;
      EditText sbm = ViewBindings.findChildViewById(rootView, id);
      if (sbm == null) {
        break missingId;
      }

      id = R.id.seecode;
      TextView seecode = ViewBindings.findChildViewById(rootView, id);
      if (seecode == null) {
        break missingId;
      }

      id = R.id.userid;
      EditText userid = ViewBindings.findChildViewById(rootView, id);
      if (userid == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.yinsizhengce;
      TextView yinsizhengce = ViewBindings.findChildViewById(rootView, id);
      if (yinsizhengce == null) {
        break missingId;
      }

      id = R.id.yydbty;
      TextView yydbty = ViewBindings.findChildViewById(rootView, id);
      if (yydbty == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, and throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, checkbox, disanfang, eye, forget,
          fuwuxieyi, huanying, jiejuefangan, loginNew, password, sbm, seecode, userid, v1, v2, v3,
          yinsizhengce, yydbty);
    }
    // Turns the numeric id into its resource name, such as "com.melmerio.agent:id/sbm", so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
