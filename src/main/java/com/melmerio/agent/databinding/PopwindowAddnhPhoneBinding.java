/*
 * Binds the popwindow_addnh_phone layout, giving typed access to a plain View, an ImageView, two
 * TextViews, two EditTexts and a Button under a LinearLayout root. Both inflate overloads end in
 * bind, which resolves the seven ids in a fixed order. The first one missing stops the process
 * with a NullPointerException naming it, so a returned binding never has an unset field.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class PopwindowAddnhPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blank;

  /**
   * An ImageView here, unlike the TextView fields of the same name in other bindings of this
   * package, so the layout must use an ImageView for this id.
   */
  @NonNull
  public final ImageView cancle;

  @NonNull
  public final TextView gender;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView relation;

  @NonNull
  public final Button save;

  /**
   * Private; bind calls it only once every lookup has returned a view.
   */
  private PopwindowAddnhPhoneBinding(@NonNull LinearLayout rootView, @NonNull View blank,
      @NonNull ImageView cancle, @NonNull TextView gender, @NonNull EditText mobile,
      @NonNull EditText name, @NonNull TextView relation, @NonNull Button save) {
    this.rootView = rootView;
    this.blank = blank;
    this.cancle = cancle;
    this.gender = gender;
    this.mobile = mobile;
    this.name = name;
    this.relation = relation;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowAddnhPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowAddnhPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; attaching is done by addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.popwindow_addnh_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowAddnhPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup can break out with id holding its own id. If blank, cancle and gender are found
    // but mobile is not, the exception names the mobile resource.
    missingId: {
      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.cancle;
      ImageView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.mobile;
      EditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.relation;
      TextView relation = ViewBindings.findChildViewById(rootView, id);
      if (relation == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Reached after all seven lookups succeed; the cast throws ClassCastException unless the
      // root is a LinearLayout.
      return new PopwindowAddnhPhoneBinding((LinearLayout) rootView, blank, cancle, gender, mobile,
          name, relation, save);
    }
    // Uses the resource name rather than the raw int so the message shows which id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
