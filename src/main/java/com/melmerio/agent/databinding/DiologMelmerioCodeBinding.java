/*
 * Gives callers direct fields for an ImageView and two TextViews found in the layout, so they need
 * no lookups of their own. inflate builds the tree without attaching it, attaches it to parent if
 * asked, then calls bind. bind searches for identify_code, my_code and titile in that order and
 * throws a NullPointerException naming the first absent id, so a returned binding never holds a
 * null field.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

/**
 * Binding for R.layout.diolog_melmerio_code with a RelativeLayout root. Names such as titile follow
 * the layout ids as written.
 */
public final class DiologMelmerioCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot; only bind sets it, from the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView identifyCode;

  /**
   * An ImageView, unlike the other two fields.
   */
  @NonNull
  public final ImageView myCode;

  @NonNull
  public final TextView titile;

  /**
   * Private; bind is the only caller.
   */
  private DiologMelmerioCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView identifyCode, @NonNull ImageView myCode, @NonNull TextView titile) {
    this.rootView = rootView;
    this.identifyCode = identifyCode;
    this.myCode = myCode;
    this.titile = titile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiologMelmerioCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiologMelmerioCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the RelativeLayout itself rather than parent.
    View root = inflater.inflate(R.layout.diolog_melmerio_code, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiologMelmerioCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.identify_code;
      TextView identifyCode = ViewBindings.findChildViewById(rootView, id);
      if (identifyCode == null) {
        break missingId;
      }

      id = R.id.my_code;
      ImageView myCode = ViewBindings.findChildViewById(rootView, id);
      if (myCode == null) {
        break missingId;
      }

      id = R.id.titile;
      TextView titile = ViewBindings.findChildViewById(rootView, id);
      if (titile == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new DiologMelmerioCodeBinding((RelativeLayout) rootView, identifyCode, myCode, titile);
    }
    // For example, a missing my_code gives a message ending in id/my_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
