/*
 * Binds the activity_edithousecontact layout to seven typed child fields: three EditTexts, two
 * TextViews, a LinearLayout and a Button. A static inflate builds the tree and passes its root to
 * bind. bind finds each id in field order and calls the private constructor only when all are
 * present. The first absent id ends the search and is named in the thrown exception.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityEdithousecontactBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gender;

  @NonNull
  public final LinearLayout linegx;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView relation;

  @NonNull
  public final Button save;

  @NonNull
  public final EditText weixin;

  /**
   * Only stores the views. Their non-null state is guaranteed by bind, the sole caller.
   */
  private ActivityEdithousecontactBinding(@NonNull LinearLayout rootView, @NonNull TextView gender,
      @NonNull LinearLayout linegx, @NonNull EditText mobile, @NonNull EditText name,
      @NonNull TextView relation, @NonNull Button save, @NonNull EditText weixin) {
    this.rootView = rootView;
    this.gender = gender;
    this.linegx = linegx;
    this.mobile = mobile;
    this.name = name;
    this.relation = relation;
    this.save = save;
    this.weixin = weixin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEdithousecontactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEdithousecontactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attaching is done separately below, so bind sees the
    // root the same way in both paths.
    View root = inflater.inflate(R.layout.activity_edithousecontact, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEdithousecontactBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out here with id still naming the missing view. Success returns
    // from inside, so the lines after the block run only on failure.
    missingId: {
      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.linegx;
      // The lookup's type comes from this variable, so a view under R.id.linegx that is not a
      // LinearLayout fails with ClassCastException.
      LinearLayout linegx = ViewBindings.findChildViewById(rootView, id);
      if (linegx == null) {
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

      id = R.id.weixin;
      EditText weixin = ViewBindings.findChildViewById(rootView, id);
      if (weixin == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the root to be a
      // LinearLayout.
      return new ActivityEdithousecontactBinding((LinearLayout) rootView, gender, linegx, mobile,
          name, relation, save, weixin);
    }
    // getResourceName gives the full name of the first missing id, and that name is placed in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
