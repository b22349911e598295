/*
 * Wraps the activity_vr_load layout. bind looks up thirteen required children in a fixed order and
 * stops at the first one that is absent: four LinearLayouts, seven TextViews, an ImageView and an
 * X5WebView. Only a complete set reaches the private constructor, so every public field is
 * non-null once the object exists. getRoot returns the LinearLayout root.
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

public final class ActivityVrLoadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView data;

  @NonNull
  public final ImageView gifimg;

  @NonNull
  public final LinearLayout linedata;

  @NonNull
  public final LinearLayout lineimg;

  @NonNull
  public final LinearLayout linemain;

  @NonNull
  public final LinearLayout linephone;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtimg;

  @NonNull
  public final TextView txtvr;

  @NonNull
  public final TextView txtvr1;

  @NonNull
  public final TextView upload;

  @NonNull
  public final X5WebView webview;

  /**
   * Parameters are matched by position to the call at the end of bind. Several share a type, such
   * as txtvr and txtvr1, so swapping two of them would still compile but would tie each field to
   * the wrong view.
   */
  private ActivityVrLoadBinding(@NonNull LinearLayout rootView, @NonNull TextView data,
      @NonNull ImageView gifimg, @NonNull LinearLayout linedata, @NonNull LinearLayout lineimg,
      @NonNull LinearLayout linemain, @NonNull LinearLayout linephone, @NonNull TextView title1,
      @NonNull TextView txt, @NonNull TextView txtimg, @NonNull TextView txtvr,
      @NonNull TextView txtvr1, @NonNull TextView upload, @NonNull X5WebView webview) {
    this.rootView = rootView;
    this.data = data;
    this.gifimg = gifimg;
    this.linedata = linedata;
    this.lineimg = lineimg;
    this.linemain = linemain;
    this.linephone = linephone;
    this.title1 = title1;
    this.txt = txt;
    this.txtimg = txtimg;
    this.txtvr = txtvr;
    this.txtvr1 = txtvr1;
    this.upload = upload;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVrLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is unattached and takes no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVrLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its root rather than the parent.
    // The parent, if given, still sets the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_vr_load, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVrLoadBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several views are missing. If both data
      // and webview are absent, the error names data, because the block exits at the first null.
      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.gifimg;
      ImageView gifimg = ViewBindings.findChildViewById(rootView, id);
      if (gifimg == null) {
        break missingId;
      }

      id = R.id.linedata;
      LinearLayout linedata = ViewBindings.findChildViewById(rootView, id);
      if (linedata == null) {
        break missingId;
      }

      id = R.id.lineimg;
      LinearLayout lineimg = ViewBindings.findChildViewById(rootView, id);
      if (lineimg == null) {
        break missingId;
      }

      id = R.id.linemain;
      LinearLayout linemain = ViewBindings.findChildViewById(rootView, id);
      if (linemain == null) {
        break missingId;
      }

      id = R.id.linephone;
      LinearLayout linephone = ViewBindings.findChildViewById(rootView, id);
      if (linephone == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txtimg;
      TextView txtimg = ViewBindings.findChildViewById(rootView, id);
      if (txtimg == null) {
        break missingId;
      }

      id = R.id.txtvr;
      TextView txtvr = ViewBindings.findChildViewById(rootView, id);
      if (txtvr == null) {
        break missingId;
      }

      id = R.id.txtvr1;
      TextView txtvr1 = ViewBindings.findChildViewById(rootView, id);
      if (txtvr1 == null) {
        break missingId;
      }

      id = R.id.upload;
      TextView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      id = R.id.webview;
      // webview must be an X5WebView. A view of another class with this ID fails the inferred cast
      // with ClassCastException rather than being reported as missing.
      X5WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException for a root of any other class.
      return new ActivityVrLoadBinding((LinearLayout) rootView, data, gifimg, linedata, lineimg,
          linemain, linephone, title1, txt, txtimg, txtvr, txtvr1, upload, webview);
    }
    // If only webview is absent, all twelve earlier lookups succeed, id ends as R.id.webview, and
    // the message names ":id/webview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
