/*
 * Binds the views of the activity_sbgl_sqm layout, rooted at a LinearLayout, to typed public
 * fields. inflate creates the tree and passes its root to bind. bind resolves nine children by id
 * in a fixed order and either builds the binding from all of them or throws for the first one
 * absent.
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

public final class ActivitySbglSqmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bz;

  @NonNull
  public final TextView bznum;

  @NonNull
  public final TextView bzxing;

  @NonNull
  public final EditText esqm;

  @NonNull
  public final TextView keynumxing;

  @NonNull
  public final LinearLayout llKeybh;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView txtbz;

  /**
   * Typed as plain View, so a view of any kind carrying the vsqm id passes the lookup.
   */
  @NonNull
  public final View vsqm;

  /**
   * Parameter order must match the call in bind; several parameters share the TextView type, so
   * swapping two would compile yet wire the wrong views.
   */
  private ActivitySbglSqmBinding(@NonNull LinearLayout rootView, @NonNull EditText bz,
      @NonNull TextView bznum, @NonNull TextView bzxing, @NonNull EditText esqm,
      @NonNull TextView keynumxing, @NonNull LinearLayout llKeybh, @NonNull TextView submit,
      @NonNull TextView txtbz, @NonNull View vsqm) {
    this.rootView = rootView;
    this.bz = bz;
    this.bznum = bznum;
    this.bzxing = bzxing;
    this.esqm = esqm;
    this.keynumxing = keynumxing;
    this.llKeybh = llKeybh;
    this.submit = submit;
    this.txtbz = txtbz;
    this.vsqm = vsqm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySbglSqmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySbglSqmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the add below is under this method's control. parent
    // still supplies layout params when non-null, and it must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_sbgl_sqm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySbglSqmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A failed lookup breaks past the constructor call and leaves id set to the resource that was
    // not found. For example, with bz present but bznum absent, id equals R.id.bznum when control
    // reaches the throw.
    missingId: {
      id = R.id.bz;
      EditText bz = ViewBindings.findChildViewById(rootView, id);
      if (bz == null) {
        break missingId;
      }

      id = R.id.bznum;
      TextView bznum = ViewBindings.findChildViewById(rootView, id);
      if (bznum == null) {
        break missingId;
      }

      id = R.id.bzxing;
      TextView bzxing = ViewBindings.findChildViewById(rootView, id);
      if (bzxing == null) {
        break missingId;
      }

      id = R.id.esqm;
      EditText esqm = ViewBindings.findChildViewById(rootView, id);
      if (esqm == null) {
        break missingId;
      }

      id = R.id.keynumxing;
      TextView keynumxing = ViewBindings.findChildViewById(rootView, id);
      if (keynumxing == null) {
        break missingId;
      }

      id = R.id.ll_keybh;
      LinearLayout llKeybh = ViewBindings.findChildViewById(rootView, id);
      if (llKeybh == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.txtbz;
      TextView txtbz = ViewBindings.findChildViewById(rootView, id);
      if (txtbz == null) {
        break missingId;
      }

      id = R.id.vsqm;
      View vsqm = ViewBindings.findChildViewById(rootView, id);
      if (vsqm == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null; the root must be a LinearLayout or
      // this cast fails.
      return new ActivitySbglSqmBinding((LinearLayout) rootView, bz, bznum, bzxing, esqm,
          keynumxing, llKeybh, submit, txtbz, vsqm);
    }
    // The label missingId and this String share a name, which Java permits because labels live in
    // their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
