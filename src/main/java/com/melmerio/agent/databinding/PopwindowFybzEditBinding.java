/*
 * Binds the views of the popwindow_fybz_edit layout to typed fields, so callers can reach them
 * without their own lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind looks up seven child views by id in a fixed order and builds the binding only when
 * all of them are found. The first id not found stops the lookups and is reported by resource name
 * in a NullPointerException, so a returned binding always holds non-null views. Every field is
 * final and is set once in the private constructor.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class PopwindowFybzEditBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out only through getRoot. bind casts the root to
   * LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bc;

  @NonNull
  public final TextView bznum;

  @NonNull
  public final ImageView cancle;

  @NonNull
  public final EditText ebz;

  @NonNull
  public final TextView txttitle;

  @NonNull
  public final TextView txttitle1;

  @NonNull
  public final View viewBlank;

  private PopwindowFybzEditBinding(@NonNull LinearLayout rootView, @NonNull TextView bc,
      @NonNull TextView bznum, @NonNull ImageView cancle, @NonNull EditText ebz,
      @NonNull TextView txttitle, @NonNull TextView txttitle1, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.bc = bc;
    this.bznum = bznum;
    this.cancle = cancle;
    this.ebz = ebz;
    this.txttitle = txttitle;
    this.txttitle1 = txttitle1;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowFybzEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means nothing is attached, and the root's layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowFybzEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, which is the view bind needs; attaching is then done by hand. When attachToParent is
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.popwindow_fybz_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowFybzEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bc;
      TextView bc = ViewBindings.findChildViewById(rootView, id);
      if (bc == null) {
        break missingId;
      }

      id = R.id.bznum;
      TextView bznum = ViewBindings.findChildViewById(rootView, id);
      if (bznum == null) {
        break missingId;
      }

      id = R.id.cancle;
      ImageView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.ebz;
      EditText ebz = ViewBindings.findChildViewById(rootView, id);
      if (ebz == null) {
        break missingId;
      }

      id = R.id.txttitle;
      TextView txttitle = ViewBindings.findChildViewById(rootView, id);
      if (txttitle == null) {
        break missingId;
      }

      id = R.id.txttitle1;
      TextView txttitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txttitle1 == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      return new PopwindowFybzEditBinding((LinearLayout) rootView, bc, bznum, cancle, ebz, txttitle,
          txttitle1, viewBlank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
