/*
 * Gives typed access to six child views of the activity_addhousecontact layout: one Button, two
 * TextViews and three EditTexts, plus the root LinearLayout. Either inflate overload creates the
 * view tree and passes its root to bind. bind finds each view by ID and builds the instance only
 * when all six exist, otherwise it throws a NullPointerException naming the first missing ID.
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

public final class ActivityAddhousecontactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button add;

  @NonNull
  public final TextView gender;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView relation;

  @NonNull
  public final EditText weixin;

  private ActivityAddhousecontactBinding(@NonNull LinearLayout rootView, @NonNull Button add,
      @NonNull TextView gender, @NonNull EditText mobile, @NonNull EditText name,
      @NonNull TextView relation, @NonNull EditText weixin) {
    this.rootView = rootView;
    this.add = add;
    this.gender = gender;
    this.mobile = mobile;
    this.name = name;
    this.relation = relation;
    this.weixin = weixin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddhousecontactBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddhousecontactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root rather than the parent, and
    // addView below handles attachToParent; bind gets the same root either way.
    View root = inflater.inflate(R.layout.activity_addhousecontact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddhousecontactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup and a null result breaks out here, so the throw after the block
    // runs only when a view is missing, and id names the first missing view.
    missingId: {
      id = R.id.add;
      Button add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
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

      id = R.id.weixin;
      EditText weixin = ViewBindings.findChildViewById(rootView, id);
      if (weixin == null) {
        break missingId;
      }

      return new ActivityAddhousecontactBinding((LinearLayout) rootView, add, gender, mobile, name,
          relation, weixin);
    }
    // For example, if add and gender are found but mobile is not, id holds R.id.mobile, and that
    // resource's name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
