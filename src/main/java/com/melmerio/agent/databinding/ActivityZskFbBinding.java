/*
 * Gives typed access to the views of the activity_zsk_fb layout. inflate builds the tree and hands
 * it to bind, which searches for thirteen children by id in a fixed order and stops at the first
 * one that is absent, reporting its resource name in a NullPointerException. linemain is not
 * searched for; it is the root itself, so the private root and the public linemain field point at
 * the same LinearLayout. All fields are final and set once in the private constructor, so a
 * binding always reflects the tree it was bound from.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.TwEditerText;

public final class ActivityZskFbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final TextView bc;

  @NonNull
  public final TwEditerText data;

  @NonNull
  public final TextView fb;

  @NonNull
  public final ImageView fh;

  @NonNull
  public final ImageView jp;

  @NonNull
  public final LinearLayout linebottom;

  /**
   * The same LinearLayout as the root, not a separate child, so a change made through either
   * reference affects the one view.
   */
  @NonNull
  public final LinearLayout linemain;

  @NonNull
  public final LinearLayout linescwj;

  @NonNull
  public final NoScrollListView list;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final ClearEditText title1;

  @NonNull
  public final ImageView wq;

  @NonNull
  public final TextView zsfl;

  private ActivityZskFbBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull TextView bc, @NonNull TwEditerText data, @NonNull TextView fb, @NonNull ImageView fh,
      @NonNull ImageView jp, @NonNull LinearLayout linebottom, @NonNull LinearLayout linemain,
      @NonNull LinearLayout linescwj, @NonNull NoScrollListView list,
      @NonNull ScrollView scrollview, @NonNull ClearEditText title1, @NonNull ImageView wq,
      @NonNull TextView zsfl) {
    this.rootView = rootView;
    this.add = add;
    this.bc = bc;
    this.data = data;
    this.fb = fb;
    this.fh = fh;
    this.jp = jp;
    this.linebottom = linebottom;
    this.linemain = linemain;
    this.linescwj = linescwj;
    this.list = list;
    this.scrollview = scrollview;
    this.title1 = title1;
    this.wq = wq;
    this.zsfl = zsfl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZskFbBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given parent layout params nor attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZskFbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout params. Adding the view is left to the
    // explicit addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_zsk_fb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZskFbBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each search, so on a break it holds the id of the view that was
    // missing. Checks run in declaration order, so if both fb and wq are absent, fb is the one
    // reported.
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.bc;
      TextView bc = ViewBindings.findChildViewById(rootView, id);
      if (bc == null) {
        break missingId;
      }

      id = R.id.data;
      TwEditerText data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.fb;
      TextView fb = ViewBindings.findChildViewById(rootView, id);
      if (fb == null) {
        break missingId;
      }

      id = R.id.fh;
      ImageView fh = ViewBindings.findChildViewById(rootView, id);
      if (fh == null) {
        break missingId;
      }

      id = R.id.jp;
      ImageView jp = ViewBindings.findChildViewById(rootView, id);
      if (jp == null) {
        break missingId;
      }

      id = R.id.linebottom;
      LinearLayout linebottom = ViewBindings.findChildViewById(rootView, id);
      if (linebottom == null) {
        break missingId;
      }

      // No lookup is made here, so id still holds R.id.linebottom. A root that is not a
      // LinearLayout fails on this cast with ClassCastException before any later child is checked,
      // not with the missing-view message.
      LinearLayout linemain = (LinearLayout) rootView;

      id = R.id.linescwj;
      LinearLayout linescwj = ViewBindings.findChildViewById(rootView, id);
      if (linescwj == null) {
        break missingId;
      }

      id = R.id.list;
      NoScrollListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.title1;
      ClearEditText title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.wq;
      ImageView wq = ViewBindings.findChildViewById(rootView, id);
      if (wq == null) {
        break missingId;
      }

      id = R.id.zsfl;
      TextView zsfl = ViewBindings.findChildViewById(rootView, id);
      if (zsfl == null) {
        break missingId;
      }

      // The root is cast a second time for the private field; the constructor receives the same
      // object twice, as the root and as linemain.
      return new ActivityZskFbBinding((LinearLayout) rootView, add, bc, data, fb, fh, jp,
          linebottom, linemain, linescwj, list, scrollview, title1, wq, zsfl);
    }
    // Reached only through a break. For example, when scrollview is absent, id is R.id.scrollview,
    // and getResourceName yields a name of the form package:id/scrollview for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
