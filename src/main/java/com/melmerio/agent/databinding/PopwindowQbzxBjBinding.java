/*
 * Binds the popwindow_qbzx_bj layout, a LinearLayout root holding seven required views including
 * an EditText and a NoScrollGridView, to typed final fields. inflate creates the tree and passes
 * it to bind. bind checks the ids one by one in alphabetical order and throws on the first absent
 * one, so only a complete set reaches the private constructor.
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
import com.melmerio.agent.widget.NoScrollGridView;

public final class PopwindowQbzxBjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blank;

  @NonNull
  public final ImageView cancle;

  @NonNull
  public final EditText editBj;

  /**
   * The layout must put a NoScrollGridView, or a subclass of it, under gvtype; any other view with
   * that id makes bind throw ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final NoScrollGridView gvtype;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView tx1;

  @NonNull
  public final TextView tx2;

  private PopwindowQbzxBjBinding(@NonNull LinearLayout rootView, @NonNull View blank,
      @NonNull ImageView cancle, @NonNull EditText editBj, @NonNull NoScrollGridView gvtype,
      @NonNull TextView save, @NonNull TextView tx1, @NonNull TextView tx2) {
    this.rootView = rootView;
    this.blank = blank;
    this.cancle = cancle;
    this.editBj = editBj;
    this.gvtype = gvtype;
    this.save = save;
    this.tx1 = tx1;
    this.tx2 = tx2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowQbzxBjBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attachment; the root's layout_ attributes then
    // have no container to produce LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowQbzxBjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwindow_qbzx_bj, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowQbzxBjBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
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

      id = R.id.edit_bj;
      EditText editBj = ViewBindings.findChildViewById(rootView, id);
      if (editBj == null) {
        break missingId;
      }

      id = R.id.gvtype;
      NoScrollGridView gvtype = ViewBindings.findChildViewById(rootView, id);
      if (gvtype == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tx1;
      TextView tx1 = ViewBindings.findChildViewById(rootView, id);
      if (tx1 == null) {
        break missingId;
      }

      id = R.id.tx2;
      TextView tx2 = ViewBindings.findChildViewById(rootView, id);
      if (tx2 == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; since save, tx1 and tx2 share TextView, swapping
      // two of them would compile but mix up the fields.
      return new PopwindowQbzxBjBinding((LinearLayout) rootView, blank, cancle, editBj, gvtype,
          save, tx1, tx2);
    }
    // Only a break reaches here, and id then holds the last identifier tried; e.g. if edit_bj is
    // absent, blank and cancle have already passed and the message names edit_bj.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
