/*
 * Binds adapter_relate_client under a LinearLayout root and exposes a client container, three
 * TextViews and a plain background View. Both inflate overloads build the view tree and pass the
 * root to bind. bind looks up the five children in a fixed order and hands them to the private
 * constructor, or throws a NullPointerException naming the first id not found.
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

public final class AdapterRelateClientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClient;

  @NonNull
  public final TextView relate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * vBg is typed as a plain View, so any view class with id v_bg satisfies bind.
   */
  @NonNull
  public final View vBg;

  private AdapterRelateClientBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llClient, @NonNull TextView relate, @NonNull TextView tvName,
      @NonNull TextView tvNumber, @NonNull View vBg) {
    this.rootView = rootView;
    this.llClient = llClient;
    this.relate = relate;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRelateClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRelateClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout parameters during inflation. Attaching is left to the
    // addView call so that the returned value stays the layout root.
    View root = inflater.inflate(R.layout.adapter_relate_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the children of rootView rather than rootView itself,
   * so none of these ids may sit on the root view.
   */
  @NonNull
  public static AdapterRelateClientBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ll_client;
      LinearLayout llClient = ViewBindings.findChildViewById(rootView, id);
      if (llClient == null) {
        break missingId;
      }

      id = R.id.relate;
      TextView relate = ViewBindings.findChildViewById(rootView, id);
      if (relate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      return new AdapterRelateClientBinding((LinearLayout) rootView, llClient, relate, tvName,
          tvNumber, vBg);
    }
    // With ll_client present but relate missing, the second check breaks out, id is R.id.relate,
    // and the message names package:id/relate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
