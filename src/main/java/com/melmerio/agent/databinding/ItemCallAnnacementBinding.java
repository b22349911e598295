/*
 * Gives typed access to the item_call_annacement layout, a LinearLayout with four TextViews:
 * text1, text2, text3 and timeWork. An instance is built by inflate, then bind, then the private
 * constructor. bind builds no binding unless all four views are present.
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

@SuppressWarnings("ALL")
public final class ItemCallAnnacementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView timeWork;

  private ItemCallAnnacementBinding(@NonNull LinearLayout rootView, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView timeWork) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.timeWork = timeWork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallAnnacementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallAnnacementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build LayoutParams, and the attach flag is passed as
    // false so any adding happens once, in the next step. A null parent combined with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_call_annacement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallAnnacementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // The lookup uses the layout id time_work, not the field name. If that id changes in the
      // layout, this constant must match, or the lookup returns null and bind throws.
      id = R.id.time_work;
      TextView timeWork = ViewBindings.findChildViewById(rootView, id);
      if (timeWork == null) {
        break missingId;
      }

      return new ItemCallAnnacementBinding((LinearLayout) rootView, text1, text2, text3, timeWork);
    }
    // For example, if text3 is missing, id still holds R.id.text3 here. The exception message is
    // "Missing required view with ID: " followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
