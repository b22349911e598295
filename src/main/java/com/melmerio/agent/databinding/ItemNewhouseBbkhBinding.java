/*
 * Gives typed access to the children of a LinearLayout row made of text fields, a small image and
 * two nested LinearLayouts. The inflate overloads produce the root and pass it to bind. bind looks
 * up all eleven children in a fixed order and builds the binding only when each one is present;
 * otherwise it throws with the first missing id. Fields are final and set once, so a binding
 * always refers to the views of the row it was built from.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ItemNewhouseBbkhBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView currentStatus;

  @NonNull
  public final TextView gfys;

  /**
   * A nested LinearLayout found by id, not the root; bind fails with ClassCastException if the
   * view at this id has another type.
   */
  @NonNull
  public final LinearLayout line3;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView person;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ImageView reddot;

  /**
   * Also a child found by id and distinct from rootView, which is reachable only through getRoot.
   */
  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView yxhx;

  /**
   * Private, so every instance has passed all of bind's lookups.
   */
  private ItemNewhouseBbkhBinding(@NonNull LinearLayout rootView, @NonNull TextView createTime,
      @NonNull TextView currentStatus, @NonNull TextView gfys, @NonNull LinearLayout line3,
      @NonNull TextView name, @NonNull TextView person, @NonNull TextView phone,
      @NonNull ImageView reddot, @NonNull LinearLayout rl, @NonNull TextView title,
      @NonNull TextView yxhx) {
    this.rootView = rootView;
    this.createTime = createTime;
    this.currentStatus = currentStatus;
    this.gfys = gfys;
    this.line3 = line3;
    this.name = name;
    this.person = person;
    this.phone = phone;
    this.reddot = reddot;
    this.rl = rl;
    this.title = title;
    this.yxhx = yxhx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewhouseBbkhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to resolve the root's layout params while inflating. When attachToParent
   * is true, parent must be non-null because addView is then called on it, and bind still runs
   * afterwards.
   */
  @NonNull
  public static ItemNewhouseBbkhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_newhouse_bbkh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewhouseBbkhBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id.
    int id;
    missingId: {
      // Lookups follow field order; if create_time and title are both absent, the exception names
      // create_time because the first break leaves id there.
      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.current_status;
      TextView currentStatus = ViewBindings.findChildViewById(rootView, id);
      if (currentStatus == null) {
        break missingId;
      }

      id = R.id.gfys;
      TextView gfys = ViewBindings.findChildViewById(rootView, id);
      if (gfys == null) {
        break missingId;
      }

      id = R.id.line3;
      // findChildViewById is generic, so the declared LinearLayout type is enforced by a cast on
      // assignment, not by the id.
      LinearLayout line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.person;
      TextView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.reddot;
      ImageView reddot = ViewBindings.findChildViewById(rootView, id);
      if (reddot == null) {
        break missingId;
      }

      id = R.id.rl;
      LinearLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yxhx;
      TextView yxhx = ViewBindings.findChildViewById(rootView, id);
      if (yxhx == null) {
        break missingId;
      }

      // The root itself is never searched for; its only check is this cast, which requires a
      // LinearLayout.
      return new ItemNewhouseBbkhBinding((LinearLayout) rootView, createTime, currentStatus, gfys,
          line3, name, person, phone, reddot, rl, title, yxhx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
