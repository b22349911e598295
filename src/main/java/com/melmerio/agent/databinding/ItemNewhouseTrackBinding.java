/*
 * Ties the item_newhouse_track layout to typed fields for its seven labelled children plus the
 * root. inflate creates the tree from the layout, optionally adds it to a parent, and then always
 * ends in bind. bind finds each child by id in a fixed order and builds the instance only when
 * every one is present. Once built, a binding cannot be repointed, because all fields are final
 * and assigned once.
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

public final class ItemNewhouseTrackBinding implements ViewBinding {
  /**
   * Is the view given to bind, kept as a LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agent;

  @NonNull
  public final TextView community;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  /**
   * Unlike the other children, this one is bound as an ImageView, so the lookup for R.id.sex must
   * resolve to an image view.
   */
  @NonNull
  public final ImageView sex;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tracker;

  private ItemNewhouseTrackBinding(@NonNull LinearLayout rootView, @NonNull TextView agent,
      @NonNull TextView community, @NonNull TextView date, @NonNull TextView name,
      @NonNull ImageView sex, @NonNull TextView status, @NonNull TextView tracker) {
    this.rootView = rootView;
    this.agent = agent;
    this.community = community;
    this.date = date;
    this.name = name;
    this.sex = sex;
    this.status = status;
    this.tracker = tracker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewhouseTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must place the returned root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewhouseTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only a source of layout params here; attachment happens in the next step,
    // which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_newhouse_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewhouseTrackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run agent, community, date, name, sex, status, tracker. The first null ends the
    // block with id still set to that view, so only one missing view is ever reported. If date is
    // missing, the error names date even when tracker is missing too.
    missingId: {
      id = R.id.agent;
      TextView agent = ViewBindings.findChildViewById(rootView, id);
      if (agent == null) {
        break missingId;
      }

      id = R.id.community;
      TextView community = ViewBindings.findChildViewById(rootView, id);
      if (community == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sex;
      ImageView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tracker;
      TextView tracker = ViewBindings.findChildViewById(rootView, id);
      if (tracker == null) {
        break missingId;
      }

      // All seven children were found; the root must also be a LinearLayout or this cast throws.
      return new ItemNewhouseTrackBinding((LinearLayout) rootView, agent, community, date, name,
          sex, status, tracker);
    }
    // The integer id is mapped to its resource name so the failure message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
