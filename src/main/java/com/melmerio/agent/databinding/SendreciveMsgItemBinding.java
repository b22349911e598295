/*
 * Wraps the sendrecive_msg_item layout, whose LinearLayout root is exposed both through getRoot
 * and as the field line, together with a CheckBox, an ImageView, an inner LinearLayout and three
 * TextViews. inflate builds the tree and delegates to bind. bind looks up the six child ids in
 * order and throws on the first one missing; the root itself needs no lookup.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class SendreciveMsgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox currentChecked;

  @NonNull
  public final ImageView imNotread;

  /**
   * Refers to the same object as rootView, so changes made through either reference affect one
   * view.
   */
  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LinearLayout llCheched;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtPerson;

  @NonNull
  public final TextView txtTime;

  private SendreciveMsgItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox currentChecked, @NonNull ImageView imNotread, @NonNull LinearLayout line,
      @NonNull LinearLayout llCheched, @NonNull TextView txtDetail, @NonNull TextView txtPerson,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.currentChecked = currentChecked;
    this.imNotread = imNotread;
    this.line = line;
    this.llCheched = llCheched;
    this.txtDetail = txtDetail;
    this.txtPerson = txtPerson;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendreciveMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendreciveMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root; when attachToParent is true the root is added
    // with addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.sendrecive_msg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendreciveMsgItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.current_checked;
      CheckBox currentChecked = ViewBindings.findChildViewById(rootView, id);
      if (currentChecked == null) {
        break missingId;
      }

      id = R.id.im_notread;
      ImageView imNotread = ViewBindings.findChildViewById(rootView, id);
      if (imNotread == null) {
        break missingId;
      }

      // line is the root view itself, taken by cast rather than by lookup since findChildViewById
      // searches only descendants; it cannot be missing, so no id assignment or null check comes
      // before it.
      LinearLayout line = (LinearLayout) rootView;

      id = R.id.ll_cheched;
      LinearLayout llCheched = ViewBindings.findChildViewById(rootView, id);
      if (llCheched == null) {
        break missingId;
      }

      id = R.id.txt_detail;
      TextView txtDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDetail == null) {
        break missingId;
      }

      id = R.id.txt_person;
      TextView txtPerson = ViewBindings.findChildViewById(rootView, id);
      if (txtPerson == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The root is cast twice in this method, once for line and once here; both need a
      // LinearLayout root, and the earlier cast is the one that fails first if the root is of
      // another type.
      return new SendreciveMsgItemBinding((LinearLayout) rootView, currentChecked, imNotread, line,
          llCheched, txtDetail, txtPerson, txtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
