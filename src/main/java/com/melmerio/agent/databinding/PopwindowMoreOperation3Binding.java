/*
 * Wraps the popwindow_more_operation3 layout, whose root must be a LinearLayout, in an object with
 * nine typed views. The inflate overloads create the tree and then call bind, the single place
 * that resolves ids. bind fetches each id in alphabetical order and stops at the first one that is
 * absent. Only when every lookup succeeds does the private constructor run, so each public field
 * is non-null for the object's life and refers into that one tree.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class PopwindowMoreOperation3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blank;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final LinearLayout cliento;

  /**
   * The declared class is what bind expects under R.id.gridview; findChildViewById returns
   * whatever view has the id, so a layout using another widget there fails with ClassCastException
   * inside bind, not with the missing-view message.
   */
  @NonNull
  public final GridView gridview;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout llBj;

  @NonNull
  public final LinearLayout llLog;

  @NonNull
  public final LinearLayout llTb;

  @NonNull
  public final LinearLayout llWx;

  private PopwindowMoreOperation3Binding(@NonNull LinearLayout rootView, @NonNull View blank,
      @NonNull TextView cancle, @NonNull LinearLayout cliento, @NonNull GridView gridview,
      @NonNull ImageView img, @NonNull LinearLayout llBj, @NonNull LinearLayout llLog,
      @NonNull LinearLayout llTb, @NonNull LinearLayout llWx) {
    this.rootView = rootView;
    this.blank = blank;
    this.cancle = cancle;
    this.cliento = cliento;
    this.gridview = gridview;
    this.img = img;
    this.llBj = llBj;
    this.llLog = llLog;
    this.llTb = llTb;
    this.llWx = llWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowMoreOperation3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with no attachment means the root is created without a container, and its
    // layout_ attributes get no LayoutParams until it is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowMoreOperation3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwindow_more_operation3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowMoreOperation3Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.blank;
      // Searches the children of rootView, not rootView itself, so an id placed on the root
      // LinearLayout would count as missing.
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.cliento;
      LinearLayout cliento = ViewBindings.findChildViewById(rootView, id);
      if (cliento == null) {
        break missingId;
      }

      id = R.id.gridview;
      GridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ll_bj;
      LinearLayout llBj = ViewBindings.findChildViewById(rootView, id);
      if (llBj == null) {
        break missingId;
      }

      id = R.id.ll_log;
      LinearLayout llLog = ViewBindings.findChildViewById(rootView, id);
      if (llLog == null) {
        break missingId;
      }

      id = R.id.ll_tb;
      LinearLayout llTb = ViewBindings.findChildViewById(rootView, id);
      if (llTb == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; bind called on any other view type
      // throws ClassCastException here, after all nine lookups pass.
      return new PopwindowMoreOperation3Binding((LinearLayout) rootView, blank, cancle, cliento,
          gridview, img, llBj, llLog, llTb, llWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
