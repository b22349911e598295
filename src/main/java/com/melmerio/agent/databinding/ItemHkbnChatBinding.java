/*
 * Wraps the inflated item_hkbn_chat layout, rooted at a LinearLayout, with final references to 16
 * child views. Two of these are CircleImageView widgets from the app's own widget package, and one
 * is an untyped View. Creation follows the same path as the other bindings: inflate builds the
 * tree, bind checks every required ID in order, and the private constructor stores the results.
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
import com.melmerio.agent.widget.CircleImageView;

public final class ItemHkbnChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView data;

  @NonNull
  public final TextView headertxt;

  @NonNull
  public final TextView housetitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LinearLayout linehouse;

  @NonNull
  public final LinearLayout linemain;

  @NonNull
  public final LinearLayout linetxt;

  /**
   * p1 and p2 are typed as CircleImageView. bind's typed lookup fails with ClassCastException if
   * the layout places a view of another class under either ID.
   */
  @NonNull
  public final CircleImageView p1;

  @NonNull
  public final CircleImageView p2;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView txtContent01;

  @NonNull
  public final TextView txtTime01;

  @NonNull
  public final TextView unitpriec;

  /**
   * Declared as a plain View, so any view class under the view1 ID satisfies bind, and callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View view1;

  /**
   * Private; only bind calls it, passing arguments in field order. Several parameters share a
   * type, so a reordering would compile but assign views to the wrong fields.
   */
  private ItemHkbnChatBinding(@NonNull LinearLayout rootView, @NonNull TextView data,
      @NonNull TextView headertxt, @NonNull TextView housetitle, @NonNull ImageView image,
      @NonNull LinearLayout line, @NonNull LinearLayout linehouse, @NonNull LinearLayout linemain,
      @NonNull LinearLayout linetxt, @NonNull CircleImageView p1, @NonNull CircleImageView p2,
      @NonNull TextView price, @NonNull TextView status, @NonNull TextView txtContent01,
      @NonNull TextView txtTime01, @NonNull TextView unitpriec, @NonNull View view1) {
    this.rootView = rootView;
    this.data = data;
    this.headertxt = headertxt;
    this.housetitle = housetitle;
    this.image = image;
    this.line = line;
    this.linehouse = linehouse;
    this.linemain = linemain;
    this.linetxt = linetxt;
    this.p1 = p1;
    this.p2 = p2;
    this.price = price;
    this.status = status;
    this.txtContent01 = txtContent01;
    this.txtTime01 = txtTime01;
    this.unitpriec = unitpriec;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHkbnChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into layout params during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHkbnChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned. When a parent is
    // given it supplies layout params. addView attaches the root only when requested, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_hkbn_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHkbnChatBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out of the block on null, so the code after the block
    // sees the ID of the first missing view. All 16 views must be found before the constructor is
    // called.
    missingId: {
      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.headertxt;
      TextView headertxt = ViewBindings.findChildViewById(rootView, id);
      if (headertxt == null) {
        break missingId;
      }

      id = R.id.housetitle;
      TextView housetitle = ViewBindings.findChildViewById(rootView, id);
      if (housetitle == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linehouse;
      LinearLayout linehouse = ViewBindings.findChildViewById(rootView, id);
      if (linehouse == null) {
        break missingId;
      }

      id = R.id.linemain;
      LinearLayout linemain = ViewBindings.findChildViewById(rootView, id);
      if (linemain == null) {
        break missingId;
      }

      id = R.id.linetxt;
      LinearLayout linetxt = ViewBindings.findChildViewById(rootView, id);
      if (linetxt == null) {
        break missingId;
      }

      id = R.id.p1;
      CircleImageView p1 = ViewBindings.findChildViewById(rootView, id);
      if (p1 == null) {
        break missingId;
      }

      id = R.id.p2;
      CircleImageView p2 = ViewBindings.findChildViewById(rootView, id);
      if (p2 == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The XML IDs txt_content01 and txt_time01 map to the fields txtContent01 and txtTime01.
      id = R.id.txt_content01;
      TextView txtContent01 = ViewBindings.findChildViewById(rootView, id);
      if (txtContent01 == null) {
        break missingId;
      }

      id = R.id.txt_time01;
      TextView txtTime01 = ViewBindings.findChildViewById(rootView, id);
      if (txtTime01 == null) {
        break missingId;
      }

      id = R.id.unitpriec;
      TextView unitpriec = ViewBindings.findChildViewById(rootView, id);
      if (unitpriec == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout here throws ClassCastException when the bound view's root
      // is another type.
      return new ItemHkbnChatBinding((LinearLayout) rootView, data, headertxt, housetitle, image,
          line, linehouse, linemain, linetxt, p1, p2, price, status, txtContent01, txtTime01,
          unitpriec, view1);
    }
    // Builds the message from the missing ID's resource name, for example one ending in id/p2 when
    // p2 is absent, and reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
