/*
 * Binds the popwindow_more_operation1 layout, a LinearLayout root with seven required views,
 * mostly text views plus a LinearLayout with id cliento. Both inflate overloads create the tree
 * and pass the root to bind. bind resolves baocuo, blank, cancle, chengjiao, cliento, edit_client
 * and fengpan in that order. It throws on the first one absent, so every public field is non-null.
 * Here cancle is a TextView, whereas it is an ImageView in some of the other popup bindings.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class PopwindowMoreOperation1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView baocuo;

  @NonNull
  public final View blank;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final TextView chengjiao;

  @NonNull
  public final LinearLayout cliento;

  @NonNull
  public final TextView editClient;

  @NonNull
  public final TextView fengpan;

  /**
   * Private, so instances exist only through bind, which passes views it has already found.
   */
  private PopwindowMoreOperation1Binding(@NonNull LinearLayout rootView, @NonNull TextView baocuo,
      @NonNull View blank, @NonNull TextView cancle, @NonNull TextView chengjiao,
      @NonNull LinearLayout cliento, @NonNull TextView editClient, @NonNull TextView fengpan) {
    this.rootView = rootView;
    this.baocuo = baocuo;
    this.blank = blank;
    this.cancle = cancle;
    this.chengjiao = chengjiao;
    this.cliento = cliento;
    this.editClient = editClient;
    this.fengpan = fengpan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowMoreOperation1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowMoreOperation1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because it would then return the parent and not the
    // layout root that bind requires. If attachToParent is true, parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.popwindow_more_operation1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowMoreOperation1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Storing each id before its lookup lets a break leave id set to the first view that is
    // missing.
    missingId: {
      id = R.id.baocuo;
      TextView baocuo = ViewBindings.findChildViewById(rootView, id);
      if (baocuo == null) {
        break missingId;
      }

      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.cancle;
      // The declared type follows the layout: if cancle becomes another view class there, this
      // assignment throws ClassCastException.
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.chengjiao;
      TextView chengjiao = ViewBindings.findChildViewById(rootView, id);
      if (chengjiao == null) {
        break missingId;
      }

      id = R.id.cliento;
      LinearLayout cliento = ViewBindings.findChildViewById(rootView, id);
      if (cliento == null) {
        break missingId;
      }

      // The field editClient is found under the id edit_client.
      id = R.id.edit_client;
      TextView editClient = ViewBindings.findChildViewById(rootView, id);
      if (editClient == null) {
        break missingId;
      }

      id = R.id.fengpan;
      TextView fengpan = ViewBindings.findChildViewById(rootView, id);
      if (fengpan == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the root must be a LinearLayout for the cast to
      // pass.
      return new PopwindowMoreOperation1Binding((LinearLayout) rootView, baocuo, blank, cancle,
          chengjiao, cliento, editClient, fengpan);
    }
    // Example: if fengpan is missing, the six earlier lookups succeed, so id is R.id.fengpan and
    // the exception names it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
