/*
 * Gives typed access to the views of the item_hkbn_ppfy row layout, whose root is a LinearLayout.
 * Both inflate methods end in bind, and callers that already hold an inflated view can call bind
 * directly. bind looks up each required view by id in a fixed order. If one is absent it throws
 * with that view's resource name; otherwise it builds an instance holding the root and ten view
 * references. One of those references, linem, is the root itself.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ItemHkbnPpfyBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object in as linem, so the two fields refer to one
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView danjia;

  @NonNull
  public final TextView data;

  @NonNull
  public final LinearLayout fxfy;

  @NonNull
  public final RecyclerView gvtype;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View line;

  /**
   * Not a child view: bind fills it by casting the root, so it is the same LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout linem;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView youxuan;

  private ItemHkbnPpfyBinding(@NonNull LinearLayout rootView, @NonNull TextView danjia,
      @NonNull TextView data, @NonNull LinearLayout fxfy, @NonNull RecyclerView gvtype,
      @NonNull ImageView image, @NonNull View line, @NonNull LinearLayout linem,
      @NonNull TextView price, @NonNull TextView title, @NonNull TextView youxuan) {
    this.rootView = rootView;
    this.danjia = danjia;
    this.data = data;
    this.fxfy = fxfy;
    this.gvtype = gvtype;
    this.image = image;
    this.line = line;
    this.linem = linem;
    this.price = price;
    this.title = title;
    this.youxuan = youxuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHkbnPpfyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's XML layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHkbnPpfyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand below, so the parent only supplies layout
    // parameters; attachToParent true needs a non-null parent, or addView is called on null.
    View root = inflater.inflate(R.layout.item_hkbn_ppfy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHkbnPpfyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming exactly the view that was
    // absent. For example, if danjia is found but data is not, the message names data and fxfy
    // onward is never searched.
    missingId: {
      id = R.id.danjia;
      TextView danjia = ViewBindings.findChildViewById(rootView, id);
      if (danjia == null) {
        break missingId;
      }

      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.fxfy;
      LinearLayout fxfy = ViewBindings.findChildViewById(rootView, id);
      if (fxfy == null) {
        break missingId;
      }

      id = R.id.gvtype;
      RecyclerView gvtype = ViewBindings.findChildViewById(rootView, id);
      if (gvtype == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // linem is the root itself, so it is taken by cast rather than by a child lookup; a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout linem = (LinearLayout) rootView;

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.youxuan;
      TextView youxuan = ViewBindings.findChildViewById(rootView, id);
      if (youxuan == null) {
        break missingId;
      }

      return new ItemHkbnPpfyBinding((LinearLayout) rootView, danjia, data, fxfy, gvtype, image,
          line, linem, price, title, youxuan);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
