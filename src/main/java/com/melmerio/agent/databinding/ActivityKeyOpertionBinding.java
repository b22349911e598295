/*
 * Binds the activity_key_opertion layout to typed references. inflate turns the layout into a view
 * tree and hands its root to bind, which looks up six required child views by id and wraps them,
 * with the root, in one holder whose fields are all final. Callers either inflate fresh or pass an
 * already inflated root to bind. In both cases a missing child aborts with an exception naming its
 * resource id, so a returned instance has every field non-null.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityKeyOpertionBinding implements ViewBinding {
  /**
   * The inflated layout's top view; bind casts it to LinearLayout, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bz;

  @NonNull
  public final TextView keyTypeXing;

  @NonNull
  public final LinearLayout llKeyType;

  @NonNull
  public final TextView person;

  @NonNull
  public final TextView ps;

  @NonNull
  public final TextView submit;

  private ActivityKeyOpertionBinding(@NonNull LinearLayout rootView, @NonNull EditText bz,
      @NonNull TextView keyTypeXing, @NonNull LinearLayout llKeyType, @NonNull TextView person,
      @NonNull TextView ps, @NonNull TextView submit) {
    this.rootView = rootView;
    this.bz = bz;
    this.keyTypeXing = keyTypeXing;
    this.llKeyType = llKeyType;
    this.person = person;
    this.ps = ps;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyOpertionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyOpertionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params for the root, but never attaches
    // here; attaching is left to addView below. If attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_key_opertion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyOpertionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.bz;
      EditText bz = ViewBindings.findChildViewById(rootView, id);
      if (bz == null) {
        break missingId;
      }

      id = R.id.keyTypeXing;
      TextView keyTypeXing = ViewBindings.findChildViewById(rootView, id);
      if (keyTypeXing == null) {
        break missingId;
      }

      id = R.id.ll_keyType;
      LinearLayout llKeyType = ViewBindings.findChildViewById(rootView, id);
      if (llKeyType == null) {
        break missingId;
      }

      id = R.id.person;
      TextView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.ps;
      TextView ps = ViewBindings.findChildViewById(rootView, id);
      if (ps == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new ActivityKeyOpertionBinding((LinearLayout) rootView, bz, keyTypeXing, llKeyType,
          person, ps, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
