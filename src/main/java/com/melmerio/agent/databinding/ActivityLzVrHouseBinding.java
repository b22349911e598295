/*
 * Gives typed access to the five required views of the activity_lz_vr_house layout. Either inflate
 * overload inflates the layout and calls bind, which checks each ID in order and builds an
 * instance only when all are present. Otherwise bind throws a NullPointerException that names the
 * first missing resource.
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
import com.melmerio.agent.widget.NoScrollGridView;

public final class ActivityLzVrHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and non-null after a successful bind. Its class must match the
   * layout element with that ID.
   */
  @NonNull
  public final TextView data;

  @NonNull
  public final NoScrollGridView datagridview;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title1;

  /**
   * Private, so only bind creates instances. save, submit and title1 are all TextView, so swapping
   * arguments in bind would compile but bind the wrong views.
   */
  private ActivityLzVrHouseBinding(@NonNull LinearLayout rootView, @NonNull TextView data,
      @NonNull NoScrollGridView datagridview, @NonNull TextView save, @NonNull TextView submit,
      @NonNull TextView title1) {
    this.rootView = rootView;
    this.data = data;
    this.datagridview = datagridview;
    this.save = save;
    this.submit = submit;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLzVrHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLzVrHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so bind receives the layout root rather than the parent; the parent
    // still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_lz_vr_house, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLzVrHouseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup the block is left early with id still holding the missing ID, which the
    // code after the block turns into the error message.
    missingId: {
      id = R.id.data;
      // Searches only the descendants of rootView; a match of another class throws
      // ClassCastException at this assignment.
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.datagridview;
      NoScrollGridView datagridview = ViewBindings.findChildViewById(rootView, id);
      if (datagridview == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      // The LinearLayout cast of rootView happens only after all five children were found.
      return new ActivityLzVrHouseBinding((LinearLayout) rootView, data, datagridview, save,
          submit, title1);
    }
    // Only the first absent ID is named. For example, if data and datagridview exist but save does
    // not, id is R.id.save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
