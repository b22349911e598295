/*
 * Turns the adapter_select_image_loupan layout, whose root is a single TextView, into a holder. No
 * child lookup is needed, so bind only checks the root for null and casts it.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melmerio.agent.R;

public final class AdapterSelectImageLoupanBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView info;

  private AdapterSelectImageLoupanBinding(@NonNull TextView rootView, @NonNull TextView info) {
    this.rootView = rootView;
    this.info = info;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectImageLoupanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectImageLoupanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the TextView itself; a true attachToParent then
    // adds it and requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_select_image_loupan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectImageLoupanBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // info is the root cast to TextView, so info and getRoot() are one object; a root of another
    // type throws ClassCastException.
    TextView info = (TextView) rootView;

    return new AdapterSelectImageLoupanBinding((TextView) rootView, info);
  }
}
