/*
 * Binds the item_warrant1 layout to seven text views and one inner LinearLayout named rl. inflate
 * builds the tree and passes it to bind. bind resolves the ids from create_time through yz_name in
 * order, then either returns a complete binding or throws a NullPointerException naming the first
 * absent id. The field names are camelCase forms of the snake_case resource ids, so createTime
 * comes from create_time.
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

public final class ItemWarrant1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView currentStatus;

  @NonNull
  public final TextView ghType;

  @NonNull
  public final TextView khName;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView person;

  /**
   * rl is a LinearLayout found by the id rl among the root's children, so it is a separate view
   * from the root.
   */
  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final TextView yzName;

  /**
   * The constructor is private, so bind is the only way to obtain an instance, and it passes only
   * views it has found.
   */
  private ItemWarrant1Binding(@NonNull LinearLayout rootView, @NonNull TextView createTime,
      @NonNull TextView currentStatus, @NonNull TextView ghType, @NonNull TextView khName,
      @NonNull TextView name, @NonNull TextView person, @NonNull LinearLayout rl,
      @NonNull TextView yzName) {
    this.rootView = rootView;
    this.createTime = createTime;
    this.currentStatus = currentStatus;
    this.ghType = ghType;
    this.khName = khName;
    this.name = name;
    this.person = person;
    this.rl = rl;
    this.yzName = yzName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarrant1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarrant1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout parameters only. The optional attach happens afterwards,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_warrant1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarrant1Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it still holds the id that produced
    // null.
    missingId: {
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

      id = R.id.gh_type;
      TextView ghType = ViewBindings.findChildViewById(rootView, id);
      if (ghType == null) {
        break missingId;
      }

      id = R.id.kh_name;
      TextView khName = ViewBindings.findChildViewById(rootView, id);
      if (khName == null) {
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

      id = R.id.rl;
      LinearLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.yz_name;
      TextView yzName = ViewBindings.findChildViewById(rootView, id);
      if (yzName == null) {
        break missingId;
      }

      // Arguments are positional. createTime, currentStatus, ghType, khName, name, person and
      // yzName are all TextView, so a swapped order compiles but binds the wrong view to the
      // field.
      return new ItemWarrant1Binding((LinearLayout) rootView, createTime, currentStatus, ghType,
          khName, name, person, rl, yzName);
    }
    // If kh_name is absent, the message reads "Missing required view with ID:
    // com.melmerio.agent:id/kh_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
