/*
 * Binds the activity_newhouse_newdetail layout: a LinearLayout root holding ten TextViews, the
 * ImageViews himage and img, and an X5WebView from the app's utils package. Either inflate
 * overload builds the tree and calls bind. bind looks up the thirteen children in a fixed order
 * and constructs the binding only when every one is present. The first absent child aborts binding
 * with a NullPointerException carrying its resource name, and nothing is returned.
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
import com.melmerio.agent.utils.X5WebView;

public final class ActivityNewhouseNewdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView data;

  @NonNull
  public final TextView fbr;

  @NonNull
  public final TextView fbsj;

  @NonNull
  public final ImageView himage;

  @NonNull
  public final TextView htitle;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView kpsj;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView price1;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView txtstatus;

  /**
   * Typed as the app's X5WebView rather than a platform WebView, so callers reach its own methods
   * without a cast. bind finds it under R.id.webview.
   */
  @NonNull
  public final X5WebView webview;

  /**
   * Thirteen of the fourteen parameters are children, and ten of them are TextViews. The argument
   * order in bind must therefore match this list exactly, or views would be bound to the wrong
   * fields without any compile error.
   */
  private ActivityNewhouseNewdetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView address, @NonNull TextView data, @NonNull TextView fbr,
      @NonNull TextView fbsj, @NonNull ImageView himage, @NonNull TextView htitle,
      @NonNull ImageView img, @NonNull TextView kpsj, @NonNull TextView price,
      @NonNull TextView price1, @NonNull TextView title1, @NonNull TextView txtstatus,
      @NonNull X5WebView webview) {
    this.rootView = rootView;
    this.address = address;
    this.data = data;
    this.fbr = fbr;
    this.fbsj = fbsj;
    this.himage = himage;
    this.htitle = htitle;
    this.img = img;
    this.kpsj = kpsj;
    this.price = price;
    this.price1 = price1;
    this.title1 = title1;
    this.txtstatus = txtstatus;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewhouseNewdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewhouseNewdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. Attaching happens on the next lines, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_newhouse_newdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewhouseNewdetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing.
      // For example, with both fbr and webview absent, id is R.id.fbr at the break and webview is
      // never searched.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.fbr;
      TextView fbr = ViewBindings.findChildViewById(rootView, id);
      if (fbr == null) {
        break missingId;
      }

      id = R.id.fbsj;
      TextView fbsj = ViewBindings.findChildViewById(rootView, id);
      if (fbsj == null) {
        break missingId;
      }

      id = R.id.himage;
      ImageView himage = ViewBindings.findChildViewById(rootView, id);
      if (himage == null) {
        break missingId;
      }

      id = R.id.htitle;
      TextView htitle = ViewBindings.findChildViewById(rootView, id);
      if (htitle == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.kpsj;
      TextView kpsj = ViewBindings.findChildViewById(rootView, id);
      if (kpsj == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price1;
      TextView price1 = ViewBindings.findChildViewById(rootView, id);
      if (price1 == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.txtstatus;
      TextView txtstatus = ViewBindings.findChildViewById(rootView, id);
      if (txtstatus == null) {
        break missingId;
      }

      id = R.id.webview;
      X5WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null. The cast throws
      // ClassCastException for a root that is not a LinearLayout.
      return new ActivityNewhouseNewdetailBinding((LinearLayout) rootView, address, data, fbr, fbsj,
          himage, htitle, img, kpsj, price, price1, title1, txtstatus, webview);
    }
    // getResourceName turns the stored int id into its full name. The message reads as the fixed
    // prefix followed by a name of the form package:id/webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
